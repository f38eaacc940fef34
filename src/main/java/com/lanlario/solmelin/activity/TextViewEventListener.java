/*
 * Removes the main activity's bottom panels whenever the text view fires its simple listener.
 */
package com.lanlario.solmelin.activity;

import com.solmelin.instatextview.textview.SimpleListener;

final class TextViewEventListener implements SimpleListener {
    final MainActivity activity;

    TextViewEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTrigger() {
        activity.removeBottomViews();
    }
}
