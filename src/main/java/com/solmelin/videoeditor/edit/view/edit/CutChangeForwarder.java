/*
 * Passes CutRangeView's cut callbacks on to the controller, along with the edit view's current
 * resource and the reported time, start and end.
 */
package com.solmelin.videoeditor.edit.view.edit;

final class CutChangeForwarder implements CutListener {
    final CutClickListener owner;

    CutChangeForwarder(CutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCutChanged(int timeMs, int start, int end) {
        if (owner.editView.controller != null) {
            owner.editView.controller.cutVideo(owner.editView.currentRes, timeMs, start, end);
        }
    }
}
