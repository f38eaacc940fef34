package com.solmelin.lib.view;

/**
 * The host of a MediaChooseBarView, told when the bar's items change.
 */
public interface ChooseBarListener {
    void onSelectionChanged();
}
