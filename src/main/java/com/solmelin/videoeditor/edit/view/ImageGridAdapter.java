package com.solmelin.videoeditor.edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.ArrayList;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * Adapter of the draggable clip strip (ImageListView): one cell per clip of the ClipManager with
 * its thumbnail, length and selection mark. Single mode keeps one clip selected, multi mode adds
 * and removes clips.
 */
final class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private ClipManager source = null;
    private ImageLoadListener listener;
    private final List<InputRes> selected = new ArrayList<>();
    private boolean multiSelect = false;

    ImageGridAdapter(Context context) {
        this.context = context;
    }

    final void setListener(ImageLoadListener listener) {
        this.listener = listener;
    }

    /** A new source starts with its first clip selected. */
    final void setSource(ClipManager clipManager) {
        source = clipManager;
        selected.clear();
        if (source != null && source.getClipCount() > 0) {
            selected.add(source.getClipAt(0));
        }
    }

    /** The live list of selected clips, in the order they were selected. */
    final List<InputRes> getSelected() {
        return selected;
    }

    final void setMultiSelect(boolean multi) {
        multiSelect = multi;
    }

    final void selectAll() {
        selected.clear();
        if (source != null) {
            selected.addAll(source.getClips());
        }
    }

    final void clearSelection() {
        selected.clear();
    }

    /**
     * A selected clip is deselected in either mode; otherwise multi mode adds it and single mode
     * makes it the only one.
     */
    final void toggleSelection(View view, int position) {
        InputRes res = getResource(position);
        if (!(view instanceof FrameLayout) || res == null) {
            return;
        }
        if (selected.contains(res)) {
            selected.remove(res);
        } else {
            if (!multiSelect) {
                selected.clear();
            }
            selected.add(res);
        }
        notifyDataSetChanged();
    }

    /** Makes the clip at position the only selected one and tells the listener. */
    final void selectPosition(int position) {
        InputRes res = getResource(position);
        if (res != null) {
            selected.clear();
            selected.add(res);
            if (listener != null) {
                listener.onPositionChanged(position);
            }
        }
    }

    final InputRes getResource(int position) {
        return source != null ? source.getClipAt(position) : null;
    }

    @Override
    public final int getCount() {
        return source != null ? source.getClipCount() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return getResource(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_video_edit_image_list_item, parent, false);
        }
        InputRes res = getResource(position);
        if (res == null) {
            return view;
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.imgView);
        // The loaders find the cell's image by this tag when a thumbnail arrives.
        imageView.setTag("ImageListView" + res.resId);
        if (res.type == 2) {
            imageView.setImageBitmap(null);
            imageView.setBackgroundColor(res.backgroundColor);
        } else {
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setImageBitmap(null);
            Bitmap bitmap = source.cache != null ? source.cache.get(res.getIconPath()) : null;
            if (bitmap != null && !bitmap.isRecycled()) {
                imageView.setImageBitmap(bitmap);
            } else if (listener != null) {
                listener.onResourceRequested(res);
            }
        }
        TextView duration = (TextView) view.findViewById(R.id.show_duration);
        int ms = res.duration - res.getTransitionDuration();
        duration.setText(String.format("%02d:%02d.%02d", ms / 1000 / 60, ms / 1000 % 60, ms % 1000 / 10));
        view.findViewById(R.id.selectView).setVisibility(selected.contains(res) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.resType).setSelected(res.type == 0);
        return view;
    }
}
