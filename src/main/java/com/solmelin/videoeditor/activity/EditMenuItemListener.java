/*
 * Sends each edit menu selection to the matching editor panel or action and logs the chosen item
 * as a VideoEdit_Edit analytics event. The edit, filter and transfer items set panelOpen and then
 * call their own show method. Text, sticker, effect and fit-background go through showBottomPanel
 * with a BottomType. Three item ids are accepted and ignored, and an id that matches nothing has
 * no effect. Adding media opens the media selector and waits for its result.
 */
package com.solmelin.videoeditor.activity;

import android.content.Intent;

import com.solmelin.videoeditor.edit.view.EditMenuCallback;
import com.solmelin.videoeditor.edit.view.EditMenuItems;
import com.umeng.analytics.MobclickAgent;

import org.cynefen.slideshow.activity.StoragePaths;

final class EditMenuItemListener implements EditMenuCallback {
    final VideoEditorActivity activity;

    EditMenuItemListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMenuItemSelected(int itemId) {
        if (itemId == EditMenuItems.EDIT) {
            activity.panelOpen = true;
            activity.showPipPanel();
            MobclickAgent.onEvent(activity, "VideoEdit_Edit", "edit");
        } else if (itemId == EditMenuItems.TEXT) {
            activity.showBottomPanel(BottomType.TEXT);
            MobclickAgent.onEvent(activity, "VideoEdit_Edit", "text");
        } else if (itemId == EditMenuItems.FILTER) {
            activity.panelOpen = true;
            activity.showFilterPanel();
            MobclickAgent.onEvent(activity, "VideoEdit_Edit", "filter");
        } else if (itemId == EditMenuItems.STICKER) {
            activity.showBottomPanel(BottomType.STICKER);
            MobclickAgent.onEvent(activity, "VideoEdit_Edit", "sticker");
        } else if (itemId == EditMenuItems.EFFECT) {
            activity.showBottomPanel(BottomType.EFFECT);
            MobclickAgent.onEvent(activity, "VideoEdit_Edit", "effect");
        } else if (itemId == EditMenuItems.NO_ACTION_FIRST || itemId == EditMenuItems.NO_ACTION_SECOND || itemId == EditMenuItems.NO_ACTION_THIRD) {
            // These items need no action here.
        } else {
            // The remaining ids are checked here; an id that matches none of them falls through
            // and does nothing.
            if (itemId == EditMenuItems.TRANSFER) {
                activity.panelOpen = true;
                activity.showTransPanel();
                MobclickAgent.onEvent(activity, "VideoEdit_Edit", "transfer");
            } else if (itemId == EditMenuItems.FIT_BG) {
                activity.showBottomPanel(BottomType.FIT_BG);
                MobclickAgent.onEvent(activity, "VideoEdit_Edit", "fitBg");
            } else if (itemId == EditMenuItems.ADD_RES) {
                MobclickAgent.onEvent(activity, "VideoEdit_Edit", "addRes");
                // The selector class comes from the activity. The extras mark the launch as adding
                // an image and pass the current menuMode along.
                Intent intent = new Intent(activity, activity.getMediaSelectorClass());
                // Clears mediaItems before opening the selector, so the result carries only
                // the new pick.
                StoragePaths.mediaItems = null;
                intent.putExtra("AddImage", true);
                intent.putExtra("menu_mode", activity.menuMode);
                // The selector's result comes back to the activity's onActivityResult with request
                // code 259, which that method must match to handle the added media.
                activity.startActivityForResult(intent, 259);
            } else if (itemId == EditMenuItems.BACK) {
                // BACK uses the same handleBack that EditorCallback.onFinish calls.
                activity.handleBack();
            }
        }
    }
}
