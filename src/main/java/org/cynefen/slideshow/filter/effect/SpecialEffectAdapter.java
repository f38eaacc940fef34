/*
 * Binds an array of SpecialEffectRes items to list rows, each with a thumbnail and a name, and
 * keeps one row marked as selected. getView inflates a new row or reuses an old one, keeps its
 * child views in a SpecialEffectViewHolder tag, frees the previous bitmap, loads the new one and
 * styles the row as selected or plain. It also records each bound row in views under its position.
 * highlightSelected uses that map to restyle a visible row at once, while selectedPosition lets
 * getView apply the same state to a row bound later. recycleHolders frees the bitmaps of every
 * inflated row.
 */
package org.cynefen.slideshow.filter.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solmelin.lib.resource.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.view.MyImageView;

public final class SpecialEffectAdapter extends BaseAdapter
{

    /**
     * Name label of the row currently styled as selected; highlightSelected puts it back to the
     * plain style when the selection moves.
     */
    TextView selectedText;
    /**
     * Button background of the selected row; highlightSelected sets it to GONE when another row
     * takes the selection.
     */
    View selectedView;
    
    /**
     * Holds each holder created by inflation so recycleHolders can free their bitmaps; reused rows
     * are not added again.
     */
    private List<SpecialEffectViewHolder> holders = new ArrayList<SpecialEffectViewHolder>();
    
    /**
     * -1 means no row is selected, so every row starts in the plain style.
     */
    private int selectedPosition = -1;
	
    private SpecialEffectRes[] effects;
    private Context context;
    private LayoutInflater inflater;
    
	/**
	 * Maps a position to the view last bound for it; getView removes a view's old entry before
	 * storing it, so each view sits under at most one position.
	 */
	HashMap<Integer, View> views = new HashMap<Integer, View>();
    
    
    public SpecialEffectAdapter(Context context, SpecialEffectRes[] list)
    {
        this.context = context;
        effects = list;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Moves the label style and the button background to the new item. The previous
     * selectedView is hidden and replaced by the new item's background.
     */
    public void highlightSelected(int index)
    {
    	// Stored first so that a row missing from views still picks up the selection when getView
    	// binds it.
    	selectedPosition = index;
    	
    	
    	View currentview = views.get(index);
    	
    	if (currentview != null)
    	{
        	SpecialEffectViewHolder holder = (SpecialEffectViewHolder)currentview.getTag();
        	
        	TextView currentText = holder.nameText;
        	
        	// The old label is reset only when the selection moves to another row; selecting the
        	// same row again skips this and only restyles it below.
        	if (currentText != selectedText)
        	{
        		if (selectedText!= null)
        		{
        			selectedText.setTextColor(context.getResources().getColor(R.color.color_main_background));
        			selectedText.setBackgroundResource(R.drawable.bottombar_alpha_whitebg);
        			selectedText.invalidate();
        		}
        		
        		selectedText = currentText;
        	}
        	
			if (selectedText != null)
			{
				selectedText.setTextColor(context.getResources().getColor(R.color.white));
				selectedText.setBackgroundResource(R.drawable.bottombar_alpha_blackbg);
				selectedText.invalidate();
			}
			
			// The old background is hidden only when it belongs to a different row; for the same
			// row it is left alone and shown again just below.
			if (selectedView != null && selectedView != holder.buttonBackground)
			{
				selectedView.setVisibility(View.GONE);
				selectedView.invalidate();
			}
			
			selectedView = holder.buttonBackground;
			if (selectedView != null)
			{
				selectedView.setVisibility(View.VISIBLE);
				selectedView.invalidate();
			}
    	}
    }
    

	/**
	 * Recycles the bitmap in every stored row and empties the list; rows inflated later are
	 * tracked again by getView.
	 */
	public void recycleHolders() {
		for (int i = 0; i < holders.size(); i++) {
			holders.get(i).recycleImage();
		}
		holders.clear();
	}
    

    @Override
    public int getCount()
    {
        return effects != null ? effects.length : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return effects != null ? effects[position] : null;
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
    	SpecialEffectViewHolder holder = null;
    	
        View view;
        // A new row is inflated and its child views are cached in a holder stored as the view's
        // tag, so a reused convertView skips the findViewById lookups.
        if (convertView == null) {
        	view = inflater.inflate(R.layout.special_effect_adapter_item, parent, false);
        	
            MyImageView image = (MyImageView) view.findViewById(R.id.img_main);
            image.setImagePath("SpecialEffectAdapter");
            TextView nameText = (TextView)view.findViewById(R.id.txt_name);
            FrameLayout container = (FrameLayout)view.findViewById(R.id.ly_img_main);
            
            FrameLayout choicesLayout = (FrameLayout)view.findViewById(R.id.adchoicesLayout);
            TextView viewBtn = (TextView)view.findViewById(R.id.btn_view);
            View imageView = (View)view.findViewById(R.id.img_ad);
            View buttonBackground=(View)view.findViewById(R.id.btn_view_bg);
            
            holder = new SpecialEffectViewHolder();
            holder.image = image;
            holder.container = container;
            holder.nameText = nameText;
            holder.viewButton = viewBtn;
            holder.adChoicesLayout = choicesLayout;
            holder.adImage = imageView;
            holder.buttonBackground=buttonBackground;

            view.setTag(holder);
            
            holders.add(holder);
        } else {
            view = convertView;
            holder = (SpecialEffectViewHolder)view.getTag();
        }
        
    	// A reused row whose tag holds no holder gives null here.
    	if (holder == null)
    	{
    		return null;
    	}
    	

    	
 		if (effects != null)
 		{
	 		// A reused row still holds the bitmap of its previous position, so that bitmap is
	 		// recycled before the new one is loaded.
	 		holder.recycleImage();
	 		
	 		// The static type is Resource, so loadBitmap() below is the no-argument method of
	 		// Resource, not SpecialEffectRes.loadBitmap(Context).
	 		Resource res = effects[position];
			res.setContext(context);

			// hide ad views
			holder.viewButton.setVisibility(View.GONE);
			holder.adChoicesLayout.setVisibility(View.GONE);
			holder.adImage.setVisibility(View.GONE);
			holder.nameText.setVisibility(View.VISIBLE);
            
            Bitmap b = res.loadBitmap();
            
            // A null or recycled bitmap leaves the image empty, because recycleImage has already
            // cleared it.
            if (b != null && !b.isRecycled()) {
            	holder.image.setImageBitmap(b);
            }
            
            String title = res.getTitle();
            // SpecialEffectList sets no title, only a file name such as "Flare"; when the title is
            // null or empty, that name is shown.
            if (title == null || title.isEmpty())
            {
            	title = res.getFileName();
            }
            
            holder.nameText.setText(title);
            // The selected row gets a white label and a visible button background, and it becomes
            // the tracked selection so highlightSelected can reset it later.
            if (position == selectedPosition)
            {
            	holder.buttonBackground.setVisibility(View.VISIBLE);
            	holder.nameText.setTextColor(context.getResources().getColor(R.color.white));
            	holder.nameText.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            	selectedText = holder.nameText;
            	selectedView = holder.buttonBackground;
            }
            else
            {
            	holder.buttonBackground.setVisibility(View.GONE);
            	holder.nameText.setTextColor(context.getResources().getColor(R.color.color_main_background));
            	holder.nameText.setBackgroundResource(R.drawable.bottombar_alpha_whitebg);
            }
    	}
    	
    	// values().remove drops the single entry still pointing at this reused view. For example,
    	// a view bound to 3 and then to 9 leaves only 9 mapped to it, so highlightSelected(3)
    	// finds nothing and restyles no row.
    	views.values().remove(view);
    	views.put(position, view);

        return view;
    }

}
