/*
 * Holds the ordered clip list, works out timeline positions from clip durations, and owns the
 * shared ImageCache that thumbnails and intermediate image files go through. List edits can be
 * made directly or queued through postTask as AddClipTask, RemoveClipTask and MoveClipTask
 * objects. runPendingTasks applies the queue in posting order under the queue's lock, and both
 * prepare and EditHandler's message 4096 call it. Removing or recycling a clip evicts its image
 * paths from the cache and deletes the files behind them. setTheme copies fade flags and times
 * from the theme and evicts the previous theme's effect textures.
 */
package com.solmelin.videoeditor.clips;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.bitmap.ImageCache;
import com.solmelin.videoeditor.resouce.InputRes;
import com.solmelin.videoeditor.theme.ThemeLoader;
import com.solmelin.videoeditor.theme.json.VIThemeEffectItem;
import com.solmelin.videoeditor.theme.json.VIThemeEffectTexture;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.trans.TransRes;

public final class ClipManager {
    /**
     * Shared ImageCache instance. release() destroys it and sets it to null, and the load and
     * lookup methods then return null until runPendingTasks fetches the instance again.
     */
    public ImageCache cache = null;
    /**
     * Held by reference, not copied. The task classes in this package change it directly. While it
     * is null, most queries return 0, -1 or null.
     */
    List<InputRes> clips = null;
    /**
     * updateDuration() and prepare() set this; calcDuration() returns its sum without storing it.
     */
    public int totalDuration = 0;
    // Clip edits are queued here and applied by runPendingTasks()
    final LinkedList<Runnable> pendingTasks = new LinkedList();
    public ThemeLoader theme = null;
    /**
     * setTheme fills these: the fade-in values from reverse, stageType and transitionDuration, and
     * the fade-out values from loop, enterStageIndex and enterDelay.
     */
    public boolean hasFadeIn;
    public boolean hasFadeOut;
    public int fadeInStart;
    public int fadeInEnd;
    public int fadeOutStart;
    public int fadeOutEnd;

    /**
     * Starts with no clip list, so setClips must be called before insertClipAt or removeClip,
     * which use the list without a null check.
     */
    public ClipManager() {
        this.hasFadeIn = false;
        this.hasFadeOut = false;
        this.fadeInStart = 0;
        this.fadeInEnd = 0;
        this.fadeOutStart = 0;
        this.fadeOutEnd = 0;
        this.cache = ImageCache.getInstance();
    }

    public ClipManager(List<InputRes> clipList) {
        this.hasFadeIn = false;
        this.hasFadeOut = false;
        this.fadeInStart = 0;
        this.fadeInEnd = 0;
        this.fadeOutStart = 0;
        this.fadeOutEnd = 0;
        this.clips = clipList;
        // cache is still null at this point, so any non-null list fetches the ImageCache instance,
        // while a null list leaves cache null.
        if ((this.clips != null) && ((this.cache == null) || (ImageCache.destroyed))) {
            this.cache = ImageCache.getInstance();
        }

        calcDuration();
    }

    public final void setClips(List<InputRes> clipList) {
        this.clips = clipList;
        calcDuration();
    }

    public final List<InputRes> getClips() {
        return this.clips;
    }

    /**
     * Adds each clip's computeDuration and then subtracts the last clip's transition duration
     * once. For example, three clips of 3000 with a last transition of 500 give 8500. Null entries
     * are skipped, and the list object itself is locked while summing.
     */
    public final int calcDuration() {
        int total = 0;
        if (this.clips != null) {
            synchronized (this.clips) {
                for (int j = 0; j < this.clips.size(); ++j) {
                    InputRes clip = this.clips.get(j);
                    if (clip != null) {
                        total += clip.computeDuration();
                        if (j == -1 + this.clips.size()) {
                            total -= clip.getTransitionDuration();
                        }
                    }
                }
            }
        }
        return total;
    }

    public final int getClipCount() {
        if (this.clips != null) {
            return this.clips.size();
        }
        return 0;
    }

    public final InputRes getClipAt(int index) {
        if ((this.clips == null) || (index < 0) || (index >= this.clips.size())) {
            return null;
        }
        return this.clips.get(index);
    }

    public final boolean containsClip(InputRes source) {
        if (this.clips != null) {
            return this.clips.contains(source);
        }
        return false;
    }

    /**
     * Uses each clip's duration field, not computeDuration, and returns the first clip whose
     * running end is past time. With durations 2000 and 3000, time 1999 gives the first clip, 2000
     * through 4999 give the second, and 5000 or more give null.
     */
    public final InputRes getClipAtTime(int time) {
        if ((time < 0) || (this.clips == null)) {
            return null;
        }
        int total = 0;
        for (int j = 0; j < this.clips.size(); ++j) {
            InputRes clip = this.clips.get(j);
            if (clip != null) {
                total += clip.duration;
                if (total > time) {
                    return clip;
                }
            }
        }
        return null;
    }

    /**
     * Out-of-range indexes fall back to the first clip: both -1 and size return clip 0. Only an
     * empty or null list returns null.
     */
    public final InputRes getClipAtIndex(int index) {
        if ((this.clips == null) || (this.clips.size() <= 0)) {
            return null;
        }
        if (index < 0) {
            index = 0;
        }
        if (index >= this.clips.size()) {
            index = 0;
        }
        if (index <= this.clips.size()) {
            return this.clips.get(index);
        }
        return null;
    }

    /**
     * Gives the first position of clip, or -1 for a null clip, a null list or a clip that is
     * absent.
     */
    public final int indexOfClip(InputRes clip) {
        if ((clip == null) || (this.clips == null) || (!this.clips.contains(clip))) {
            return -1;
        }
        return this.clips.indexOf(clip);
    }

    /**
     * Adds computeDuration for every clip before target's first occurrence, then adds 10. The
     * first clip therefore starts at 10, and a target preceded by two clips of 3000 starts at
     * 6010. A missing target returns 0.
     */
    public final int getClipStartTime(InputRes target) {
        int total = 0;
        if ((target == null) || (this.clips == null) || (!this.clips.contains(target))) {
            return 0;
        }
        int j = this.clips.indexOf(target);
        if ((j < 0) || (j >= this.clips.size())) {
            return 0;
        }
        int k = 0;
        while (k < j) {
            InputRes clip = this.clips.get(k);
            if (clip != null) {
                total += clip.computeDuration();
            }
            k += 1;
        }
        return 10 + total;
    }

    /**
     * Positional form of getClipStartTime. An index past the end is capped at size, giving the
     * whole sum plus 10. A negative index gives 10, and a null list gives 0.
     */
    public final int getClipStartTimeAt(int index) {
        int result = 0;

        if (clips != null) {
            int total = 0;

            for (int i = 0; (i < index) && (i < clips.size()); i++) {
                InputRes clip = clips.get(i);
                if (clip != null) {
                    total += clip.computeDuration();
                }

            }

            result = total + 10;
        }

        return result;
    }

    /**
     * Adds the duration field of clips 0..j. For target itself it then subtracts its transition
     * duration if it has a transition other than trans_none, and otherwise subtracts 10 plus its
     * computeDuration. For example, durations 2000 and 3000 with a 500 transition on the second
     * clip give 4500 for the second clip.
     */
    public final int getClipEndTime(InputRes target) {
        int total = 0;
        if ((target == null) || (this.clips == null) || (!this.clips.contains(target))) {
            return 0;
        }
        int j = this.clips.indexOf(target);
        if ((j < 0) || (j >= this.clips.size())) {
            return 0;
        }
        for (int k = 0; k <= j; ++k) {
            InputRes clip = this.clips.get(k);
            if (clip != null) {
                total += clip.duration;
                if (k == j) {
                    TransRes transition = clip.getTransition();
                    if ((transition != null) && (transition.nameResId != R.string.trans_none)) {
                        total -= clip.getTransitionDuration();
                    } else {
                        total -= 10 + clip.computeDuration();
                    }
                }
            }
        }
        return total;
    }

    /**
     * Same sum as calcDuration, computed without locking the list.
     */
    public final int updateDuration() {
        int total = 0;
        if ((this.clips != null) && (this.clips.size() > 0)) {
            for (int j = 0; j < this.clips.size(); ++j) {
                InputRes clip = this.clips.get(j);
                total += clip.computeDuration();
                if (j == -1 + this.clips.size()) {
                    total -= clip.getTransitionDuration();
                }
            }
        }
        this.totalDuration = total;
        return total;
    }

    /**
     * Clears the list object the caller handed in, drops queued edits without running them, and
     * destroys the shared cache.
     */
    public final void release() {
        if (this.clips != null) {
            this.clips.clear();
        }
        synchronized (this.pendingTasks) {
            this.pendingTasks.clear();
        }
        if (this.cache != null) {
            this.cache.destroy();
            this.cache = null;
        }
    }

    /**
     * Nothing runs here. Tasks wait until runPendingTasks and then run in the order they were
     * posted.
     */
    public final void postTask(Runnable task) {
        synchronized (this.pendingTasks) {
            this.pendingTasks.add(task);
        }
    }

    public final void runPendingTasks() {
        // With no list, the queue is kept untouched for a later call.
        if (this.clips == null) {
            return;
        }
        if (this.cache == null) {
            this.cache = ImageCache.getInstance();
        }
        // The queue lock is held while tasks run, so postTask from another thread blocks until the
        // queue is empty. A task that posts from this thread re-enters the lock, and its new task
        // runs in this same loop.
        synchronized (this.pendingTasks) {
            while (!this.pendingTasks.isEmpty()) {
                this.pendingTasks.removeFirst().run();
            }
        }
    }

    public final void appendClip(InputRes clip) {
        // -1 is never a valid index, so AddClipTask appends.
        queueInsertClip(clip, -1);
    }

    public final void queueInsertClip(InputRes clip, int index) {
        postTask(new AddClipTask(this, clip, index));
    }

    /**
     * Immediate form of AddClipTask: a duplicate is ignored and an out-of-range index appends.
     */
    public final void insertClipAt(InputRes clip, int index) {
        if (this.clips.contains(clip)) {
            return;
        }
        if ((index >= 0) && (index < this.clips.size())) {
            this.clips.add(index, clip);
            return;
        }
        this.clips.add(clip);
    }

    /**
     * Cache entries are evicted only while the cache is live, but the four files are deleted
     * either way.
     */
    public final void removeClip(InputRes clip) {
        if (this.clips.contains(clip)) {
            this.clips.remove(clip);
            if ((this.cache != null) && (!ImageCache.destroyed)) {
                this.cache.remove(clip.iconPath);
                this.cache.remove(clip.cachePath);
                this.cache.remove(clip.filterPath);
                this.cache.remove(clip.getIconPath());
            }
            deleteFile(clip.iconPath);
            deleteFile(clip.cachePath);
            deleteFile(clip.filterPath);
            deleteFile(clip.getIconPath());
        }
    }

    public final void removeClipAsync(InputRes clip) {
        queueRemoveClip(clip, null);
    }

    public final void queueRemoveClip(InputRes clip, DoneCallback callback) {
        postTask(new RemoveClipTask(this, clip, callback));
    }

    /**
     * MoveClipTask rejects out-of-range indexes itself and still calls the callback.
     */
    public final void queueMoveClip(int fromIndex, int toIndex, DoneCallback callback) {
        postTask(new MoveClipTask(this, callback, fromIndex, toIndex));
    }

    /**
     * A null or empty path is ignored. The result of delete is not checked, and an exception is
     * printed rather than thrown.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setCacheEnabled(boolean enabled) {
        if (this.cache != null) {
            this.cache.setEnabled(enabled);
        }
    }

    public final void setIconSize(int size) {
        if (this.cache != null) {
            this.cache.setIconSize(size);
        }
    }

    public final void setCacheSize(int width, int height) {
        if (this.cache != null) {
            this.cache.setMaxSize(width, height);
        }
    }

    /**
     * For every clip this evicts and deletes the cached and filtered images and nulls both paths.
     * The icon is evicted from the cache only for type 2, and its file is kept.
     */
    public final void recycleAll() {
        if ((this.cache == null) || (this.clips == null)) {
            return;
        }
        Iterator iterator = this.clips.iterator();
        while (iterator.hasNext()) {
            InputRes clip = (InputRes) iterator.next();
            // Once ImageCache.destroyed is set, cache entries are left alone, but the files are
            // still deleted.
            if ((this.cache != null) && (!ImageCache.destroyed)) {
                if (clip.type == 2) {
                    this.cache.remove(clip.iconPath);
                }
                this.cache.remove(clip.cachePath);
                this.cache.remove(clip.filterPath);
            }
            deleteFile(clip.cachePath);
            deleteFile(clip.filterPath);
            clip.cachePath = null;
            clip.filterPath = null;
        }
    }

    /**
     * Same clean-up as recycleAll for a single clip. It does nothing when the cache, the list or
     * the clip is null.
     */
    public final void recycleClip(InputRes clip) {
        if ((this.cache == null) || (this.clips == null) || (clip == null)) {
            return;
        }
        if ((this.cache != null) && (!ImageCache.destroyed)) {
            if (clip.type == 2) {
                this.cache.remove(clip.iconPath);
            }
            this.cache.remove(clip.cachePath);
            this.cache.remove(clip.filterPath);
        }
        deleteFile(clip.cachePath);
        deleteFile(clip.filterPath);
        clip.cachePath = null;
        clip.filterPath = null;
    }

    /**
     * Only filterPath is handled, and no clip list is needed.
     */
    public final void recycleWatermark(InputRes clip) {
        if ((this.cache == null) || (clip == null)) {
            return;
        }
        if ((this.cache != null) && (!ImageCache.destroyed)) {
            this.cache.remove(clip.filterPath);
        }
        deleteFile(clip.filterPath);
        clip.filterPath = null;
    }

    /**
     * Looks up the cache only and never loads. The key is the clip's getDataPath(true, true).
     */
    public final Bitmap getThumbnail(InputRes clip) {
        if ((clip != null) && (this.cache != null) && (!ImageCache.destroyed)) {
            return this.cache.get(clip.getDataPath(true, true));
        }
        return null;
    }

    public final Bitmap getCachedBitmap(String path) {
        if ((this.cache != null) && (!ImageCache.destroyed)) {
            return this.cache.get(path);
        }
        return null;
    }

    public final Bitmap loadThumbnail(Context context, InputRes clip, BitmapCallback callback, boolean skipCache) {
        if (this.cache != null) {
            return this.cache.load(context, clip, callback, skipCache);
        }
        // Without a cache the callback still fires at once with a null bitmap.
        if (callback != null) {
            callback.onBitmapLoaded(null, clip);
        }
        return null;
    }

    public final Bitmap loadBitmap(Context context, String path, boolean blur, BitmapCallback callback, boolean skipCache) {
        if (this.cache != null) {
            return this.cache.loadPath(context, path, blur, callback, skipCache);
        }
        // Same fallback as loadThumbnail, with null for both the bitmap and the clip.
        if (callback != null) {
            callback.onBitmapLoaded(null, null);
        }
        return null;
    }

    public final void cacheBitmap(String key, Bitmap bitmap) {
        // Null keys and null or recycled bitmaps are ignored.
        if ((this.cache == null) || (key == null) || (bitmap == null) || (bitmap.isRecycled())) {
            return;
        }
        this.cache.put(key, bitmap);
    }

    /** Unselects every clip. */
    public final void clearSelection() {
        if (this.clips != null) {
            for (InputRes res : this.clips) {
                if (res != null) {
                    res.selected = false;
                }
            }
        }
    }

    /** Told once prepare() has applied the queued edits. */
    public final void setOnPreparedCallback(Runnable callback) {
        this.preparedCallback = callback;
    }

    /** Applies the queued clip edits and measures the list again, then tells the callback. */
    public final void prepare() {
        runPendingTasks();
        this.totalDuration = calcDuration();
        Runnable callback = this.preparedCallback;
        // Cleared before running, so each setOnPreparedCallback fires once. A callback that
        // registers a new one keeps it for the next prepare.
        this.preparedCallback = null;
        if (callback != null) {
            callback.run();
        }
    }

    private Runnable preparedCallback = null;

    public final void setTheme(ThemeLoader loader) {

        // The outgoing theme is kept so its effect textures can be evicted after the swap.
        ThemeLoader source = this.theme;

        if (this.theme != null) {
            // The swap synchronizes on the old theme object, so it waits for any code holding that
            // lock.
            synchronized (this.theme) {
                this.theme = loader;
            }
        } else {
            this.theme = loader;
        }

        this.hasFadeIn = false;
        this.hasFadeOut = false;
        this.fadeInStart = 0;
        this.fadeInEnd = 0;
        this.fadeOutStart = 0;
        this.fadeOutEnd = 0;
        if (this.theme != null) {
            if (this.theme.reverse) {
                this.hasFadeIn = true;
                this.fadeInStart = this.theme.stageType;
                this.fadeInEnd = this.theme.transitionDuration;
            } else {
                this.hasFadeIn = false;
            }
            if (this.theme.loop) {
                this.hasFadeOut = true;
                this.fadeOutStart = this.theme.enterStageIndex;
                this.fadeOutEnd = this.theme.enterDelay;
            } else {
                this.hasFadeOut = false;
            }
        } else {
            this.hasFadeIn = false;
            this.hasFadeOut = false;
        }

        // Drop the previous theme's effect textures from the cache
        if ((this.cache != null) && (!ImageCache.destroyed)) {
            // Each texture's fileName is the cache key removed. Effects without a resource or
            // textures are skipped.
            if ((source != null) && (source.themeJson != null) && (source.themeJson.effectList != null)) {
                Iterator effectIterator = source.themeJson.effectList.iterator();
                while (effectIterator.hasNext()) {
                    VIThemeEffectItem effect = (VIThemeEffectItem) effectIterator.next();
                    if ((effect.effectRes == null) || (effect.effectRes.textures == null)) {
                        continue;
                    }
                    Iterator textureIterator = effect.effectRes.textures.iterator();
                    while (textureIterator.hasNext()) {
                        VIThemeEffectTexture texture = (VIThemeEffectTexture) textureIterator.next();
                        this.cache.remove(texture.fileName);
                    }

                }
            }
        }
    }


}
