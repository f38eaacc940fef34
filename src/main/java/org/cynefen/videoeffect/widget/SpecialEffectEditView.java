/*
 * Editing panel for a list of special effects, built on a SpecialEffectAdapter2 with deletion
 * enabled. The constructor inflates the layout and connects effect_add, effect_ok, the add button
 * and the adapter's change events to small forwarder classes. These read the package-private
 * listener, adapter, effectData and handler fields. setData swaps in an EffectList, hides the add
 * button once any effect exists, and then scrolls to the last effect. The Handler is created with
 * the view, so posted tasks run on the thread that built it.
 */
package org.cynefen.videoeffect.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.slideshow.filter.effect.SpecialEffectAdapter2;

public final class SpecialEffectEditView extends LinearLayout {
	
	SpecialEffectAdapter2 adapter;
	SpecialEffectEditListener listener;
	EffectList effectData;
	ListView listView;
	ImageView addButton = null;
	private Context context;
	Handler handler = new Handler();
	
	public SpecialEffectEditView(Context context) {
		super(context);
		this.context = context;
		this.context = context;
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_special_effect_edit, this, true);
        listView = (ListView) findViewById(R.id.stickerListView);
        addButton = (ImageView) findViewById(R.id.add_btn);
        findViewById(R.id.effect_add).setOnClickListener(new SpecialEffectAddClickListener(this));
        findViewById(R.id.effect_ok).setOnClickListener(new SpecialEffectOkClickListener(this));
        adapter = new SpecialEffectAdapter2(this.context);
		adapter.enableDelete();
        adapter.setChangeListener(new SpecialEffectCallbackAdapter(this));
        if(effectData != null)
        {
        	adapter.setEffectList(effectData);
        }
        listView.setAdapter(adapter);
        addButton.setOnClickListener(new ShowEffectsClickListener(this));
	}
	
	/**
	 * Setting the same adapter again makes the ListView rebuild all its rows.
	 */
	public final void refresh()
	{
		if(listView != null && adapter != null)
		{
			listView.setAdapter(adapter);
		}
	}
	
	 public final void setData(EffectList effectdata)
	  {
		  effectData = effectdata;
		  if(adapter != null)
	        {
		  		adapter.setEffectList(effectData);
	            adapter.notifyDataSetChanged();
	        }
		  adjustVisibility();
	  }
	 
	 /**
	  * Passes index to the adapter as its bar value.
	  */
	 public final void setSelected(int index)
	 {
		 if(adapter != null)
	        {
			 adapter.setBarValue(index);
	        }
	 }
	 
	  public final void setListener(SpecialEffectEditListener listener)
	  {
	    this.listener = listener;
	  }
	  
	  /**
	   * Only calls release on the adapter; effectData and the add button are left as they are.
	   */
	  public final void removeSelected()
	  {
		  
		  if(adapter != null)
	        {
			  adapter.release();
	        }
	  }
	  
	  /**
	   * INVISIBLE keeps the button's space in the layout; each call with a non-empty list also
	   * posts another scroll to the last item.
	   */
	  private void adjustVisibility()
	  {
		  if(effectData != null)
		  {
			  if(effectData.getCount() > 0)
			  {
				  addButton.setVisibility(View.INVISIBLE);//有的话都把它搞没影
				  handler.postDelayed(new ScrollToEndRunnable(this), 400L);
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
