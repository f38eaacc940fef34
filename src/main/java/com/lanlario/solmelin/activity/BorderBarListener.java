/*
 * Reacts to the bottom border bar by writing the chosen border into MagicActivity's shared fields
 * and reshaping the video preview. Each border change marks the activity unsaved and stores
 * borderIndex and the w:h ratio. It then rewrites the preview's dimension ratio in rootLayout
 * through a cloned ConstraintSet, sets previewMode and posts a matching runnable on the activity
 * handler 1000 ms later. The posted runnables read ratioWidth, ratioHeight and the blur radius
 * back from the activity, so those fields are set before posting. Blur and colour tweaks go
 * straight to videoShowView with no delay.
 */
package com.lanlario.solmelin.activity;

import android.support.constraint.ConstraintSet;

import com.lanlario.solmelin.ui.BottomBorderBar;

final class BorderBarListener implements com.lanlario.solmelin.ui.BorderCallback {
    /**
     * Shared with the posted runnables, which reach the activity through this listener's field.
     */
    final MagicActivity activity;
    final BottomBorderBar bar;

    BorderBarListener(MagicActivity magicActivity, BottomBorderBar bottomBorderBar) {
        activity = magicActivity;
        bar = bottomBorderBar;
    }

    @Override
    public final void onBorderDismissed() {
        activity.clearPanels();
    }

    @Override
    public final void onBorderChanged(boolean isBlur, int blurRadius, int colorOp) {
        // Blur and canvas colour are skipped while borderIndex is 3, and with a null preview only
        // the unsaved flag changes.
        activity.saved = false;
        if (activity.videoShowView != null && activity.borderIndex != 3) {
            if (isBlur) {
                // A radius of 0 is raised to 1, so a slider at zero still sends 1; the posted
                // reset runnables apply the same floor.
                int value = blurRadius == 0 ? 1 : blurRadius;
                activity.videoShowView.setBlurRadius(value);
                // Blur and colour are exclusive: a blur change returns before the canvas colour is
                // touched.
                return;
            }
            activity.videoShowView.setCanvasColor(colorOp);
        }
    }

    @Override
    public final void onBorderSelected(int w, int h, int fitMode) {
        // borderIndex is taken from the bar's own mode, not from the arguments.
        activity.borderIndex = bar.getMode();
        activity.ratioWidth = w;
        activity.ratioHeight = h;
        activity.saved = false;
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the current layout keeps every other constraint, so applying the set changes
        // only the preview's ratio.
        constraintSet.clone(activity.rootLayout);
        // fitMode 0 uses a "w:h" ratio string such as "16:9". Modes 1 and 2 pass an empty string.
        // fitMode maps previewMode to 7, 2 and 1.
        if (fitMode == 0) {
            constraintSet.setDimensionRatio(activity.videoShowView.getId(), w + ":" + h);
            constraintSet.applyTo(activity.rootLayout);
            activity.previewMode = 7;
            // The aspect layout is applied only by the runnable posted here, 1000 ms after the
            // constraints above take effect.
            activity.handler.postDelayed(new ResetModeRunnable(this), 1000);
        } else if (fitMode == 1) {
            constraintSet.setDimensionRatio(activity.videoShowView.getId(), "");
            constraintSet.applyTo(activity.rootLayout);
            activity.previewMode = 2;
            activity.handler.postDelayed(new SetModeTwoRunnable(this), 1000);
        } else if (fitMode == 2) {
            constraintSet.setDimensionRatio(activity.videoShowView.getId(), "");
            constraintSet.applyTo(activity.rootLayout);
            activity.previewMode = 1;
            // fitMode 2 also sets the base height to the screen width before the delayed mode
            // runs.
            activity.videoShowView.setBaseHeight(activity.screenWidth);
            activity.handler.postDelayed(new ResetModeOneRunnable(this), 1000);
        }
    }

    @Override
    public final void onBorderSwitched(int w, int h, int fitMode) {
        activity.borderIndex = bar.getMode();
        activity.ratioWidth = w;
        activity.ratioHeight = h;
        activity.saved = false;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(activity.rootLayout);
        // Differs from onBorderSelected only for fitMode 0, which branches on w. A w of 16, for
        // example 16:9, gives previewMode 6 and posts scale mode 6 only if the view is not already
        // in it. Any other width gives previewMode 3 and a delayed inside layout.
        if (fitMode == 0) {
            constraintSet.setDimensionRatio(activity.videoShowView.getId(), w + ":" + h);
            if (w == 16) {
                activity.previewMode = 6;
                constraintSet.applyTo(activity.rootLayout);
                if (activity.videoShowView.getScaleMode() != 6) {
                    activity.handler.postDelayed(new SetModeSixRunnable(this), 1000);
                }
            } else {
                activity.previewMode = 3;
                constraintSet.applyTo(activity.rootLayout);
                activity.handler.postDelayed(new ShowModeThreeRunnable(this), 1000);
            }
        } else if (fitMode == 1) {
            activity.previewMode = 2;
            constraintSet.setDimensionRatio(activity.videoShowView.getId(), "");
            constraintSet.applyTo(activity.rootLayout);
            activity.handler.postDelayed(new SetModeTwoLaterRunnable(this), 1000);
        } else if (fitMode == 2) {
            activity.previewMode = 1;
            constraintSet.setDimensionRatio(activity.videoShowView.getId(), "");
            constraintSet.applyTo(activity.rootLayout);
            // As in onBorderSelected, the base height is set to screenWidth before the delayed
            // scale mode 1 runs.
            activity.videoShowView.setBaseHeight(activity.screenWidth);
            activity.handler.postDelayed(new ResetModeOneLaterRunnable(this), 1000);
        }
    }
}
