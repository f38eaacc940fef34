package com.solmelin.videoeditor.clips;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.videoeditor.bitmap.ImageCache;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.ArrayList;
import java.util.List;

import org.cynefen.lib.filter.gpu.magicfinger.MagicParticleFilter;
import org.cynefen.lib.filter.gpu.magicfinger.model.ParticleTrack;
import org.cynefen.lib.filter.gpu.transition.GlShaderFilter;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectRes;

/**
 * What a VideoEditor does as the builder of a save (VideoComposer): the composer moves clip by clip
 * and asks, on its own thread, for the filters of the clip, of its transition into the next clip,
 * and for the time moving through them. The clip's picture, scaling and background go to the
 * listener (the composer's FilterListener), which sets them on the composer's renderer. The
 * engine's own thread and preview callback take no part.
 */
final class ComposeBuilder {
    final VideoEditor editor;
    PlaybackCallback listener;
    int viewWidth;
    int viewHeight;
    int aspectMode = 1;
    int blurRadius = 20;
    boolean useBlur = false;
    int backgroundColor = Color.BLACK;
    EffectList effects;
    ArrayList<ParticleTrack> tracks;
    int startTime = 0;
    int clipIndex = 0;

    private FilterChain group;
    private GlShaderFilter transition;
    private Bitmap clipBitmap;
    private Bitmap nextBitmap;
    private final List<EffectGate> gates = new ArrayList<EffectGate>();
    private final List<MagicParticleFilter> particles = new ArrayList<MagicParticleFilter>();

    ComposeBuilder(VideoEditor editor) {
        this.editor = editor;
    }

    final void setAspectMode(int mode) {
        aspectMode = mode;
        if (listener != null) {
            listener.onIndexChanged(mode);
        }
    }

    final void setBackgroundColor(int color) {
        backgroundColor = color;
        if (listener != null) {
            listener.onPositionChanged(color);
        }
    }

    private InputRes clipAt(int index) {
        return editor.playlist != null ? editor.playlist.getClipAt(index) : null;
    }

    /**
     * The clip's picture at the output size (ImageCache's size, which setOutputSize sets), with its
     * filter; null when it cannot be read.
     */
    private Bitmap load(InputRes res) {
        Bitmap bitmap = ImageCache.getInstance().loadSync(editor.context, res);
        return bitmap != null && !bitmap.isRecycled() ? bitmap : null;
    }

    /**
     * A picture clip: its picture becomes the renderer's source, shown upright, and its filters are
     * the plain frame under the effects that run during the clip.
     */
    final boolean prepareImageClip() {
        InputRes res = clipAt(clipIndex);
        if (res == null) {
            return false;
        }
        Bitmap bitmap = load(res);
        if (bitmap == null) {
            return false;
        }
        if (clipBitmap != null && clipBitmap != bitmap && !clipBitmap.isRecycled()) {
            clipBitmap.recycle();
        }
        clipBitmap = bitmap;
        if (listener != null) {
            listener.onFrame(bitmap);
        }
        transition = null;
        group = newGroup(new GPUImageFilter(), res);
        return true;
    }

    /**
     * A video clip: the renderer draws the decoded frames (the composer sets their turn), under the
     * effects that run during the clip.
     */
    final void prepareVideoClip(InputRes res) {
        if (listener != null) {
            listener.onLoadingChanged(false);
            listener.onVideoSizeChanged(res.width, res.height);
        }
        transition = null;
        group = newGroup(new GPUImageFilter(), res);
    }

    /**
     * The end of the current clip blends into the next clip's picture; updateProgress moves the
     * blend. False when there is no next clip or its picture cannot be read.
     */
    final boolean prepareTransition() {
        InputRes res = clipAt(clipIndex);
        InputRes next = clipAt(clipIndex + 1);
        if (res == null || next == null) {
            return false;
        }
        Bitmap bitmap = load(next);
        if (bitmap == null) {
            return false;
        }
        if (nextBitmap != null && nextBitmap != bitmap && !nextBitmap.isRecycled()) {
            nextBitmap.recycle();
        }
        nextBitmap = bitmap;
        transition = VideoEditor.newTransitionFilter(res, bitmap);
        transition.setProgress(0.0f);
        group = newGroup(transition, res);
        return true;
    }

    final FilterChain getFilterGroup() {
        return group;
    }

    /**
     * progress is the part of the clip (or of its transition) done, timeMs the place on the whole
     * video.
     */
    final void updateProgress(float progress, int timeMs) {
        if (transition != null) {
            transition.setProgress(progress);
        }
        updateEffects(timeMs);
    }

    final void updateEffects(int timeMs) {
        for (EffectGate gate : gates) {
            gate.setTime(timeMs);
        }
    }

    /**
     * The drawn particle tracks move on with the time on the whole video.
     */
    final void updateParticles(int timeMs) {
        for (MagicParticleFilter filter : particles) {
            filter.setElapsedIndex(timeMs);
        }
    }

    /**
     * base, then the effects whose range meets the clip's time (res's place on the whole video),
     * then the drawn particle tracks.
     */
    private FilterChain newGroup(GPUImageFilter base, InputRes res) {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
        filters.add(base);
        gates.clear();
        int total = editor.playlist != null ? editor.playlist.updateDuration() : 0;
        int clipStart = editor.playlist != null ? editor.playlist.getClipStartTime(res) : 0;
        int clipEnd = clipStart + res.duration;
        if (effects != null && total > 0) {
            for (int i = 0; i < effects.getCount(); i++) {
                SpecialEffectRes effect = effects.getItemAt(i);
                if (effect == null || effect.getFilter() == null) {
                    continue;
                }
                float start = effect.getRangeStart() * total;
                float end = effect.getRangeEnd() * total;
                if (end >= clipStart && start <= clipEnd) {
                    EffectGate gate = new EffectGate(effect.getFilter(), start, end);
                    gate.setTime(startTime);
                    gates.add(gate);
                    filters.add(gate);
                }
            }
        }
        particles.clear();
        for (int i = 0; tracks != null && i < tracks.size(); i++) {
            MagicParticleFilter filter = new MagicParticleFilter(editor.context, tracks.get(i));
            filter.setElapsedIndex(startTime);
            particles.add(filter);
            filters.add(filter);
        }
        return new FilterChain(filters);
    }

    final void release() {
        if (clipBitmap != null && !clipBitmap.isRecycled()) {
            clipBitmap.recycle();
        }
        clipBitmap = null;
        if (nextBitmap != null && !nextBitmap.isRecycled()) {
            nextBitmap.recycle();
        }
        nextBitmap = null;
        transition = null;
        group = null;
        gates.clear();
        particles.clear();
    }
}
