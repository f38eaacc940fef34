/*
 * When the guide overlay is dismissed, removes guideView from rootLayout and nulls the field, so a
 * repeated dismiss finds null and does nothing.
 */
package com.lanlario.solmelin.activity;

final class OverlayRemoveListener implements com.lanlario.solmelin.ui.DismissListener {
    final MagicActivity activity;

    OverlayRemoveListener(MagicActivity magicActivity) {
        activity = magicActivity;
    }

    @Override
    public final void onDismiss() {
        if (activity.rootLayout != null && activity.guideView != null) {
            activity.rootLayout.removeView(activity.guideView);
            activity.guideView = null;
        }
    }
}
