/*
 * Binds an array of FilterEffect items to list rows, each with a thumbnail and a name, and keeps
 * one row highlighted. getView inflates a new row or reuses an old one, keeps its views in a
 * FilterViewHolder tag, recycles the old thumbnail and registers a ThumbnailCallback. The image is
 * therefore filled in only when the resource hands over a bitmap. The selection shows through
 * label colours: highlightSelected restyles visible rows through the views map, and
 * selectedPosition lets getView style a row bound later.
 */
package org.cynefen.slideshow.filter.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

public final class FilterAdapter extends BaseAdapter
{

    
    /**
     * Label of the row last styled as selected; it is reset to black on white when the selection
     * moves.
     */
    TextView selectedText;
    /**
     * Container of the selected row; its background is set to transparent when another row takes
     * the selection.
     */
    View selectedView;
    
    
    private List<FilterViewHolder> holders = new ArrayList<FilterViewHolder>();
    
    /**
     * Row 0 is selected until highlightSelected picks another.
     */
    private int selectedPosition = 0;
    
    private FilterEffect[] filters;
    private Context context;
    private LayoutInflater inflater;
    
    /**
     * Maps a position to the last view returned for it. Rows are reused, so an entry is dropped
     * when its view is bound to another position.
     */
    HashMap<Integer, View> views = new HashMap<Integer, View>();
    
    public FilterAdapter(Context context, FilterEffect[] list)
    {
        this.context = context;
        filters = list;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void highlightSelected(int index)
    {
    	selectedPosition = index;
    	// If the row at index is not in views, only selectedPosition changes, and getView applies
    	// the style when that row is bound.
    	View currentview = views.get(index);
    	
    	if (currentview != null)
    	{
        	FilterViewHolder holder = (FilterViewHolder)currentview.getTag();
        	
        	TextView currentText = holder.nameText;
        	View currentView = holder.container;
        	
        	// Only a change of row resets the old label; selecting the same row again keeps it and
        	// restyles it below.
        	if (currentText != selectedText)
        	{
        		if (selectedText!= null)
        		{
        			selectedText.setTextColor(context.getResources().getColor(R.color.black));
        			selectedText.setBackgroundColor(context.getResources().getColor(R.color.white));
        			selectedText.invalidate();
        		}
        		
        		selectedText = currentText;
        	}
        	
        	if (currentView != selectedView)
        	{
        		if (selectedView != null)
        		{
        			selectedView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        			selectedView.invalidate();
        		}
        		
        		selectedView = currentView;
        	}
        	
			if (selectedText != null)
			{
				selectedText.setTextColor(context.getResources().getColor(R.color.video_filter_selected_color));
				selectedText.setBackgroundColor(context.getResources().getColor(R.color.video_filter_bottom_selected_color));
				selectedText.invalidate();
			}
			
			if (selectedView != null)
			{
				selectedView.invalidate();
			}
    	}
    }
    

    @Override
    public int getCount()
    {
        return filters != null ? filters.length : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return filters != null ? filters[position] : null;
    }

    @Override
    public long getItemId(int position)
    {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
    	FilterViewHolder holder = null;
    	
        View view;
        // A new row is inflated and its child views are cached in a holder stored as the view's
        // tag, so a reused convertView skips the findViewById lookups.
        if (convertView == null) {
        	view = inflater.inflate(R.layout.video_effect_adapter_item, parent, false);
        	
            ImageView image = (ImageView) view.findViewById(R.id.img_main);
            TextView nameText = (TextView)view.findViewById(R.id.txt_name);
            FrameLayout container = (FrameLayout)view.findViewById(R.id.ly_img_main);
            
            holder = new FilterViewHolder();
            holder.image = image;
            holder.container = container;
            holder.nameText = nameText;

            view.setTag(holder);
            
            holders.add(holder);
        } else {
            view = convertView;
            holder = (FilterViewHolder)view.getTag();
        }
        
    	// A reused row whose tag holds no holder gives null here.
    	if (holder == null)
    	{
    		return null;
    	}

    	
    	if (filters != null)
    	{
 			// Recycles the thumbnail left from the row's previous position. The image is cleared
 			// first so the view never draws the recycled bitmap, and the cast assumes a
 			// BitmapDrawable.
 			ImageView iv = holder.image;
            if (iv != null) {
                Drawable image = iv.getDrawable();
                iv.setImageBitmap(null);

                if (image != null) {
                    BitmapDrawable bd = (BitmapDrawable) image;
                    bd.setCallback(null);

                    Bitmap bm = bd.getBitmap();

                    if (bm != null && !bm.isRecycled()) {
                        bm.recycle();
                    }
                }
            }
            
            Resource res = filters[position];
            res.setContext(context);
            // This method sets no image itself; the new thumbnail arrives through
            // ThumbnailCallback.onBitmapLoaded on this holder.
            res.setListener(new ThumbnailCallback(this, holder));
            holder.nameText.setText(res.getTitle());
            
            if (position == selectedPosition)
            {
            	holder.nameText.setTextColor(context.getResources().getColor(R.color.video_filter_selected_color));
            	holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.video_filter_bottom_selected_color));
            	
            	// When the selected position is bound to a row other than the tracked one, the old
            	// row's label and container are reset first so that row stops looking selected.
            	if (selectedText != null && selectedText != holder.nameText)
            	{
            		selectedText.setTextColor(context.getResources().getColor(R.color.black));
            		selectedText.setBackgroundColor(context.getResources().getColor(R.color.white));
            	}
            	if (selectedView != null && selectedView != holder.container)
            	{
            		selectedView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            	}
            	selectedText = holder.nameText;
            	selectedView = holder.container;
            }
            else
            {
            	holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            	holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            
    	}
    	
    	// Drops the entry still pointing at this reused view before mapping it to its new
    	// position, so highlightSelected never restyles a row that now shows another item.
    	views.values().remove(view);
    	views.put(position, view);

        return view;
    }

}
