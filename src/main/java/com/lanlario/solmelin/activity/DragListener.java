/*
 * Handles drag moves in MainActivity's clip list. It refuses moves onto the last item; otherwise
 * it pauses the preview, reorders the adapter, queues the same move in the clip manager and
 * accepts.
 */
package com.lanlario.solmelin.activity;

import android.util.Log;

import com.lanlario.solmelin.gallery.MediaListAdapter;
import com.lanlario.solmelin.recyclerhelpers.OnItemMoveListener;

final class DragListener implements OnItemMoveListener {
    final MainActivity activity;

    DragListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean canMove(int from, int to) {
        if (this.activity.debug) {
            Log.i("MainActivity", "onDrag: " + from + "    " + to);
        }
        MediaListAdapter mediaList = (MediaListAdapter) this.activity.videoRecycler.getAdapter();
        // The last item cannot be a drop target
        if (to == mediaList.getItemCount() - 1) {
            return false;
        }
        if (this.activity.previewView.isPlaying()) {
            this.activity.previewView.pause();
        }
        // The adapter and the clip manager receive the same indices, so list order and clip order
        // stay matched.
        mediaList.moveItem(from, to);
        this.activity.clipManager.queueMoveClip(from, to, null);
        return true;
    }
}
