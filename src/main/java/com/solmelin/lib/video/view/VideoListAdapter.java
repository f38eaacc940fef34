/*
 * Adapts a VideoLoadResult to a ListView, one row per folder, with the folder's first video as its
 * cover. A cover already held by the shared loader is shown at once. Otherwise a
 * BucketCoverCallback later finds the row through listView and the tag that getView sets, and does
 * nothing while listView is null, as after release.
 */
package com.solmelin.lib.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelin.lib.imageloader.ImageLoadListener;
import com.solmelin.lib.sysvideoselector.R;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.video.service.VideoLoadResult;

import java.util.List;

/**
 * The list of video folders: each row shows the folder's newest video, its name and how many
 * videos it holds. getItem gives the folder's videos.
 */
public class VideoListAdapter extends BaseAdapter {

    private final Context context;
    ListView listView;
    private VideoLoadResult result;

    public VideoListAdapter(Context context) {
        this.context = context;
    }

    public final void setListView(ListView listView) {
        this.listView = listView;
    }

    public final void setLoadResult(VideoLoadResult result) {
        this.result = result;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // With no result the list is empty; release relies on this to clear the rows.
        return result == null ? 0 : result.getBuckets().size();
    }

    @Override
    public final List<LHHVideoMediaItem> getItem(int position) {
        return result.getBuckets().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public final String getBucketName(int position) {
        return result.getBucketName(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.bm_video_view_list_bucket, null);
        }
        List<LHHVideoMediaItem> videos = getItem(position);
        // A folder list is never empty, since the query creates a folder only when it has a row,
        // and the query's order puts the newest video first.
        LHHVideoMediaItem cover = videos.get(0);
        ((TextView) convertView.findViewById(R.id.video_sel_title)).setText(getBucketName(position));
        ((TextView) convertView.findViewById(R.id.video_sel_info)).setText(String.valueOf(videos.size()));
        ImageView coverView = (ImageView) convertView.findViewById(R.id.video_sel_img);
        // The tag is set before loading, so a reused row is found under its current folder and a
        // late callback for its old cover misses it.
        coverView.setTag("VideoBucket" + cover.getId());
        // Clears the previous folder's cover while the new one loads.
        coverView.setImageBitmap(null);
        Bitmap bitmap = ImageLoadListener.getInstance().loadThumbnail(context, cover,
                ScreenUtils.dpToPx(context, 72), getCount(), new BucketCoverCallback(this, cover));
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
        listView = null;
        notifyDataSetChanged();
    }
}
