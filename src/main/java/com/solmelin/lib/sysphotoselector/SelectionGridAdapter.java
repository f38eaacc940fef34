/*
 * Each cell is a square of screen width divided by columns. Binding tags the cell's ImageView with
 * the picture's id, blanks it, and asks ImageLoadListener for the thumbnail. A bitmap returned at
 * once is shown straight away; otherwise PhotoCellCallback finds the cell by its tag when loading
 * ends. Cells reused by the grid keep the size they were first given.
 */
package com.solmelin.lib.sysphotoselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.solmelin.lib.imageloader.ImageLoadListener;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.util.ScreenUtils;

import java.util.List;

/**
 * Square picture cells of a SelectionHolder grid, columns wide; thumbnails come from the shared
 * loader and find their cell again by its tag.
 */
final class SelectionGridAdapter extends BaseAdapter {

    private final Context context;
    final GridView gridView;
    private final int columns;
    private List<LHHImageMediaItem> photos;

    SelectionGridAdapter(Context context, GridView gridView, int columns) {
        this.context = context;
        this.gridView = gridView;
        this.columns = columns;
    }

    final void setPhotos(List<LHHImageMediaItem> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public final Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Worked: a 1080 px wide screen gives 270 px cells with 4 columns and 360 px cells with 3.
        int size = ScreenUtils.getScreenWidth(context) / columns;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.bm_view_photo_item, null);
            // Only newly inflated cells get their size here; recycled ones keep the layout params
            // set at this point.
            convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        LHHImageMediaItem item = photos.get(position);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.photo_item_img);
        imageView.setTag("PhotoCell" + item.getId());
        // Blanks a recycled cell so the previous picture does not show while this one loads.
        imageView.setImageBitmap(null);
        // Rows that fit on screen plus one, times columns plus one, passed on as the loader's
        // cache count: a 1920 px high screen with 270 px cells and 4 columns gives (7 + 1) * 5 =
        // 40.
        int cacheCount = (ScreenUtils.getScreenHeight(context) / size + 1) * (columns + 1);
        Bitmap bitmap = ImageLoadListener.getInstance().loadThumbnail(context, item, size, cacheCount,
                new PhotoCellCallback(this, item));
        if (bitmap != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        }
        return convertView;
    }

    /**
     * Used by SelectionHolder.pauseViews; a cell without the image view is skipped.
     */
    static void clearCell(View cell) {
        ImageView imageView = (ImageView) cell.findViewById(R.id.photo_item_img);
        if (imageView != null) {
            imageView.setImageBitmap(null);
        }
    }
}
