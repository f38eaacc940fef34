/*
 * Hosts a GPU image editor. It installs a pass-through filter on a GPUImageView, wires the back,
 * theme, edit and effect buttons and the seek bar to listener classes, and starts an asynchronous
 * loader for two fixed media URIs whose bitmaps come back through BitmapResultListener.
 * toggleEffect flips the shared busy flag and, when starting, runs FilterRenderTask on a new
 * thread. That task and the listeners share this activity's package-private fields: bitmaps,
 * progress, frame index, playing flag and lock.
 */
package org.cynefen.slideshow.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.solmelin.lib.filter.gpu.GPUImageView;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import org.cynefen.lib.filter.gpu.transition.FrameTransition;
import org.cynefen.lib.filter.gpu.transition.PassThroughFilter;
import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.utils.UriBitmapLoader;

public class EditActivity extends Activity {
    Bitmap originalBitmap = null;
    Bitmap previewBitmap = null;
    Bitmap thumbBitmap = null;
    ImageView imageView = null;
    GPUImageView gpuImageView = null;
    PassThroughFilter filter = null;
    /**
     * Written by toggleEffect on the UI thread and presumably read by the render task. A second
     * toggle while it is true only clears it and starts no thread.
     */
    boolean busy = false;

    Handler handler = new Handler();
    float progress = 0;

    FrameTransition animator = new FrameTransition();
    int frameIndex = 0;

    float duration = 1000f;
    /**
     * Computed once from duration when the object is built: 3.2 / (1000 × 1000) = 0.0000032.
     * Assigning duration later does not recompute it.
     */
    float frameStep = 3.2f / (duration * duration);

    boolean playing = false;
    Object lock = new Object();

    int mode = 1;

    // Clears the busy flag if an effect is running, otherwise starts the effect on a worker thread.
    static void toggleEffect(EditActivity activity, int mode) {
        if (activity.busy) {
            activity.busy = false;
        } else {
            activity.busy = true;
            new Thread(new FilterRenderTask(activity, mode)).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // The GPUImage native library is initialised before this method looks up the GPU view and
        // sets its filter.
        GPUImageNativeLibrary.initGpuNativeLibrary(this);

        gpuImageView = findViewById(R.id.gpuImageView);
        filter = new PassThroughFilter();
        gpuImageView.setFilter(filter);

        findViewById(R.id.vTopBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.ThemeBtn).setOnClickListener(new ReplayClickListener(this));
        findViewById(R.id.EditBtn).setOnClickListener(new UiPostClickListener(this));

        SeekBar seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new EditSeekBarListener(this));

        imageView = findViewById(R.id.imgView);
        // The plain image view starts invisible, so the GPU view is what shows at first.
        imageView.setVisibility(View.INVISIBLE);

        List<Uri> uriList = new ArrayList<>();
        Uri uri = Uri.parse("content://media/external/images/media/516294");
        uriList.add(uri);
        uri = Uri.parse("content://media/external/images/media/516261");
        uriList.add(uri);

        Context ctx = getApplicationContext();
        BitmapResultListener listener = new BitmapResultListener(this);

        // The loader gets the application context rather than the activity, and reports decoded
        // bitmaps to BitmapResultListener once started.
        UriBitmapLoader bitmapLoader = new UriBitmapLoader(ctx, uriList);
        bitmapLoader.setListener(listener);
        bitmapLoader.start();

        findViewById(R.id.flower).setOnClickListener(new EffectMode0ClickListener(this));
        findViewById(R.id.move_down).setOnClickListener(new EffectMode1ClickListener(this));
        findViewById(R.id.move_up).setOnClickListener(new EffectMode2ClickListener(this));
        findViewById(R.id.move_left_to_right).setOnClickListener(new EffectMode3ClickListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only originalBitmap is recycled here. The isRecycled check avoids recycling twice, and
        // nulling the field makes any later check see it as gone.
        if (originalBitmap != null) {
            if (!originalBitmap.isRecycled()) {
                originalBitmap.recycle();
            }
            originalBitmap = null;
        }

    }
}
