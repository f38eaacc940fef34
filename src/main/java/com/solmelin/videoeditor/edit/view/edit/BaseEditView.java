/*
 * Hosts the clip-editing panel: it inflates its layout, sizes the toolbar items from the screen
 * width, and hands each button and radio to a small listener class that keeps a back-reference and
 * reads or writes this view's package-private fields. Clip state comes in through setResManager,
 * setController and setRes, and setRes then enables or greys out the time, cut and reverse buttons
 * and refreshes whichever overlays are open. The overlays (time editor, rotate panel, cut range,
 * effect panel) live in nullable fields and are closed together by removeOverlays. A zoomable
 * preview shows the current clip. EditClickListener stores its fitted matrix, scale and offsets
 * here, and animateToCurrent uses those values to restore a saved keyframe.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.edit.view.ImageListView;
import com.solmelin.videoeditor.edit.view.ImageListViewCallback;
import com.solmelin.videoeditor.edit.view.background.EffectPanel;
import com.solmelin.videoeditor.resouce.InputRes;

import com.solmelin.lib.imagezoom.ImageViewTouchEx;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.edit.view.TimeEditView;

public class BaseEditView extends FrameLayout {

	/**
	 * Clip strip that holds the selection; the listener classes read getSelectList from it
	 * directly.
	 */
	ImageListView imageView;
	
	private ImageListViewCallback listener;
	/**
	 * Supplies the current item and the loading flag; every use here checks it for null first.
	 */
	EditListener controller;
	
	/**
	 * Stays null until setResManager is called; setController only moves the strip selection if
	 * this is already set, so call setResManager first.
	 */
	ClipManager resManager = null;

	/**
	 * Placeholder values; initView replaces both before toggleHeight can use them.
	 */
	private int normalHeight = 100;
	private int expandedHeight = 100;

	boolean animationOn = true;
	
	/**
	 * Each overlay field is non-null only while that overlay is open; removeOverlays detaches it
	 * and sets it back to null.
	 */
	TimeEditView timeEditView;
	RotatePanel rotatePanel;
	CutRangeView cutRangeView;
	
	FrameLayout topLayout;
	View menuContainer;
	FrameLayout menuToolbar;
	FrameLayout toolBar;
	
	ImageViewTouchEx mImageView;
	TextView messageView;
	RadioButton startRadio;
	RadioButton endRadio;
	RadioButton allRadio;

	
	/**
	 * showImage does nothing unless this is true; ToolBarAnimListener sets it false when the
	 * slide-out finishes.
	 */
	boolean mImageVisible = false;
	
	Context context;
	
	/**
	 * Unit for stored keyframe positions: pixel shifts are divided by it when saved and multiplied
	 * by it when restored.
	 */
	int mScreenWidth = 0;
	
	InputRes currentRes = null;
	
	/**
	 * Baseline of the fitted preview, captured by EditClickListener; animateToCurrent does nothing
	 * while savedMatrix is null.
	 */
	Matrix savedMatrix = null;
	float initialScale = 1.0f;
	float offsetX = 0;
	float offsetY = 0;
	
	/**
	 * Created on the thread that builds the view; it runs the delayed tasks posted after zoom
	 * animations.
	 */
	Handler handler = new Handler();
	
	public BaseEditView(Context context){
		super(context);
		initView(context);
	}
	
	public BaseEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public BaseEditView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		
		this.context = context;
		
		final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_video_base_edit, this, true);
		imageView = (ImageListView) findViewById(R.id.imgListView);
		
		// Must run after the inflate; the height set in the layout is the one toggleHeight returns
		// to.
		normalHeight = imageView.getLayoutParams().height;
		// Screen height minus two 50dp bars; for example, 1920 px at 3x density gives 1920 - 150 *
		// 2 = 1620.
		expandedHeight = ScreenUtils.getScreenHeight(this.context) - ScreenUtils.dp2px(this.context, 50) * 2;
		
		toolBar = (FrameLayout) findViewById(R.id.base_frame_edit_toolBar);
		messageView = (TextView) findViewById(R.id.frame_edit_msgView);
		
		mScreenWidth = ScreenUtils.getScreenWidth(context);

		mImageView = (ImageViewTouchEx) findViewById(R.id.imgTouchView);
		// Makes the preview square, one screen width tall, which matches positions being stored as
		// fractions of the screen width.
		mImageView.getLayoutParams().height = mScreenWidth;
		
		startRadio = (RadioButton) findViewById(R.id.radioButton_start);
		endRadio = (RadioButton) findViewById(R.id.radioButton_end);
		allRadio = (RadioButton) findViewById(R.id.radioButton_all);
		
		topLayout = (FrameLayout) findViewById(R.id.ly_top);
		
		menuContainer = findViewById(R.id.menu_container);
		menuToolbar = (FrameLayout) findViewById(R.id.menu_toolbar);
		// The play button takes a quarter of the width left after 50dp; at 1080 px and 3x density
		// that is (1080 - 150) / 4 = 232. The radio group starts right after it and spans three
		// quarters plus 3 px.
		int w = (mScreenWidth - ScreenUtils.dp2px(context, 50)) / 4;
		findViewById(R.id.frame_edit_play).getLayoutParams().width = w;
		LayoutParams layoutParams = (LayoutParams) findViewById(R.id.radio_group).getLayoutParams();
		if (layoutParams != null) {
			layoutParams.width = w * 3 + 3;
			layoutParams.leftMargin = w;
		}
		
		mImageView.setDoubleTapListener(new ZoomCallback(this));
		mImageView.setOnMatrixChangedListener(new ZoomRefreshCallback(this));
		
		toolBar.setOnClickListener(new ToolBarClickListener(this));
		toolBar.setOnTouchListener(new ToolBarTouchListener(this));
		
		timeLayout = (LinearLayout) findViewById(R.id.time_view);
		timeLayout.setOnClickListener(new TimeEditClickListener(this));
		
		findViewById(R.id.copy_view).setOnClickListener(new DeleteClickListener(this));
		findViewById(R.id.frame_view).setOnClickListener(new EditClickListener(this));
		findViewById(R.id.frame_edit_play).setOnClickListener(new ResetSelectionClickListener(this));
		
		findViewById(R.id.animation_view).setOnClickListener(new AnimationToggleClickListener(this));
		
		findViewById(R.id.base_edit_arrow_down).setOnClickListener(new ConfirmClickListener(this));
		
		// The cut, reverse and time buttons get their initial listeners here; setCutEnabled,
		// setReverseEnabled and setTimeEnabled replace them later.
		cutLayout = (LinearLayout) findViewById(R.id.video_cut);
		cutLayout.setOnClickListener(new CutClickListener(this));
		
		reverseLayout = (LinearLayout) findViewById(R.id.video_reverse);
		reverseLayout.setOnClickListener(new ReverseVideoClickListener(this));
		findViewById(R.id.video_rotate).setOnClickListener(new RotateToggleClickListener(this));
		
		findViewById(R.id.fitBg_view).setOnClickListener(new ColorToggleClickListener(this));
		findViewById(R.id.edit_view_cancel).setOnClickListener(new ConfirmClickListener2(this));
		findViewById(R.id.edit_view_confirm).setOnClickListener(new UndoClickListener(this));
		findViewById(R.id.frame_edit_back).setOnClickListener(new ActionClickListener(this));
		
		startRadio.setOnCheckedChangeListener(new ModeCheckListener(this));
		endRadio.setOnCheckedChangeListener(new OptionCheckListener(this));
		allRadio.setOnCheckedChangeListener(new FilterCheckListener(this));
		
		// Each of the eight tool items is a 5.5th of the screen width; 1080 / 5.5 = 196.36,
		// truncated to 196.
		int itemWidth = (int) ((ScreenUtils.getScreenWidth(context) / 5.5f) * 1.0f);
		findViewById(R.id.time_view).getLayoutParams().width = itemWidth;
		findViewById(R.id.copy_view).getLayoutParams().width = itemWidth;
		findViewById(R.id.frame_view).getLayoutParams().width = itemWidth;
		findViewById(R.id.video_rotate).getLayoutParams().width = itemWidth;
		findViewById(R.id.video_cut).getLayoutParams().width = itemWidth;
		findViewById(R.id.video_reverse).getLayoutParams().width = itemWidth;
		findViewById(R.id.fitBg_view).getLayoutParams().width = itemWidth;
		findViewById(R.id.animation_view).getLayoutParams().width = itemWidth;
	}
	
	/**
	 * The callback is stored as well, but it only reaches the strip if imageView already exists.
	 */
	public final void setListener(ImageListViewCallback listener){
		this.listener = listener;
		if(imageView != null){
			imageView.setCallback(this.listener);
		}
	}

	/**
	 * Reads the controller's current item and moves the strip selection to that item's index in
	 * resManager.
	 */
	public final void setController(EditListener controller) {
		this.controller = controller;
		if(this.controller != null){
			currentRes = this.controller.getCurrentItem();
			if(currentRes != null && imageView != null && resManager != null){
				int index = resManager.indexOfClip(currentRes);
				imageView.setSelection(index);
			}
		}
	}
	
	public final void setResManager(ClipManager resManager){
		this.resManager = resManager;
		if(imageView != null){
			imageView.setClipManager(resManager);
		}
	}
	
	/**
	 * Clears the strip state and closes any open overlays.
	 */
	public final void reset(){
		if(imageView != null){
			imageView.reset();
		}
		removeOverlays();
	}

	public final ImageListView getImageListView(){
		return imageView;
	}
	
	/**
	 * Each open overlay is detached from its parent if it is still attached, then set to null so
	 * later checks see it as closed. Closing the rotate panel turns resManager caching back on,
	 * and the cut view is released. Fields that are already null are skipped, so repeated calls
	 * are harmless.
	 */
	final void removeOverlays() {
		
		if(timeEditView != null){
			ViewGroup parent = (ViewGroup) timeEditView.getParent();
			if(parent != null){
				if(parent.indexOfChild(timeEditView) >= 0){
					parent.removeView(timeEditView);
				}
			}
			timeEditView = null;
		}
		if(rotatePanel != null){
			ViewGroup parent = (ViewGroup) rotatePanel.getParent();
			if(parent != null){
				if(parent.indexOfChild(rotatePanel) >= 0){
					parent.removeView(rotatePanel);
				}
			}
			rotatePanel = null;
			if(resManager != null){
				resManager.setCacheEnabled(true);
			}
		}
		if(cutRangeView != null){
			ViewGroup parent = (ViewGroup) cutRangeView.getParent();
			if(parent != null){
				if(parent.indexOfChild(cutRangeView) >= 0){
					parent.removeView(cutRangeView);
				}
			}
			cutRangeView.release();
			cutRangeView = null;
		}
		if (effectPanel != null) {
			ViewGroup parent = (ViewGroup) effectPanel.getParent();
			if(parent != null){
				if(parent.indexOfChild(effectPanel) >= 0){
					parent.removeView(effectPanel);
				}
			}
			effectPanel = null;
		}
	}

	/**
	 * If the preview has no layout params yet, FrameLayout params are created; the margin and size
	 * are then applied and pushed back with setLayoutParams.
	 */
	public final void setImageLayout(int topMargin, int width, int height) {
		if(mImageView != null){
			ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
			if(layoutParams == null){
				layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			}
			((LayoutParams)layoutParams).topMargin = topMargin;
			layoutParams.width = width;
			layoutParams.height = height;
			mImageView.setLayoutParams(layoutParams);
		}
	}
	
	
	public final void hide(){
		removeOverlays();
	}
	
	/**
	 * Makes res the current clip and brings the buttons and any open overlays in line with it and
	 * the strip selection.
	 */
	public final void setRes(InputRes res){
		currentRes = res;
		// The thumbnail is reloaded only while the preview is shown; the loading flag goes on and
		// ImageLoadCallback receives the result.
		if(mImageView.getVisibility() == View.VISIBLE){
			if(resManager != null && res != null){
				if(controller != null){
					controller.setLoading(true);
				}
				resManager.loadThumbnail(context.getApplicationContext(), res, new ImageLoadCallback(this), true);
			}
		}
		// While the cut overlay is open, a selected type 0 clip pushes its range into the overlay;
		// an endTime of 0 or less means the full duration, so start 2000, endTime 0, duration 8000
		// gives setRange(2000, 8000, 8000). In every other case the overlay closes and cut is
		// greyed out.
		if(cutRangeView != null){
			if(imageView != null && currentRes != null){
				List<InputRes> list = imageView.getSelectList();
				if(list != null && list.contains(currentRes)){
					if(currentRes.type == 0){
						int start = (int) currentRes.startTime;
						int duration = currentRes.duration;
						int end = (int) currentRes.endTime;
						if(end <= 0){
							end = currentRes.duration;
						}
						cutRangeView.setRange(start, end, duration);
					} else {
						removeOverlays();
						setCutEnabled(false);
					}
				} else {
					removeOverlays();
					setCutEnabled(false);
				}
			} else {
				removeOverlays();
				setCutEnabled(false);
			}
		} else {
			// With no cut overlay open, cut and reverse are enabled only if the current clip is
			// selected and has type 0, or if it is not selected but the selection holds exactly
			// one clip of type 0.
			if(imageView != null && currentRes != null){
				List<InputRes> list = imageView.getSelectList();
				if(list != null && list.contains(currentRes)){
					if(currentRes.type == 0){
						setCutEnabled(true);
						setReverseEnabled(true);
					} else {
						setCutEnabled(false);
						setReverseEnabled(false);
					}
				} else if(list != null && list.size() == 1){
					if(list.get(0).type == 0){
						setCutEnabled(true);
						setReverseEnabled(true);
					} else {
						setCutEnabled(false);
						setReverseEnabled(false);
					}
				} else {
					setCutEnabled(false);
					setReverseEnabled(false);
				}
			} else {
				setCutEnabled(false);
				setReverseEnabled(false);
			}
		}
		// While the time editor is open, it follows the current clip: it is enabled for null or
		// non-type-0 clips and seeks to durationMs in seconds.
		if(timeEditView != null){
			if(currentRes == null || currentRes.type != 0){
				setTimeEnabled(true);
				if(currentRes != null){
					timeEditView.setSeekPosition(currentRes.durationMs / 1000);
				}
			} else {
				setTimeEnabled(false);
			}
		} else {
			// With the time editor closed, the time button is enabled only if some selected clip
			// has type 1 or 2.
			if(imageView != null){
				List<InputRes> list = imageView.getSelectList();
				if(list != null){
					boolean contains = false;
					for(InputRes item : list){
						if(item.type == 1 || item.type == 2){
							contains = true;
							break;
						}
					}
					if(contains){
						setTimeEnabled(true);
					} else {
						setTimeEnabled(false);
					}
				} else {
					setTimeEnabled(false);
				}
			} else {
				setTimeEnabled(false);
			}
		}
		
		// An open effect panel shows the clip's mode, background colour and blur radius.
		if (currentRes != null && effectPanel != null) {
			effectPanel.select(currentRes.mode);
			effectPanel.setColor(currentRes.backgroundColor);
			effectPanel.setBlur(currentRes.blurRadius);
		}
		
		// The animation icon's selected state follows the clip's visible flag.
		if(currentRes != null){
			if(currentRes.visible == false){
				findViewById(R.id.animation_imgView).setSelected(false);
			} else {
				findViewById(R.id.animation_imgView).setSelected(true);
			}
		}
	}
	
	LinearLayout timeLayout = null;
	LinearLayout cutLayout = null;
	LinearLayout reverseLayout = null;

	EffectPanel effectPanel = null;
	
	/**
	 * Disabling swaps in NoopClickListener instead of clearing the listener, and enabling installs
	 * a new TimeEditClickListener; the icon's enabled state and the white or gray label are the
	 * only visual change.
	 */
	private void setTimeEnabled(boolean enabled){
		if(timeLayout != null){
			if(enabled == true){
				timeLayout.setOnClickListener(new TimeEditClickListener(this));
				ImageView iv = (ImageView) timeLayout.findViewById(R.id.video_time_imgView);
				if(iv != null){
					iv.setEnabled(true);
				}
				TextView textView = (TextView) timeLayout.findViewById(R.id.video_time_textView);
				if(textView != null){
					textView.setTextColor(Color.WHITE);
				}
			} else {
				ImageView iv = (ImageView) timeLayout.findViewById(R.id.video_time_imgView);
				if(iv != null){
					iv.setEnabled(false);
				}
				TextView textView = (TextView) timeLayout.findViewById(R.id.video_time_textView);
				if(textView != null){
					textView.setTextColor(Color.GRAY);
				}
				timeLayout.setOnClickListener(new NoopClickListener(this));
			}
		}
	}
	
	/**
	 * Same pattern as setTimeEnabled: when disabled, EmptyClickListener2 takes clicks; when
	 * enabled, a new CutClickListener does.
	 */
	private void setCutEnabled(boolean enabled) {
		if (cutLayout != null) {
			if (enabled == true) {
				cutLayout.setOnClickListener(new CutClickListener(this));
				ImageView iv = (ImageView) cutLayout.findViewById(R.id.video_cut_imgView);
				if(iv != null){
					iv.setEnabled(true);
				}
				TextView textView = (TextView) cutLayout.findViewById(R.id.video_cut_textView);
				if(textView != null){
					textView.setTextColor(Color.WHITE);
				}
			} else {
				ImageView iv = (ImageView) cutLayout.findViewById(R.id.video_cut_imgView);
				if(iv != null){
					iv.setEnabled(false);
				}
				TextView textView = (TextView) cutLayout.findViewById(R.id.video_cut_textView);
				if(textView != null){
					textView.setTextColor(Color.GRAY);
				}
				cutLayout.setOnClickListener(new EmptyClickListener2(this));
			}
		}
	}
	
	/**
	 * Same pattern again: BaseEditViewClickListener takes clicks while disabled, and a new
	 * ReverseVideoClickListener once enabled.
	 */
	private void setReverseEnabled(boolean enabled) {
		if (reverseLayout != null) {
			if (enabled == true) {
				reverseLayout.setOnClickListener(new ReverseVideoClickListener(this));
				ImageView iv = (ImageView) reverseLayout.findViewById(R.id.video_reverse_imgView);
				if(iv != null){
					iv.setEnabled(true);
				}
				TextView textView = (TextView) reverseLayout.findViewById(R.id.video_reverse_textView);
				if(textView != null){
					textView.setTextColor(Color.WHITE);
				}
			} else {
				ImageView iv = (ImageView) reverseLayout.findViewById(R.id.video_reverse_imgView);
				if(iv != null){
					iv.setEnabled(false);
				}
				TextView textView = (TextView) reverseLayout.findViewById(R.id.video_reverse_textView);
				if(textView != null){
					textView.setTextColor(Color.GRAY);
				}
				reverseLayout.setOnClickListener(new BaseEditViewClickListener(this));
			}
		}
	}
	
	/**
	 * Flips the strip between its normal and expanded heights and animates the change over 500 ms
	 * through HeightAnimatorListener2. The message view is hidden while expanded, and any open
	 * overlays are closed. For example, going from a normal 300 to the expanded 1620 animates 300
	 * to 1620.
	 */
	public final void toggleHeight(){
		if(imageView != null){
			int currentHeight = imageView.getLayoutParams().height;
			int expandedHeight = this.expandedHeight;
			int normalHeight = this.normalHeight;
			int targetHeight = -1;
			if(imageView.isExpanded() == true){
				imageView.setExpanded(false);
				targetHeight = normalHeight;
				if(messageView != null){
					messageView.setVisibility(View.VISIBLE);
				}
			} else {
				if(messageView != null){
					messageView.setVisibility(View.INVISIBLE);
				}
				imageView.setExpanded(true);
				targetHeight = expandedHeight;
			}
			ValueAnimator valueAnimator = ValueAnimator.ofInt(currentHeight, targetHeight);
			valueAnimator.addUpdateListener(new HeightAnimatorListener2(this));
			valueAnimator.setDuration(500);
			valueAnimator.start();
			removeOverlays();
		}
	}
	
	/**
	 * 把预览图片恢复到当前素材起始（或结束）时的缩放和位置
	 */
	final void animateToCurrent(){
		// The start keyframe is held in scaleX and translation, and the end keyframe in scaleY and
		// pivot. Both are relative to the fitted baseline: with initialScale 1.2 and scaleX 1.5
		// the zoom is 1.8, and translation.x 0.1 on a 1080 px screen gives offsetX + 108.
		if(mImageView != null && currentRes != null && savedMatrix != null){
			float startScale = currentRes.scaleX;
			float endScale = currentRes.scaleY;
			PointF originStart = currentRes.translation;
			PointF originEnd = currentRes.pivot;
			float scale = initialScale * startScale;
			float transX = offsetX + (originStart.x * mScreenWidth);
			float transY = offsetY + (originStart.y * mScreenWidth);
			if(endRadio.isChecked() == true){
				scale = initialScale * endScale;
				transX = offsetX + (originEnd.x * mScreenWidth);
				transY = offsetY + (originEnd.y * mScreenWidth);
				
			}
			// The listener slot is emptied so the callback that writes keyframes into currentRes is not
			// attached while the matrix is moved below.
			mImageView.setOnMatrixChangedListener((com.solmelin.lib.imagezoom.OnMatrixChangedListener) null);
			
			// The preview is first reset to its fitted state, then shifted, then zoomed over 200
			// ms, so the shift is applied on top of the fitted position.
			mImageView.resetMatrix();
			mImageView.setDisplayType(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
			Matrix matrix = mImageView.getMatrix();
			matrix.postTranslate(transX, transY);
			mImageView.setImageMatrix(matrix);
			mImageView.zoomTo(scale, 200);
			
			// After 300 ms, longer than the 200 ms zoom, ImageFitRunnable reattaches a recording
			// listener, so the matrix changes made by this animation are not written back.
			handler.postDelayed(new ImageFitRunnable(this), 300);
		}
	}
	
	/**
	 * 工具栏向右滑出，同时预览图片淡出
	 */
	final void slideOutToolBar(){
		// Slides the toolbar out by animating its left margin from 0 to the screen width over 500
		// ms; ToolBarAnimListener fades the preview and finishes the close.
		if(toolBar != null){
			// If the toolbar has no layout params, it gets 50dp-high left-gravity params so the
			// listener's margin cast has something to work on.
			if((LayoutParams) toolBar.getLayoutParams() == null){
				LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				params.height = ScreenUtils.dp2px(context, 50);
				params.gravity = Gravity.LEFT;
				params.leftMargin = 0;
				toolBar.setLayoutParams(params);
			}
			int screenWidth = mScreenWidth;
			toolBar.setVisibility(View.VISIBLE);
			ValueAnimator valueAnimator = ValueAnimator.ofInt(0, screenWidth);
			valueAnimator.addUpdateListener(new ToolBarAnimListener(this, screenWidth));
			valueAnimator.setDuration(500);
			valueAnimator.start();
		}
	}
	
	/**
	 * Brings back a preview that is still flagged as visible at full opacity; it does nothing once
	 * the slide-out has cleared mImageVisible.
	 */
	public final void showImage(){
		if(mImageVisible == true){
			if (mImageView != null) {
				mImageView.setVisibility(View.VISIBLE);
				mImageView.setAlpha(1.0f);
			}
		}
	}
	
	/**
	 * Returns true and closes the overlays only when menuToolbar has children, so the caller
	 * learns whether anything was dismissed.
	 */
	public final boolean dismissOverlay(){
		
		boolean dismissed = false;
		if(menuToolbar != null && menuToolbar.getChildCount() > 0){
			removeOverlays();
			dismissed = true;
		}
		return dismissed;
	}
}
