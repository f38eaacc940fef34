/*
 * Posted by the color background click handler; when the activity's UI handler runs it, it opens
 * the COLOR_BACKGROUND bottom panel.
 */
package com.solmelin.videoeditor.activity;

final class ColorBackgroundRunnable implements Runnable {

    final ColorBackgroundClickListener click;

    ColorBackgroundRunnable(ColorBackgroundClickListener click) {
        this.click = click;
    }

    @Override
    public final void run() {
        click.activity.showBottomPanel(BottomType.COLOR_BACKGROUND);
    }
}
