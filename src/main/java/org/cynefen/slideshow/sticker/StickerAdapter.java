/*
 * List adapter that shows the stickers of one kind from a StickerList, one row per entry. Each row
 * gets a two-thumb seek bar scaled to the timeline length, a sticker image and a delete button.
 * Range changes go through StickerRangeListener to the row listener. Bitmaps are cached in
 * bitmapCache, keyed by file name plus icon path for material stickers and by "text:id" for text
 * stickers. setData and setScale take effect on the next getView. release() recycles the handles
 * and all cached bitmaps and clears the context, after which getView returns null.
 */
package org.cynefen.slideshow.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solmelin.lib.sticker.res.SingleStickerRes;
import com.solmelin.slideshow.sticker.GifSticker;
import com.solmelin.stickerbar.xlbsticker.stickerbar.StickerRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zenritec.onlinemusiclibrary.music.DoubleSeekBar2;
import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.view.MyImageView;

public final class StickerAdapter extends BaseAdapter {
	private Context context = null;
	StickerList stickerList = null;
	StickerRowListener rowListener = null;
	/**
	 * Stored by setSelected and clearSelection; getView reads only deleteVisible.
	 */
	private int selectedIndex = -1;
	private View placeholderView = null;
	/**
	 * Thumb bitmaps shared by every row's seek bar. They are decoded lazily and decoded again if
	 * they have been recycled.
	 */
	private Bitmap leftHandle = null, rightHandle = null;
	/**
	 * Every row that has been inflated, so release() can free its seek bar and image.
	 */
	private List<View> rowViews = new ArrayList<View>();
	private Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	private int scale = 0; // 时间轴长度，对应比例1.0
	/**
	 * Kind passed to StickerList.count and getAt: 1 material, 2 text, 3 other, any other value all
	 * kinds.
	 */
	private int kind = 1;
	private boolean deleteVisible = false;
	
	public StickerAdapter(final Context c) {
		this.context = c;
	}
	
	public final void setRowListener(final StickerRowListener listener) {
		this.rowListener = listener;
	}

	/**
	 * Marks the row at index as the one being edited; the rows then show their delete buttons.
	 */
	public final void setSelected(final int index) {
		this.selectedIndex = index;
		// A negative index hides the delete buttons; any index of 0 or more shows them on every
		// row.
		this.deleteVisible = index >= 0;
		notifyDataSetChanged();
	}

	public final void clearSelection() {
		this.selectedIndex = -1;
		this.deleteVisible = false;
		notifyDataSetChanged();
	}
	
	public final void setData(final StickerList list, int kind) {
		this.stickerList = list;
		this.kind = kind;
	}
	
	public final void setScale(final int scale) {
		this.scale = scale;
	}
	
	@Override
	public final int getCount() {
		int count = 0;
		if (this.stickerList != null)
			count = this.stickerList.count(this.kind);
		return count;
	}
	
	@Override
	public final Object getItem(final int index) {
		StickerEntry entry = null;
		if (this.stickerList != null)
			entry = this.stickerList.getAt(index, this.kind);
		return entry;
	}
	
	@Override
	public final long getItemId(final int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		if (this.context == null || this.stickerList == null)
			return null;
		
		View rowView = convertView;
		if (rowView == null)
		{
			LayoutInflater inflater = LayoutInflater.from(this.context);
			rowView = inflater.inflate(R.layout.view_sticker_control_list_row, parent, false);
			rowViews.add(rowView);
		}
		
		StickerEntry entry = (StickerEntry)getItem(position);
		if (this.leftHandle == null || this.leftHandle.isRecycled())
			this.leftHandle = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ss_cut_left);
		if (this.rightHandle == null || this.rightHandle.isRecycled())
			this.rightHandle = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ss_cut_right);
		
		// 双滑块控件
		DoubleSeekBar2 cutter = (DoubleSeekBar2)rowView.findViewById(R.id.sticker_control_row_seekbar);
		if (cutter != null)
		{
			// The row position is stored on the seek bar; StickerRangeListener passes it on as the
			// row id.
			cutter.setIndex(position);
			cutter.setMax(this.scale);
			if (entry != null)
				cutter.setRange((int)(entry.startRatio * this.scale), (int)(entry.endRatio * this.scale));
			cutter.refresh();
			cutter.setThumbBitmaps(this.leftHandle, this.rightHandle);
			// A new listener is attached on each bind, replacing the one from the row's earlier
			// position.
			cutter.setOnRangeChangedListener(new StickerRangeListener(this));
			cutter.invalidate();
		}
		
		// 贴纸图片
		final MyImageView stickerImg = (MyImageView)rowView.findViewById(R.id.sticker_control_row_img);
		if (stickerImg != null && entry != null)
		{
			// Cleared first so a reused row does not keep the previous sticker's image or load.
			com.bumptech.glide.Glide.with(context).clear(stickerImg);
			stickerImg.setImageBitmap(null);
			if (entry.kind == 1)	// 素材贴纸
			{
				StickerRes res = (StickerRes)entry.resource;
				// Cache key for material stickers; two resources with the same file name and icon
				// path share one bitmap.
				String key = res.getFileName() + res.getIconPath();
				if (!TextUtils.isEmpty(key) && this.bitmapCache != null)
				{
					boolean loaded = false;
					Bitmap bmp = null;
					if (this.bitmapCache.containsKey(key))
					{
						bmp = this.bitmapCache.get(key);
						// A recycled or null cached bitmap is dropped, so the icon is loaded again
						// below.
						if (bmp == null || bmp.isRecycled())
						{
							this.bitmapCache.remove(key);
							stickerImg.setImageBitmap(null);
							bmp = null;
						}
						else
						{
							stickerImg.setImageBitmap(bmp);
							loaded = true;
						}
					}
					
					if (!loaded)
					{
						// Asset resources load through BitmapLoader and online ones from a file on
						// disk; for any other type bmp stays null and the image stays empty.
						if (res.getType() == com.solmelin.lib.resource.ResourceType.ASSERT)
							bmp = com.solmelin.lib.bitmap.BitmapLoader.load(this.context.getResources(), res.getIconPath());
						else if (res.getType() == com.solmelin.lib.resource.ResourceType.ONLINE)
							bmp = BitmapFactory.decodeFile(res.getIconPath());
						if (bmp != null)
						{
							stickerImg.setImageBitmap(bmp);
							this.bitmapCache.put(key, bmp);
						}
					}
				}
			}
			else if (entry.kind == 2)			// 文字贴纸
			{
				String key = String.format("text:%d", entry.id);
				if (this.bitmapCache != null)
				{
					// An edited text sticker has its old thumbnail removed and recycled, and its
					// dirty flag cleared, so the thumbnail is built fresh below.
					if (entry.textDirty)
					{
						if (this.bitmapCache.containsKey(key))
						{
							Bitmap bmp = this.bitmapCache.remove(key);
							if (bmp != null && !bmp.isRecycled())
								bmp.recycle();
						}
						entry.textDirty = false;
					}
					
					if (this.bitmapCache.containsKey(key))
					{
						Bitmap bmp = this.bitmapCache.get(key);
						if (bmp == null || bmp.isRecycled())
						{
							this.bitmapCache.remove(key);
							stickerImg.setImageBitmap(null);
						}
						else
							stickerImg.setImageBitmap(bmp);
					}
					
					SingleStickerRes sticker = entry.singleRes;
					if (sticker != null)
					{
						// An 80×80 thumbnail is requested on every bind. When it is valid it
						// replaces the cached image and the cache entry.
						Bitmap bmp = sticker.getThumbnail(80, 80);
						if (bmp != null && !bmp.isRecycled())
						{
							stickerImg.setImageBitmap(bmp);
							this.bitmapCache.put(key, bmp);
						}
					}
				}
			}
			else if (entry.singleRes instanceof GifSticker)
			{
				GifSticker sticker = (GifSticker)entry.singleRes;
				String path;
				if(sticker.getSourceType() == 1)
					path = "file://" + sticker.getSourcePath();
				else
					path = "file:///android_asset/" + sticker.getSourcePath();
				com.bumptech.glide.Glide.with(context)
				   .asGif()
				   .load(path)
				   .dontAnimate()
				   .into(stickerImg);
			}
		}
		
		// 删除按钮
		FrameLayout deleteImage = (FrameLayout)rowView.findViewById(R.id.itemDelete);
		if (deleteImage != null)
		{
			// The tag is the position plus 1000, so row 2 is tagged "1002".
			deleteImage.setTag("" + (position + 1000));
			if (this.deleteVisible)
				deleteImage.setVisibility(View.VISIBLE);
			else
				deleteImage.setVisibility(View.GONE);
			deleteImage.setOnClickListener(new StickerDeleteListener(this));
		}
		
		return rowView;
	}
	
	public final void release() {
		this.rowListener = null;
		// With context null, getView returns null from now on.
		this.context = null;
		
		if (this.rowViews != null)
		{
			final int count = this.rowViews.size();
			for (int i = 0;i < count;i++)
			{
				View rowView = this.rowViews.get(i);
				DoubleSeekBar2 seekbar = (DoubleSeekBar2)rowView.findViewById(R.id.sticker_control_row_seekbar);
				if (seekbar != null)
					seekbar.release();
				ImageView img = (ImageView)rowView.findViewById(R.id.sticker_control_row_img);
				if (img != null)
					img.setImageBitmap(null);
			}
		}

		if (this.leftHandle != null)
		{
			if (!this.leftHandle.isRecycled())
				this.leftHandle.recycle();
			this.leftHandle = null;
		}
		if (this.rightHandle != null)
		{
			if (!this.rightHandle.isRecycled())
				this.rightHandle.recycle();
			this.rightHandle = null;
		}
		
		if (this.bitmapCache != null)
		{
			for (Bitmap item : this.bitmapCache.values())
			{
				if (item != null && !item.isRecycled())
					item.recycle();
			}
			this.bitmapCache.clear();
		}
	}
}
