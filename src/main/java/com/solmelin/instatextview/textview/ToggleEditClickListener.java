/*
 * Click handler that flips the text view's edit mode, keeps the toggle button's selection and the
 * edit area's focusability in step with it, and then redraws.
 */
package com.solmelin.instatextview.textview;

import android.view.View;

final class ToggleEditClickListener
                                   implements
                                   View.OnClickListener {
                                   
    final LHH_BasicShadowView view;
    
    ToggleEditClickListener(final LHH_BasicShadowView v) {
        view = v;
    }
    
    @Override
    public final void onClick(final View v) {
        // Edit mode, button selection and focusability are set together in each branch, so after a
        // click all three agree.
        if (view.textView.isEditEnabled()) {
            view.textView.setEditEnabled(false);
            view.editToggleButton.setSelected(false);
            view.editArea.setFocusable(false);
        } else {
            view.textView.setEditEnabled(true);
            view.editToggleButton.setSelected(true);
            view.editArea.setFocusable(true);
        }
        if (view.textView != null) {
            // Redraw so the change in edit mode shows without waiting for another invalidation.
            view.textView.invalidate();
        }
    }
}
