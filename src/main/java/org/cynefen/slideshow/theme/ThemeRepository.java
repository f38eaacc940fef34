/*
 * Builds a fixed in-memory catalog of ten slideshow themes in the constructor and hands them out
 * by position. Each theme is a ThemeInfo whose fields are assigned one by one. Most themes get a
 * list of transition string resource ids plus zoom keyframes. Flower and ButterFly instead get
 * staged filter lists (enter, middle, exit, loop) made of ThemeConfig entries, each holding
 * Keyframe timelines and Layer lists. The order of the adds fixes each theme's index, and getTheme
 * returns the theme at an index or null when the index is out of range.
 */
package org.cynefen.slideshow.theme;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class ThemeRepository {
    /**
     * Filled once in the constructor; the position of each theme in this list is the index
     * getTheme expects.
     */
    List<ThemeInfo> themes = null;
    /**
     * Stored by the constructor but not read anywhere in this class.
     */
    Context context;
    public ThemeRepository(Context ctx) {
        context = ctx;
        // The list must exist before the first themes.add call below.
        themes = new ArrayList<>();

        // Transparency is a plain theme with two transitions and no staged filters. Its second
        // keyframe swaps each pair of values from the first (1.0f, 1.05f becomes 1.05f, 1.0f, and
        // so on), so the sequence ends where it began.
        ThemeInfo transparency = new ThemeInfo();
        transparency.title = "Transparency";
        transparency.titleResId = R.string.theme_transparency;
        transparency.transitionType = 0;
        transparency.iconSource = 0;
        transparency.durationSeconds = 30;
        transparency.iconPath = "theme/icon/transparency.jpg";
        transparency.musicPath = "music/At_The_Fair.mp3";
        transparency.reverse = false;
        transparency.loop = false;
        // Transitions are R.string resource ids boxed as Integer, not strings, and are kept in the
        // order they are added.
        List<Integer> transparencyTransitions = new ArrayList<>();
        transparencyTransitions.add(Integer.valueOf(R.string.trans_gradient));
        transparencyTransitions.add(Integer.valueOf(R.string.trans_burn));
        transparency.transitionResIds = transparencyTransitions;
        transparency.sceneDuration = 1000;
        transparency.transitionDuration = 1000;
        transparency.outroDuration = 1000;
        List<Keyframe> transparencyKeyframes = new ArrayList<>();
        transparencyKeyframes.add(new Keyframe(1.0f, 1.05f, 0.0f, 0.00f, -0.025f, -0.025f));
        transparencyKeyframes.add(new Keyframe(1.05f, 1.0f, -0.025f, -0.025f, 0.00f, 0.0f));
        transparency.keyframes = transparencyKeyframes;
        transparency.keyframeRepeat = 1;
        // Effects are referenced by plain name strings, so a misspelled name is not caught at
        // compile time.
        List<String> transparencyEffects = new ArrayList<>();
        transparencyEffects.add("Vignette");
        transparency.effectNames = transparencyEffects;
        transparency.hasSubtitle = false;
        themes.add(transparency);

        // Flower
        ThemeInfo flower = new ThemeInfo();
        flower.title = "Flower";
        flower.titleResId = R.string.theme_flower;
        flower.transitionType = 0;
        flower.iconSource = 0;
        flower.iconPath = "theme/icon/flower.jpg";
        flower.durationSeconds = 30;
        flower.musicPath = "music/At_The_Fair.mp3";
        flower.reverse = true;
        flower.loop = true;
        // Flower leaves transitionResIds null and describes its look through the four filter lists
        // instead.
        flower.stageType = 0;
        // 2600 ms equals the sum of the three enter keyframe durations set below: 1000 + 600 +
        // 1000.
        flower.enterDuration = 2600;
        flower.exitDuration = 1000;
        List<ThemeConfig> flowerEnterFilters = new ArrayList<>();
        flower.enterFilters = flowerEnterFilters;
        ThemeConfig flowerEnterSixteen = new ThemeConfig();
        flowerEnterSixteen.title = "GPUImageSixteenInOneFilter";
        List<Keyframe> flowerEnterSixteenKeyframes = new ArrayList<>();
        flowerEnterSixteen.effects = flowerEnterSixteenKeyframes;
        // The first enter filter's value rises from 0 to 15 over 1000 ms, holds at 15 for 600 ms,
        // then falls back to 0 over 1000 ms.
        Keyframe flowerEnterRampUp = new Keyframe();
        flowerEnterRampUp.startValue = 0.0f;
        flowerEnterRampUp.endValue = 15.0f;
        flowerEnterRampUp.duration = 1000;
        flowerEnterSixteenKeyframes.add(flowerEnterRampUp);
        Keyframe flowerEnterHold = new Keyframe();
        flowerEnterHold.startValue = 15.0f;
        flowerEnterHold.endValue = 15.0f;
        flowerEnterHold.duration = 600;
        flowerEnterSixteenKeyframes.add(flowerEnterHold);
        Keyframe flowerEnterRampDown = new Keyframe();
        flowerEnterRampDown.startValue = 15.0f;
        flowerEnterRampDown.endValue = 0.0f;
        flowerEnterRampDown.duration = 1000;
        flowerEnterSixteenKeyframes.add(flowerEnterRampDown);
        List<Layer> flowerEnterSixteenLayers = new ArrayList<>();
        // Type 0 layers carry an asset path; type 2 layers here carry no path and set only mask,
        // alpha or variant fields.
        Layer flowerEnterImage = new Layer();
        flowerEnterImage.type = 0;
        flowerEnterImage.path = "theme/FlowerCircle/flower.jpg";
        flowerEnterSixteenLayers.add(flowerEnterImage);
        Layer flowerEnterAlpha = new Layer();
        flowerEnterAlpha.type = 2;
        flowerEnterAlpha.maskIndex = -1;
        flowerEnterAlpha.startAlpha = 0.7f;
        flowerEnterSixteenLayers.add(flowerEnterAlpha);
        flowerEnterSixteen.transitions = flowerEnterSixteenLayers;
        flowerEnterFilters.add(flowerEnterSixteen);
        // The second enter filter follows the same 1000/600/1000 ms timing as the first, but its
        // value goes 0 to 1, holds at 1, then returns to 0.
        ThemeConfig flowerEnterTransparent = new ThemeConfig();
        flowerEnterTransparent.title = "GPUImageTransparentFilter";
        List<Keyframe> flowerEnterTransparentKeyframes = new ArrayList<>();
        flowerEnterTransparent.effects = flowerEnterTransparentKeyframes;
        Keyframe flowerEnterFadeIn = new Keyframe();
        flowerEnterFadeIn.startValue = 0.0f;
        flowerEnterFadeIn.endValue = 1.0f;
        flowerEnterFadeIn.duration = 1000;
        flowerEnterTransparentKeyframes.add(flowerEnterFadeIn);
        Keyframe flowerEnterFadeHold = new Keyframe();
        flowerEnterFadeHold.startValue = 1.0f;
        flowerEnterFadeHold.endValue = 1.0f;
        flowerEnterFadeHold.duration = 600;
        flowerEnterTransparentKeyframes.add(flowerEnterFadeHold);
        Keyframe flowerEnterFadeOut = new Keyframe();
        flowerEnterFadeOut.startValue = 1.0f;
        flowerEnterFadeOut.endValue = 0.0f;
        flowerEnterFadeOut.duration = 1000;
        flowerEnterTransparentKeyframes.add(flowerEnterFadeOut);
        List<Layer> flowerEnterTransparentLayers = new ArrayList<>();
        Layer flowerEnterVideoImage = new Layer();
        flowerEnterVideoImage.type = 0;
        flowerEnterVideoImage.path = "theme/FlowerCircle/my_video2.jpg";
        flowerEnterTransparentLayers.add(flowerEnterVideoImage);
        Layer flowerEnterVideoAlpha = new Layer();
        flowerEnterVideoAlpha.type = 2;
        // Unlike the first enter filter's alpha layer, this one sets both ends, going from 1.0 to
        // 0.35.
        flowerEnterVideoAlpha.startAlpha = 1.0f;
        flowerEnterVideoAlpha.endAlpha = 0.35f;
        flowerEnterTransparentLayers.add(flowerEnterVideoAlpha);
        flowerEnterTransparent.transitions = flowerEnterTransparentLayers;
        flowerEnterFilters.add(flowerEnterTransparent);
        List<ThemeConfig> flowerMiddleFilters = new ArrayList<>();
        flower.middleFilters = flowerMiddleFilters;
        // This filter is added to the list before its effects and transitions are assigned. That
        // works because the list holds the same object, so the later assignments are visible
        // through it.
        ThemeConfig flowerMiddleColor = new ThemeConfig();
        flowerMiddleColor.title = "GPUImageColorTransparentFilter";
        flowerMiddleFilters.add(flowerMiddleColor);
        List<Keyframe> flowerMiddleColorKeyframes = new ArrayList<>();
        flowerMiddleColor.effects = flowerMiddleColorKeyframes;
        // No duration is set on this keyframe, unlike the three-step enter timelines.
        Keyframe flowerMiddleColorKeyframe = new Keyframe();
        flowerMiddleColorKeyframe.startValue = 0.0f;
        flowerMiddleColorKeyframe.endValue = 1.0f;
        flowerMiddleColorKeyframes.add(flowerMiddleColorKeyframe);
        List<Layer> flowerMiddleColorLayers = new ArrayList<>();
        Layer flowerMiddleColorLayer = new Layer();
        flowerMiddleColorLayer.type = 2;
        flowerMiddleColorLayer.maskIndex = -1;
        flowerMiddleColorLayer.variant = 0;
        flowerMiddleColorLayers.add(flowerMiddleColorLayer);
        flowerMiddleColor.transitions = flowerMiddleColorLayers;
        // Enter and exit each get a 1000 ms delay.
        flower.enterStageIndex = 0;
        flower.enterDelay = 1000;
        flower.exitDelay = 1000;
        List<ThemeConfig> flowerExitFilters = new ArrayList<>();
        flower.exitFilters = flowerExitFilters;
        // The exit filters reuse the enter filters' titles, asset paths and alpha layers. Each has
        // a single keyframe without a duration instead of the three-step timeline.
        ThemeConfig flowerExitSixteen = new ThemeConfig();
        flowerExitSixteen.title = "GPUImageSixteenInOneFilter";
        flowerExitFilters.add(flowerExitSixteen);
        List<Keyframe> flowerExitSixteenKeyframes = new ArrayList<>();
        flowerExitSixteen.effects = flowerExitSixteenKeyframes;
        Keyframe flowerExitSixteenKeyframe = new Keyframe();
        flowerExitSixteenKeyframe.startValue = 0.0f;
        flowerExitSixteenKeyframe.endValue = 15.0f;
        flowerExitSixteenKeyframes.add(flowerExitSixteenKeyframe);
        List<Layer> flowerExitSixteenLayers = new ArrayList<>();
        flowerExitSixteen.transitions = flowerExitSixteenLayers;
        Layer flowerExitImage = new Layer();
        flowerExitImage.type = 0;
        flowerExitImage.path = "theme/FlowerCircle/flower.jpg";
        flowerExitSixteenLayers.add(flowerExitImage);
        Layer flowerExitAlpha = new Layer();
        flowerExitAlpha.type = 2;
        flowerExitAlpha.maskIndex = -1;
        flowerExitAlpha.startAlpha = 0.7f;
        flowerExitSixteenLayers.add(flowerExitAlpha);
        // Second exit filter, matching the second enter filter's image and 1.0 to 0.35 alpha
        // layer.
        ThemeConfig flowerExitTransparent = new ThemeConfig();
        flowerExitTransparent.title = "GPUImageTransparentFilter";
        flowerExitFilters.add(flowerExitTransparent);
        List<Keyframe> flowerExitTransparentKeyframes = new ArrayList<>();
        flowerExitTransparent.effects = flowerExitTransparentKeyframes;
        Keyframe flowerExitTransparentKeyframe = new Keyframe();
        flowerExitTransparentKeyframe.startValue = 0.0f;
        flowerExitTransparentKeyframe.endValue = 1.0f;
        flowerExitTransparentKeyframes.add(flowerExitTransparentKeyframe);
        List<Layer> flowerExitTransparentLayers = new ArrayList<>();
        flowerExitTransparent.transitions = flowerExitTransparentLayers;
        Layer flowerExitVideoImage = new Layer();
        flowerExitVideoImage.type = 0;
        flowerExitVideoImage.path = "theme/FlowerCircle/my_video2.jpg";
        flowerExitTransparentLayers.add(flowerExitVideoImage);
        Layer flowerExitVideoAlpha = new Layer();
        flowerExitVideoAlpha.type = 2;
        flowerExitVideoAlpha.startAlpha = 1.0f;
        flowerExitVideoAlpha.endAlpha = 0.35f;
        flowerExitTransparentLayers.add(flowerExitVideoAlpha);
        // The loop filter repeats the middle filter's setup, except that its type 2 layer uses
        // variant 1 instead of 0.
        List<ThemeConfig> flowerLoopFilters = new ArrayList<>();
        flower.loopFilters = flowerLoopFilters;
        ThemeConfig flowerLoopColor = new ThemeConfig();
        flowerLoopColor.title = "GPUImageColorTransparentFilter";
        flowerLoopFilters.add(flowerLoopColor);
        Keyframe flowerLoopUnusedKeyframe = new Keyframe();
        flowerLoopUnusedKeyframe.startValue = 0.0f;
        flowerLoopUnusedKeyframe.endValue = 1.0f;
        List<Keyframe> flowerLoopColorKeyframes = new ArrayList<>();
        flowerLoopColor.effects = flowerLoopColorKeyframes;
        Keyframe flowerLoopColorKeyframe = new Keyframe();
        flowerLoopColorKeyframe.startValue = 0.0f;
        flowerLoopColorKeyframe.endValue = 1.0f;
        flowerLoopColorKeyframes.add(flowerLoopColorKeyframe);
        List<Layer> flowerLoopColorLayers = new ArrayList<>();
        Layer flowerLoopColorLayer = new Layer();
        flowerLoopColorLayer.type = 2;
        flowerLoopColorLayer.maskIndex = -1;
        flowerLoopColorLayer.variant = 1;
        flowerLoopColorLayers.add(flowerLoopColorLayer);
        flowerLoopColor.transitions = flowerLoopColorLayers;
        // Explicitly null, so any consumer of transitionResIds has to handle a theme without
        // transitions.
        flower.transitionResIds = null;
        flower.sceneDuration = 1000;
        flower.transitionDuration = 1000;
        flower.outroDuration = 1000;
        // Six keyframes in three mirrored pairs. Each odd entry reverses the values of the one
        // before it (for example 1.0f to 1.05f, then 1.05f to 1.0f), so every pair returns to its
        // start.
        List<Keyframe> flowerKeyframes = new ArrayList<>();
        flowerKeyframes.add(new Keyframe(1.0f, 1.05f, 0.0f, 0.00f, -0.025f, -0.025f));
        flowerKeyframes.add(new Keyframe(1.05f, 1.0f, -0.025f, -0.025f, 0.0f, 0.0f));
        flowerKeyframes.add(new Keyframe(1.0f, 1.05f, 0.0f, 0.0f, -0.05f, 0.0f));
        flowerKeyframes.add(new Keyframe(1.05f, 1.0f, 0.0f, -0.05f, 0.0f, 0.0f));
        flowerKeyframes.add(new Keyframe(1.0f, 1.05f, 0.0f, 0.0f, 0.00f, -0.05f));
        flowerKeyframes.add(new Keyframe(1.05f, 1.0f, -0.05f, 0.0f, 0.00f, 0.0f));
        flower.keyframes = flowerKeyframes;
        flower.keyframeRepeat = 1;
        themes.add(flower);

        // ButterFly
        ThemeInfo butterfly = new ThemeInfo();
        butterfly.title = "ButterFly";
        butterfly.titleResId = R.string.theme_butterfly;
        butterfly.transitionType = 0;
        butterfly.iconSource = 0;
        butterfly.iconPath = "theme/icon/butterfly.jpg";
        butterfly.durationSeconds = 30;
        butterfly.musicPath = "music/At_The_Fair.mp3";
        butterfly.reverse = true;
        butterfly.loop = true;
        // ButterFly uses stageType 1 where Flower uses 0, and it sets only enter and exit filters;
        // middleFilters and loopFilters are null.
        butterfly.stageType = 1;
        // 3000 ms matches the three 1000 ms enter keyframes added below.
        butterfly.enterDuration = 3000;
        butterfly.exitDuration = 0;
        List<ThemeConfig> butterflyEnterFilters = new ArrayList<>();
        butterfly.enterFilters = butterflyEnterFilters;
        butterfly.middleFilters = null;
        // Here the images hang off each keyframe's own layers list. The filter's transitions list
        // holds only one shared type 2 layer with variant 1 and startAlpha 1.0.
        ThemeConfig butterflyEnterBlend = new ThemeConfig();
        butterflyEnterBlend.title = "GPUImageSixteenInOneBlendFilter";
        butterflyEnterFilters.add(butterflyEnterBlend);
        Layer butterflyEnterMask = new Layer();
        butterflyEnterMask.type = 2;
        butterflyEnterMask.maskIndex = -1;
        butterflyEnterMask.variant = 1;
        butterflyEnterMask.startAlpha = 1.0f;
        List<Layer> butterflyEnterLayers = new ArrayList<>();
        butterflyEnterLayers.add(butterflyEnterMask);
        butterflyEnterBlend.transitions = butterflyEnterLayers;
        List<Keyframe> butterflyEnterKeyframes = new ArrayList<>();
        butterflyEnterBlend.effects = butterflyEnterKeyframes;
        // Each start keyframe ramps 0 to 15 over 1000 ms and carries its own image: start1, start2
        // and start3, in that order.
        Keyframe butterflyStart1 = new Keyframe();
        butterflyStart1.startValue = 0.0f;
        butterflyStart1.endValue = 15.0f;
        butterflyStart1.duration = 1000;
        List<Layer> butterflyStart1Layers = new ArrayList<>();
        Layer butterflyStart1Image = new Layer();
        butterflyStart1Image.type = 0;
        butterflyStart1Image.path = "theme/ButterFly/start1.png";
        butterflyStart1Layers.add(butterflyStart1Image);
        butterflyStart1.layers = butterflyStart1Layers;
        butterflyEnterKeyframes.add(butterflyStart1);
        Keyframe butterflyStart2 = new Keyframe();
        butterflyStart2.startValue = 0.0f;
        butterflyStart2.endValue = 15.0f;
        butterflyStart2.duration = 1000;
        List<Layer> butterflyStart2Layers = new ArrayList<>();
        Layer butterflyStart2Image = new Layer();
        butterflyStart2Image.type = 0;
        butterflyStart2Image.path = "theme/ButterFly/start2.png";
        butterflyStart2Layers.add(butterflyStart2Image);
        butterflyStart2.layers = butterflyStart2Layers;
        butterflyEnterKeyframes.add(butterflyStart2);
        Keyframe butterflyStart3 = new Keyframe();
        butterflyStart3.startValue = 0.0f;
        butterflyStart3.endValue = 15.0f;
        butterflyStart3.duration = 1000;
        List<Layer> butterflyStart3Layers = new ArrayList<>();
        Layer butterflyStart3Image = new Layer();
        butterflyStart3Image.type = 0;
        butterflyStart3Image.path = "theme/ButterFly/start3.png";
        butterflyStart3Layers.add(butterflyStart3Image);
        butterflyStart3.layers = butterflyStart3Layers;
        butterflyEnterKeyframes.add(butterflyStart3);
        butterfly.enterStageIndex = 0;
        butterfly.enterDelay = 2000;
        butterfly.exitDelay = 0;
        List<ThemeConfig> butterflyExitFilters = new ArrayList<>();
        butterfly.exitFilters = butterflyExitFilters;
        butterfly.loopFilters = null;
        // The exit side mirrors the enter side with the same mask layer but only two keyframes,
        // using the end1 and end2 images.
        ThemeConfig butterflyExitBlend = new ThemeConfig();
        butterflyExitBlend.title = "GPUImageSixteenInOneBlendFilter";
        butterflyExitFilters.add(butterflyExitBlend);
        List<Layer> butterflyExitLayers = new ArrayList<>();
        Layer butterflyExitMask = new Layer();
        butterflyExitMask.type = 2;
        butterflyExitMask.maskIndex = -1;
        butterflyExitMask.variant = 1;
        butterflyExitMask.startAlpha = 1.0f;
        butterflyExitLayers.add(butterflyExitMask);
        butterflyExitBlend.transitions = butterflyExitLayers;
        List<Keyframe> butterflyExitKeyframes = new ArrayList<>();
        butterflyExitBlend.effects = butterflyExitKeyframes;
        Keyframe butterflyEnd1 = new Keyframe();
        butterflyEnd1.startValue = 0.0f;
        butterflyEnd1.endValue = 15.0f;
        butterflyEnd1.duration = 1000;
        List<Layer> butterflyEnd1Layers = new ArrayList<>();
        Layer butterflyEnd1Image = new Layer();
        butterflyEnd1Image.type = 0;
        butterflyEnd1Image.path = "theme/ButterFly/end1.png";
        butterflyEnd1Layers.add(butterflyEnd1Image);
        butterflyEnd1.layers = butterflyEnd1Layers;
        butterflyExitKeyframes.add(butterflyEnd1);
        Keyframe butterflyEnd2 = new Keyframe();
        butterflyEnd2.startValue = 0.0f;
        butterflyEnd2.endValue = 15.0f;
        butterflyEnd2.duration = 1000;
        List<Layer> butterflyEnd2Layers = new ArrayList<>();
        Layer butterflyEnd2Image = new Layer();
        butterflyEnd2Image.type = 0;
        butterflyEnd2Image.path = "theme/ButterFly/end2.png";
        butterflyEnd2Layers.add(butterflyEnd2Image);
        butterflyEnd2.layers = butterflyEnd2Layers;
        butterflyExitKeyframes.add(butterflyEnd2);
        butterfly.transitionResIds = null;
        butterfly.sceneDuration = 1000;
        butterfly.transitionDuration = 1000;
        butterfly.outroDuration = 1000;
        // Same six mirrored keyframes as Flower.
        List<Keyframe> butterflyKeyframes = new ArrayList<>();
        butterflyKeyframes.add(new Keyframe(1.0f, 1.05f, 0.0f, 0.00f, -0.025f, -0.025f));
        butterflyKeyframes.add(new Keyframe(1.05f, 1.0f, -0.025f, -0.025f, 0.0f, 0.0f));
        butterflyKeyframes.add(new Keyframe(1.0f, 1.05f, 0.0f, 0.0f, -0.05f, 0.0f));
        butterflyKeyframes.add(new Keyframe(1.05f, 1.0f, 0.0f, -0.05f, 0.0f, 0.0f));
        butterflyKeyframes.add(new Keyframe(1.0f, 1.05f, 0.0f, 0.0f, 0.00f, -0.05f));
        butterflyKeyframes.add(new Keyframe(1.05f, 1.0f, -0.05f, 0.0f, 0.00f, 0.0f));
        butterfly.keyframes = butterflyKeyframes;
        butterfly.keyframeRepeat = 1;
        List<String> butterflyEffects = new ArrayList<>();
        butterflyEffects.add("Flare");
        butterfly.effectNames = butterflyEffects;
        themes.add(butterfly);

        // Push runs 40 seconds instead of 30. It is the only theme that sets transitionStyle 2 and
        // introStyle and outroStyle 1, and the only one that changes textColor from its opaque
        // default.
        ThemeInfo push = new ThemeInfo();
        push.title = "Push";
        push.titleResId = R.string.theme_push;
        push.transitionType = 0;
        push.iconSource = 0;
        push.iconPath = "theme/icon/push.jpg";
        push.durationSeconds = 40;
        push.musicPath = "music/At_The_Fair.mp3";
        push.reverse = false;
        push.loop = false;
        push.sceneDuration = 1000;
        push.transitionDuration = 1000;
        push.outroDuration = 1000;
        List<Keyframe> pushKeyframes = new ArrayList<>();
        // One keyframe whose start and end values are equal in each pair (0.96f, 0.96f and 0.02f,
        // 0.02f), so its values stay constant across the keyframe.
        pushKeyframes.add(new Keyframe(0.96f, 0.96f, 0.02f, 0.02f, 0.02f, 0.02f));
        push.keyframes = pushKeyframes;
        push.keyframeRepeat = 1;
        List<Integer> pushTransitions = new ArrayList<>();
        // Push uses transition ids trans_o_1 to trans_o_4; Enter and Exit below use other slices
        // of the same family.
        pushTransitions.add(Integer.valueOf(R.string.trans_o_1));
        pushTransitions.add(Integer.valueOf(R.string.trans_o_2));
        pushTransitions.add(Integer.valueOf(R.string.trans_o_3));
        pushTransitions.add(Integer.valueOf(R.string.trans_o_4));
        push.transitionResIds = pushTransitions;
        push.transitionStyle = 2;
        push.introStyle = 1;
        push.outroStyle = 1;
        push.textColor = 0xffe9e9e9;
        themes.add(push);

        // Enter has the same setup as Transparency apart from its icon and its four transitions,
        // trans_o_13 to trans_o_16.
        ThemeInfo enter = new ThemeInfo();
        enter.title = "Enter";
        enter.titleResId = R.string.theme_enter;
        enter.transitionType = 0;
        enter.iconSource = 0;
        enter.iconPath = "theme/icon/enter.jpg";
        enter.durationSeconds = 30;
        enter.musicPath = "music/At_The_Fair.mp3";
        enter.reverse = false;
        enter.loop = false;
        enter.sceneDuration = 1000;
        enter.transitionDuration = 1000;
        enter.outroDuration = 1000;
        List<Keyframe> enterKeyframes = new ArrayList<>();
        enterKeyframes.add(new Keyframe(1.0f, 1.05f, 0.0f, 0.00f, -0.025f, -0.025f));
        enterKeyframes.add(new Keyframe(1.05f, 1.0f, -0.025f, -0.025f, 0.0f, 0.0f));
        enter.keyframes = enterKeyframes;
        enter.keyframeRepeat = 1;
        List<Integer> enterTransitions = new ArrayList<>();
        enterTransitions.add(Integer.valueOf(R.string.trans_o_13));
        enterTransitions.add(Integer.valueOf(R.string.trans_o_14));
        enterTransitions.add(Integer.valueOf(R.string.trans_o_15));
        enterTransitions.add(Integer.valueOf(R.string.trans_o_16));
        enter.transitionResIds = enterTransitions;
        enter.transitionStyle = 0;
        themes.add(enter);

        // Exit has the same setup as Enter, but with transitions trans_o_5 to trans_o_8.
        ThemeInfo exit = new ThemeInfo();
        exit.title = "Exit";
        exit.titleResId = R.string.theme_exit;
        exit.transitionType = 0;
        exit.iconSource = 0;
        exit.iconPath = "theme/icon/exit.jpg";
        exit.durationSeconds = 30;
        exit.musicPath = "music/At_The_Fair.mp3";
        exit.reverse = false;
        exit.loop = false;
        exit.sceneDuration = 1000;
        exit.transitionDuration = 1000;
        exit.outroDuration = 1000;
        List<Keyframe> exitKeyframes = new ArrayList<>();
        exitKeyframes.add(new Keyframe(1.0f, 1.05f, 0.0f, 0.00f, -0.025f, -0.025f));
        exitKeyframes.add(new Keyframe(1.05f, 1.0f, -0.025f, -0.025f, 0.0f, 0.0f));
        exit.keyframes = exitKeyframes;
        exit.keyframeRepeat = 1;
        List<Integer> exitTransitions = new ArrayList<>();
        exitTransitions.add(Integer.valueOf(R.string.trans_o_5));
        exitTransitions.add(Integer.valueOf(R.string.trans_o_6));
        exitTransitions.add(Integer.valueOf(R.string.trans_o_7));
        exitTransitions.add(Integer.valueOf(R.string.trans_o_8));
        exit.transitionResIds = exitTransitions;
        exit.transitionStyle = 0;
        themes.add(exit);

        // 圆圈
        ThemeInfo circle = new ThemeInfo();
        circle.title = "Circle";
        circle.titleResId = R.string.theme_circle;
        circle.transitionType = 0;
        circle.iconSource = 0;
        circle.iconPath = "theme/icon/circle.jpg";
        circle.durationSeconds = 30;
        circle.musicPath = "music/At_The_Fair.mp3";
        circle.reverse = false;
        circle.loop = false;
        circle.sceneDuration = 1000;
        circle.transitionDuration = 1000;
        circle.outroDuration = 1000;
        List<Keyframe> circleKeyframes = new ArrayList<>();
        circleKeyframes.add(new Keyframe(1.0f, 1.0f, 0.0f, 0.00f, 0.0f, 0.0f));
        circle.keyframes = circleKeyframes;
        circle.keyframeRepeat = 1;
        List<Keyframe> circlePanKeyframes = new ArrayList<>();
        // In every pan keyframe, the first two values are 1.0f and 1.0f and the last two are 0.0f;
        // only the middle pair varies, by up to 0.05 either way.
        circlePanKeyframes.add(new Keyframe(1.0f, 1.0f, 0.00f, -0.05f, 0.0f, 0.0f));
        circlePanKeyframes.add(new Keyframe(1.0f, 1.0f, 0.00f, 0.05f, 0.0f, 0.0f));
        circlePanKeyframes.add(new Keyframe(1.0f, 1.0f, -0.05f, 0.0f, 0.0f, 0.0f));
        circlePanKeyframes.add(new Keyframe(1.0f, 1.0f, 0.0f, -0.025f, 0.0f, 0.0f));
        circlePanKeyframes.add(new Keyframe(1.0f, 1.0f, 0.05f, 0.0f, 0.0f, 0.0f));
        circle.panKeyframes = circlePanKeyframes;
        circle.panMode = 0;
        List<Integer> circleTransitions = new ArrayList<>();
        circleTransitions.add(Integer.valueOf(R.string.trans_feather_1));
        circleTransitions.add(Integer.valueOf(R.string.trans_feather_2));
        circleTransitions.add(Integer.valueOf(R.string.trans_feather_3));
        circleTransitions.add(Integer.valueOf(R.string.trans_feather_4));
        circleTransitions.add(Integer.valueOf(R.string.trans_feather_5));
        circleTransitions.add(Integer.valueOf(R.string.trans_feather_6));
        circle.transitionResIds = circleTransitions;
        circle.transitionStyle = 0;
        themes.add(circle);

        // 百叶窗
        ThemeInfo fence = new ThemeInfo();
        fence.title = "Fence";
        fence.titleResId = R.string.theme_fence;
        fence.transitionType = 0;
        fence.iconSource = 0;
        fence.iconPath = "theme/icon/fence.jpg";
        fence.durationSeconds = 30;
        fence.musicPath = "music/At_The_Fair.mp3";
        fence.reverse = false;
        fence.loop = false;
        fence.sceneDuration = 1000;
        fence.transitionDuration = 1000;
        fence.outroDuration = 1000;
        List<Keyframe> fenceKeyframes = new ArrayList<>();
        fenceKeyframes.add(new Keyframe(1.0f, 1.0f, 0.0f, 0.00f, 0.0f, 0.0f));
        fence.keyframes = fenceKeyframes;
        fence.keyframeRepeat = 1;
        List<Keyframe> fencePanKeyframes = new ArrayList<>();
        fencePanKeyframes.add(new Keyframe(1.0f, 1.0f, 0.00f, -0.05f, 0.0f, 0.0f));
        fencePanKeyframes.add(new Keyframe(1.0f, 1.0f, 0.00f, 0.05f, 0.0f, 0.0f));
        fencePanKeyframes.add(new Keyframe(1.0f, 1.0f, -0.05f, 0.0f, 0.0f, 0.0f));
        fencePanKeyframes.add(new Keyframe(1.0f, 1.0f, 0.0f, -0.025f, 0.0f, 0.0f));
        fencePanKeyframes.add(new Keyframe(1.0f, 1.0f, 0.05f, 0.0f, 0.0f, 0.0f));
        fence.panKeyframes = fencePanKeyframes;
        fence.panMode = 0;
        List<Integer> fenceTransitions = new ArrayList<>();
        fenceTransitions.add(Integer.valueOf(R.string.trans_blinds_1));
        fenceTransitions.add(Integer.valueOf(R.string.trans_blinds_2));
        fenceTransitions.add(Integer.valueOf(R.string.trans_blinds_3));
        fenceTransitions.add(Integer.valueOf(R.string.trans_blinds_4));
        fenceTransitions.add(Integer.valueOf(R.string.trans_blinds_5));
        fenceTransitions.add(Integer.valueOf(R.string.trans_blinds_6));
        fence.transitionResIds = fenceTransitions;
        fence.transitionStyle = 0;
        themes.add(fence);

        // Gate has the longest transition list, with ten gate ids.
        ThemeInfo gate = new ThemeInfo();
        gate.title = "Gate";
        gate.titleResId = R.string.theme_gate;
        gate.transitionType = 0;
        gate.iconSource = 0;
        gate.iconPath = "theme/icon/gate.jpg";
        gate.durationSeconds = 30;
        gate.musicPath = "music/At_The_Fair.mp3";
        gate.reverse = false;
        gate.loop = false;
        gate.sceneDuration = 1000;
        gate.transitionDuration = 1000;
        gate.outroDuration = 1000;
        List<Keyframe> gateKeyframes = new ArrayList<>();
        gateKeyframes.add(new Keyframe(1.0f, 1.05f, 0.0f, 0.00f, -0.025f, -0.025f));
        gateKeyframes.add(new Keyframe(1.05f, 1.0f, -0.025f, -0.025f, 0.0f, 0.0f));
        gate.keyframes = gateKeyframes;
        gate.keyframeRepeat = 1;
        List<Integer> gateTransitions = new ArrayList<>();
        gateTransitions.add(Integer.valueOf(R.string.trans_gate_1));
        gateTransitions.add(Integer.valueOf(R.string.trans_gate_2));
        gateTransitions.add(Integer.valueOf(R.string.trans_gate_3));
        gateTransitions.add(Integer.valueOf(R.string.trans_gate_4));
        gateTransitions.add(Integer.valueOf(R.string.trans_gate_5));
        gateTransitions.add(Integer.valueOf(R.string.trans_gate_6));
        gateTransitions.add(Integer.valueOf(R.string.trans_gate_7));
        gateTransitions.add(Integer.valueOf(R.string.trans_gate_8));
        gateTransitions.add(Integer.valueOf(R.string.trans_gate_9));
        gateTransitions.add(Integer.valueOf(R.string.trans_gate_10));
        gate.transitionResIds = gateTransitions;
        gate.transitionStyle = 0;
        themes.add(gate);

        // 波浪
        ThemeInfo wave = new ThemeInfo();
        wave.title = "Wave";
        wave.titleResId = R.string.theme_wave;
        wave.transitionType = 0;
        wave.iconSource = 0;
        wave.iconPath = "theme/icon/wave.jpg";
        wave.durationSeconds = 30;
        wave.musicPath = "music/At_The_Fair.mp3";
        wave.reverse = false;
        wave.loop = false;
        wave.sceneDuration = 1000;
        wave.transitionDuration = 1000;
        wave.outroDuration = 1000;
        List<Keyframe> waveKeyframes = new ArrayList<>();
        waveKeyframes.add(new Keyframe(1.0f, 1.05f, 0.0f, 0.00f, -0.025f, -0.025f));
        waveKeyframes.add(new Keyframe(1.05f, 1.0f, -0.025f, -0.025f, 0.0f, 0.0f));
        wave.keyframes = waveKeyframes;
        wave.keyframeRepeat = 1;
        List<Integer> waveTransitions = new ArrayList<>();
        waveTransitions.add(Integer.valueOf(R.string.trans_wave_1));
        waveTransitions.add(Integer.valueOf(R.string.trans_wave_2));
        waveTransitions.add(Integer.valueOf(R.string.trans_wave_3));
        waveTransitions.add(Integer.valueOf(R.string.trans_wave_4));
        wave.transitionResIds = waveTransitions;
        wave.transitionStyle = 0;
        themes.add(wave);
    }
    /**
     * The range check returns null instead of throwing. With ten themes, index -1 or 10 gives
     * null, while 0 gives Transparency and 9 gives Wave.
     */
    public final ThemeInfo getTheme(int index) {
        return (themes != null) && (index >= 0) && (index < themes.size()) ? themes.get(index) : null;
    }
}
