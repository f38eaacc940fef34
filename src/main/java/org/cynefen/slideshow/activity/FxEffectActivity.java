/*
 * Shows four GPUImageView tiles in a two-by-two grid, each running its own EffectFilter over a
 * tiny black bitmap. onCreate sizes the grid from the screen size, the top bar height and the
 * bottom bar, checks for OpenGL ES 2.0, then creates the filters and only then sets glReady.
 * onResume and onPause forward to all four surfaces only when glReady is true. onDestroy releases
 * and destroys each filter that exists and recycles the shared blank bitmap.
 */
package org.cynefen.slideshow.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.solmelin.lib.filter.gpu.GPUImageView;
import com.solmelin.lib.util.ScreenUtils;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import org.cynefen.lib.filter.gpu.transition.effect.EffectFilter;
import org.cynefen.musicvideo.slideshowtemp.R;

public class FxEffectActivity extends Activity {


    /**
     * Not written by the code shown; GL capability is decided by the local supportsEs2 check in
     * onCreate.
     */
    boolean glSupported = false;
    /**
     * Becomes true only after the filters and images are attached. It gates the lifecycle
     * forwarding, so surfaces are never resumed or paused when setup stopped early.
     */
    boolean glReady = false;

    FrameLayout surfaceContainer = null;
    GPUImageView surfaceTopLeft = null;
    GPUImageView surfaceTopRight = null;
    GPUImageView surfaceBottomLeft = null;
    GPUImageView surfaceBottomRight = null;

    EffectFilter topLeftFilter = null;
    EffectFilter topRightFilter = null;
    EffectFilter bottomLeftFilter = null;
    EffectFilter bottomRightFilter = null;
    /**
     * A single 2×2 black bitmap shared as the input image of all four tiles.
     */
    Bitmap blankBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxeffect);
        GPUImageNativeLibrary.initGpuNativeLibrary(this);

        surfaceContainer = findViewById(R.id.surfaceContainer);
        surfaceTopLeft = findViewById(R.id.surface1);
        surfaceTopRight = findViewById(R.id.surface2);
        surfaceBottomLeft = findViewById(R.id.surface3);
        surfaceBottomRight = findViewById(R.id.surface4);

        int screenW = ScreenUtils.getScreenWidth(this);
        int screenHalfW = screenW / 2;
        int screenH = ScreenUtils.getScreenHeight(this);
        // The top bar is 50 dp converted to pixels; at a density of 3 this is 150 px.
        int topPx = ScreenUtils.dpToPx(this, 50f);
        int bottomHeight = findViewById(R.id.bottom_bar).getLayoutParams().height;
        // Worked example: a 1920 px screen, a 150 px top bar and a 150 px bottom bar give a 1620
        // px container.
        int containerHeight =  screenH - topPx - bottomHeight;
        // Holds half of the container height, used for the tile heights and the bottom row offset;
        // 1620 gives 810.
        int containerHalfWidth = containerHeight / 2;

        surfaceContainer.getLayoutParams().height = containerHeight;

        // upper left
        surfaceTopLeft.getLayoutParams().width = screenHalfW - 15;
        // On a 1080 × 1620 container each tile is 540 − 15 = 525 px wide and 810 − 15 = 795 px
        // high.
        surfaceTopLeft.getLayoutParams().height = containerHalfWidth - 15;
        FrameLayout.LayoutParams topLeftParams = (FrameLayout.LayoutParams) surfaceTopLeft.getLayoutParams();
        topLeftParams.topMargin = 10;
        topLeftParams.leftMargin = 10;

        // upper right
        surfaceTopRight.getLayoutParams().width = screenHalfW - 15;
        surfaceTopRight.getLayoutParams().height = containerHalfWidth - 15;
        FrameLayout.LayoutParams topRightParams = (FrameLayout.LayoutParams) surfaceTopRight.getLayoutParams();
        topRightParams.topMargin = 10;
        // Right-column tiles start at 545, leaving a 10 px gap after the left tile (10 + 525 =
        // 535) and ending at 1070, which leaves 10 px at the right edge.
        topRightParams.leftMargin = screenHalfW + 5;


        // bottom left
        surfaceBottomLeft.getLayoutParams().width = screenHalfW - 15;
        surfaceBottomLeft.getLayoutParams().height = containerHalfWidth - 15;
        FrameLayout.LayoutParams buttomLeftParams = (FrameLayout.LayoutParams) surfaceBottomLeft.getLayoutParams();
        // The bottom row starts at 815, leaving 10 px under the top row (10 + 795 = 805) and
        // ending at 1610 in a 1620 px container.
        buttomLeftParams.topMargin = containerHalfWidth + 5;
        buttomLeftParams.leftMargin = 10;

        // bottom right
        surfaceBottomRight.getLayoutParams().width = screenHalfW - 15;
        surfaceBottomRight.getLayoutParams().height = containerHalfWidth - 15;
        FrameLayout.LayoutParams buttomRightParams = (FrameLayout.LayoutParams) surfaceBottomRight.getLayoutParams();
        buttomRightParams.topMargin = containerHalfWidth + 5;
        buttomRightParams.leftMargin = screenHalfW + 5;


        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo =       activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is ES 2.0.
        // Because && binds tighter than ||, the emulator fingerprint and model checks only apply
        // on API 15 or above, and any one of them passes the test.
        final boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                && (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86"));
        // Returning here leaves glReady false and every filter null. The lifecycle methods and
        // onDestroy then skip the surfaces and filters, and the back and share buttons get no
        // listeners.
        if (!supportsEs2) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }

        // Each quadrant gets its own EffectFilter built with a different integer and drawable, so
        // no filter instance is shared between surfaces.
        topLeftFilter = new EffectFilter(this.getApplicationContext(), 0, R.drawable.rose);
        surfaceTopLeft.setFilter(topLeftFilter);

        topRightFilter = new EffectFilter(this.getApplicationContext(), 6, R.drawable.circle);
        surfaceTopRight.setFilter(topRightFilter);

        bottomLeftFilter = new EffectFilter(this.getApplicationContext(), 2, R.drawable.heart_fly);
        surfaceBottomLeft.setFilter(bottomLeftFilter);

        bottomRightFilter = new EffectFilter(this.getApplicationContext(), 4, R.drawable.start4);
        surfaceBottomRight.setFilter(bottomRightFilter);

        surfaceTopLeft.setRenderMode(1);
        surfaceTopRight.setRenderMode(1);
        surfaceBottomLeft.setRenderMode(1);
        surfaceBottomRight.setRenderMode(1);

        // ARGB_4444 at 2×2 keeps the input tiny. Painting it black gives every filter the same
        // dark base image.
        blankBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_4444);

        Canvas canvas = new Canvas(blankBitmap);
        canvas.drawColor(Color.BLACK);

        // All four surfaces receive the same bitmap object, so it must stay unrecycled until
        // onDestroy.
        surfaceTopLeft.setImage(blankBitmap);
        surfaceTopRight.setImage(blankBitmap);
        surfaceBottomLeft.setImage(blankBitmap);
        surfaceBottomRight.setImage(blankBitmap);

        // Set last, after every filter and image is attached, so the lifecycle forwarding only
        // runs on fully set-up surfaces.
        glReady = true;

        // The back and share buttons are wired only when GL setup succeeds, since the early return
        // comes before this point.
        findViewById(R.id.vTopBack).setOnClickListener(new FxEffectBackListener(this));
        findViewById(R.id.vTopShare).setOnClickListener(new FxEffectCloseListener(this));


    }


    @Override
    protected void onResume() {
        super.onResume();
        if (this.glReady) {
            surfaceTopLeft.onResume();
            surfaceTopRight.onResume();
            surfaceBottomLeft.onResume();
            surfaceBottomRight.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.glReady) {
            surfaceTopLeft.onPause();
            surfaceTopRight.onPause();
            surfaceBottomLeft.onPause();
            surfaceBottomRight.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each filter is released and then destroyed. The null checks cover an onCreate that
        // returned before the filters existed.
        if (topLeftFilter != null) {
            topLeftFilter.release();
            topLeftFilter.destroy();
            topLeftFilter = null;
        }

        if (topRightFilter != null) {
            topRightFilter.release();
            topRightFilter.destroy();
            topRightFilter = null;
        }

        if (bottomLeftFilter != null) {
            bottomLeftFilter.release();
            bottomLeftFilter.destroy();
            bottomLeftFilter = null;
        }

        if (bottomRightFilter != null) {
            bottomRightFilter.release();
            bottomRightFilter.destroy();
            bottomRightFilter = null;
        }

        // The blank bitmap is recycled after the filters are torn down, because the surfaces were
        // displaying it.
        if (blankBitmap != null) {
            if (!blankBitmap.isRecycled()) {
                blankBitmap.recycle();
            }
            blankBitmap = null;
        }
    }
}
