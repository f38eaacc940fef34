/*
 * Turns a parsed theme JSON into ThemeInfo settings. load first copies the theme-level fields,
 * then walks effectList and, for each item, loads that item's effect JSON and sorts the item by
 * effectType into special effects, transitions, scale positions, screen items, a mask item or
 * Insta filters. Items that are null, whose effect JSON fails to load, or that their branch cannot
 * use are removed from themeJson.effectList in place, so the caller's list shrinks to the usable
 * entries. Transitions come from buildTransRes, which reads paths, the first texture, the overlay
 * mode and the first screen's scale and offset animations through applyAnimation and
 * computeOffset. load only creates the lists when they are null and then appends to them, so a
 * second call on the same loader adds to what is already there.
 */
package com.solmelin.videoeditor.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.videoeditor.theme.util.EffectResLoader;
import com.solmelin.videoeditor.theme.util.InstaFilterFactory;
import com.solmelin.videoeditor.theme.json.VIThemeEffectAnimation;
import com.solmelin.videoeditor.theme.json.VIThemeEffectItem;
import com.solmelin.videoeditor.theme.json.VIThemeEffectMaterial;
import com.solmelin.videoeditor.theme.json.VIThemeEffectRes;
import com.solmelin.videoeditor.theme.json.VIThemeEffectScreen;
import com.solmelin.videoeditor.theme.json.VIThemeJson;
import com.solmelin.videoeditor.theme.json.VIThemeVIResScalePos;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.filter.effect.SpecialEffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;
import org.cynefen.slideshow.theme.ThemeInfo;
import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.trans.TransitionManager;

/**
 * 主题加载
 */
public final class ThemeLoader extends ThemeInfo {
    public static int supportedVersion = 1;
    /**
     * Holds the JSON last passed to load. load prunes its effectList.
     */
    public VIThemeJson themeJson;
    /**
     * Holds copies of the transitions built for type-3 items, in list order.
     */
    public List<TransRes> transList = null;
    /**
     * Holds the effects built for type-2 items, in list order.
     */
    public List<SpecialEffectRes> specialEffects = null;
    public int resScaleUseType = 0;
    /**
     * Holds one entry for each animation of the first screen of each type-4 item, and each entry
     * carries that item's duration.
     */
    public List<VIThemeVIResScalePos> resScalePositions = null;
    public int resEffectUseType = 0;
    /**
     * Holds the type-5 items whose first screen has at least one animation.
     */
    public List<VIThemeEffectItem> screenItems = null;
    /**
     * Holds the last usable type-8 item; a later one overwrites an earlier one.
     */
    public VIThemeEffectItem maskItem = null;
    /**
     * Created when the first type-9 item is seen, even if no filter can be made for that item.
     */
    public List<FilterEffect> instaFilters = null;

    /**
     * 加载主题json中的配置及特效列表，无法加载的特效项会从列表中移除
     */
    public final void load(Context context, VIThemeJson themeJson, String themeRootDir, boolean isAssertRes) {
        // When themeJson is null or themeRootDir is empty, nothing is loaded and earlier state
        // stays as it was.
        if (themeJson != null && !TextUtils.isEmpty(themeRootDir)) {
            this.themeJson = themeJson;
            this.title = themeJson.themeName;
            this.iconPath = themeJson.themeIconName;
            this.outroStyle = themeJson.imageBgType;
            this.fontSize = themeJson.blurSize;
            this.transitionStyle = themeJson.themeTransListUseType;
            this.resScaleUseType = themeJson.themeResScaleListUseType;
            this.musicSource = themeJson.musicPathType;
            this.musicPath = themeJson.musicFileName;
            this.musicSaveType = themeJson.musicSaveType;
            this.musicStartMs = themeJson.musicStartMs;
            this.musicEndMs = themeJson.musicEndMs;
            this.resEffectUseType = themeJson.themeResEffectListUseType;
            this.baseDir = themeRootDir;
            // iconSource is 0 for asset resources and 1 otherwise. Later steps test it to pick the
            // resource kind and the JSON loader's source.
            this.iconSource = isAssertRes ? 0 : 1;
            if (themeJson.backgroundColor != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and that ends load at this point.
                this.textColor = Color.parseColor(themeJson.backgroundColor);
            }

            if (themeJson.effectList != null) {
                // The factory is made on the first type-9 item and reused for the rest of the
                // loop.
                InstaFilterFactory instaFilterFactory = null;
                // The list is edited while it is being indexed, and size() is re-read on every
                // pass. Each removal is followed by i-- so that the item which shifts into slot i
                // is not skipped.
                for (int i = 0; i < themeJson.effectList.size(); i++) {
                    VIThemeEffectItem vIThemeEffectItem = themeJson.effectList.get(i);
                    VIThemeEffectRes vIThemeEffectRes = null;
                    boolean removeSymbol = false;
                    if (vIThemeEffectItem == null) {
                        themeJson.effectList.remove(i);
                        i--;
                        continue;
                    }
                    // Items with no resPath reach the type branches with vIThemeEffectRes null.
                    // For types 2 and 3 this drops them unless they are built-in, and for types 4,
                    // 5 and 8 it always drops them.
                    if (!TextUtils.isEmpty(vIThemeEffectItem.resPath)) {
                        // The effect JSON path is baseDir/resPath/jsonFileName. For example,
                        // baseDir /t, resPath fx1 and jsonFileName a.json give /t/fx1/a.json.
                        vIThemeEffectRes = EffectResLoader.loadJson(context, this.baseDir + File.separator + vIThemeEffectItem.resPath + File.separator + vIThemeEffectItem.jsonFileName, this.iconSource == 0, VIThemeEffectRes.class);
                        if (vIThemeEffectRes == null) {
                            // When the effect JSON fails to load, the item is dropped and no type
                            // handling runs for it.
                            themeJson.effectList.remove(vIThemeEffectItem);
                            i--;
                            continue;
                        } else {
                            vIThemeEffectRes.parentPath = this.baseDir + File.separator + vIThemeEffectItem.resPath;
                            vIThemeEffectRes.isAssertRes = isAssertRes;
                            vIThemeEffectItem.effectRes = vIThemeEffectRes;
                        }
                    }
                    // Types 0 and 1 only copy item fields into inherited settings, so a later item
                    // of the same type overwrites them.
                    if (vIThemeEffectItem.effectType == 0) {
                        this.reverse = true;
                        this.stageType = vIThemeEffectItem.startEndType;
                        this.transitionDuration = vIThemeEffectItem.duration;
                    } else if (vIThemeEffectItem.effectType == 1) {
                        this.loop = true;
                        this.enterStageIndex = vIThemeEffectItem.startEndType;
                        this.enterDelay = vIThemeEffectItem.duration;
                    } else if (vIThemeEffectItem.effectType == 2) {
                        SpecialEffectRes specialEffectRes = null;

                        // A built-in effect is looked up by name. A name that is not found leaves
                        // specialEffectRes null, and the item is dropped below.
                        if (vIThemeEffectItem.transEffectType == 1) {
                            specialEffectRes = new SpecialEffectList().findByName(vIThemeEffectItem.effectName);
                            if (specialEffectRes != null) {
                                specialEffectRes.tag = vIThemeEffectItem;
                            }
                        } else if (vIThemeEffectRes != null) {
                            specialEffectRes = new SpecialEffectRes();
                            specialEffectRes.setFileName(vIThemeEffectRes.name);
                            // A missing icon name, or the literal NONE, falls back to the theme
                            // icon under baseDir.
                            if (vIThemeEffectRes.iconName == null || "NONE".equals(vIThemeEffectRes.iconName)) {
                                specialEffectRes.setPath(this.baseDir + File.separator + this.iconPath);
                            } else {
                                specialEffectRes.setPath(this.baseDir + File.separator + vIThemeEffectItem.resPath + File.separator + vIThemeEffectRes.iconName);
                            }
                            if (this.iconSource != 0) {
                                specialEffectRes.setKind(ResourceType.ONLINE);
                            } else {
                                specialEffectRes.setKind(ResourceType.ASSERT);
                            }
                            specialEffectRes.setName(vIThemeEffectRes.filterName);
                            specialEffectRes.setRange(0.0f, 1.0f);
                            // The first two filter parameters give the category and the subtype.
                            // JSON numbers may arrive as Integer or Double, and a Double is
                            // truncated toward zero, so 2.9 gives 2. Values of any other type are
                            // ignored.
                            if (vIThemeEffectRes.paramsOfFilter != null && vIThemeEffectRes.paramsOfFilter.size() >= 2) {
                                Object categoryParam = vIThemeEffectRes.paramsOfFilter.get(0);
                                Object subTypeParam = vIThemeEffectRes.paramsOfFilter.get(1);
                                if (categoryParam instanceof Integer) {
                                    specialEffectRes.setCategory(((Integer) categoryParam).intValue());
                                } else if (categoryParam instanceof Double) {
                                    specialEffectRes.setCategory(Double.valueOf(((Double) categoryParam).doubleValue()).intValue());
                                }

                                if (subTypeParam instanceof Integer) {
                                    specialEffectRes.setSubType(((Integer) subTypeParam).intValue());
                                } else if (subTypeParam instanceof Double) {
                                    specialEffectRes.setSubType(Double.valueOf(((Double) subTypeParam).doubleValue()).intValue());
                                }
                            }

                            // For this one name and filter pair, the subtype is replaced with a
                            // drawable id.
                            if (vIThemeEffectRes.name.equals("FlareSun") && vIThemeEffectRes.filterName.equals("GPUImageParticleSystemFilter")) {
                                specialEffectRes.setSubType(R.drawable.circle);
                            }
                            specialEffectRes.themeEffectId = vIThemeEffectItem.id;
                            specialEffectRes.tag = vIThemeEffectItem;
                        }

                        // Each list is created on first use, so it stays null when the theme has
                        // no entry of that kind.
                        if (specialEffectRes != null) {
                            if (this.specialEffects == null) {
                                this.specialEffects = new ArrayList<>();
                            }
                            this.specialEffects.add(specialEffectRes);
                        } else {
                            removeSymbol = true;
                        }

                    } else if (vIThemeEffectItem.effectType == 3) {

                        TransRes transRes = null;
                        if (vIThemeEffectItem.transEffectType == 1) {
                            // 内置转场，叠加该项自身配置的缩放/位移动画
                            transRes = TransitionManager.getInstance(context).findByName(vIThemeEffectItem.effectName);
                            if (transRes != null) {
                                transRes = transRes.copy();
                                TransRes animTransRes = buildTransRes(vIThemeEffectItem, true);
                                // buildTransRes returns null when the item has no effectRes, and
                                // then only the duration is applied.
                                if (animTransRes != null) {
                                    transRes.animEnabled = animTransRes.animEnabled;
                                    transRes.startScale = animTransRes.startScale;
                                    transRes.endScale = animTransRes.endScale;
                                    transRes.startPoint = animTransRes.startPoint;
                                    transRes.endPoint = animTransRes.endPoint;
                                    transRes.nextAnimEnabled = animTransRes.nextAnimEnabled;
                                    transRes.nextStartScale = animTransRes.nextStartScale;
                                    transRes.nextEndScale = animTransRes.nextEndScale;
                                    transRes.nextStartOffset = animTransRes.nextStartOffset;
                                    transRes.nextEndOffset = animTransRes.nextEndOffset;

                                }
                                transRes.duration = vIThemeEffectItem.duration;
                            }
                        } else if (vIThemeEffectRes != null) {
                            transRes = createTransRes(vIThemeEffectItem);
                        }

                        if (transRes != null) {
                            if (this.transList == null) {
                                this.transList = new ArrayList<>();
                            }
                            // The list stores a further copy, so the list entry is a separate
                            // object from transRes.
                            this.transList.add(transRes.copy());
                        } else {
                            removeSymbol = true;
                        }
                    } else if (vIThemeEffectItem.effectType == 4) {
                        if (vIThemeEffectRes == null || vIThemeEffectRes.screens == null || vIThemeEffectRes.screens.size() <= 0) {
                            removeSymbol = true;
                        } else {
                            VIThemeEffectScreen vIThemeEffectScreen = vIThemeEffectRes.screens.get(0);
                            if (vIThemeEffectScreen == null || vIThemeEffectScreen.animations == null || vIThemeEffectScreen.animations.size() <= 0) {
                                removeSymbol = true;
                            } else {
                                if (this.resScalePositions == null) {
                                    this.resScalePositions = new ArrayList<>();
                                }
                                // Each animation becomes its own entry with the item's duration.
                                // For example, three animations and a duration of 2000 add three
                                // entries of 2000.
                                for (VIThemeEffectAnimation animation : vIThemeEffectScreen.animations) {
                                    VIThemeVIResScalePos scalePos = new VIThemeVIResScalePos();
                                    scalePos.duration = vIThemeEffectItem.duration;
                                    scalePos.animation = animation;
                                    this.resScalePositions.add(scalePos);
                                }
                            }
                        }
                    } else if (vIThemeEffectItem.effectType == 5) {
                        if (vIThemeEffectRes != null && vIThemeEffectRes.screens != null && vIThemeEffectRes.screens.size() > 0) {
                            VIThemeEffectScreen vIThemeEffectScreen = vIThemeEffectRes.screens.get(0);
                            if (vIThemeEffectScreen != null && vIThemeEffectScreen.animations != null && vIThemeEffectScreen.animations.size() > 0) {
                                if (this.screenItems == null) {
                                    this.screenItems = new ArrayList<>();
                                }
                                this.screenItems.add(vIThemeEffectItem);
                            } else {
                                removeSymbol = true;
                            }
                        } else {
                            removeSymbol = true;
                        }
                    } else if (vIThemeEffectItem.effectType == 8) {
                        if (vIThemeEffectRes == null || vIThemeEffectRes.screens == null || vIThemeEffectRes.screens.size() <= 0) {
                            removeSymbol = true;
                        } else {
                            VIThemeEffectScreen vIThemeEffectScreen = vIThemeEffectRes.screens.get(0);
                            if (vIThemeEffectScreen == null || vIThemeEffectScreen.animations == null || vIThemeEffectScreen.animations.size() <= 0) {
                                removeSymbol = true;
                            } else {
                                this.maskItem = vIThemeEffectItem;
                            }
                        }
                    } else if (vIThemeEffectItem.effectType == 9) {
                        // Type-9 items are never removed, even when create returns null for the
                        // name. Unknown types match no branch and are kept as they are.
                        if (instaFilterFactory == null) {
                            instaFilterFactory = new InstaFilterFactory();
                        }
                        if (this.instaFilters == null) {
                            this.instaFilters = new ArrayList<>();
                        }
                        FilterEffect filterEffect = (FilterEffect) instaFilterFactory.create(vIThemeEffectItem.effectName);
                        if (filterEffect != null) {
                            this.instaFilters.add(filterEffect);
                        }
                    }
                    if (removeSymbol) {
                        // The item is removed by value, and i steps back so that the loop revisits
                        // this slot.
                        themeJson.effectList.remove(vIThemeEffectItem);
                        i--;
                    }
                }
            }

        }
    }

    /**
     * Builds a transition that honours materialId: only animations with materialId -1 or -2 are
     * applied, and all others are skipped.
     */
    public final TransRes createTransRes(VIThemeEffectItem vIThemeEffectItem) {
        return buildTransRes(vIThemeEffectItem, false);
    }

    /**
     * 构造trans
     */
    private TransRes buildTransRes(VIThemeEffectItem vIThemeEffectItem, boolean ignoreMaterialId) {
        // Returns null when the item or its loaded effectRes is null.
        TransRes transRes = null;
        if (vIThemeEffectItem != null && vIThemeEffectItem.effectRes != null) {
            VIThemeEffectRes vIThemeEffectRes = vIThemeEffectItem.effectRes;
            transRes = new TransRes();
            transRes.name = vIThemeEffectRes.name;
            // -1 never equals a resource id, so InputRes.getTransitionDuration does not treat this
            // transition as trans_none.
            transRes.nameResId = -1;
            transRes.duration = vIThemeEffectItem.duration;
            // A missing icon name, or NONE, falls back to the theme icon, as in load.
            if (vIThemeEffectRes.iconName == null || "NONE".equals(vIThemeEffectRes.iconName)) {
                transRes.iconPath = this.baseDir + File.separator + this.iconPath;
            } else {
                transRes.iconPath = this.baseDir + File.separator + vIThemeEffectItem.resPath + File.separator + vIThemeEffectRes.iconName;
            }
            // Only the first texture is used, at baseDir/resPath/fileName. With no textures,
            // texturePath is null.
            if (vIThemeEffectRes.textures == null || vIThemeEffectRes.textures.size() <= 0) {
                transRes.texturePath = null;
            } else {
                transRes.texturePath = this.baseDir + File.separator + vIThemeEffectItem.resPath + File.separator + vIThemeEffectRes.textures.get(0).fileName;
            }
            // transUseType values 0, 1 and 2 map to THEME_TRANS, FILTER and SHADER. Any other
            // value leaves resType at its TransRes default.
            if (vIThemeEffectItem.transUseType == 0) {
                transRes.resType = TransRes.ResType.THEME_TRANS;
            } else if (vIThemeEffectItem.transUseType == 1) {
                transRes.resType = TransRes.ResType.FILTER;
            } else if (vIThemeEffectItem.transUseType == 2) {
                transRes.resType = TransRes.ResType.SHADER;
            }
            transRes.fps = 30;
            // 取第一张纹理对应材质的叠加模式
            if (vIThemeEffectRes.textures != null && vIThemeEffectRes.textures.size() > 0) {
                // The first material whose textureId matches sets the overlay mode. With no match,
                // overlayMode keeps its default.
                int textureId = vIThemeEffectRes.textures.get(0).id;
                if (vIThemeEffectRes.materials != null) {
                    for (VIThemeEffectMaterial vIThemeEffectMaterial : vIThemeEffectRes.materials) {
                        if (textureId == vIThemeEffectMaterial.textureId) {
                            transRes.overlayMode = vIThemeEffectMaterial.overlayMode;
                            break;
                        }
                    }
                }
            }
            transRes.effectItem = vIThemeEffectItem;
            transRes.effectId = vIThemeEffectItem.id;
            // Without a usable first screen, the transition gets scale 1 and zero offsets in both
            // groups. The anim flags are not set on this path.
            if (vIThemeEffectItem.effectRes == null || vIThemeEffectItem.effectRes.screens == null || vIThemeEffectItem.effectRes.screens.size() <= 0) {
                transRes.startScale = 1.0f;
                transRes.endScale = 1.0f;
                transRes.startPoint = new PointF(0.0f, 0.0f);
                transRes.endPoint = new PointF(0.0f, 0.0f);
                transRes.nextStartScale = 1.0f;
                transRes.nextEndScale = 1.0f;
                transRes.nextStartOffset = new PointF(0.0f, 0.0f);
                transRes.nextEndOffset = new PointF(0.0f, 0.0f);
            } else {
                VIThemeEffectScreen vIThemeEffectScreen = vIThemeEffectItem.effectRes.screens.get(0);
                if (vIThemeEffectScreen == null || vIThemeEffectScreen.animations == null || vIThemeEffectScreen.animations.size() <= 0) {
                    transRes.startScale = 1.0f;
                    transRes.endScale = 1.0f;
                    transRes.startPoint = new PointF(0.0f, 0.0f);
                    transRes.endPoint = new PointF(0.0f, 0.0f);
                    transRes.nextStartScale = 1.0f;
                    transRes.nextEndScale = 1.0f;
                    transRes.nextStartOffset = new PointF(0.0f, 0.0f);
                    transRes.nextEndOffset = new PointF(0.0f, 0.0f);
                } else {
                    // Animations are applied in order, so a later animation that writes the same
                    // group replaces an earlier one's values.
                    for (VIThemeEffectAnimation vIThemeEffectAnimation : vIThemeEffectScreen.animations) {
                        applyAnimation(vIThemeEffectAnimation, transRes, ignoreMaterialId);
                    }
                }
            }
        }
        return transRes;
    }

    /**
     * materialId 为 -2 时写入第二组缩放/位移，为 -1 或 ignoreMaterialId 时写入第一组
     */
    public static void applyAnimation(VIThemeEffectAnimation vIThemeEffectAnimation, TransRes transRes, boolean ignoreMaterialId) {
        float endY = 0.0f;
        if (vIThemeEffectAnimation != null && transRes != null) {
            // -2 is checked first, so a -2 animation always fills the second group, even when
            // ignoreMaterialId is true.
            if (vIThemeEffectAnimation.materialId == -2) {
                transRes.nextAnimEnabled = true;
                // Scale comes from scaleX only. A single value gives a constant scale, and an
                // empty or missing array keeps the previous nextStartScale and nextEndScale.
                if (vIThemeEffectAnimation.scaleX != null && vIThemeEffectAnimation.scaleX.length > 0) {
                    transRes.nextStartScale = vIThemeEffectAnimation.scaleX[0];
                    if (vIThemeEffectAnimation.scaleX.length > 1) {
                        transRes.nextEndScale = vIThemeEffectAnimation.scaleX[1];
                    } else {
                        transRes.nextEndScale = transRes.nextStartScale;
                    }
                }
                float startX;
                float endX;
                // A missing transX means 0 at both ends, and a single value means no horizontal
                // motion.
                if (vIThemeEffectAnimation.transX == null || vIThemeEffectAnimation.transX.length <= 0) {
                    endX = 0.0f;
                    startX = 0.0f;
                } else {
                    startX = vIThemeEffectAnimation.transX[0];
                    if (vIThemeEffectAnimation.transX.length > 1) {
                        endX = vIThemeEffectAnimation.transX[1];
                    } else {
                        endX = startX;
                    }
                }
                float startY;
                // A missing transY leaves both ends at 0.
                if (vIThemeEffectAnimation.transY == null || vIThemeEffectAnimation.transY.length <= 0) {
                    startY = 0.0f;
                } else {
                    startY = vIThemeEffectAnimation.transY[0];
                    if (vIThemeEffectAnimation.transY.length > 1) {
                        endY = vIThemeEffectAnimation.transY[1];
                    } else {
                        endY = startY;
                    }
                }
                // The offsets use the scales just set or kept. For example, scale 0.8 with transX
                // 0.1 and transY 0 gives (0.2, 0.1).
                transRes.nextStartOffset = computeOffset(transRes.nextStartScale, startX, startY);
                transRes.nextEndOffset = computeOffset(transRes.nextEndScale, endX, endY);
            } else if (vIThemeEffectAnimation.materialId == -1 || ignoreMaterialId) {
                transRes.animEnabled = true;
                if (vIThemeEffectAnimation.scaleX != null && vIThemeEffectAnimation.scaleX.length > 0) {
                    transRes.startScale = vIThemeEffectAnimation.scaleX[0];
                    if (vIThemeEffectAnimation.scaleX.length > 1) {
                        transRes.endScale = vIThemeEffectAnimation.scaleX[1];
                    } else {
                        transRes.endScale = transRes.startScale;
                    }
                }
                float startX;
                float endX;
                if (vIThemeEffectAnimation.transX == null || vIThemeEffectAnimation.transX.length <= 0) {
                    endX = 0.0f;
                    startX = 0.0f;
                } else {
                    startX = vIThemeEffectAnimation.transX[0];
                    if (vIThemeEffectAnimation.transX.length > 1) {
                        endX = vIThemeEffectAnimation.transX[1];
                    } else {
                        endX = startX;
                    }
                }
                float startY;
                if (vIThemeEffectAnimation.transY == null || vIThemeEffectAnimation.transY.length <= 0) {
                    startY = 0.0f;
                } else {
                    startY = vIThemeEffectAnimation.transY[0];
                    if (vIThemeEffectAnimation.transY.length > 1) {
                        endY = vIThemeEffectAnimation.transY[1];
                    } else {
                        endY = startY;
                    }
                }
                // For example, scale 1.2 with no translation gives (-0.1, -0.1), a shift in the
                // negative direction on both axes.
                transRes.startPoint = computeOffset(transRes.startScale, startX, startY);
                transRes.endPoint = computeOffset(transRes.endScale, endX, endY);
            }
        }
    }

    /**
     * 缩放后居中所需的偏移加上平移量
     */
    public static PointF computeOffset(float scale, float transX, float transY) {
        // (1 - scale) / 2 is added to both axes. Scale 0.5 adds 0.25, scale 1 adds nothing, and
        // scales above 1 give negative shifts.
        float margin = (1.0f - scale) / 2.0f;
        return new PointF(transX + margin, transY + margin);
    }
}
