package com.solmelin.videoeditor.edit.view;

/**
 * Told which item of the editor's menu bar was tapped (an EditMenuItems value).
 */
public interface EditMenuCallback {
    void onMenuItemSelected(int item);
}
