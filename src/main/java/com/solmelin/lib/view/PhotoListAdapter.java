/*
 * Backs a ListView with groups of pictures, one row per group, using each group's first picture
 * for the cover and name and the group size as the count. getView reuses rows, tags the cover
 * image with the cover's id and asks for a 72 dp thumbnail. A bitmap returned at once is shown;
 * PhotoCoverCallback finds the row by that tag when it is called later. release empties the
 * adapter.
 */
package com.solmelin.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelin.lib.imageloader.ImageLoadListener;
import com.solmelin.lib.service.ImageMediaResult;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.sysphotoselector.R;
import com.solmelin.lib.util.ScreenUtils;

import java.util.List;

/**
 * The list of picture folders: each row shows the folder's newest picture, its name and how many
 * pictures it holds. getItem gives the folder's pictures.
 */
public class PhotoListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Package-private so PhotoCoverCallback can search it; null before setListView and after
     * release, which makes those callbacks do nothing.
     */
    ListView listView;
    private ImageMediaResult result;
    /**
     * Each inner list must hold at least one picture, since rows and getBucketName read its first
     * element.
     */
    private List<List<LHHImageMediaItem>> groups;

    public PhotoListAdapter(Context context) {
        this.context = context;
    }

    public final void setListView(ListView listView) {
        this.listView = listView;
    }

    public final void setData(ImageMediaResult result, List<List<LHHImageMediaItem>> groups) {
        this.result = result;
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // Zero rows until setData and after release.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public final List<LHHImageMediaItem> getItem(int position) {
        return groups.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public final String getBucketName(int position) {
        return groups.get(position).get(0).getBucketName();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their old views; every field below is reset for the new position.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.bm_view_list_bucket, null);
        }
        List<LHHImageMediaItem> photos = getItem(position);
        LHHImageMediaItem cover = photos.get(0);
        ((TextView) convertView.findViewById(R.id.bucket_title)).setText(cover.getBucketName());
        ((TextView) convertView.findViewById(R.id.bucket_info)).setText(String.valueOf(photos.size()));
        ImageView coverView = (ImageView) convertView.findViewById(R.id.bucket_img);
        coverView.setTag("PhotoBucket" + cover.getId());
        // Clears a recycled row's old cover so it does not show while this one loads.
        coverView.setImageBitmap(null);
        Bitmap bitmap = ImageLoadListener.getInstance().loadThumbnail(context, cover,
                ScreenUtils.dpToPx(context, 72), getCount(), new PhotoCoverCallback(this, cover));
        if (bitmap != null && !bitmap.isRecycled()) {
            coverView.setImageBitmap(bitmap);
        }
        return convertView;
    }

    /**
     * Lets go of the folders and the list.
     */
    public final void release() {
        result = null;
        groups = null;
        listView = null;
        notifyDataSetChanged();
    }
}
