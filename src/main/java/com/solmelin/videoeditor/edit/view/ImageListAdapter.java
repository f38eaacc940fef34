/*
 * Supplies grid rows for the clips of a ClipManager, each row showing the clip's thumbnail or
 * colour, its length, its transition icon and length, and a selection mark. The selection is kept
 * as a list of clips plus the last touched row view and position. setSource seeds it with the
 * first clip, toggleSelection, selectPosition, selectAll and clearSelection change it, and getView
 * redraws the mark from the list. Missing thumbnails are requested through the
 * ResourceNeededListener. Transition icons are decoded here and held in a map until recycleBitmaps
 * recycles them.
 */
package com.solmelin.videoeditor.edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.view.MyImageView;

public final class ImageListAdapter extends BaseAdapter {

    /**
     * Clips currently marked. getView shows the mark on a row exactly when its clip is in this
     * list, and getSelectedResources hands out this same list object.
     */
    private List<InputRes> selectedResources = new ArrayList<>();
    /**
     * Transition icons keyed by their TransRes and filled lazily in getView. noneTransRes is the
     * key for the one shared icon used by clips without a transition.
     */
    private Map<TransRes, Bitmap> bitmapCache = new HashMap<>();
    private TransRes noneTransRes = new TransRes();
    private ClipManager source = null;
    private Context context;
    private ResourceNeededListener listener;
    /**
     * Row view last marked through toggleSelection or adopted in getView. In single-select mode
     * its mark is hidden before another row is marked.
     */
    private View selectedView = null;
    /**
     * Index of the last selected row, or -1 after a deselect. selectPosition ignores a request for
     * the index it already holds.
     */
    private int selectedPosition = 0;
    /**
     * When false, toggleSelection replaces the selection; when true, it adds to it.
     */
    private boolean multiSelect = false;

    public ImageListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final Object getItem(int position) {
        return getResource(position);
    }

    public final void setListener(ResourceNeededListener listener) {
        this.listener = listener;

    }

    /**
     * Replacing the source drops the old selection and, if the new manager has clips, selects clip
     * 0, so a fresh list starts with one item marked. selectedView and selectedPosition are left
     * as they were.
     */
    public final void setSource(ClipManager clipSource) {
        source = clipSource;
        selectedResources.clear();
        if (source != null && source.getClipCount() > 0) {
            selectedResources.add(source.getClipAt(0));
        }
    }

    /**
     * Returns the live list, so callers see later changes, and their own edits change what getView
     * marks.
     */
    public final List<InputRes> getSelectedResources() {
        return selectedResources;
    }

    public final void setMultiSelect(boolean multi) {
        multiSelect = multi;
    }

    /**
     * Handles a tap on a row, reading the row's position from the String tag that getView set. A
     * clip already selected is removed and its mark hidden. Otherwise, in multi-select mode it is
     * added, and in single mode the previously marked row loses its mark and the list is cut down
     * to this clip. Views that are not FrameLayouts are ignored.
     */
    public final void toggleSelection(View view) {
        if (view instanceof FrameLayout && selectedResources != null) {
            int position = Integer.parseInt((String) view.getTag());
            InputRes inputResource = getResource(position);

            if (inputResource != null) {
                if (selectedResources.contains(inputResource)) {
                    selectedResources.remove(inputResource);
                    View selectView = view.findViewById(R.id.selectView);

                    if (selectView != null) {
                        selectView.setVisibility(View.GONE);
                    }
                    // After a deselect no row counts as the current one, so selectPosition will
                    // accept any valid index next.
                    selectedPosition = -1;
                    selectedView = null;
                } else if (multiSelect) {
                    selectedResources.add(inputResource);
                    View selectView = view.findViewById(R.id.selectView);

                    if (selectView != null) {
                        selectView.setVisibility(View.VISIBLE);
                    }
                    selectedPosition = position;
                    selectedView = view;
                } else {
                    // The old row's mark is hidden directly, since getView would only redraw it on
                    // the next refresh.
                    if (selectedView != null) {
                        View selectView = selectedView.findViewById(R.id.selectView);
                        if (selectView != null) {
                            selectView.setVisibility(View.GONE);
                        }
                    }

                    selectedView = view;
                    selectedPosition = position;
                    View selectView = selectedView.findViewById(R.id.selectView);
                    if (selectView != null) {
                        selectView.setVisibility(View.VISIBLE);
                    }
                    selectedResources.clear();
                    selectedResources.add(inputResource);
                }
            }
        }
    }

    /**
     * Replaces the selection with every clip of the source in its order; with no source the
     * current selection is kept. It neither changes multiSelect nor redraws, so callers refresh
     * the adapter afterwards.
     */
    public final void selectAll() {
        if (selectedResources == null) {
            selectedResources = new ArrayList<>();
        }
        if (source != null) {
            selectedResources.clear();
            selectedResources.addAll(source.getClips());
        }
    }

    public final void clearSelection() {
        if (selectedResources == null) {
            selectedResources = new ArrayList<>();
        }
        selectedResources.clear();
    }

    /**
     * Selects only the clip at position and returns true. It returns false without change when
     * there is no source, when position equals selectedPosition, or when position is outside
     * 0..clipCount-1. Example: with 5 clips and selectedPosition 2, selectPosition(2) and
     * selectPosition(5) both return false, while selectPosition(3) returns true and leaves one
     * clip selected.
     */
    public final boolean selectPosition(int position) {
        boolean result = false;

        if (source != null) {
            if (selectedPosition != position) {
                if (selectedResources == null) {
                    selectedResources = new ArrayList<>();
                }
                if (position >= 0 && position < source.getClipCount()) {
                    selectedResources.clear();
                    selectedPosition = position;
                    selectedResources.add(source.getClipAt(position));
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final int getCount() {
        return source != null ? source.getClipCount() : 0;
    }

    public final InputRes getResource(int position) {
        return source != null ? source.getClipAt(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Binds one row, reusing view when one is given. The row tag is the position as a string,
     * which toggleSelection reads back. The image view tag "ImageListView" plus resId lets load
     * callbacks find this view when a thumbnail arrives.
     */
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_video_edit_image_list_item2, parent, false);
        }
        view.setTag(String.valueOf(position));
        MyImageView imageView = view.findViewById(R.id.imgView);
        imageView.setImagePath("ImageListAdapter2_image");

        MyImageView trans_view = view.findViewById(R.id.imgView2);
        trans_view.setImagePath("ImageListAdapter2_trams");

        // Row 0 is adopted as selectedView when its clip is selected, which matches the clip 0
        // that setSource selects, so a later single-select tap can hide its mark.
        if (selectedView == null && position == 0) {
            InputRes ires = getResource(0);
            if (ires != null && selectedResources.contains(ires)) {
                selectedView = view;
                selectedPosition = 0;
            }
        }

        InputRes resource = getResource(position);
        if (resource != null) {
            imageView.setTag("ImageListView" + resource.resId);
            // type 2 items show a plain colour instead of a thumbnail
            if (resource.type == 2) {
                imageView.setImageBitmap(null);
                imageView.setBackgroundColor(resource.backgroundColor);
            } else {
                // The image is cleared before the cache lookup so a reused row never keeps the
                // thumbnail of the clip it showed before.
                imageView.setBackgroundColor(Color.BLACK);
                imageView.setImageBitmap(null);
                Bitmap bitmap = source.cache.get(resource.getIconPath());
                if (bitmap != null && !bitmap.isRecycled()) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    // On a cache miss the ImageView stays empty until the loader sets the new
                    // bitmap.
                    if (listener != null) {
                        listener.onResourceNeeded(resource);
                    }
                }
            }

            //初始化显示时长条
            TextView tvDuration = view.findViewById(R.id.show_duration);
            if (tvDuration != null) {
                // The shown length excludes the transition. Example: duration 65430 ms with
                // transition 0 gives 1 minute, 5 seconds and 43 hundredths, shown as "01:05.43".
                int duration = resource.duration - resource.getTransitionDuration();
                tvDuration.setText(String.format("%02d:%02d.%02d",
                        duration / 1000 / 60, duration / 1000 % 60, duration % 1000 / 10));
            }

            //转场特效时长显示条
            TextView show_duration2 = view.findViewById(R.id.show_duration2);
            if (show_duration2 != null) {
                // Example: 1500 ms shows "1.50S", and the seconds wrap at 60. A length of zero or
                // less hides the label but keeps its space.
                int duration = resource.getTransitionDuration();
                if (duration > 0) {
                    show_duration2.setVisibility(View.VISIBLE);
                    show_duration2.setText(String.format("%d.%02dS", duration / 1000 % 60, duration % 1000 / 10));
                } else {
                    show_duration2.setVisibility(View.INVISIBLE);
                }
            }

            // This local hides the selectedView field, so the field is not changed by this block.
            View selectedView = view.findViewById(R.id.selectView);
            if (selectedView != null) {
                if (resource != null && selectedResources != null) {
                    if (selectedResources.contains(resource)) {
                        selectedView.setVisibility(View.VISIBLE);
                    } else {
                        selectedView.setVisibility(View.GONE);
                    }
                } else {
                    selectedView.setVisibility(View.GONE);
                }
            }

            ImageView imageType = view.findViewById(R.id.resType);
            if (null != imageType) {
                imageType.setVisibility(View.VISIBLE);
                // Type 0 clips put the type icon into its selected state; every other type uses
                // the normal state.
                if (resource.type == 0) {
                    imageType.setSelected(true);
                } else {
                    imageType.setSelected(false);
                }
            }

            Bitmap trans_bitmap = null;

            TransRes transRes = resource.getTransition();
            if (transRes != null) {
                //判断是否已经在缓存 中
                if (bitmapCache.containsKey(transRes)) {
                    trans_bitmap = bitmapCache.get(transRes);
                }
                // A missing or recycled entry, as after recycleBitmaps, is decoded again and
                // stored over the stale one.
                if (trans_bitmap == null || trans_bitmap.isRecycled()) {
                    trans_bitmap = transRes.getIconBitmap(context);
                    bitmapCache.put(transRes, trans_bitmap);
                }
            } else {

                if (bitmapCache.containsKey(noneTransRes)) {
                    trans_bitmap = bitmapCache.get(noneTransRes);
                }
                // The no-transition icon is read from the assets once and then shared. If decoding
                // fails nothing is cached, so the next getView tries again and the row shows no
                // icon.
                if (trans_bitmap == null || trans_bitmap.isRecycled()) {
                    try (InputStream in = context.getResources().getAssets().open("trans/group/none.jpg")) {
                        trans_bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (trans_bitmap != null && !trans_bitmap.isRecycled()) {
                        bitmapCache.put(noneTransRes, trans_bitmap);
                    }
                }
            }
            if (null != trans_bitmap && !trans_bitmap.isRecycled()) {
                trans_view.setImageBitmap(trans_bitmap);
            } else {
                trans_view.setImageBitmap(null);
            }
        }
        return view;
    }

    /**
     * Clears the selection and recycles every cached transition icon, then empties the map so the
     * next getView reloads icons instead of drawing recycled bitmaps.
     */
    public final void recycleBitmaps() {
        if (selectedResources != null) {
            selectedResources.clear();
        }
        if (bitmapCache != null && bitmapCache.size() > 0) {
            Set<TransRes> set = bitmapCache.keySet();
            for (TransRes transRes : set) {
                Bitmap bitmap = bitmapCache.get(transRes);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            bitmapCache.clear();
        }
    }
}
