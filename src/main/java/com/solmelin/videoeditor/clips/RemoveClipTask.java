/*
 * Queued removal of one clip from a ClipManager, applied by runPendingTasks, doing the same work
 * as removeClip. The clip leaves the list, its four image paths are evicted while the cache is
 * live, and the files behind those paths are deleted.
 */
package com.solmelin.videoeditor.clips;

import com.solmelin.videoeditor.bitmap.ImageCache;
import com.solmelin.videoeditor.resouce.InputRes;

final class RemoveClipTask
        implements Runnable {
    final ClipManager manager;
    final InputRes clip;
    final DoneCallback callback;

    RemoveClipTask(ClipManager clipManager, InputRes source, DoneCallback doneCallback) {
        this.manager = clipManager;
        this.clip = source;
        this.callback = doneCallback;
    }

    @Override
    public final void run() {
        // A clip that is not in the list is skipped, but the callback below still runs, so the
        // caller is told either way.
        if (this.manager.clips.contains(this.clip)) {
            this.manager.clips.remove(this.clip);
            if ((this.manager.cache != null) && (!ImageCache.destroyed)) {
                this.manager.cache.remove(this.clip.iconPath);
                this.manager.cache.remove(this.clip.cachePath);
                this.manager.cache.remove(this.clip.filterPath);
                this.manager.cache.remove(this.clip.getIconPath());
            }

            ClipManager.deleteFile(this.clip.iconPath);
            ClipManager.deleteFile(this.clip.cachePath);
            ClipManager.deleteFile(this.clip.filterPath);
            ClipManager.deleteFile(this.clip.getIconPath());
        }

        if (this.callback != null) {
            this.callback.onDone();
        }
    }
}
