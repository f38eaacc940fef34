/*
 * Lays out a bar for choosing how a background is drawn and reports each user choice to a
 * BorderEditListener. Five tappable layouts send a type code from 1 to 5 and queue a matching
 * highlight through updateSelection. The blur row and the color row each resend their stored value
 * and hide or show the color gallery's selection mark. Slider progress is read as a percent of
 * blurMax, and setBlur runs that scaling backwards. Most visual changes are posted to a Handler,
 * so they take effect on a later pass of the thread's message loop.
 */
package com.solmelin.videoeditor.edit.view.background;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.solmelin.lib.color.ColorPalette;
import com.solmelin.lib.widget.colorgallery.LHHColorGalleryView;
import com.solmelin.lib.widget.listener.OnColorSelectedListener;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class BorderEditView extends RelativeLayout {

	/**
	 * These are the icons updateSelection highlights: original for 1, full for 2, fit for 3 and
	 * shadow for 4, with shadowHorizontal taking every other value.
	 */
	ImageView originalView = null;	
	ImageView fitView = null;
	ImageView fullView = null;
	ImageView shadowView = null;
	ImageView shadowHorizontalView = null;

	/**
	 * The Handler is created with no looper argument, so it binds to the constructing thread, and
	 * posted runnables run after the current callback returns.
	 */
	Handler handler = new Handler();

	BorderEditListener listener;
	LHHColorGalleryView colorGallery;
	// Set at the end of construction so the gallery's first color callback is not forwarded
	boolean ignoreNextColor = false;

	/**
	 * This is the blur value at full slider progress. setBlurRangeWide raises it to 20, and both
	 * the slider release and setBlur scale by it.
	 */
	int blurMax = 16;
	/**
	 * It starts at the maximum, so a blur-row tap before any slider use reports 16.
	 */
	int blurValue = blurMax;
	private SeekBar blurSeekBar = null;

	/**
	 * Holds the last color the gallery reported; the color-row tap sends it again.
	 */
	int selectedColor = Color.BLACK;
	
	View originalLayout = null;

	public void setListener(final BorderEditListener listener) {
		this.listener = listener;
	}

	public BorderEditView(final Context context) {
		super(context);
		this.context = context;

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot set to true makes the bar's views children of this layout,
		// which lets the findViewById calls below find them.
		inflater.inflate(R.layout.view_video_fit_bg_bar, this, true);

		findViewById(R.id.edit_ok).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onConfirm();
			}
		});

		originalView = (ImageView)findViewById(R.id.img_original);
		fullView = (ImageView)findViewById(R.id.img_full);
		fitView = (ImageView)findViewById(R.id.img_fit);
		shadowView = (ImageView)findViewById(R.id.img_shadow);
		shadowHorizontalView = (ImageView)findViewById(R.id.img_shadow_horizontal);
		originalLayout = findViewById(R.id.ly_original);
		findViewById(R.id.ly_original).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The highlight is queued before the listener hears the type, but it only appears
				// after this click handler returns.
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
		// Type 1 is highlighted at start, once the message loop runs the posted change.
		updateSelection(1);	

		// The blur row hides the gallery's selection mark and the color row shows it again, so the
		// mark reflects whichever background mode was tapped last.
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
				// Progress is treated as a percent of blurMax with integer division. With blurMax
				// 16, progress 50 gives 8 and 99 gives 15; with 20, progress 50 gives 10. The
				// value is reported only when the drag ends, since onProgressChanged does nothing.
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
				// Each gallery pick is stored here, even when it is not forwarded.
				selectedColor = color;
				if (listener != null) {
					// The skip flag is checked and cleared only while a listener is set. A skipped
					// pick also returns before the gallery selection is shown again.
					if (ignoreNextColor) {
						ignoreNextColor = false;
						return;
					} else {					
						listener.onColorChanged(color);
					}
				}
				// A forwarded pick, or any pick made while no listener is set, shows the gallery
				// selection again on the next loop pass.
				handler.post(new Runnable() {
					@Override
					public void run() {
						setGalleryEnabled(true);
					}
				});
			}
		});
		// The flag is armed last, after every handler is wired. The next gallery pick seen while a
		// listener is set is then stored but not forwarded.
		ignoreNextColor = true;
	}

	/**
	 * Highlights a type from outside without notifying the listener.
	 */
	public void select(int type) {
		updateSelection(type);
	}

	/**
	 * The change is queued rather than applied at once. Codes 1 to 4 each select one icon and
	 * clear the rest; any other value, such as 0 or 6, selects shadowHorizontal.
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
	 * This only affects later conversions; the blurValue already stored is not rescaled.
	 */
	public void setBlurRangeWide() {
		blurMax = 20;
	}	
	
	/**
	 * Moves the slider to match a blur value; no listener call is made, because only the release
	 * handler reports. With blurMax 16, value 8 gives progress 50 and value 5 gives 31.
	 */
	public void setBlur(int value) {
		blurValue = value;
		int percent = blurValue * 100 / blurMax;
		if (blurSeekBar != null) {
			blurSeekBar.setProgress(percent);
		}
	}
	
	/**
	 * A color that is not in ColorPalette is ignored, and the gallery keeps its previous selection.
	 */
	public void setColor(int color) {
		if (colorGallery != null) {
			int index = ColorPalette.indexOf(color);
			if (index != -1)
				colorGallery.setSelectedIndex(index);
		}
	}

	/**
	 * Unlike the posted toggles in the click handlers, this shows or hides the gallery's selection
	 * mark at once.
	 */
	public void setGalleryEnabled(boolean enable) {
		if (colorGallery != null)
			colorGallery.setSelectionVisible(enable);
	}
	
	private Context context = null;
}
