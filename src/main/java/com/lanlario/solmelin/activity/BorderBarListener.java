package com.lanlario.solmelin.activity;

import android.support.constraint.ConstraintSet;

import com.lanlario.solmelin.ui.BottomBorderBar;

/**
 * Applies border bar choices to the video view. The layout ratio changes at once; the scale mode
 * is applied 1000 ms later, once the new layout has taken effect.
 */
final class BorderBarListener implements com.lanlario.solmelin.ui.BorderCallback {
    final MagicActivity activity;
    final BottomBorderBar bar;

    BorderBarListener(MagicActivity magicActivity, BottomBorderBar bottomBorderBar) {
        activity = magicActivity;
        bar = bottomBorderBar;
    }

    @Override
    public final void onBorderDismissed() {
        activity.hideBottomPanels();
    }

    @Override
    public final void onBorderChanged(boolean isBlur, int blurRadius, int colorOp) {
        MagicActivity.prepareEditing(activity);
        // Border style 3 ignores both blur and colour changes.
        if (activity.videoView != null && activity.borderStyle != 3) {
            if (isBlur) {
                // A radius of 0 is raised to 1, so the blur call never receives zero.
                int value = blurRadius == 0 ? 1 : blurRadius;
                activity.videoView.setBlurRadius(value);
                return;
            }
            activity.videoView.setCanvasColor(colorOp);
        }
    }

    @Override
    public final void onBorderSelected(int w, int h, int fitMode) {
        activity.borderStyle = bar.getMode();
        activity.aspectWidth = w;
        activity.aspectHeight = h;
        MagicActivity.prepareEditing(activity);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(activity.contentLayout);
        // fitMode 0 uses a "w:h" ratio string such as "16:9". Modes 1 and 2 pass an empty string.
        // fitMode maps selectedIndex to 7, 2 and 1.
        if (fitMode == 0) {
            constraintSet.setDimensionRatio(activity.videoView.getId(), w + ":" + h);
            constraintSet.applyTo(activity.contentLayout);
            activity.selectedIndex = 7;
            activity.uiHandler.postDelayed(new ResetModeRunnable(this), 1000);
        } else if (fitMode == 1) {
            constraintSet.setDimensionRatio(activity.videoView.getId(), "");
            constraintSet.applyTo(activity.contentLayout);
            activity.selectedIndex = 2;
            activity.uiHandler.postDelayed(new SetModeTwoRunnable(this), 1000);
        } else if (fitMode == 2) {
            constraintSet.setDimensionRatio(activity.videoView.getId(), "");
            constraintSet.applyTo(activity.contentLayout);
            activity.selectedIndex = 1;
            // fitMode 2 also sets the base height to the status bar height before the delayed mode
            // runs.
            activity.videoView.setBaseHeight(activity.statusBarHeight);
            activity.uiHandler.postDelayed(new ResetModeOneRunnable(this), 1000);
        }
    }

    @Override
    public final void onBorderSwitched(int w, int h, int fitMode) {
        activity.borderStyle = bar.getMode();
        activity.aspectWidth = w;
        activity.aspectHeight = h;
        MagicActivity.prepareEditing(activity);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(activity.contentLayout);
        if (fitMode == 0) {
            constraintSet.setDimensionRatio(activity.videoView.getId(), w + ":" + h);
            // When switching, width 16 selects index 6 and posts mode 6 only if that mode is not
            // already active. Other widths use index 3 with the inside layout.
            if (w == 16) {
                activity.selectedIndex = 6;
                constraintSet.applyTo(activity.contentLayout);
                if (activity.videoView.getScaleMode() != 6) {
                    activity.uiHandler.postDelayed(new SetModeSixRunnable(this), 1000);
                }
            } else {
                activity.selectedIndex = 3;
                constraintSet.applyTo(activity.contentLayout);
                activity.uiHandler.postDelayed(new ShowModeThreeRunnable(this), 1000);
            }
        } else if (fitMode == 1) {
            activity.selectedIndex = 2;
            constraintSet.setDimensionRatio(activity.videoView.getId(), "");
            constraintSet.applyTo(activity.contentLayout);
            activity.uiHandler.postDelayed(new SetModeTwoLaterRunnable(this), 1000);
        } else if (fitMode == 2) {
            activity.selectedIndex = 1;
            constraintSet.setDimensionRatio(activity.videoView.getId(), "");
            constraintSet.applyTo(activity.contentLayout);
            activity.videoView.setBaseHeight(activity.statusBarHeight);
            activity.uiHandler.postDelayed(new ResetModeOneLaterRunnable(this), 1000);
        }
    }
}
