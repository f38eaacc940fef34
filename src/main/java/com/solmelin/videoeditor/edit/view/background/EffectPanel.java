/*
 * Offers the same background-type, blur and color controls as the border bar, but inside a
 * FrameLayout built from a second layout. A close button ends the panel by calling onConfirm.
 * Tapping one of five type layouts posts a highlight and reports a code from 1 to 5 to the
 * EffectPanelListener. The blur and color rows report the stored blur value or color and hide or
 * show the gallery's selection mark. Slider progress is a percent of blurMax, which stays 16 here,
 * and setBlur maps a value back onto the slider through a Handler-driven message loop.
 */
package com.solmelin.videoeditor.edit.view.background;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.solmelin.lib.color.ColorPalette;
import com.solmelin.lib.widget.colorgallery.LHHColorGalleryView;
import com.solmelin.lib.widget.listener.OnColorSelectedListener;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class EffectPanel extends FrameLayout {

	/**
	 * Icon order for highlighting: original is 1, full 2, fit 3, shadow 4, and shadowHorizontal
	 * covers any other code.
	 */
	ImageView originalView = null;	
	ImageView fitView = null;
	ImageView fullView = null;
	ImageView shadowView = null;
	ImageView shadowHorizontalView = null;
	
	/**
	 * Bound to the constructing thread's looper, so queued highlight and gallery changes run there
	 * after the current event.
	 */
	Handler handler = new Handler();

	EffectPanelListener listener;
	LHHColorGalleryView colorGallery;
	// Set at the end of construction so the gallery's first color callback is not forwarded
	boolean ignoreNextColor = false;

	/**
	 * No method here changes this, so progress 100 always maps to blur 16.
	 */
	int blurMax = 16;
	int blurValue = blurMax;
	private SeekBar blurSeekBar = null;
	
	/**
	 * Updated on every gallery pick and sent again when the color row is tapped.
	 */
	int selectedColor = Color.BLACK;
	
	View originalLayout = null;

	public void setListener(final EffectPanelListener listener) {
		this.listener = listener;
	}

	public EffectPanel(final Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this frame lets the lookups below resolve the inflated children.
		inflater.inflate(R.layout.view_video_fit_bg_bar2, this, true);

		originalView = (ImageView)findViewById(R.id.img_original);
		fullView = (ImageView)findViewById(R.id.img_full);
		fitView = (ImageView)findViewById(R.id.img_fit);
		shadowView = (ImageView)findViewById(R.id.img_shadow);
		shadowHorizontalView = (ImageView)findViewById(R.id.img_shadow_horizontal);
		originalLayout = findViewById(R.id.ly_original);
		findViewById(R.id.ly_original).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is told the type straight away, while the highlight is drawn on a
				// later loop pass.
				updateSelection(1);
				if (listener != null)
					listener.onTypeSelected(1);
			}
		});
		findViewById(R.id.ly_full).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				updateSelection(2);
				if (listener != null)
					listener.onTypeSelected(2);
			}
		});
		findViewById(R.id.ly_fit).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				updateSelection(3);
				if (listener != null)
					listener.onTypeSelected(3);
			}
		});
		findViewById(R.id.ly_shadow).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				updateSelection(4);
				if (listener != null)
					listener.onTypeSelected(4);
			}
		});		
		findViewById(R.id.ly_shadow_horizontal).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				updateSelection(5);
				if (listener != null)
					listener.onTypeSelected(5);
			}
		});		
		// The first highlight is queued like any other, so it is not visible until the loop runs.
		updateSelection(1);	

		// Tapping blur reports the current blurValue, which starts at 16, and hides the gallery
		// mark; tapping color reverses this.
		findViewById(R.id.ly_blur_bg).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onBlurChanged(blurValue);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (colorGallery != null)
							colorGallery.setSelectionVisible(false);
					}
				});
			}
		});
		findViewById(R.id.ly_color_bg).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onColorChanged(selectedColor);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (colorGallery != null)
							colorGallery.setSelectionVisible(true);
					}
				});
			}
		});
		
		
		blurSeekBar = (SeekBar)findViewById(R.id.blur_seekbar);
		blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (colorGallery != null)
							colorGallery.setSelectionVisible(false);
					}
				});
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// With blurMax 16, releasing at progress 25 gives 4 and at 10 gives 1, because of
				// integer division; nothing is reported while dragging.
				blurValue = blurMax * seekBar.getProgress() / 100;
				if (listener != null)
					listener.onBlurChanged(blurValue);
			}
		});
		
		colorGallery = (LHHColorGalleryView)findViewById(R.id.color_gallery_view);
		colorGallery.setFocusable(true);
		colorGallery.configure(10, 40, true);
		colorGallery.setColorListener(new OnColorSelectedListener() {
			@Override
			public void onColorSelected(int color) {
				// The color is stored before the skip check, so a swallowed pick still becomes the
				// value the color row sends.
				selectedColor = color;
				if (listener != null) {
					// This is consumed only when a listener exists, and a consumed pick returns
					// before enableGallery is queued.
					if (ignoreNextColor) {
						ignoreNextColor = false;
						return;
					} else {					
						listener.onColorChanged(color);
					}
				}
				// Shows the selection mark again after a reported pick, or after any pick made
				// with no listener.
				handler.post(new Runnable() {
					@Override
					public void run() {
						enableGallery();
					}
				});
			}
		});
		
		// This is the only route to onConfirm in this panel.
		findViewById(R.id.close_btn).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (listener != null)
					listener.onConfirm();
			}
		});
		
		// Arming the skip only after all wiring keeps the next listener-visible gallery pick from
		// being forwarded.
		ignoreNextColor = true;
	}

	/**
	 * Lets a caller set the highlight without a type callback.
	 */
	public void select(int type) {
		updateSelection(type);
	}

	/**
	 * Posted, so several calls in a row apply in order on the loop; 5 and any unlisted code both
	 * select shadowHorizontal.
	 */
	final void updateSelection(final int type) {
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				if(type == 1) {
					if(originalView != null)
						originalView.setSelected(true);
					if(fullView != null)	
						fullView.setSelected(false);
					if(fitView != null)	
						fitView.setSelected(false);
					if(shadowView != null)	
						shadowView.setSelected(false);
					shadowHorizontalView.setSelected(false);
				} else if(type == 2){
					if(originalView != null)	
						originalView.setSelected(false);
					if(fullView != null)
						fullView.setSelected(true);
					if(fitView != null)
						fitView.setSelected(false);
					if(shadowView != null)
						shadowView.setSelected(false);
					shadowHorizontalView.setSelected(false);
				} else if(type == 3){
					if(originalView != null)	
						originalView.setSelected(false);
					if(fullView != null)
						fullView.setSelected(false);
					if(fitView != null)
						fitView.setSelected(true);
					if(shadowView != null)	
						shadowView.setSelected(false);
					shadowHorizontalView.setSelected(false);
				} else if(type == 4){
					if(originalView != null)	
						originalView.setSelected(false);
					if(fullView != null)
						fullView.setSelected(false);
					if(fitView != null)	
						fitView.setSelected(false);
					if(shadowView != null)
						shadowView.setSelected(true);
					shadowHorizontalView.setSelected(false);
				} else {
					if(originalView != null)	
						originalView.setSelected(false);
					if(fullView != null)	
						fullView.setSelected(false);
					if(fitView != null)	
						fitView.setSelected(false);
					if(shadowView != null)	
						shadowView.setSelected(false);
					shadowHorizontalView.setSelected(true);
				}
			}
		});
	}

	/**
	 * Applies immediately when called directly; the gallery callback reaches it through a posted
	 * runnable.
	 */
	public void enableGallery() {
		if (colorGallery != null)
			colorGallery.setSelectionVisible(true);
	}	
	
	/**
	 * Converts a blur value to slider progress, so 8 becomes 50 and 3 becomes 18 after integer
	 * division, without sending a blur callback.
	 */
	public void setBlur(int value) {
		blurValue = value;
		int percent = blurValue * 100 / blurMax;
		if (blurSeekBar != null) {
			blurSeekBar.setProgress(percent);
		}
	}
	
	/**
	 * Colors that are not in ColorPalette leave the gallery selection unchanged.
	 */
	public void setColor(int color) {
		if (colorGallery != null) {
			int index = ColorPalette.indexOf(color);
			if (index != -1)
				colorGallery.setSelectedIndex(index);
		}
	}
	
	private Context context = null;
}
