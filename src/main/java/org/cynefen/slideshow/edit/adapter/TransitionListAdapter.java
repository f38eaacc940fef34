/*
 * Shows a list of slideshow images, each paired with a thumbnail of its transition. Row positions
 * and selection work as in ImageListAdapter, but this list has no trailing add cell. getView binds
 * each row's image and selection overlay, then takes the transition thumbnail from a cache keyed
 * by TransRes. When an image has no transition, a "none" thumbnail is read from assets and cached
 * under a shared default key. toggleSelection reads the row's string tag to find its image and
 * updates the selection list and overlay in either single or multi mode.
 */
package org.cynefen.slideshow.edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.utils.VideoImageRes;
import org.cynefen.slideshow.view.MyImageView;

public final class TransitionListAdapter extends BaseAdapter {
    private List<VideoImageRes> images = null;
    private List<VideoImageRes> selected = new ArrayList<>();

    private View selectedView = null;
    /**
     * This starts at 0 rather than -1, so row 0 is treated as highlighted before any tap.
     */
    private int selectedPosition = 0;
    private boolean selectMode = false;
    private Context context;
    private SelectionListener listener;

    /**
     * Lookups depend on TransRes equality. The cache gains one entry for each distinct transition
     * and is never emptied here.
     */
    private Map<TransRes, Bitmap> bitmapCache = new HashMap<>();
    /**
     * This object is used only as the cache key for the "none" thumbnail.
     */
    private TransRes defaultTrans = new TransRes();

    /**
     * Instantiates a new transition list adapter.
     *
     * @param context the context
     */
    public TransitionListAdapter(Context context) {
        this.context = context;
    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public final void setSelectMode(boolean enable) {
        selectMode = enable;
    }

    public final void toggleSelection(View v) {
        // With no add cell, every row can be selected.
        if (!(v instanceof FrameLayout) || selected == null) {
            return;
        }

        int index = Integer.parseInt((String) v.getTag());
        VideoImageRes p = getImage(index);
        if (p == null) {
            return;
        }

        if (selected.contains(p)) {
            selected.remove(p);

            View view = v.findViewById(R.id.selectView);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            selectedPosition = -1;
            selectedView = null;

        } else if (selectMode) {
            selected.add(p);

            View view = v.findViewById(R.id.selectView);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            selectedPosition = index;
            selectedView = v;

        } else {
            // Single mode hides only the previously highlighted row's overlay, so marks on other
            // recycled rows stay until those rows are rebound.
            if (selectedView != null) {

                View view = selectedView.findViewById(R.id.selectView);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }

            selectedView = v;
            selectedPosition = index;
            View view = selectedView.findViewById(R.id.selectView);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            selected.clear();
            selected.add(p);
        }

    }


    public final void selectAll() {
        if (selected == null) {
            selected = new ArrayList<>();
        }
        if (images != null) {
            // The removeAll call before addAll prevents duplicates in the selection.
            selected.removeAll(images);
            selected.addAll(images);
        }
    }

    public final void clearSelection() {
        if (selected == null) {
            selected = new ArrayList<>();
        }
        selected.clear();
    }

    @Override
    public final int getCount() {
        if (images != null) {
            // A null list reports 1 row, but getImage returns null for it, so getView leaves that
            // row's views unchanged.
            return images.size();
        } else {
            return 1;
        }

    }


    private VideoImageRes getImage(int position) {
        if (images != null && position < images.size()) {
            return images.get(position);
        } else {
            return null;
        }
    }


    @Override
    public final Object getItem(int position) {
        return getImage(position);
    }

    @Override
    public final long getItemId(int position) {

        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.view_image_list_item2, parent, false);
        }

        convertView.setTag(String.valueOf(position));

        MyImageView imgView = convertView.findViewById(R.id.imgView);
        imgView.setImagePath("ImageListAdapter2_image");
        MyImageView imgView2 =  convertView.findViewById(R.id.imgView2);
        imgView2.setImagePath("ImageListAdapter2_trams");

        // Each bind of position 0 while nothing is highlighted resets selectedPosition to 0, and
        // adopts the row as highlighted when its image is selected.
        if (selectedView == null && position == 0) {
            VideoImageRes p = getImage(0);
            if (p != null && selected.contains(p)) {
                selectedView = convertView;
            }
            selectedPosition = 0;
        }

        VideoImageRes p = getImage(position);
        Bitmap bitmap;
        // Rows with no image get no binding beyond the tag and image path.
        if (p != null) {

            Bitmap loadIcon = p.loadIcon();
            if (loadIcon != null && !loadIcon.isRecycled()) {
                imgView.setImageBitmap(p.loadIcon());
            }
            View selectView = convertView.findViewById(R.id.selectView);
            if (selectView != null) {
                if (p != null && selected != null) {
                    if (selected.contains(p)) {
                        selectView.setVisibility(View.VISIBLE);
                    } else {
                        selectView.setVisibility(View.GONE);
                    }
                } else {
                    selectView.setVisibility(View.GONE);
                }
            }


            TransRes transRes = p.getTransition();
            if (transRes != null) {
                if (bitmapCache.containsKey(transRes)) {
                    bitmap = bitmapCache.get(transRes);
                } else {
                    bitmap = null;
                }
                // A missing or recycled cached bitmap is loaded again from the transition and
                // stored back.
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = transRes.getIconBitmap(context);
                    bitmapCache.put(transRes, bitmap);
                }

            } else {
                // no transition set: show the "none" thumbnail
                if (bitmapCache.containsKey(defaultTrans)) {
                    bitmap = bitmapCache.get(defaultTrans);
                } else {
                    bitmap = null;
                }
                if (bitmap == null || bitmap.isRecycled()) {
                    try (InputStream in = context.getResources().getAssets().open("trans/group/none.jpg")) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The bitmap is cached only when decoding succeeds, so a failed read is
                    // retried on the next bind.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmapCache.put(defaultTrans, bitmap);
                    }
                }
            }

            if (bitmap != null && !bitmap.isRecycled()) {
                imgView2.setImageBitmap(bitmap);
            } else {
                // The thumbnail is cleared when no bitmap is available, so a recycled row does not
                // show another row's transition.
                imgView2.setImageBitmap(null);
            }


        }


        return convertView;
    }


}
