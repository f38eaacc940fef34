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

/**
 * Keeps the ordered clip list, computes clip times from it, holds a shared ImageCache and queues
 * clip edits so they run on one thread.
 */
public final class ClipManager {
    public ImageCache cache = null;
    List<InputRes> clips = null;
    /**
     * updateDuration() and prepare() set this; calcDuration() returns its sum without storing it.
     */
    public int totalDuration = 0;
    // Clip edits are queued here and applied by runPendingTasks()
    final LinkedList<Runnable> pendingTasks = new LinkedList();
    public ThemeLoader theme = null;
    public boolean hasFadeIn;
    public boolean hasFadeOut;
    public int fadeInStart;
    public int fadeInEnd;
    public int fadeOutStart;
    public int fadeOutEnd;

    /**
     * With no clips, no duration is computed, so totalDuration stays 0.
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

    public ClipManager(List<InputRes> paramList) {
        this.hasFadeIn = false;
        this.hasFadeOut = false;
        this.fadeInStart = 0;
        this.fadeInEnd = 0;
        this.fadeOutStart = 0;
        this.fadeOutEnd = 0;
        this.clips = paramList;
        // With a null list, no cache is fetched here. runPendingTasks() fetches one once a list is
        // set.
        if ((this.clips != null) && ((this.cache == null) || (ImageCache.destroyed))) {
            this.cache = ImageCache.getInstance();
        }

        calcDuration();
    }

    /**
     * Stores the caller's list itself, so later edits and release() change that same list.
     */
    public final void setClips(List<InputRes> paramList) {
        this.clips = paramList;
        calcDuration();
    }

    public final List<InputRes> getClips() {
        return this.clips;
    }

    /**
     * Sums parseMediaId() of every clip and subtracts the last clip's transition duration. For
     * example, 3000 and 2000 with a last transition of 500 give 4500. Null entries are skipped and
     * an empty or null list gives 0.
     */
    public final int calcDuration() {
        int i = 0;
        if (this.clips != null) {
            synchronized (this.clips) {
                for (int j = 0; j < this.clips.size(); ++j) {
                    InputRes localInputRes = this.clips.get(j);
                    if (localInputRes != null) {
                        i += localInputRes.computeDuration();
                        // If the last entry is null, no transition is subtracted.
                        if (j == -1 + this.clips.size()) {
                            i -= localInputRes.getTransitionDuration();
                        }
                    }
                }
            }
        }
        return i;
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
     * Walks cumulative totalLength, so a time on a boundary belongs to the next clip. With lengths
     * 1000 and 2000, time 999 gives the first clip, 1000 gives the second, and 3000 gives null.
     */
    public final InputRes getClipAtTime(int paramInt) {
        if ((paramInt < 0) || (this.clips == null)) {
            return null;
        }
        int i = 0;
        for (int j = 0; j < this.clips.size(); ++j) {
            InputRes localInputRes = this.clips.get(j);
            if (localInputRes != null) {
                i += localInputRes.duration;
                if (i > paramInt) {
                    return localInputRes;
                }
            }
        }
        return null;
    }

    /**
     * An index below 0 or past the end falls back to the first clip. Null comes back only for a
     * null or empty list.
     */
    public final InputRes getClipAtIndex(int paramInt) {
        if ((this.clips == null) || (this.clips.size() <= 0)) {
            return null;
        }
        if (paramInt < 0) {
            paramInt = 0;
        }
        if (paramInt >= this.clips.size()) {
            paramInt = 0;
        }
        if (paramInt <= this.clips.size()) {
            return this.clips.get(paramInt);
        }
        return null;
    }

    public final int indexOfClip(InputRes paramInputRes) {
        if ((paramInputRes == null) || (this.clips == null) || (!this.clips.contains(paramInputRes))) {
            return -1;
        }
        return this.clips.indexOf(paramInputRes);
    }

    /**
     * Sums parseMediaId() of the clips before this one and adds 10. With 3000 and 2000 before it,
     * the result is 5010. A clip not in the list gives 0.
     */
    public final int getClipStartTime(InputRes paramInputRes) {
        int i = 0;
        if ((paramInputRes == null) || (this.clips == null) || (!this.clips.contains(paramInputRes))) {
            return 0;
        }
        int j = this.clips.indexOf(paramInputRes);
        if ((j < 0) || (j >= this.clips.size())) {
            return 0;
        }
        int k = 0;
        while (k < j) {
            InputRes localInputRes = this.clips.get(k);
            if (localInputRes != null) {
                i += localInputRes.computeDuration();
            }
            k += 1;
        }
        return 10 + i;
    }

    /**
     * An index past the end sums every clip. A null list gives 0, without the 10 offset.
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
     * Sums totalLength up to and including this clip. It then subtracts the clip's transition
     * duration, or 10 plus parseMediaId() when the transition is missing or trans_none.
     */
    public final int getClipEndTime(InputRes paramInputRes) {
        int i = 0;
        if ((paramInputRes == null) || (this.clips == null) || (!this.clips.contains(paramInputRes))) {
            return 0;
        }
        int j = this.clips.indexOf(paramInputRes);
        if ((j < 0) || (j >= this.clips.size())) {
            return 0;
        }
        for (int k = 0; k <= j; ++k) {
            InputRes localInputRes1 = this.clips.get(k);
            if (localInputRes1 != null) {
                i += localInputRes1.duration;
                if (k == j) {
                    TransRes localTransRes = localInputRes1.getTransition();
                    if ((localTransRes != null) && (localTransRes.nameResId != R.string.trans_none)) {
                        i -= localInputRes1.getTransitionDuration();
                    } else {
                        i -= 10 + localInputRes1.computeDuration();
                    }
                }
            }
        }
        return i;
    }

    /**
     * Same sum as calcDuration(), but stored in totalDuration and computed without locking the
     * list.
     */
    public final int updateDuration() {
        int i = 0;
        if ((this.clips != null) && (this.clips.size() > 0)) {
            for (int j = 0; j < this.clips.size(); ++j) {
                InputRes localInputRes = this.clips.get(j);
                i += localInputRes.computeDuration();
                if (j == -1 + this.clips.size()) {
                    i -= localInputRes.getTransitionDuration();
                }
            }
        }
        this.totalDuration = i;
        return i;
    }

    /**
     * Empties the list passed to setClips() and drops queued tasks without running them. The cache
     * is released and nulled, and runPendingTasks() fetches a new one.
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
     * Locks pendingTasks, the same monitor runPendingTasks() holds while draining.
     */
    public final void postTask(Runnable paramRunnable) {
        synchronized (this.pendingTasks) {
            this.pendingTasks.add(paramRunnable);
        }
    }

    /**
     * Tasks stay queued while clips is null. Tasks run in posting order. A task that posts another
     * from inside run() re-enters the lock, and the new task runs in the same drain.
     */
    public final void runPendingTasks() {
        if (this.clips == null) {
            return;
        }
        if (this.cache == null) {
            this.cache = ImageCache.getInstance();
        }
        synchronized (this.pendingTasks) {
            while (!this.pendingTasks.isEmpty()) {
                this.pendingTasks.removeFirst().run();
            }
        }
    }

    /**
     * An index of -1 is out of range, so AddClipTask appends.
     */
    public final void appendClip(InputRes paramInputRes) {
        queueInsertClip(paramInputRes, -1);
    }

    public final void queueInsertClip(InputRes paramInputRes, int paramInt) {
        postTask(new AddClipTask(this, paramInputRes, paramInt));
    }

    /**
     * Applies at once, bypassing the queue. A clip already present is ignored, and an out-of-range
     * index appends.
     */
    public final void insertClipAt(InputRes paramInputRes, int paramInt) {
        if (this.clips.contains(paramInputRes)) {
            return;
        }
        if ((paramInt >= 0) && (paramInt < this.clips.size())) {
            this.clips.add(paramInt, paramInputRes);
            return;
        }
        this.clips.add(paramInputRes);
    }

    /**
     * Clears the cached bitmaps and deletes the files for the thumb, preview, watermark and icon
     * paths. Does nothing for a clip that is not in the list.
     */
    public final void removeClip(InputRes paramInputRes) {
        if (this.clips.contains(paramInputRes)) {
            this.clips.remove(paramInputRes);
            if ((this.cache != null) && (!ImageCache.destroyed)) {
                this.cache.remove(paramInputRes.iconPath);
                this.cache.remove(paramInputRes.cachePath);
                this.cache.remove(paramInputRes.filterPath);
                this.cache.remove(paramInputRes.getIconPath());
            }
            deleteFile(paramInputRes.iconPath);
            deleteFile(paramInputRes.cachePath);
            deleteFile(paramInputRes.filterPath);
            deleteFile(paramInputRes.getIconPath());
        }
    }

    public final void removeClipAsync(InputRes paramInputRes) {
        queueRemoveClip(paramInputRes, null);
    }

    public final void queueRemoveClip(InputRes paramInputRes, DoneCallback paramDoneCallback) {
        postTask(new RemoveClipTask(this, paramInputRes, paramDoneCallback));
    }

    public final void queueMoveClip(int paramInt1, int paramInt2, DoneCallback paramDoneCallback) {
        postTask(new MoveClipTask(this, paramDoneCallback, paramInt1, paramInt2));
    }

    /**
     * Null or empty paths are ignored. Failures are printed and swallowed, and the result of
     * delete() is not checked.
     */
    public static void deleteFile(String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            return;
        }
        try {
            File localFile = new File(paramString);
            if (localFile.exists()) {
                localFile.delete();
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public final void setCacheEnabled(boolean paramBoolean) {
        if (this.cache != null) {
            this.cache.setEnabled(paramBoolean);
        }
    }

    public final void setCacheLimit(int paramInt) {
        if (this.cache != null) {
            this.cache.setIconSize(paramInt);
        }
    }

    public final void setCacheSize(int paramInt1, int paramInt2) {
        if (this.cache != null) {
            this.cache.setMaxSize(paramInt1, paramInt2);
        }
    }

    /**
     * Clips stay in the list. Only preview and watermark files are deleted, and their paths are
     * nulled. Thumbs leave the cache only for sourceType 2, and their files are kept.
     */
    public final void recycleAll() {
        if ((this.cache == null) || (this.clips == null)) {
            return;
        }
        Iterator localIterator = this.clips.iterator();
        while (localIterator.hasNext()) {
            InputRes localInputRes = (InputRes) localIterator.next();
            // Once ImageCache.destroyed is set, cache entries are left alone, but the files are
            // still deleted.
            if ((this.cache != null) && (!ImageCache.destroyed)) {
                if (localInputRes.type == 2) {
                    this.cache.remove(localInputRes.iconPath);
                }
                this.cache.remove(localInputRes.cachePath);
                this.cache.remove(localInputRes.filterPath);
            }
            deleteFile(localInputRes.cachePath);
            deleteFile(localInputRes.filterPath);
            localInputRes.cachePath = null;
            localInputRes.filterPath = null;
        }
    }

    public final void recycleClip(InputRes paramInputRes) {
        if ((this.cache == null) || (this.clips == null) || (paramInputRes == null)) {
            return;
        }
        if ((this.cache != null) && (!ImageCache.destroyed)) {
            if (paramInputRes.type == 2) {
                this.cache.remove(paramInputRes.iconPath);
            }
            this.cache.remove(paramInputRes.cachePath);
            this.cache.remove(paramInputRes.filterPath);
        }
        deleteFile(paramInputRes.cachePath);
        deleteFile(paramInputRes.filterPath);
        paramInputRes.cachePath = null;
        paramInputRes.filterPath = null;
    }

    /**
     * Unlike recycleClip(), this works even when clips is null.
     */
    public final void recycleWatermark(InputRes paramInputRes) {
        if ((this.cache == null) || (paramInputRes == null)) {
            return;
        }
        if ((this.cache != null) && (!ImageCache.destroyed)) {
            this.cache.remove(paramInputRes.filterPath);
        }
        deleteFile(paramInputRes.filterPath);
        paramInputRes.filterPath = null;
    }

    /**
     * The cache key is buildPath(true, true), not thumbPath.
     */
    public final Bitmap getThumbnail(InputRes paramInputRes) {
        if ((paramInputRes != null) && (this.cache != null) && (!ImageCache.destroyed)) {
            return this.cache.get(paramInputRes.getDataPath(true, true));
        }
        return null;
    }

    public final Bitmap getCachedBitmap(String paramString) {
        if ((this.cache != null) && (!ImageCache.destroyed)) {
            return this.cache.get(paramString);
        }
        return null;
    }

    /**
     * Without a cache, the callback runs at once on this thread with a null bitmap.
     */
    public final Bitmap loadThumbnail(Context paramContext, InputRes paramInputRes, BitmapCallback paramBitmapCallback, boolean paramBoolean) {
        if (this.cache != null) {
            return this.cache.load(paramContext, paramInputRes, paramBitmapCallback, paramBoolean);
        }
        if (paramBitmapCallback != null) {
            paramBitmapCallback.onBitmapLoaded(null, paramInputRes);
        }
        return null;
    }

    public final Bitmap loadBitmap(Context paramContext, String paramString, boolean paramBoolean1, BitmapCallback paramBitmapCallback, boolean paramBoolean2) {
        if (this.cache != null) {
            return this.cache.loadPath(paramContext, paramString, paramBoolean1, paramBitmapCallback, paramBoolean2);
        }
        if (paramBitmapCallback != null) {
            paramBitmapCallback.onBitmapLoaded(null, null);
        }
        return null;
    }

    /**
     * Null keys and null or recycled bitmaps are never cached.
     */
    public final void cacheBitmap(String paramString, Bitmap paramBitmap) {
        if ((this.cache == null) || (paramString == null) || (paramBitmap == null) || (paramBitmap.isRecycled())) {
            return;
        }
        this.cache.put(paramString, paramBitmap);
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
        this.preparedCallback = null;
        if (callback != null) {
            callback.run();
        }
    }

    private Runnable preparedCallback = null;

    public final void setTheme(ThemeLoader paramThemeLoader) {

        // The old theme must be captured before it is replaced, so its textures can be purged
        // below.
        ThemeLoader source = this.theme;

        if (this.theme != null) {
            // Swaps under the old theme's monitor, so code synchronized on that theme does not see
            // the change mid-block.
            synchronized (this.theme) {
                this.theme = paramThemeLoader;
            }
        } else {
            this.theme = paramThemeLoader;
        }

        // Fades are reset first, so a disabled fade always leaves its start and end at 0.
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
            if ((source != null) && (source.themeJson != null) && (source.themeJson.effectList != null)) {
                Iterator localIterator1 = source.themeJson.effectList.iterator();
                while (localIterator1.hasNext()) {
                    VIThemeEffectItem localVIThemeEffectItem = (VIThemeEffectItem) localIterator1.next();
                    // Effects without a resource or textures have nothing cached.
                    if ((localVIThemeEffectItem.effectRes == null) || (localVIThemeEffectItem.effectRes.textures == null)) {
                        continue;
                    }
                    Iterator localIterator2 = localVIThemeEffectItem.effectRes.textures.iterator();
                    while (localIterator2.hasNext()) {
                        VIThemeEffectTexture localVIThemeEffectTexture = (VIThemeEffectTexture) localIterator2.next();
                        this.cache.remove(localVIThemeEffectTexture.fileName);
                    }

                }
            }
        }
    }


}
