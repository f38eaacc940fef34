/*
 * Main-thread handler that turns GiphyActivity's status codes into refresh-view updates. Code 0
 * shows a failure toast and ends both the refresh and load-more. Code 1 ends the pull refresh,
 * code 2 marks load-more complete, code 3 ends load-more, and any other code acts like 0 without
 * the toast.
 */
package com.solmelin.slideshow.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import org.cynefen.musicvideo.slideshowtemp.R;

final class GiphyHandler extends Handler {
    /**
     * A weak reference keeps queued messages from holding a destroyed activity in memory.
     */
    private final WeakReference<GiphyActivity> activityRef;

    GiphyHandler(GiphyActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(final Message msg) {

        // Messages arriving after the activity has been collected are ignored.
        if (null != activityRef.get()) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(activityRef.get(), R.string.connect_failed, Toast.LENGTH_SHORT).show();
                    activityRef.get().refreshView.stopRefresh();
                    activityRef.get().refreshView.setLoadComplete(true);
                    break;
                case 1:
                    activityRef.get().refreshView.stopRefresh();
                    break;
                case 2:
                    activityRef.get().refreshView.setLoadComplete(true);
                    break;
                case 3:
                    activityRef.get().refreshView.stopLoadMore();
                    break;
                default:
                    activityRef.get().refreshView.stopRefresh();
                    activityRef.get().refreshView.setLoadComplete(true);
                    break;
            }
            // Every handled code also hides the loading view.
            activityRef.get().hideLoading();
        }
    }
}
