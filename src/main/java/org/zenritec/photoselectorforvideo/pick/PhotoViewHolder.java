/*
 * Grid cell holder for PhotoGridAdapter; it caches the iv_item image so binds and
 * PhotoThumbnailCallback skip the view lookup.
 */
package org.zenritec.photoselectorforvideo.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.zenritec.photoselectorforvideo.R;

final class PhotoViewHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;
    final PhotoGridAdapter adapter;

    public PhotoViewHolder(PhotoGridAdapter photoGridAdapter, View view) {
        super(view);
        adapter = photoGridAdapter;
        thumbnail = (ImageView) view.findViewById(R.id.iv_item);
    }
}
