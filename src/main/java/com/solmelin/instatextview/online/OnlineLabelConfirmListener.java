/*
 * Places a label from the label editor once its text is confirmed. The confirmed text replaces the
 * label's own text. An empty text makes onTextCommitted place nothing and only refresh.
 */
package com.solmelin.instatextview.online;

import com.solmelin.instatextview.edit.TextConfirmListener;
import com.solmelin.lib.text.TextDrawer;

final class OnlineLabelConfirmListener implements TextConfirmListener {

    final LHH_OnlineInstaTextView view;
    final TextDrawer label;

    OnlineLabelConfirmListener(LHH_OnlineInstaTextView view, TextDrawer label) {
        this.view = view;
        this.label = label;
    }

    /**
     * The label takes the text and is placed.
     */
    @Override
    public final void onConfirm(String text) {
        label.setText(text);
        view.onTextCommitted(label);
    }
}
