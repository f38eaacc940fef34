/*
 * Four click callbacks, each receiving the clicked View: horizontal flip, vertical flip, rotate
 * and back.
 */
package com.lanlario.solmelin.ui;

import android.view.View;

public interface EditActionListener {
    void onEditFlipHClick(View v);

    void onEditFlipVClick(View v);

    void onEditRotateClick(View v);

    void onEditBackClick(View v);
}
