package com.solmelin.lib.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.solmelin.lib.imageloader.ImageLoadListener;
import com.solmelin.lib.sysvideoselector.R;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

/**
 * A square grid cell showing one video's thumbnail. Thumbnails come from the shared loader, which
 * pauseAll and resumeAll hold back and let go for every cell at once.
 */
public class VideoItemView extends FrameLayout {

    private final ImageView imageView;
    private GridView gridView;
    LHHVideoMediaItem item;

    public VideoItemView(Context context) {
        super(context);
        inflate(context, R.layout.bm_video_view_video_item, this);
        imageView = (ImageView) findViewById(R.id.video_sel_imgView);
    }

    /**
     * Once set, a late thumbnail is put into whichever cell of the grid is tagged for its video.
     */
    public final void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    /**
     * Shows the video's thumbnail, decoded about width pixels wide; the loader keeps cacheCount
     * thumbnails at least.
     */
    public final void bindItem(LHHVideoMediaItem item, int width, int cacheCount) {
        this.item = item;
        imageView.setImageBitmap(null);
        Bitmap bitmap = ImageLoadListener.getInstance().loadThumbnail(getContext(), item, width, cacheCount,
                new ItemThumbnailCallback(this, item));
        if (bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        }
    }

    final void showThumbnail(LHHVideoMediaItem loaded, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        ImageView target = null;
        if (gridView != null) {
            target = (ImageView) gridView.findViewWithTag("GridViewImageView" + loaded.getId());
        } else if (loaded == item) {
            target = imageView;
        }
        if (target != null) {
            target.setImageBitmap(bitmap);
        }
    }

    /**
     * Drops the thumbnail and the video this cell showed.
     */
    public final void recycle() {
        item = null;
        imageView.setImageBitmap(null);
    }

    public static void pauseAll() {
        ImageLoadListener.getInstance().pause();
    }

    public static void resumeAll() {
        ImageLoadListener.getInstance().resume();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
