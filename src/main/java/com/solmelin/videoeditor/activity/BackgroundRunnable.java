/*
 * Posted by the background click handler; when the activity's UI handler runs it, it opens the
 * BACKGROUND bottom panel.
 */
package com.solmelin.videoeditor.activity;

final class BackgroundRunnable implements Runnable {

    final BackgroundClickListener click;

    BackgroundRunnable(BackgroundClickListener click) {
        this.click = click;
    }

    @Override
    public final void run() {
        click.activity.showBottomPanel(BottomType.BACKGROUND);
    }
}
