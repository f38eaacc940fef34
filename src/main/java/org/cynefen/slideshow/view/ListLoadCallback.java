/*
 * Reacts to a list of loaded bitmaps according to the type code given at construction by posting
 * work to the controller's handler. Nothing happens unless the first bitmap exists and is not
 * recycled. Type 10 starts playback and 12 stops it. Type 1 refreshes only when a usable second
 * bitmap exists, and type 5 always loads transition resources.
 */
package org.cynefen.slideshow.view;

import android.graphics.Bitmap;

import java.util.List;

import org.cynefen.slideshow.utils.BitmapListListener;

final class ListLoadCallback implements BitmapListListener {
    final SlideController owner;
    final int type;

    ListLoadCallback(SlideController owner, int type) {
        super();
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onLoaded(List<Bitmap> bitmapList) {
        if ((bitmapList != null) && (bitmapList.size() > 0)) {
            Bitmap bitmap = bitmapList.get(0);
            if ((bitmap != null) && (!bitmap.isRecycled())) {
                boolean result = true;
                if (type == 10) {
                    owner.handler.post(new PlayStartRunnable(this));
                } else if (type == 12)
                    owner.handler.post(new PlayStopRunnable(this));
                else if (((type == 1) || (type == 4)) && (bitmapList.size() >= 2)) {
                    bitmap = bitmapList.get(1);
                    if ((bitmap == null) || (bitmap.isRecycled())) {
                        result = false;
                    } else {
                        if (type == 1) {
                            this.owner.handler.post(new RefreshRunnable(this));
                        }
                    }
                }

                // Type 4 with a one-element list keeps result true, so transition resources still
                // load; only a second bitmap that is null or recycled stops them.
                if ((result && (type == 4)) || (type == 5))
                    owner.handler.post(new LoadTransResRunnable(this));
            }
        }
    }
}
