/*
 * Runnable that HeaderClickListener posts with a delay of the animation duration; running it
 * clears the layout's animating flag so the next header tap is accepted.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

final class ClickLockReleaser implements Runnable {

    final HeaderClickListener clickListener;

    ClickLockReleaser(HeaderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        clickListener.layout.animating = false;
    }
}
