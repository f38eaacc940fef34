/*
 * Receives the selected MagicBean and the cancel and confirm clicks from BottomMagicView.
 */
package com.lanlario.solmelin.ui;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

public interface MagicListener {
    void onMagicSelected(MagicBean magicBean);

    void onCancelClick();

    void onConfirmClick();
}
