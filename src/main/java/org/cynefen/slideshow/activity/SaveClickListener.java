/*
 * Turns the ringtone dialog's radio selection into a RingtoneManager type, asks the share activity
 * to set the ringtone with that type, then dismisses the dialog.
 */
package org.cynefen.slideshow.activity;

import android.app.Dialog;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.RadioGroup;

import org.cynefen.musicvideo.slideshowtemp.R;

final class SaveClickListener implements View.OnClickListener {
    final ShareActivity activity;
    final RadioGroup group;
    final Dialog dialog;

    SaveClickListener(ShareActivity activity, RadioGroup group, Dialog dialog) {
        this.activity = activity;
        this.group = group;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        int selectedId = group.getCheckedRadioButtonId();
        // Any id other than the ringtone or notification button falls through to TYPE_ALARM. This
        // includes -1, which the group returns when nothing is checked.
        int ringtoneType = selectedId == R.id.rb_ringtone ? RingtoneManager.TYPE_RINGTONE :
                selectedId == R.id.rb_notification ? RingtoneManager.TYPE_NOTIFICATION : RingtoneManager.TYPE_ALARM;
        activity.requestSetRingtone(activity, ringtoneType);
        // The dialog is dismissed only after requestSetRingtone returns.
        dialog.dismiss();
    }
}
