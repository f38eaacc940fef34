/*
 * Answers the text view's event callback by queuing an empty TextEditNoopTask on the main
 * activity's UI thread.
 */
package com.lanlario.solmelin.activity;

import com.solmelin.instatextview.textview.SimpleCallback;

final class TextEditListener implements SimpleCallback {
    final MainActivity activity;

    TextEditListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent() {
        activity.runOnUiThread(new TextEditNoopTask(this));
    }
}
