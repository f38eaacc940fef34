/*
 * Runnable that, when run, calls saveImageTransform on the base edit view held by the given
 * holder.
 */
package org.cynefen.slideshow.edit.view;

final class BaseEditViewRunnable implements Runnable {

    final BaseEditHolder holder;

    BaseEditViewRunnable(BaseEditHolder holder) {
        this.holder = holder;
    }

    @Override public final void run() {
        BaseEditView.saveImageTransform(holder.baseEditView);
    }
}
