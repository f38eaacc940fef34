/*
 * Row tag for BucketAdapter that caches the row's views; bitmap holds a cover set directly on this
 * holder so it can be recycled later.
 */
package org.zenritec.photoselectorforvideo.pick;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

final class BucketViewHolder {
    public ImageView thumbnail;
    public TextView titleView;
    public TextView infoView;
    public Bitmap bitmap;
    final BucketAdapter adapter;

    BucketViewHolder(BucketAdapter bucketAdapter) {
        adapter = bucketAdapter;
    }
}
