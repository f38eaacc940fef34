/*
 * Holds one theme's settings as public, mutable fields that a repository sets one by one, plus a
 * lazily loaded icon bitmap. getBitmap decodes the icon on first use, or again after the cached
 * bitmap was recycled. It reads iconPath from the app assets when iconSource is 0, or from baseDir
 * joined with iconPath when iconFromFile is true; in any other case it returns whatever is cached,
 * which may be null.
 */
package org.cynefen.slideshow.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class ThemeInfo {
    public String title = null;
    public int titleResId = 0;
    public String iconPath = null;      // icon路径
    public int transitionType = 0;
    public int iconSource = 0;          // 0:from assets
    public int durationSeconds = 30;
    public boolean iconFromFile = false;
    public String baseDir = null;
    public int musicSource = 0;
    public String musicPath = null;     // music路径
    public int musicSaveType = 0;
    public int musicStartMs = 0;
    public int musicEndMs = -1;
    public boolean reverse = false;
    public boolean loop = false;
    
    public int stageType = 0;
    public int enterStageIndex = 0;
    public int enterDuration = 0;
    public int exitDuration = 0;
    public int enterDelay = 0;
    public int exitDelay = 0;
    /**
     * The four filter lists describe staged rendering; each stays null unless a theme assigns it.
     */
    public List<ThemeConfig> enterFilters = null;
    public List<ThemeConfig> middleFilters = null;
    public List<ThemeConfig> exitFilters = null;
    public List<ThemeConfig> loopFilters = null;
    
    public boolean hasSubtitle = false;
    public List<Integer> transitionResIds = null;
    public int transitionStyle = 0;
    public int sceneDuration = 1000;
    public int transitionDuration = 1000;
    public int outroDuration = 1000;
    /**
     * Colors are packed ints with the alpha byte first, so the 0xff prefix makes each default
     * fully opaque.
     */
    public int overlayColor = 0xffffffff;
    public List<Keyframe> keyframes = null;
    public int keyframeRepeat = 0;
    public int startColor = 0xffffffff;
    public int endColor = 0xffffffff;

    public List<Keyframe> panKeyframes = null;
    public int panMode = 0;
    public List<String> effectNames = null;

    public int introStyle = 0;
    public int outroStyle = 0;
    public int fontSize = 16;
    public int textColor = 0xFFFFFFFF;
    public String textFont = null;
    
    private boolean ready = false;
    private boolean locked = false;
    /**
     * Package-private cache shared with getBitmap, so other classes in the package can also set or
     * read it directly.
     */
    Bitmap bitmap = null;
    public final boolean isReady() { return ready; }
    // Returns the cached icon, loading it again when missing or recycled
    public final Bitmap getBitmap(Context context) {
        // A recycled bitmap can no longer be drawn, so it is treated like a missing one and
        // decoded again.
        if ((this.bitmap == null) || this.bitmap.isRecycled()) {
            if (iconSource == 0) {
                // Try-with-resources closes the asset stream. A missing asset throws, is caught
                // and printed, and leaves bitmap null, so the next call tries again.
                try (InputStream in = context.getAssets().open(iconPath)) {
                    this.bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (iconFromFile) {
                try {
                    // The path is built by plain concatenation, so a null baseDir becomes the
                    // literal text "null" at the front of the path.
                    this.bitmap = BitmapFactory.decodeFile(baseDir + File.separator + iconPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // May be null when neither source applies or decoding failed.
        return this.bitmap;
    }
    public String zipUrl;
    public String themeId;
    public int sortOrder;
    public String previewPath;
}
