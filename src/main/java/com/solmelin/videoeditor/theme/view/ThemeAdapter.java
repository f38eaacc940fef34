/*
 * Feeds theme rows to a list view and tracks which row is shown as selected. getView inflates or
 * reuses a row, frees the bitmap it showed, binds the theme's icon and name, colors the name by
 * whether its position equals selectedPosition, and records the row in viewCache. highlight stores
 * the new selected position and, when that row is cached, moves the selected colors from the
 * previously selected name text to it. selectedText and selectedView are written by both methods,
 * so whichever runs last decides which text is marked.
 */
package com.solmelin.videoeditor.theme.view;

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

/*
 * 主题分配器
 */
public final class ThemeAdapter extends BaseAdapter {
	private Context context;// 上下文
	private List<ThemeItem> themes;// 主题列表
	private LayoutInflater inflater;// 布局生成器
	private List<ThemeViewHolder> holders = new ArrayList<ThemeViewHolder>();
	/**
	 * -1 means no row is selected, so no position in getView matches it.
	 */
	private int selectedPosition = -1;//index
	TextView selectedText;
	View selectedView;
	/**
	 * Maps a position to the row view last returned for it. highlight() recolors only rows found
	 * here. An entry is dropped when its view is bound to another position.
	 */
	HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

	public ThemeAdapter(Context context, List<ThemeItem> themes) {
		this.context = context;
		this.themes = themes;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * If the row is not cached, only selectedPosition changes, and getView applies the colors when
	 * that position is next bound. Example: rows 2 and 5 are cached and row 2's text is selected;
	 * highlight(5) resets row 2's text to the unselected colors and gives row 5's text the
	 * selected ones.
	 */
	public final void highlight(int position) {
		this.selectedPosition = position;
		View rowView = viewCache.get(position);
		if(rowView != null){
			ThemeViewHolder holder = (ThemeViewHolder) rowView.getTag();
			TextView nameText = holder.nameText;
			View imageLayout = holder.imageLayout;
			if(nameText != this.selectedText){
				if(this.selectedText != null){
					this.selectedText.setTextColor(context.getResources().getColor(R.color.color_main_background));
					this.selectedText.setBackgroundColor(context.getResources().getColor(R.color.white));
					this.selectedText.invalidate();
				}
				selectedText = nameText;
			}
			if(imageLayout != this.selectedView){
				this.selectedView = imageLayout;
			}
			if(selectedText != null){
				selectedText.setTextColor(context.getResources().getColor(R.color.white));
				selectedText.setBackgroundColor(context.getResources().getColor(R.color.theme_assistant_color));
				selectedText.invalidate();
			}
			
		}
	}
	@Override
	public final int getCount() {//获取数量
		return this.themes != null ? this.themes.size() : 0;
	}
	@Override
	public final Object getItem(int position) {//获取项目
		return this.themes != null ? this.themes.get(position) : null;
	}
	@Override
	public final long getItemId(int position) {//获取项目id
		return 0;
	}
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {//获取视图
		View rowView;//view
		ThemeViewHolder holder;
		// A row is inflated only when there is no view to reuse; its height is forced to fill the
		// parent, and its holder is kept in the tag so later reuse can find its child views.
		if (convertView == null) {
			rowView = LayoutInflater.from(this.context).inflate(R.layout.special_effect_adapter_item, parent, false);
			ViewGroup.LayoutParams layoutParams = rowView.getLayoutParams();
			if (layoutParams == null) {
				layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			}
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			
			rowView.setLayoutParams(layoutParams);
			MyImageView image = (MyImageView) rowView.findViewById(R.id.img_main);
			image.setImagePath("SpecialEffectAdapter");
			TextView nameText = (TextView) rowView.findViewById(R.id.txt_name);
			FrameLayout imageLayout = (FrameLayout) rowView.findViewById(R.id.ly_img_main);
			FrameLayout adChoicesLayout = (FrameLayout) rowView.findViewById(R.id.adchoicesLayout);
			TextView viewButton = (TextView) rowView.findViewById(R.id.btn_view);
			View adImage = rowView.findViewById(R.id.img_ad);
			View viewButtonBackground = rowView.findViewById(R.id.btn_view_bg);
			holder = new ThemeViewHolder();
			holder.image = image;
			holder.imageLayout = imageLayout;
			holder.nameText = nameText;
			holder.viewButton = viewButton;
			holder.adChoicesLayout = adChoicesLayout;
			holder.adImage = adImage;
			holder.viewButtonBackground = viewButtonBackground;
			rowView.setTag(holder);
			this.holders.add(holder);
		} else {
			holder = (ThemeViewHolder) convertView.getTag();
			rowView = convertView;
		}
		if(holder == null){
			return null;
		}
		ThemeItem themeEntity;
		if( this.themes != null){
			MyImageView imageView = holder.image;
			if (imageView != null) {
				// 回收旧图片
				Drawable oldDrawable = imageView.getDrawable();
				// The image is cleared before its old bitmap is recycled, so the view never draws
				// a recycled bitmap; the cast requires the drawable to be a BitmapDrawable.
				imageView.setImageBitmap(null);
				if(oldDrawable != null){
					((BitmapDrawable)oldDrawable).setCallback(null);
					Bitmap oldBitmap = ((BitmapDrawable)oldDrawable).getBitmap();
					if(oldBitmap != null && !oldBitmap.isRecycled()){
						oldBitmap.recycle();
					}
				}
			}
			themeEntity = this.themes.get(position);
			// The ad-related views are hidden and the name is shown, whatever state a reused row
			// had.
			holder.viewButton.setVisibility(View.GONE);
			holder.adChoicesLayout.setVisibility(View.GONE);
			holder.adImage.setVisibility(View.GONE);
			holder.nameText.setVisibility(View.VISIBLE);
			
			Bitmap bitmap = themeEntity.loadIcon(this.context);
			// A null or recycled icon leaves the image empty, because it was cleared above.
			if (bitmap != null && !bitmap.isRecycled()){
				holder.image.setImageBitmap(bitmap);
			}
			holder.nameText.setText(themeEntity.name);
			// The selected position also takes over selectedText and selectedView here, so a row
			// scrolled back into view keeps the mark, and another text that had the mark is reset.
			if (position == this.selectedPosition){
				holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
				holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.theme_assistant_color));
				if (this.selectedText != null && this.selectedText != holder.nameText) {
					this.selectedText.setTextColor(context.getResources().getColor(R.color.color_main_background));
					this.selectedText.setBackgroundColor(context.getResources().getColor(R.color.white));
				}
				this.selectedText = holder.nameText;
				this.selectedView = holder.imageLayout;
			}else{
				holder.nameText.setTextColor(context.getResources().getColor(R.color.color_main_background));
				holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.white));
			}
		}
		// Example: a view shown at position 0 and rebound to 7 loses its entry for 0 and gains one
		// for 7, so a later highlight(0) finds no row.
		viewCache.values().remove(rowView);
		viewCache.put(position, rowView);
		return rowView;
	}
}
