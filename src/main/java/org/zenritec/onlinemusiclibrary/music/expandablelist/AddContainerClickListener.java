/*
 * Forwards a click on the add-button container to the add button with performClick, so taps on
 * either view run the add button's listener.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.view.View;

import org.zenritec.onlinemusiclibrary.R;

final class AddContainerClickListener implements View.OnClickListener {

    final ExpandableLayoutItem item;

    AddContainerClickListener(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.headerLayout.findViewById(R.id.add_btn).performClick();
    }
}
