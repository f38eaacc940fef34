/*
 * Supplies the rows of the horizontal filter strip, each showing one filter's thumbnail and title,
 * with the selected position drawn in the highlight color. getView binds a new or recycled row,
 * asks the filter resource to deliver its thumbnail through a ThumbLoadCallback, and records in
 * viewCache which view now shows which position. setSelectedPosition uses that record to recolor
 * rows already on screen, while getView applies the same coloring when a row is bound. Every
 * created holder is kept so releaseHolders can recycle all thumbnails at teardown.
 */
package com.solmelin.videoeditor.edit.view.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.resource.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class FilterAdapter extends BaseAdapter {
  private Context context;
  private LayoutInflater inflater;

  /**
   * Maps each position to the row view that getView last returned for it. Rows are recycled, so
   * an entry is dropped when its view is bound to another position.
   */
  HashMap<Integer, View> viewCache;
  /**
   * Background and title of the row last drawn as selected, kept so the next selection can return
   * them to the plain colors.
   */
  View selectedView;
  TextView selectedText;

  private FilterEffect[] filters;
  /**
   * Every holder created by getView, including rows no longer attached, so releaseHolders can
   * reach them all.
   */
  private List<ViewHolder> holders = new ArrayList<>();
  private int selectedPosition = 0;

  public FilterAdapter(Context context, FilterEffect[] filters) {
    viewCache = new HashMap<Integer, View>();

    this.context = context;
    this.filters = filters;

    this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * If a row for the position is cached, the old highlight goes back to gray text and a
   * transparent background and the new row takes the selected color. With no cached row only the
   * field changes, and getView colors that row when it is bound.
   */
  public void setSelectedPosition(int position) {
    selectedPosition = position;
    View v = viewCache.get(position);

    if (v != null) {
      ViewHolder h = (ViewHolder) v.getTag();
      TextView t = h.nameText;
      View fr = h.background;
      // Comparing first keeps a repeat selection of the same row from being reset to gray.
      if (t != selectedText) {
        if (selectedText != null) {
          selectedText.setTextColor(context.getResources().getColor(R.color.top_gray));
          selectedText.invalidate();
        }

        selectedText = t;
      }

      if (fr != selectedView) {
        if (selectedView != null) {
          selectedView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
          selectedView.invalidate();
        }

        selectedView = fr;
      }

      if (null != selectedText) {
        selectedText.setTextColor(context.getResources().getColor(R.color.inshot_square_selected_color));
        selectedText.invalidate();
      }

      if (null != selectedView) {
        selectedView.setBackgroundColor(context.getResources().getColor(R.color.inshot_square_selected_color));
        selectedView.invalidate();
      }
    }
  }

  /**
   * After this the holder list is empty and rows still attached show no image.
   */
  public void releaseHolders() {
    for (int i = 0; i < holders.size(); ++i) {
      holders.get(i).releaseBitmap();
    }

    holders.clear();
  }

  @Override
  public int getCount() {
    return filters != null ? filters.length : 0;
  }

  @Override
  public Object getItem(int position) {
    return filters != null ? filters[position] : null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    View rowView;
    if (convertView == null) {
      // create a new view
      rowView = inflater.inflate(R.layout.video_filter_adapter_item2, parent, false);
      ImageView v = (ImageView) rowView.findViewById(R.id.img_main);
      TextView t = (TextView) rowView.findViewById(R.id.txt_name);
      FrameLayout fr = (FrameLayout) rowView.findViewById(R.id.ly_img_main);

      // configure view holder
      holder = new ViewHolder();
      holder.thumbnail = v;
      holder.background = fr;
      holder.nameText = t;
      rowView.setTag(holder);
      holders.add(holder);
    } else {
      rowView = convertView;
      holder = (ViewHolder) rowView.getTag();
    }

    if (holder == null)
      return null;

    if (filters != null) {
      // Frees the thumbnail a recycled row showed for its previous position before one is
      // requested for this position.
      holder.releaseBitmap();

      Resource resource = filters[position];

      resource.setContext(context);
      // A fresh callback per bind makes a thumbnail that arrives later go into this holder's image
      // view.
      resource.setListener(new ThumbLoadCallback(this, holder));

      holder.nameText.setText(resource.getTitle());
      if (position == selectedPosition) {
        holder.nameText.setTextColor(context.getResources().getColor(R.color.inshot_square_selected_color));
        holder.background.setBackgroundColor(context.getResources().getColor(R.color.inshot_square_selected_color));
        // When the selected position is bound into a different view, the row that last held the
        // highlight is reset so two rows are not colored at once.
        if (selectedText != null && selectedText != holder.nameText) {
          selectedText.setTextColor(context.getResources().getColor(R.color.top_gray));
        }
        if (selectedView != null && selectedView != holder.background) {
          selectedView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        selectedText = holder.nameText;
        selectedView = holder.background;
      } else {
        holder.background.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        holder.nameText.setTextColor(context.getResources().getColor(R.color.top_gray));
      }
    }

    // A recycled view may still be cached under its old position, e.g. bound to 2 and now reused
    // for 9; removing that entry keeps setSelectedPosition(2) from recoloring the row now showing
    // 9.
    viewCache.values().remove(rowView);
    viewCache.put(position, rowView);
    return rowView;
  }
}
