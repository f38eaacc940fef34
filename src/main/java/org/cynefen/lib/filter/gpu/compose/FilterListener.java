/*
 * Forwards playback events to the renderer held by the VideoComposer, turning each event into a
 * renderer setting: frame bitmap, orientation, scale type, background colour, image size, bitmap
 * mode, completion, reset and stop. Every handler that touches the renderer first checks it for
 * null, so events that arrive while no renderer is set are dropped. Duration, filter, message,
 * playing, progress, ready, music and tick events have empty bodies and are ignored.
 */
package org.cynefen.lib.filter.gpu.compose;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.solmelin.lib.filter.gpu.scale.ScaleType;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.util.Rotation;
import com.solmelin.videoeditor.clips.PlaybackCallback;

final class FilterListener implements PlaybackCallback {
    final VideoComposer renderer;

    FilterListener(VideoComposer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onDurationChanged(int duration) {
    }

    @Override
    public final void onFilterChanged(GPUImageFilter filter) {
    }

    @Override
    public final void onFrame(Bitmap srcBmp) {
        if (renderer.renderer != null) {
            // Orientation and flips go back to defaults only for a usable bitmap, so a later
            // onSeek can apply them again; the bitmap is still passed to setImageBitmap when it is
            // null or recycled.
            if ((srcBmp != null) && (!srcBmp.isRecycled())) {
                renderer.renderer.setRotation(Rotation.NORMAL);
                renderer.renderer.setFlipHorizontal(false);
                renderer.renderer.setFlipVertical(false);
                renderer.renderer.setBitmapMode(true);
            }
            renderer.renderer.setImageBitmap(srcBmp);
        }
    }

    @Override
    public final void onCompleted() {
        if (renderer.renderer != null) {
            renderer.renderer.complete();
        }
    }

    // PlaybackCallback has no error event: nothing calls this
    public final void onError() {
        if (renderer.renderer != null) {
            renderer.renderer.reset();
        }
    }

    @Override
    public final void onIndexChanged(int index) {
        if (renderer.renderer != null) {
            // Indices 0 to 2 fill the output with CENTER_CROP; index 3 and above fit the image
            // inside with CENTER_INSIDE.
            if (index < 3) {
                renderer.renderer.setScaleType(ScaleType.CENTER_CROP);
                return;
            }
            renderer.renderer.setScaleType(ScaleType.CENTER_INSIDE);
        }
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        if (renderer.renderer != null) {
            renderer.renderer.setBitmapMode(loading);
        }
    }

    @Override
    public final void onMessage(String path) {
    }

    @Override
    public final void onPlayingChanged(boolean playing) {
    }

    @Override
    public final void onPositionChanged(int color) {
        if (renderer.renderer != null) {
            // Each 0–255 channel of the packed ARGB int is scaled to 0–1; for example, 0x80FF0000
            // gives red 1.0, green 0, blue 0 and alpha 128/255, about 0.502.
            renderer.renderer.setBackgroundColor(Color.red(color) * 1.0F / 255.0F, Color.green(color) * 1.0F / 255.0F, Color.blue(color) * 1.0F / 255.0F, Color.alpha(color) * 1.0F / 255.0F);
        }
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onSeek(int rotation, boolean flipHorizontal, boolean flipVertical) {
        if (renderer.renderer != null) {
            // Adds 360 until the angle is no longer negative, so the modulo below never sees a
            // negative value; -90 becomes 270.
            for (; rotation < 0; rotation += 360) {
            }
            int i = rotation % 360;
            // Only exact right angles pick a rotation: 450 gives 90, while 45 or 100 fall through
            // to NORMAL.
            if (i == 90) {
                renderer.renderer.setRotation(Rotation.ROTATION_90);
            } else if (i == 180) {
                renderer.renderer.setRotation(Rotation.ROTATION_180);
            } else if (i == 270) {
                renderer.renderer.setRotation(Rotation.ROTATION_270);
            } else {
                renderer.renderer.setRotation(Rotation.NORMAL);
            }
            renderer.renderer.setFlipHorizontal(flipHorizontal);
            renderer.renderer.setFlipVertical(flipVertical);
        }
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        if (renderer.renderer != null) {
            renderer.renderer.setImageSize(width, height);
        }
    }

    @Override
    public final void onStopped() {
        if (renderer.renderer != null) {
            renderer.renderer.stop();
        }
    }

    @Override
    public final void onMusicStarted(int timeTotal, int timeCur, int timeTotalRemain, float startValue, float endValue) {
    }

    // the composer draws each frame itself, so a moving blend needs no draw request
    @Override
    public final void onProgressTick() {
    }
}
