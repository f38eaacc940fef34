package com.solmelin.instatextview.textview;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Readies an activity that hosts a text view: the window resizes for the soft keyboard, which the
 * text editors watch through their size to tell that the keyboard closed.
 */
public final class InstaTextInit {

    private InstaTextInit() {
    }

    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
