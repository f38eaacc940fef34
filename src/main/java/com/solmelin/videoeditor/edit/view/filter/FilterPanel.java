/*
 * Hosts the filter editing screen: an image list whose selection receives filters, a horizontal
 * strip of filter previews, and cancel and confirm buttons, all reported to one
 * FilterPanelCallback. The constructor inflates the layout and wires everything in initViews,
 * where every filter from FilterList gets the same preview bitmap and goes into a FilterAdapter.
 * The helper listener classes read this panel's package-private fields directly. release unbinds
 * and clears the strip and adapter, recycles the thumbnails and preview bitmap, and releases the
 * image list. toggleExpand animates the image list between its layout height and a near
 * full-screen height.
 */
package com.solmelin.videoeditor.edit.view.filter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.lib.resource.widget.LHHWBHorizontalListView;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.edit.view.ImageListView;
import com.solmelin.videoeditor.edit.view.ImageListViewCallback;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class FilterPanel extends FrameLayout {
  protected FilterAdapter adapter;
  Context context;

  LHHWBHorizontalListView filterList;
  ImageListView imageList;

  FilterList filterSource;
  FrameLayout topPanel;
  /**
   * Receiver of apply, cancel and confirm events; may be null, and each listener checks for that
   * before calling it.
   */
  FilterPanelCallback callback;

  private int selectedIndex = 0;
  /**
   * Source bitmap set on every filter; the panel recycles it in release, including one supplied by
   * the caller.
   */
  private Bitmap previewBitmap = null;
  /**
   * Both heights start at 100 and are overwritten in initViews.
   */
  private int collapsedHeight = 100;
  private int expandedHeight = 100;
  private ImageListViewCallback imageListListener;

  /**
   * previewBitmap may be null or already recycled, in which case a bundled asset image is loaded
   * instead.
   */
  public FilterPanel(Context context, Bitmap previewBitmap) {
    super(context);

    this.context = context;
    this.selectedIndex = 0;
    this.previewBitmap = previewBitmap;

    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Attaching to this frame lets initViews find the children, so initViews must run after the
    // inflate.
    inflater.inflate(R.layout.view_video_base_filter, this, true);
    initViews();
  }

  public void setCallback(FilterPanelCallback callback) {
    this.callback = callback;
  }

  private void initViews() {
    imageList = (ImageListView) findViewById(R.id.imgListView);
    imageList.initView();
    // collapsedHeight is the layout's initial height. expandedHeight is the screen height minus
    // 140dp, e.g. 1920 px at density 3 gives 1920 - 420 = 1500. toggleExpand animates to
    // expandedHeight when expanding.
    collapsedHeight = imageList.getLayoutParams().height;
    expandedHeight = ScreenUtils.getScreenHeight(context) - ScreenUtils.dip2px(context, 140.0F);

    filterList = (LHHWBHorizontalListView) findViewById(R.id.hrzFilter);
    filterSource = new FilterList(getContext());
    topPanel = (FrameLayout) findViewById(R.id.ly_top);

    filterList.setOnItemClickListener(new ItemClickListener(this));

    int count = filterSource.getCount();
    FilterEffect[] filters = new FilterEffect[count];
    // fall back to the bundled sample image when no usable preview was given
    if (previewBitmap == null || previewBitmap.isRecycled())
      previewBitmap = BitmapLoader.load(this.getResources(), "filter/mm.jpg");

    // The same bitmap object goes to every filter, so it has to stay valid as long as the adapter
    // is in use.
    for (int i = 0; i < count; ++i) {
      filters[i] = (FilterEffect) filterSource.getResource(i);
      filters[i].setSourceBitmap(previewBitmap);
    }

    adapter = new FilterAdapter(getContext(), filters);
    filterList.bindAdapter(adapter);

    findViewById(R.id.edit_view_cancel).setOnClickListener(new CancelClickListener(this));
    findViewById(R.id.edit_view_confirm).setOnClickListener(new ConfirmClickListener(this));
  }

  public void release() {
    if (filterList != null) {
      // The strip is detached from the adapter before releaseHolders recycles the thumbnails its
      // rows show.
      filterList.bindAdapter(null);
      filterList = null;
    }

    if (adapter != null) {
      adapter.releaseHolders();
      adapter = null;
    }

    // Setting the field to null after recycling lets a second release call skip it.
    if (previewBitmap != null) {
      if (!previewBitmap.isRecycled())
        previewBitmap.recycle();

      previewBitmap = null;
    }

    if (imageList != null)
      imageList.release();
  }

  public void setImageListener(ImageListViewCallback listener) {
    imageListListener = listener;

    if (imageList != null)
      imageList.setCallback(imageListListener);
  }

  public void setEditListener(ClipManager mgr) {
    if (imageList != null)
      imageList.setClipManager(mgr);
  }

  public ImageListView getImageListView() {
    return imageList;
  }

  /**
   * Starts from the current layout height and flips the expanded flag; e.g. collapsed 300 with
   * expandedHeight 1500 animates 300 to 1500 over 500 ms, and the next call animates back to 300.
   */
  public void toggleExpand() {
    if (imageList == null)
      return;

    int expanded = expandedHeight;
    int collapsed = collapsedHeight;
    int from = imageList.getLayoutParams().height;
    int to;

    if (imageList.isExpanded()) {
      imageList.setExpanded(false);
      to = collapsed;
    } else {
      imageList.setExpanded(true);
      to = expanded;
    }

    ValueAnimator ani = ValueAnimator.ofInt(from, to);
    ani.addUpdateListener(new HeightAnimListener(this));
    ani.setDuration(500);
    ani.start();
  }
}
