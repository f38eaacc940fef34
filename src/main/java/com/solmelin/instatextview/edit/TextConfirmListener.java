package com.solmelin.instatextview.edit;

/**
 * Told the text a text field's edit was confirmed with.
 */
public interface TextConfirmListener {

    void onConfirm(String text);
}
