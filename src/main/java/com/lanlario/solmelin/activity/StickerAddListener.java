/*
 * Adds a picked sticker to MainActivity's preview. It loads the bitmap from assets or from a file
 * according to the resource type and refuses once 15 stickers are placed. It then places the
 * sticker, logs an analytics event and records an entry linking the preview's id to the resource.
 * On load failure it removes the bottom views and shows a toast. Either way, the sticker view is
 * then refreshed from the entry manager.
 */
package com.lanlario.solmelin.activity;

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

final class StickerAddListener implements OnStickerSelectListener {
    final MainActivity activity;

    StickerAddListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStickerSelected(Resource resource) {
        Bitmap bitmap;
        StickerRes stickerRes = (StickerRes) resource;
        // Types other than ASSERT and ONLINE leave the bitmap null and take the failure path
        // below.
        if (stickerRes.getType() == ResourceType.ASSERT) {
            bitmap = BitmapLoader.load(this.activity.getResources(), stickerRes.getImagePath());
        } else if (stickerRes.getType() == ResourceType.ONLINE) {
            bitmap = BitmapFactory.decodeFile(stickerRes.getImagePath());
        } else {
            bitmap = null;
        }

        if (bitmap != null) {
            if (this.activity.previewView != null) {
                // The count is checked before adding and refuses once 15 are placed, so a 16th
                // sticker is refused.
                if (this.activity.previewView.getStickerCount() >= 15) {
                    Toast.makeText(this.activity, "you can add at most 15 stickers", Toast.LENGTH_LONG).show();
                    return;
                }
                int stickerId = this.activity.previewView.addSticker(bitmap);
                MobclickAgent.onEvent(this.activity, "VideoStickerFunction", resource.getFileName());
                // An entry is recorded only when the manager exists and the returned id is
                // positive; an id of 0 or below is treated as not added.
                if (!(this.activity.stickerEntryManager == null || stickerId <= 0)) {
                    StickerEntry stickerEntry = new StickerEntry();
                    stickerEntry.id = stickerId;
                    stickerEntry.resource = (StickerRes) resource;
                    this.activity.stickerEntryManager.add(stickerEntry);
                }
            }
            MainActivity.clearSaved(this.activity);
            if (this.activity.previewView != null) {
                this.activity.previewView.seekTo(0);
            }
        } else {
            this.activity.removeBottomViews();
            Toast.makeText(this.activity, "Resource Load fail !", Toast.LENGTH_LONG).show();
        }
        // This refresh runs on every path except the limit refusal, which returns early.
        if (this.activity.stickerView != null) {
            this.activity.stickerView.addSticker(this.activity.stickerEntryManager, 1);
        }
    }
}
