package com.solmelin.videoeditor.clips;

import com.solmelin.videoeditor.resouce.InputRes;

/**
 * Posted by setResource() to preview one clip on its own, or the list again for null.
 */
final class SingleClipTask implements Runnable {
    final VideoEditor owner;
    final InputRes resource;

    SingleClipTask(VideoEditor videoEditor, InputRes resource) {
        this.owner = videoEditor;
        this.resource = resource;
    }

    @Override
    public final void run() {
        this.owner.applySingleClip(this.resource);
    }
}
