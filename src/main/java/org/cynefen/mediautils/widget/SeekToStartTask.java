/*
 * Posted by PlaybackStartTask 200 ms after it pauses playback. It seeks the player back to the
 * stored start position; errors are printed and ignored.
 */
package org.cynefen.mediautils.widget;

/**
 * 回到起始位置
 */
final class SeekToStartTask implements Runnable{
    final PlaybackStartTask parent;

    @Override
    public void run() {
        try {
            int position = this.parent.videoView.getStartPosition();

            this.parent.videoView.seekTo(position);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    SeekToStartTask(PlaybackStartTask parent){
        this.parent = parent;
    }
}
