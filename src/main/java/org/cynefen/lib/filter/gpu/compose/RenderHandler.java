/*
 * Runs the composer's encoding steps on the handler's thread by switching on message codes. Each
 * case calls one composer step, and many cases post the next code, so the job moves forward as a
 * chain of messages through this one switch. Once playing is set, the clip, transition, video and
 * finish cases do nothing. The state field records audio progress and is written under audioLock.
 * Mixed-audio encoding (281) starts only after both the video finish (276) and an audio result
 * (279 or 280) have arrived, in either order.
 */
package org.cynefen.lib.filter.gpu.compose;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

final class RenderHandler extends Handler {
    final VideoComposer renderer;

    RenderHandler(VideoComposer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void handleMessage(Message msg) {
        int message;
        // once the composer has stopped running, every message is handled as an abort
        if (!this.renderer.running) {
            message = 277;
        }else {
            message = msg.what;
        }

        switch (message) {
            case 272: {
                renderer.beginEncoding();
                return;
            }
            case 273: {
                if (renderer.playing) {
                    // break leaves the switch with no action, so this step is skipped while
                    // playing is set.
                    break;
                }
                renderer.startNextClip();
                return;
            }
            case 274: {
                if (renderer.playing) {
                    break;
                }
                renderer.renderTransition();
                return;
            }
            case 275: {
                if (renderer.playing) {
                    break;
                }
                // Lollipop and later use startDecoder; older releases use runVideoLoop instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    renderer.startDecoder();
                    return;
                }
                renderer.runVideoLoop();
                return;
            }
            case 276: {
                if (renderer.playing) {
                    break;
                }
                // With no audio format or encoder there is nothing to mix, so the job goes
                // straight to the finish path (289).
                if ((renderer.audioFormat == null) || (renderer.audioEncoder == null)) {
                    renderer.handler.sendEmptyMessage(289);
                    return;
                }
                renderer.outputIdleCount = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    renderer.finishVideoEncoding();
                }else {
                    renderer.finishVideoEncoding();
                }
                int audioState;
                // state is read and playing is set under the same lock that 279 and 280 use, so
                // whichever of the two sides arrives second sees the other's update and posts 281.
                synchronized (renderer.audioLock) {
                    audioState = renderer.state;
                    renderer.playing = true;
                }
                if (audioState > 0) {
                    renderer.playing = true;
                    renderer.handler.sendEmptyMessage(281);
                }
                return;
            }
            case 277: {
                // Resources are released before the listener's onAborted runs.
                renderer.releaseAll();
                if (renderer.progressListener != null) {
                    renderer.progressListener.onAborted();
                    return;
                }
                return;
            }
            case 278: {
                renderer.startAudioThread();
                return;
            }
            case 279: {
                synchronized (renderer.audioLock) {
                    renderer.state = 2;
                    if (renderer.playing) {
                        renderer.handler.sendEmptyMessage(281);
                    }
                    return;
                }
            }
            case 280: {
                synchronized (renderer.audioLock) {
                    renderer.state = 1;
                    if (renderer.playing) {
                        renderer.handler.sendEmptyMessage(281);
                    }
                    return;
                }
            }
            case 281: {
                renderer.encodeMixedAudio();
                return;
            }
            case 288: {
                renderer.handler.sendEmptyMessage(289);
                return;
            }
            case 289: {
                renderer.releaseAll();
                if (renderer.progressListener != null) {
                    renderer.progressListener.onFinished();
                }
                return;
            }
            case 291:
                // A restart is allowed only when clipIndex is 0 or below; anything else posts 277
                // and aborts.
                if (renderer.clipIndex <= 0) {
                    renderer.countAudioInputs();
                    // only start when the output size is usable
                    if ((renderer.outputWidth > 10) && (renderer.outputHeight > 10)) {
                        // Index 0 becomes -1 before encoding restarts; a negative index is kept as
                        // it is.
                        if (renderer.clipIndex == 0) {
                            renderer.clipIndex = -1;
                        }
                        renderer.releaseCodecs();
                        renderer.handler.sendEmptyMessage(272);
                        return;
                    }
                }
                renderer.handler.sendEmptyMessage(277);
                return;
        }
    }
}
