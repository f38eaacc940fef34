/*
 * Checked-change handler that mirrors the checkbox into the time editor's enabled flag; when
 * checked, it also sends the seek bar's current time to the listener as an enabled change.
 */
package org.cynefen.slideshow.edit.view;

import android.widget.CompoundButton;

final class TimeEditCheckListener implements CompoundButton.OnCheckedChangeListener {

    final TimeEditView timeEditView;

    TimeEditCheckListener(TimeEditView timeEditView) {
        this.timeEditView = timeEditView;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            timeEditView.enabled = true;
            if (timeEditView.seekBar != null) {
                final float startTime = timeEditView.seekBar.getTime();
                if (timeEditView.listener != null) {
                    timeEditView.listener.onTimeChanged(true, startTime);
                }
            }
        } else {
            // Unchecking only clears the flag and sends no event.
            timeEditView.enabled = false;
        }
    }
}
