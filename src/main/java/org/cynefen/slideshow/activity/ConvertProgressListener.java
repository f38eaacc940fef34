/*
 * Bridges reverse-conversion callbacks to the share activity. Errors and completion are posted to
 * the UI thread as ConvertErrorTask and ConvertDoneTask. Progress goes through the activity's
 * progress handler as a message whose arg1 holds the scaled value.
 */
package org.cynefen.slideshow.activity;

import android.os.Message;

import com.solmelin.mediautils.video.ReverseProgressListener;

import org.cynefen.musicvideo.slideshowtemp.R;

final class ConvertProgressListener implements ReverseProgressListener {
    final ShareActivity activity;

    ConvertProgressListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConvertError(int errorCode) {
        activity.runOnUiThread(new ConvertErrorTask(this, errorCode));
    }

    @Override
    public final void onConvertDone() {
        activity.runOnUiThread(new ConvertDoneTask(this));
    }

    @Override
    public final void onConvertProgress(int progress) {
        activity.saveLabel = activity.getResources().getString(R.string.video_saveing);
        Message msg = new Message();
        // Maps the callback's 0–100 onto 0–50 of the save bar, so 80 becomes 40. The cast
        // truncates, so 3 gives 1.5 and then 1.
        msg.arg1 = (int) ((((float) progress) / 100.0f) * 50.0f);
        activity.progressHandler.sendMessage(msg);
    }
}
