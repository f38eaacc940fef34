/*
 * Panel that lists sticker rows from a StickerList through a StickerAdapter and reports to a
 * StickerControlCallback. Unlike EffectControlView, it wires only the add button, through
 * AddClickListener, and row range changes, through StickerItemListener. setData stores the list
 * and the selected index and refreshes the adapter. It then hides the add button whenever the list
 * already holds entries for that index.
 */
package org.cynefen.videoeffect.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.slideshow.sticker.StickerAdapter;

public final class StickerControlView extends LinearLayout {
	
	StickerAdapter adapter;
	/**
	 * Starts at 1 and changes only through setData; adjustVisibility counts the stickers for this
	 * index.
	 */
	private int selectedIndex = 1;
	StickerControlCallback listener;
	StickerList stickerData;
	ListView listView;
	View addButton = null;
	private Context context;
	
	public StickerControlView(Context context) {
		super(context);
		this.context = context;
		this.context = context;
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_sticker_control2, this, true);
        listView = (ListView) findViewById(R.id.stickerListView);
        addButton = findViewById(R.id.add_btn);
        addButton.setOnClickListener(new AddClickListener(this));
        adapter = new StickerAdapter(this.context);
        adapter.setRowListener(new StickerItemListener(this));
        if(stickerData != null)
        {
        	adapter.setData(stickerData, selectedIndex);
        }
        listView.setAdapter(adapter);
	}

	
	 public final void setData(StickerList stickerdata,int selectedIndex)
	  {
		  int Old_Butten_Index = this.selectedIndex;
		  this.selectedIndex = selectedIndex;
		  stickerData = stickerdata;
		  if(adapter != null)
	        {
		  		adapter.setData(stickerData,selectedIndex);
	            adapter.notifyDataSetChanged();
	            // Setting the adapter again rebuilds every row, so it is done only when the
	            // selected index changed; an unchanged index relies on notifyDataSetChanged.
	            if(Old_Butten_Index != selectedIndex)
	            {
	            	listView.setAdapter(adapter);
	            }
	        }
		  adjustVisibility();
	  }
	 
	 /**
	  * Passes index to the adapter; selectedIndex and the add button are left unchanged.
	  */
	 public final void setSelected(int index)
	 {
		 if(adapter != null)
	        {
			 adapter.setSelected(index);
	        }
	 }
	 
	  public final void setListener(StickerControlCallback listener)
	  {
	    this.listener = listener;
	  }
	  
	  /**
	   * The timeline's length in ms: each row's range bar runs from 0 to it.
	   */
	  public final void setScale(int scale)
	  {
		  if(adapter != null)
	        {
			  adapter.setScale(scale);
			  adapter.notifyDataSetChanged();
	        }
	  }
	  
	  public final void clearSelection()
	  {
		  
		  if(adapter != null)
	        {
			  adapter.clearSelection();
	        }
	  }
	  
	  /**
	   * With a null list, or a count of 0 for selectedIndex, the button is VISIBLE; a count of 2,
	   * say, makes it GONE, so it takes no layout space.
	   */
	  private void adjustVisibility()
	  {
		  if(addButton != null)
		  {
			  if(stickerData != null)
			  {
				  if(stickerData.count(selectedIndex) > 0)
				  {
					  addButton.setVisibility(View.GONE);
				  }
				  else
				  {
					  addButton.setVisibility(View.VISIBLE);
				  }
			  }
			  else
			  {
				  addButton.setVisibility(View.VISIBLE);
			  }
		  }
	  }
}
