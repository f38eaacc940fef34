/*
 * Holder for a selected thumbnail that sizes the rl_item frame to the adapter's thumbnailSize and
 * routes delete taps to the adapter.
 */
package org.zenritec.photoselectorforvideo.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.zenritec.photoselectorforvideo.R;

final class SelectedViewHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;
    View deleteButton;
    final SelectedImageAdapter adapter;

    public SelectedViewHolder(SelectedImageAdapter selectedImageAdapter, View view) {
        super(view);
        adapter = selectedImageAdapter;
        View imageLayout = view.findViewById(R.id.rl_item);
        // The size is read only here, so a later setThumbnailSize does not resize holders that
        // already exist.
        imageLayout.getLayoutParams().height = selectedImageAdapter.thumbnailSize;
        imageLayout.getLayoutParams().width = selectedImageAdapter.thumbnailSize;

        thumbnail = (ImageView) view.findViewById(R.id.iv_item);
        deleteButton = view.findViewById(R.id.delete);
        deleteButton.setOnClickListener(selectedImageAdapter);
    }
}
