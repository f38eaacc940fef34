/*
 * Adds a sticker chosen in the sticker bar. The image is loaded through the activity's resources
 * for ASSERT types, or decoded from a file path for ONLINE types. It is added to the video view
 * unless 15 stickers already exist, and recorded in the shared sticker list. The text panel is
 * then refreshed and the STICKER bottom panel posted.
 */
package com.solmelin.videoeditor.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.stickerbar.xlbsticker.stickerbar.OnStickerSelectListener;
import com.solmelin.stickerbar.xlbsticker.stickerbar.StickerRes;

import org.cynefen.slideshow.sticker.StickerEntry;

/**
 * 贴纸选择监听
 */
final class StickerSelectListener implements OnStickerSelectListener {

    final VideoEditorActivity activity;

    StickerSelectListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerSelected(Resource resource) {
        // The cast expects every selected Resource to be a StickerRes; any other type throws
        // ClassCastException here.
        StickerRes stickerResource = (StickerRes) resource;

        Bitmap bm = null;
        // A type other than ASSERT or ONLINE leaves bm null and takes the failure branch, which
        // closes the edit panels.
        if (stickerResource.getType() == ResourceType.ASSERT) {
            bm = BitmapLoader.load(activity.getResources(), stickerResource.getImagePath());
        } else if (stickerResource.getType() == ResourceType.ONLINE) {
            bm = BitmapFactory.decodeFile(stickerResource.getImagePath());
        }

        if (bm != null) {
            if (activity.videoView != null) {
                // 限制贴纸数量
                int maxCount = activity.videoView.getStickerCount();
                // New stickers are refused once getStickerCount() reaches 15.
                if (maxCount >= 15) {
                    Toast.makeText(activity, "you can add at most 15 stickers", Toast.LENGTH_LONG).show();
                    // Returning here also skips the text panel refresh and the STICKER panel post
                    // below.
                    return;
                }
                int stickerId = activity.videoView.addSticker(bm);

                MobclickAgent.onEvent(activity, "VideoStickerFunction", resource.getFileName());
                // Only a positive id from addSticker is recorded, and only when a manager exists;
                // the view still seeks to 0 either way.
                if (activity.stickerManager != null && stickerId > 0) {
                    StickerEntry entry = new StickerEntry();
                    entry.id = stickerId;
                    entry.resource = (StickerRes) resource;
                    activity.stickerManager.add(entry);
                }
                activity.videoView.seekTo(0);
            }
            // Sticker state is synced whenever the bitmap loaded, even with no video view.
            VideoEditorActivity.syncStickerState(activity);
        } else {
            activity.closeEditPanels();
            Toast.makeText(activity, "Resource Load faile !", Toast.LENGTH_LONG).show();
        }

        // This refresh and the panel post run after both a successful load and a failed one.
        if (activity.textPanel != null) {
            activity.textPanel.setData(activity.stickerManager, activity.stickerType);
        }

        activity.uiHandler.post(new StickerSelectRunnable(this));
    }
}
