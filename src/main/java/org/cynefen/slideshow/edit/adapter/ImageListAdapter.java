/*
 * Backs a grid of slideshow images that ends with one extra "add" cell, so the count is always one
 * more than the number of images. getView inflates rows, stores each row's position as a string
 * tag, and attaches the shared DeleteClickListener to each image row's delete button. That
 * listener reads the package-private images, selected and listener fields directly. Selection is
 * kept as a list of image objects plus a highlighted view and position. toggleSelection and
 * selectPosition change that state, and getView redraws the overlays from it. In single mode, a
 * tap replaces the whole selection. In select mode, a tap adds an image alongside the others.
 */
package org.cynefen.slideshow.edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.solmelin.lib.util.ScreenUtils;
import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.utils.VideoImageRes;
import org.cynefen.slideshow.view.MyImageView;

public final class ImageListAdapter extends BaseAdapter {
    /**
     * When this is null the grid shows only the add cell.
     */
    List<VideoImageRes> images = null;
    /**
     * Holds image objects rather than indices, so membership relies on VideoImageRes equality.
     */
    List<VideoImageRes> selected = new ArrayList<>();
    private Context context;
    ChangeListener listener;
    /**
     * Holds each row view inflated so far, including recycled ones, so that single-mode toggling
     * can clear stale overlays on every row.
     */
    private List<View> views = new ArrayList<>();

    //删除按钮点击事件
    private DeleteClickListener clickListener = new DeleteClickListener(this);
    //添加按钮图标
    private Bitmap addIcon = null;
    private View selectedView = null;
    /**
     * A value of -1 means no row is highlighted.
     */
    private int selectedPosition = -1;
    private boolean selectMode = false;

    /**
     * Instantiates a new image list adapter.
     *
     * @param context the context
     */
    public ImageListAdapter(Context context) {
        this.context = context;
    }


    public final void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public final List<VideoImageRes> getSelected() {
        return this.selected;
    }


    public final void setSelectMode(boolean enable) {
        selectMode = enable;
    }

    /**
     * The removeAll call before addAll stops images from being listed twice. Selected items that
     * are not in images stay selected.
     */
    public final void selectAll() {
        if (selected == null) {
            selected = new ArrayList<>();
        }
        if (images != null) {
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

    public final void toggleSelection(View v, int position) {
        // The last position is the add cell and cannot be selected. For example, with 3 images
        // getCount is 4, so position 3 is ignored.
        if (!(v instanceof FrameLayout) || selected == null || position == getCount() - 1) {
            return;
        }

        // The row tag holds the position that getView last bound to this view.
        int index = Integer.parseInt((String) v.getTag());
        VideoImageRes p = getImage(index);
        if (p == null) {
            return;
        }

        // An image that is already selected is deselected in either mode.
        if (selected.contains(p)) {
            selected.remove(p);
            View selectView = v.findViewById(R.id.selectView);
            if (selectView != null) {
                selectView.setVisibility(View.GONE);
            }
            selectedPosition = -1;
            selectedView = null;
        } else if (selectMode) {
            selected.add(p);
            View selectView = v.findViewById(R.id.selectView);
            if (selectView != null) {
                selectView.setVisibility(View.VISIBLE);
            }

            selectedPosition = index;
            selectedView = v;
        } else {
            // In single mode, the overlays on all created rows are hidden first, then the old
            // highlighted row, before v is marked and the selection is cut down to p.
            if (views != null) {
                for (View view : views) {
                    View selectView = view.findViewById(R.id.selectView);
                    if (selectView.getVisibility() == View.VISIBLE) {
                        selectView.setVisibility(View.GONE);
                        view.invalidate();
                    }
                }

            }

            if (selectedView != null) {
                View selectView = selectedView.findViewById(R.id.selectView);
                if (selectView != null) {
                    selectView.setVisibility(View.GONE);
                }
                selectedView.invalidate();
            }
            selectedView = v;
            selectedPosition = index;
            View selectView = selectedView.findViewById(R.id.selectView);
            if (selectView != null) {
                selectView.setVisibility(View.VISIBLE);
            }


            selected.clear();
            selected.add(p);
        }

    }

    /**
     * Replaces the selection with the image at index and records it as highlighted. It returns
     * false when there are no images, when index is already the highlighted position, or when
     * index is out of range. No row views are touched, so the grid must be redrawn for the change
     * to show.
     */
    public final boolean selectPosition(int index) {
        if (images == null || selectedPosition == index) {
            return false;
        }
        if (selected == null) {
            selected = new ArrayList<>();
        }

        if (index >= 0 && index < images.size()) {
            selected.clear();
            selectedPosition = index;
            selected.add(images.get(index));
            return true;
        } else {
            return false;
        }
    }


    @Override
    public final int getCount() {
        if (images != null) {
            // The +1 reserves the trailing add cell.
            return images.size() + 1;
        } else {
            return 1;
        }

    }


    private VideoImageRes getImage(int position) {
        // Returns null for the add cell's position, which equals images.size().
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

        // Every item reports id 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.view_image_list_item, parent, false);
            // Each row is a quarter of the screen width after subtracting 40 px. For example, a
            // width of 1080 gives (1080-40)/4 = 260 px.
            convertView.getLayoutParams().height = (ScreenUtils.getScreenWidth(context) - 40) / 4;
            // Rows are recorded only when they are inflated, so each view appears in the list once
            // even though it is rebound many times.
            views.add(convertView);
        }

        // toggleSelection parses this tag to find the image.
        convertView.setTag(String.valueOf(position));
        VideoImageRes p = getImage(position);
        // If there is no highlighted row, the first row takes that role when its image is
        // selected.
        if (selectedView == null && position == 0 && p != null) {
            if (p != null && selected.contains(p)) {
                selectedView = convertView;
                selectedPosition = 0;
            }
        }

        MyImageView imgView = (MyImageView) convertView.findViewById(R.id.imgView);
        imgView.setImagePath("ImageListAdapter");
        ImageView delBtn =  convertView.findViewById(R.id.delete_icon);

        if (imgView != null && delBtn != null) {

            // Image rows get a full-size thumbnail and a visible delete button, and any other
            // position is drawn as the add cell.
            if (position != getCount() - 1 && p != null) {

                Bitmap loadIcon = p.loadIcon();
                if (loadIcon != null && !loadIcon.isRecycled()) {
                    imgView.setImageBitmap(p.loadIcon());
                }
                imgView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                imgView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                delBtn.setVisibility(View.VISIBLE);
                // The position tag tells DeleteClickListener which image this button belongs to.
                delBtn.setTag(String.valueOf(position));
                delBtn.setOnClickListener(clickListener);
            } else {
                //最后一项为添加按钮
                if (addIcon == null || addIcon.isRecycled()) {
                    // The add icon is decoded from assets once and cached. It is decoded again
                    // only if it was never loaded or has since been recycled.
                    try (InputStream in = context.getAssets().open("add.png")) {
                        addIcon = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (addIcon != null && !addIcon.isRecycled()) {
                    imgView.setImageBitmap(addIcon);
                } else {
                    // The image is cleared when decoding fails, so a recycled row does not keep
                    // showing an old thumbnail.
                    imgView.setImageBitmap(null);
                }

                delBtn.setTag("65535");
                delBtn.setVisibility(View.INVISIBLE);
                // The icon is the cell size minus the pixel value ScreenUtils.dip2px gives for 20,
                // so it sits inset inside the cell.
                int iconSize = (ScreenUtils.getScreenWidth(context)-40)/4 - ScreenUtils.dip2px(context, 20.0F);
                imgView.getLayoutParams().width = iconSize;
                imgView.getLayoutParams().height = iconSize;
            }
        } else {
            Log.e("ImageListAdapter", "imgView==null || delBtn==null");
        }

        TextView textView = (TextView) convertView.findViewById(R.id.show_duration);
        if (textView != null) {
            if (p != null && position != getCount() - 1) {
                textView.setVisibility(View.VISIBLE);
                // The shown time is the image's start time plus its duration in ms, formatted as
                // mm:ss. For example, 75500 gives 75 s, which is "01:15". Minutes are not wrapped,
                // so 3725000 gives "62:05".
                int duration = p.durationMs + p.startTime;
                String durationStr = String.format("%02d:%02d",
                        Integer.valueOf((duration / 1000) / 60),
                        Integer.valueOf((duration / 1000) % 60));
                textView.setText(durationStr);
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
        } else {
            Log.e("ImageListAdapter", "textView==null");
        }

        View selectView = convertView.findViewById(R.id.selectView);
        if (selectView != null) {
            // The overlay is redrawn from selected on every bind, because a recycled view may
            // still carry the mark from its previous row.
            if (p != null && selected != null) {
                if (selected.contains(p)) {
                    selectView.setVisibility(View.VISIBLE);
                    // The row is adopted as the highlighted view only when it holds the sole
                    // selected image.
                    if (selectedView == null && selected != null && selected.size() == 1) {
                        selectedView = convertView;
                    }
                } else {
                    selectView.setVisibility(View.GONE);
                }
            } else {
                selectView.setVisibility(View.GONE);
            }
        } else {
            Log.e("ImageListAdapter", "selectView==null");
        }


        return convertView;
    }


}
