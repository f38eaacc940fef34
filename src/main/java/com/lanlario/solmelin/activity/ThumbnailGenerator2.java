package com.lanlario.solmelin.activity;

import android.graphics.Bitmap;

import b.a.d_2;
import b.a.e_2;

import com.solmelin.videoeditor.resouce.InputRes;
import com.lanlario.solmelin.utils.DensityUtil;
import com.lanlario.solmelin.utils.MediaItemUtils;

/**
 * Builds one strip bitmap from frames of the input at its offset.
 */
final class ThumbnailGenerator2 implements e_2<Bitmap> {
    final MainActivity activity;
    final InputRes res;

    ThumbnailGenerator2(MainActivity mainActivity, InputRes inputRes) {
        this.activity = mainActivity;
        this.res = inputRes;
    }

    @Override
    public final void a(d_2<Bitmap> emitter) {
        int densityPixel = DensityUtil.dpToPx(this.activity, 10);
        // Frames are 40 by 50 dp and the strip 240 by 50 dp; at 3 px per dp that is 120 by 150 and
        // 720 by 150 pixels.
        Bitmap[] frames = MediaItemUtils.extractFrames(this.res.resId2, (int) this.res.offsetMs, (int) this.res.offsetMs, densityPixel * 4, densityPixel * 5);
        emitter.a(MediaItemUtils.combineFrames(frames, densityPixel * 24, densityPixel * 5));
        emitter.e_();
        // Source frames are recycled only after the combined bitmap is handed on; a null array,
        // null frames and already recycled frames are skipped.
        if (frames != null) {
            for (Bitmap frame : frames) {
                if (frame != null && !frame.isRecycled()) {
                    frame.recycle();
                }
            }
        }
    }
}
