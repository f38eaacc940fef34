package com.solmelin.lib.view;

/**
 * The host of an LHHPhotoChooseBarView, told when the bar's pictures change.
 */
public interface PhotoChooseBarListener extends ChooseBarListener {
}
