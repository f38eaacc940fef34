/*
 * Lets the user collect media items in a horizontal list with a count label and a confirm button.
 * addMedia turns each item into a media resource and keeps it only when a resource with a path is
 * created. removeMedia and clearMedia drop entries from mediaItems and selectedResults together,
 * keeping the two lists in step. The adapter and click wiring are created in onActivityCreated,
 * after onCreateView has found the views. The listener is told when the selection becomes empty,
 * and receives selectedResults on confirm.
 */
package com.lanlario.solmelin.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.videoeditor.material.widget.WrapContentLinearLayoutManager;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.model.MediaItem;
import com.lanlario.solmelin.util.MediaItemUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerFragment extends Fragment {
    private RecyclerView recyclerView;
    private MediaPickerAdapter adapter;
    private TextView confirmButton;
    private TextView countLabel;
    /**
     * Optional; every call on it is guarded by a null check.
     */
    MediaPickerListener listener;
    /**
     * This is the adapter's data source, and index i here corresponds to index i in
     * selectedResults.
     */
    List<MediaItem> mediaItems = new ArrayList<>();
    ArrayList<LHHMediaItemRes> selectedResults = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the views are found here; addMedia, removeMedia and clearMedia use
        // recyclerView.getAdapter(), so they need onActivityCreated to have run first.
        View rootView = inflater.inflate(R.layout.fragment_media_picker_layout, container, false);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        this.confirmButton = (TextView) rootView.findViewById(R.id.btnConfirm);
        this.countLabel = (TextView) rootView.findViewById(R.id.tvCount);
        return rootView;
    }

    public final void setListener(MediaPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.adapter = new MediaPickerAdapter(this);
        // The list scrolls horizontally, from left to right.
        this.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setAdapter(this.adapter);
        this.confirmButton.setOnClickListener(new MediaPickerConfirmClickListener(this));
    }

    public final void addMedia(MediaItem mediaItem) {
        // A null item is ignored entirely, and even the count label is left unchanged.
        if (mediaItem != null) {
            LHHMediaItemRes resource;
            if (mediaItem.isVideo()) {
                resource = MediaItemUtils.createVideoRes(this.getContext(), mediaItem);
            } else {
                resource = MediaItemUtils.createImageRes(this.getContext(), mediaItem);
            }

            // The item is kept only when a resource with a non-null path was created, so both
            // lists always grow together.
            if (resource != null && resource.getPath() != null) {
                this.mediaItems.add(mediaItem);
                this.selectedResults.add(resource);
                // An item was just added, so the size is at least 1 and this reports the new last
                // row. For example, adding a third item gives notifyItemInserted(2).
                this.recyclerView.getAdapter().notifyItemInserted(this.mediaItems.size() != 0 ?
                        this.recyclerView.getAdapter().getItemCount() - 1 : 0);
                if (this.mediaItems.size() > 0) {
                    // This scrolls so that the newly added row comes into view.
                    this.recyclerView.smoothScrollToPosition(this.mediaItems.size() - 1);
                }
            } else {
                // A rejected item reports onMediaEmpty only while nothing has been picked yet. The
                // toast is shown either way.
                if (this.mediaItems.size() == 0 && this.listener != null) {
                    this.listener.onMediaEmpty();
                }

                Toast.makeText(this.getContext(), R.string.tips_no_media, Toast.LENGTH_SHORT).show();
            }

            // The label shows the item count after either outcome.
            this.countLabel.setText(this.mediaItems.size() + "");
        }
    }

    /**
     * The position must be below the current size. On an empty list nothing is removed and only
     * the empty signal is sent.
     */
    protected final void removeMedia(int position) {
        if(this.mediaItems.size() == 0) {
            if(this.listener != null) {
                this.listener.onMediaEmpty();
            }
        } else {
            // Both lists lose the same index, so their entries stay paired.
            this.mediaItems.remove(position);
            this.selectedResults.remove(position);
            this.recyclerView.getAdapter().notifyItemRemoved(position);
            // The listener hears onMediaEmpty when this removal takes the last item.
            if(this.mediaItems.size() == 0 && this.listener != null) {
                this.listener.onMediaEmpty();
            }

            this.countLabel.setText(this.mediaItems.size() + "");
        }
    }

    /**
     * Only the adapter and the two lists change here; countLabel keeps its old text and the
     * listener is not called.
     */
    public final void clearMedia() {
        if (this.recyclerView.getAdapter().getItemCount() != 0) {
            this.recyclerView.getAdapter().notifyItemRangeRemoved(0, this.recyclerView.getAdapter().getItemCount());
            this.mediaItems.clear();
            this.selectedResults.clear();
        }
    }

    public final int getMediaCount() {
        // When the list is null, the count is reported as 0.
        return mediaItems != null ? this.mediaItems.size() : 0;
    }
}
