/*
 * Adapts the themes of a ThemeRepository to a list: the count is the size of the repository's
 * theme list, and each item comes from getTheme(position). getView inflates or reuses a row, keeps
 * its child views in a ThemeViewHolder tag, and binds the thumbnail, title and lock icon. It also
 * highlights the row at selectedIndex. selectedTitleView and selectedBackground remember the
 * currently highlighted row. Both getView and selectPosition un-highlight that row before marking
 * a new one, so at most one title shows the selected colours. selectPosition finds a visible row
 * through viewCache, which getView updates on every bind.
 */
package org.cynefen.slideshow.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.view.MyImageView;

public final class ThemeAdapter extends BaseAdapter {
	/**
	 * Title and background views of the highlighted row; null until a row is selected or the
	 * selected row is bound.
	 */
	TextView selectedTitleView;
	View selectedBackground;

	/**
	 * One holder for each inflated row view.
	 */
	private List<ThemeViewHolder> items = new ArrayList<ThemeViewHolder>();
	private Context context;
	/**
	 * Starts at 0, so the first theme is highlighted before any tap.
	 */
	private int selectedIndex = 0;
	/**
	 * Last view returned for each position, used by selectPosition to restyle a visible row. With
	 * recycling, an entry is dropped when its view is bound to another position.
	 */
	HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
	private ThemeRepository repository = null;
	private LayoutInflater inflater;

	public ThemeAdapter(Context context, ThemeRepository repository) {
		this.context = context;
		this.repository = repository;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Stores the index even when that row is not on screen, so getView highlights it once it is
	 * bound. A visible row is restyled at once: the old title gets the main colour on white, the
	 * old background becomes transparent, and the new title gets white on the assistant colour.
	 */
	public final void selectPosition(int position) {
		this.selectedIndex = position;
		View view = viewCache.get(position);
		if (view == null) {
			return;
		}
		ThemeViewHolder holder = (ThemeViewHolder) view.getTag();
		TextView textView = holder.titleView;
		View assistant = holder.background;
		if (textView != selectedTitleView) {
			if (selectedTitleView != null) {
				selectedTitleView.setTextColor(context.getResources().getColor(
						R.color.theme_main_color));
				selectedTitleView.setBackgroundColor(context.getResources().getColor(
						R.color.white));
				selectedTitleView.invalidate();
			}
			selectedTitleView = textView;
		}
		// Only the previous background is cleared; the new background is tracked but not
		// recoloured here.
		if (assistant != selectedBackground) {
			if (selectedBackground != null) {
				selectedBackground.setBackgroundColor(context.getResources().getColor(R.color.transparent));
				selectedBackground.invalidate();
			}
			selectedBackground = assistant;
		}
		if (selectedTitleView != null) {
			selectedTitleView.setTextColor(context.getResources().getColor(R.color.white));
			selectedTitleView.setBackgroundColor(context.getResources().getColor(R.color.theme_assistant_color));
			selectedTitleView.invalidate();
		}
	}

	/**
	 * Returns 0 when there is no repository or its theme list is null.
	 */
	public final int getCount() {
		int size = 0;
		if (this.repository != null) {
			ThemeRepository pack = this.repository;
			if (pack.themes != null) {
				size = pack.themes.size();
			}
		}
		return size;
	}
	public final Object getItem(int position) {
		if (this.repository != null) {
			return this.repository.getTheme(position);
		}
		return null;
	}

	public final long getItemId(int id) {
		return 0;
	}

	public final View getView(int index, View convertView, ViewGroup parent) {
		ThemeViewHolder holder;
		View itemView;
		// A new row is inflated without attaching it, its child views are looked up once, and they
		// are kept in a holder stored as the view's tag.
		if (convertView == null) {
			itemView = inflater.inflate(R.layout.theme_list_adapter_item, parent,
					false);

			// fetch view
			MyImageView thumb = (MyImageView) itemView.findViewById(R.id.img_main);
			MyImageView lock = (MyImageView) itemView.findViewById(R.id.img_lock);
			thumb.setImagePath("ThemeListVidewAdapter");
			TextView title = (TextView) itemView.findViewById(R.id.txt_name);
			FrameLayout content = (FrameLayout) itemView
					.findViewById(R.id.ly_img_main);
			FrameLayout ad = (FrameLayout) itemView
					.findViewById(R.id.adchoicesLayout);
			TextView button = (TextView) itemView.findViewById(R.id.btn_view);
			View adView = itemView.findViewById(R.id.img_ad);
            View bg = itemView.findViewById(R.id.btn_view_bg);

			// set holder
			holder = new ThemeViewHolder();
			holder.thumbnail = thumb;
			holder.background = content;
			holder.titleView = title;
			holder.actionButton = button;
			holder.adLayout = ad;
			holder.lockIcon = lock;
			holder.adImage = adView;
			holder.actionButtonBackground = bg;
			itemView.setTag(holder);
			this.items.add(holder);
		} else {
			// load holder
			itemView = convertView;
			holder = (ThemeViewHolder) itemView.getTag();
		}
		// A recycled view without a holder tag yields no row.
		if (holder == null) {
			return null;
		}

		if (this.repository != null) {
			MyImageView imageView = holder.thumbnail;
			// Before rebinding, the row's previous thumbnail bitmap is detached and recycled, so a
			// reused row releases its old image. The drawable is cast to BitmapDrawable.
			if (imageView != null) {
				Drawable drawable = imageView.getDrawable();
				imageView.setImageBitmap(null);
				if (drawable != null) {
					BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
					bitmapDrawable.setCallback(null);
					Bitmap bitmap = bitmapDrawable.getBitmap();
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}

			itemView.setVisibility(View.VISIBLE);
			// The action button and ad views are hidden for every theme row.
			holder.actionButton.setVisibility(View.GONE);
			holder.adLayout.setVisibility(View.GONE);
			holder.adImage.setVisibility(View.GONE);

			ThemeInfo config = (ThemeInfo) this.getItem(index);
            Bitmap bm = config.getBitmap(context);
            if (bm != null &&!bm.isRecycled()){
                holder.thumbnail.setImageBitmap(bm);
            }

            String title = null;
            // A titleResId of 0 means no title. The text view is then left unchanged, so a reused
            // row keeps its previous text.
            if (config.titleResId != 0) {
                title = context.getString(config.titleResId);
            }
			if (title != null) {
				holder.titleView.setText(title);
			}

			if (config.isReady()) {
				holder.lockIcon.setVisibility(View.VISIBLE);
			} else {
				holder.lockIcon.setVisibility(View.GONE);
			}

			// Highlights this row, un-highlights any other title that was marked selected, and
			// records this row as the selection.
			if (index == this.selectedIndex) {

				holder.titleView.setTextColor(context.getResources().getColor(R.color.white));
				holder.titleView.setBackgroundColor(context.getResources().getColor(R.color.theme_assistant_color));

				if (this.selectedTitleView != null && this.selectedTitleView != holder.titleView) {
					this.selectedTitleView.setTextColor(context.getResources().getColor(R.color.theme_main_color));
					this.selectedTitleView.setBackgroundColor(context.getResources().getColor(R.color.white));
				}
				this.selectedTitleView = holder.titleView;
				this.selectedBackground = holder.background;
			} else {

				holder.titleView.setTextColor(context.getResources().getColor(R.color.theme_main_color));
				holder.titleView.setBackgroundColor(context.getResources().getColor(R.color.white));
			}
		}
		// The recycled view may still be registered under an older position. Removing it first
		// keeps each view mapped to only the position it now shows.
		this.viewCache.values().remove(itemView);
		this.viewCache.put(index, itemView);
		return itemView;
	}
}
