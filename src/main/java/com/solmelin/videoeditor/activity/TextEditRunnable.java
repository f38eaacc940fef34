/*
 * Shows the TEXT bottom panel when the UI handler runs the task a text edit event posted.
 */
package com.solmelin.videoeditor.activity;

final class TextEditRunnable implements Runnable {

    final TextEditCallback callback;

    TextEditRunnable(TextEditCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.showBottomPanel(BottomType.TEXT);
    }
}
