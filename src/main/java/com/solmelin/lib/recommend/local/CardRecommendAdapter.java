/*
 * Feeds a ListView with recommendation cards, one per item map, each showing an icon, main image,
 * app name, description and install text. The constructor derives the main image size from the
 * screen width. getView inflates or reuses a row, recycles the row's old bitmaps, loads new ones
 * by name and wires the install text to CardItemClickListener, which calls back through listener.
 * Every inflated holder is kept in holders so that releaseResources can recycle all bitmaps and
 * empty the item list when the owner is destroyed.
 */
package com.solmelin.lib.recommend.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.sysoperation.R;
import com.solmelin.lib.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//推荐 adapter
public final class CardRecommendAdapter extends BaseAdapter {

    /**
     * Package-private so CardItemClickListener can read it; while it is null, install clicks do
     * nothing.
     */
    CardAppLaunchListener listener;
    
    private Context context;
    private List<Map<String, String>> items;

    /**
     * Reference size of the main image; only the ratio of the two values is used, which fixes the
     * card image at 2:1.
     */
    private int imageMainWidth = 668;
    private int imageMainHeightRef = 334;
    private int itemWidth;
    private int itemHeight;
    private int imageMainHeight;

    /**
     * Every holder ever inflated, including those of rows now off screen, so releaseResources can
     * reach all of their bitmaps.
     */
    private List<CardItemViewHolder> holders = new ArrayList<CardItemViewHolder>();

    /**
     * Read by getView; with the initial values -1 and false, each position is bound to its own
     * item.
     */
    private int cachedPosition = -1;
    private View cachedView;
    private boolean unusedFlag = false;
    private boolean hasCachedView = false;
    
    public CardRecommendAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
    
        // Card width is the screen width less a 50dip margin.
        itemWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 50.0F);
        // Scales the reference height by itemWidth/668. For example, itemWidth 1336 gives 334 /
        // 0.5 = 668. The cast drops any fraction.
        itemHeight = (int)(imageMainHeightRef / ((float) imageMainWidth / itemWidth));
        imageMainHeight = itemHeight;
       
        this.items = items;
    }

    /**
     * Empties each item map and then the list itself. The activity passes in the data holder's own
     * list, so this also clears that holder's data. Afterwards getCount returns 0.
     */
    public final void releaseResources() {
        if (null != items) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).clear();
            }
            items.clear();
            items = null;
        }
        context = null;

        for (int i = 0; i < holders.size(); i++) {
            CardItemViewHolder h = holders.get(i);
            // Detaches the bitmap from the ImageView before recycling, so the view never tries to
            // draw a recycled bitmap, which Android rejects with an exception.
            h.icon.setImageBitmap(null);
            if (null != h.iconBitmap) {

                if (!h.iconBitmap.isRecycled()) {
                    h.iconBitmap.recycle();
                }
            }
            h.iconBitmap = null;

            h.mainImage.setImageBitmap(null);
            if (null != h.mainBitmap) {

                if (!h.mainBitmap.isRecycled()) {
                    h.mainBitmap.recycle();
                }
            }
            h.mainBitmap = null;
        }
        holders.clear();
    }

    public final void setListener(CardAppLaunchListener listener) {
        this.listener = listener;
    }

    
	@Override
	public final int getCount() {

	 // A null list, as left by releaseResources, is reported as empty.
	 return this.items != null ? this.items.size() : 0;	
	
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	 @Override
	  public final View getView(final int position, final View convertView, ViewGroup parent) {
	        View view = convertView;

	        // Reuses the cached view only when one exists and it belongs to this position;
	        // otherwise the row is bound normally.
	        if (position == cachedPosition && hasCachedView) {
	            view = cachedView;
	        } else {
	            boolean isEmpty = false;
	            // A recycled view without a holder tag cannot be rebound, so it is dropped and a
	            // fresh row is inflated.
	            if (null != view) {
	                Object tag = view.getTag();
	                if (null == tag) {
	                    isEmpty = true;
	                    view = null;
	                }
	            }

	            final CardItemViewHolder holder;
	            if (view == null || isEmpty) {
	                LayoutInflater li = LayoutInflater.from(context);
	                // parent supplies the layout params type, but the row is not attached, because
	                // ListView adds rows itself.
	                view = li.inflate(R.layout.bm_view_card_recommend_item, parent, false);

	                holder = new CardItemViewHolder(this);
	                holder.icon = (ImageView) view.findViewById(R.id.img_icon);
	                holder.mainImage = (ImageView) view.findViewById(R.id.image_main);
	                holder.description = (TextView) view.findViewById(R.id.txt_Desc);
	                holder.layout = (RelativeLayout) view.findViewById(R.id.ly_main);
	                holder.appName = (TextView) view.findViewById(R.id.appName);
	                holder.installText = (TextView) view.findViewById(R.id.txt_install);

	                view.setTag(holder);
	                // Recorded so releaseResources can later recycle this holder's bitmaps.
	                holders.add(holder);
	            } else {
	                holder = (CardItemViewHolder) view.getTag();
	                // For a reused row, frees the previous item's bitmaps before loading new ones,
	                // so each holder owns at most one icon and one main bitmap.
	                holder.icon.setImageBitmap(null);
	                if (null != holder.iconBitmap) {

	                    if (!holder.iconBitmap.isRecycled()) {
	                        holder.iconBitmap.recycle();
	                    }
	                }
	                holder.iconBitmap = null;

	                holder.mainImage.setImageBitmap(null);
	                if (null != holder.mainBitmap) {

	                    if (!holder.mainBitmap.isRecycled()) {
	                        holder.mainBitmap.recycle();
	                    }
	                }
	                holder.mainBitmap = null;
	            }

	            RelativeLayout.LayoutParams mainImageLp = (RelativeLayout.LayoutParams) holder.mainImage.getLayoutParams();
	            // Gives the main image the computed card size, so every card has the same height
	            // whatever the bitmap's size.
	            mainImageLp.width = itemWidth;
	            mainImageLp.height = imageMainHeight;
	            holder.mainImage.setLayoutParams(mainImageLp);

	            // Height is the image height plus dip2px(120).
	            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
	                    imageMainHeight + ScreenUtils.dip2px(context, 120.0F)));

	            final Map<String, String> itemMap;

	            // With a non-negative cachedPosition, positions after it read the previous item,
	            // which shifts them by the one cached slot.
	            if (position > cachedPosition && cachedPosition >= 0) {
	                itemMap = items.get(position - 1);
	            } else {
	                itemMap = items.get(position);
	            }

	            Bitmap iconBitmap = null;
	            try {
	                // An OutOfMemoryError leaves the icon empty instead of crashing the list.
	                iconBitmap = BitmapLoader.load(context.getResources(), String.valueOf(itemMap.get("image_icon")));
	            } catch (OutOfMemoryError error) {
	            }
	            holder.iconBitmap = iconBitmap;
	            holder.icon.setImageBitmap(iconBitmap);

	            holder.description.setText(String.valueOf(itemMap.get("txt_desc")));
	            holder.appName.setText(String.valueOf(itemMap.get("appName")));

	            holder.installText.setText(String.valueOf(itemMap.get("txt_install")));

	            Bitmap mainBitmap = null;
	            try {
	                mainBitmap = BitmapLoader.load(context.getResources(), String.valueOf(itemMap.get("image_main")));
	            } catch (OutOfMemoryError error) {
	            }
	            holder.mainBitmap = mainBitmap;
	            holder.mainImage.setImageBitmap(mainBitmap);

	            // A new listener per bind captures this row's map, so a reused view launches the
	            // item it currently shows.
	            holder.installText.setOnClickListener(new CardItemClickListener(this, itemMap));
	        }
	        return view;
	 }

	
}
