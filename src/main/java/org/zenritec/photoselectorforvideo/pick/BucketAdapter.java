/*
 * Adapts a three-level list of media items to a ListView of bucket rows. Each row shows the bucket
 * name and id of the first item, the total item count across the bucket's inner lists, and a cover
 * thumbnail. setDataSource must run before the list asks for rows, since buckets is null until
 * then. setListView lets BucketThumbnailCallback find rows by their image tag. A cover comes from
 * bitmapCache when the bucket id is present, otherwise from loader.loadThumbnail. recycleBitmaps
 * clears the images of all holders ever created and recycles cached bitmaps.
 */
package org.zenritec.photoselectorforvideo.pick;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelin.lib.service.LHHImageMediaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.zenritec.photoselectorforvideo.R;
import org.zenritec.photoselectorforvideo.pick.loader.FolderList;

public final class BucketAdapter extends ArrayAdapter {
    /**
     * Each entry is one bucket made of inner item lists; identity is read from the first item of
     * the first inner list, so that list must not be empty.
     */
    List<List<List<LHHImageMediaItem>>> buckets;
    /**
     * Keyed by bucket id; BucketThumbnailCallback adds entries when a list view is attached, and
     * recycleBitmaps removes them.
     */
    HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    ListView listView;
    /**
     * Every holder created in getView, kept so recycleBitmaps can reach rows the list is not
     * showing at the moment.
     */
    private List<BucketViewHolder> holders = new ArrayList<>();
    FolderList loader;

    public BucketAdapter(Context context) {
        super(context, R.layout.view_list_bucket);
    }

    public final void setListView(ListView view) {
        listView = view;
    }

    public final void setDataSource(FolderList loader) {
        this.loader = loader;
        // Until this runs, getCount and getView throw because buckets is null.
        buckets = loader.getBuckets();
    }

    @Override
    public final int getCount() {
        return buckets.size();
    }

    @Override
    public final Object getItem(int position) {
        return getBucket(position);
    }

    public final List<List<LHHImageMediaItem>> getBucket(int position) {
        return buckets.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // A null id gives 0; any other id must parse as a long, or NumberFormatException is
        // thrown.
        return (buckets.get(position).get(0).get(0).getBucketId() == null ? 0 : Long.parseLong(buckets.get(position).get(0).get(0).getBucketId()));
    }

    public final String getBucketName(int position) {
        String name = buckets.get(position).get(0).get(0).getBucketName();
        // When the first item has no name, the second item of the first inner list is used; with
        // only one item there, null is returned.
        return name == null ? buckets.get(position).get(0).size() > 1 ? buckets.get(position).get(0).get(1).getBucketName() : name : name;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BucketViewHolder holder;

        if (convertView == null) {
            holder = new BucketViewHolder(this);
            View view = View.inflate(getContext(), R.layout.view_list_bucket, null);
            holder.thumbnail = (ImageView) view.findViewById(R.id.img);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.infoView = (TextView) view.findViewById(R.id.info);

            convertView = view;
            convertView.setTag(holder);

            holders.add(holder);
        } else {
            holder = (BucketViewHolder) convertView.getTag();
        }
        String bucketId = buckets.get(position).get(0).get(0).getBucketId();
        String bucketName = buckets.get(position).get(0).get(0).getBucketName();

        // The tag lets BucketThumbnailCallback find this image with findViewWithTag, or check that
        // a reused row still shows the same bucket.
        holder.thumbnail.setTag("PhotoSelector" + bucketId);
        holder.titleView.setText(bucketName);

        // Sums all inner lists: inner sizes 3 and 5 show "8".
        int num = 0;
        for (List<LHHImageMediaItem> list : buckets.get(position)) {
            num += list.size();
        }
        holder.infoView.setText(String.valueOf(num));
        if (bitmapCache.containsKey(bucketId)) {
            // Cleared first so a reused row does not keep the previous bucket's cover when the
            // cached bitmap is null or recycled.
            holder.thumbnail.setImageBitmap(null);
            Bitmap bitmap = bitmapCache.get(bucketId);
            if (bitmap != null && !bitmap.isRecycled()) {
                holder.thumbnail.setImageBitmap(bitmap);
            }
        } else {
            // The row stays blank until the loader calls back.
            holder.thumbnail.setImageBitmap(null);
            loader.loadThumbnail(bucketId, new BucketThumbnailCallback(this, holder));
        }
        return convertView;
    }

    public final void recycleBitmaps() {
        for (int i = 0; i < holders.size(); i++) {
            BucketViewHolder holder = holders.get(i);
            holder.thumbnail.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            // Nulled so that a later callback does not recycle the same bitmap again.
            holder.bitmap = null;
        }
        // Keys are copied to a separate list before removal, so the key set is not changed while
        // it is being iterated; null or empty keys are skipped and stay cached.
        final Iterator<String> it = bitmapCache.keySet().iterator();
        final List<String> keys = new ArrayList<>();
        while (it.hasNext()) {
            String key = it.next();
            if (key != null && key.length() != 0) {
                keys.add(key);
            }
        }
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            Bitmap bitmap = bitmapCache.remove(key);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        keys.clear();
    }
}
