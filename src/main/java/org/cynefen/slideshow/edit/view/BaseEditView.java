/*
 * Hosts the per-image edit panel: an image strip, a square zoomable preview and a tool bar that
 * slides in from the right. showEditToolBar loads a bitmap from the image source and fits it. It
 * records that fit as a baseline in savedMatrix, initialScale and offsetX/offsetY, then restores
 * the stored zoom through applyEditSettings. saveImageTransform later reads the user's zoom back
 * relative to the same baseline, storing offsets as fractions of screenWidth. The end radio button
 * decides whether the start or the end pair of values is read or written.
 */
package org.cynefen.slideshow.edit.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solmelin.lib.imagezoom.ImageViewTouchEx;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.List;

import com.solmelin.lib.util.ScreenUtils;
import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.utils.VideoImageRes;

public class BaseEditView extends FrameLayout {

    Context context;
    ImageListView imageListView;
    TimeEditView timeEditView;
    FrameLayout editToolBar;
    private LinearLayout toolBar;
    RadioButton startRadio, endRadio, allRadio;
    TextView msgView;
    ImageViewTouchEx imageTouchView;

    ImageListCallback imageSource;

    List<VideoImageRes> images = null;

    private int imageListHeight = 100;
    private int availableWidth = 100;
    boolean animating = false;
    boolean visible = true;
    boolean dragging = false;

    int screenWidth = 0;
    VideoImageRes selectedImage = null;

    /**
     * Fit-to-screen matrix captured in showEditToolBar; applyEditSettings builds from a copy of it
     * and does nothing while it is null.
     */
    Matrix savedMatrix = null;
    /**
     * Scale and translation of the plain fit. Saved zoom is stored as a ratio to initialScale, and
     * offsets as the difference from offsetX/offsetY.
     */
    float initialScale = 1.0f;
    float offsetX = 0;
    float offsetY = 0;
    Handler handler = new Handler();

    // Stores the current zoom and offset of the touch view, relative to the initial fit, in the selected image
    static void saveImageTransform(BaseEditView view) {
        if (view.imageTouchView != null && view.selectedImage != null) {
            // Ratio to the fit scale: a view scale of 3.0 over an initialScale of 1.5 is stored as
            // 2.0, which applyEditSettings multiplies back.
            float scale = view.imageTouchView.getScale() / view.initialScale;
            int x = (int) (view.imageTouchView.getImageTranslateX() - view.offsetX);
            int y = (int) (view.imageTouchView.getImageTranslateY() - view.offsetY);
            // Both axes are divided by screenWidth because initViews makes the touch view square;
            // a 540 px shift on a 1080 px screen is stored as 0.5.
            float relX = x / (view.screenWidth * 1.0F);
            float relY = y / (view.screenWidth * 1.0F);
            // The end radio writes the scaleY/pivot pair, which applyEditSettings reads as the end
            // values; otherwise the scaleX/translation pair it reads as the start values is
            // written.
            if (view.endRadio.isChecked()) {
                view.selectedImage.scaleY = scale;
                view.selectedImage.pivot = new PointF(relX, relY);
            } else {
                view.selectedImage.scaleX = scale;
                view.selectedImage.translation = new PointF(relX, relY);
            }
            // With the all radio checked, the same values are also written to the end pair.
            if (view.allRadio.isChecked()) {
                view.selectedImage.scaleY = scale;
                view.selectedImage.pivot = new PointF(relX, relY);
            }
        }
    }

    // Loads the current image into the touch view and slides the edit tool bar in from the right
    static void showEditToolBar(BaseEditView view) {
        // Nothing happens without an image source; both the bitmap and the selection come from it.
        if (view.imageSource != null) {
            Bitmap bitmap = view.imageSource.getSnapshot();
            view.selectedImage = view.imageSource.getSelectedImage();
            // lastImage is the final entry of the strip's picked list and becomes the selection
            // when the source reports none.
            VideoImageRes lastImage = null;
            if (view.imageSource != null && view.imageListView != null) {
                List<VideoImageRes> list = view.imageListView.getImages();
                if (list != null && list.size() > 0) {
                    lastImage = list.get(list.size() - 1);
                }
            }
            if (view.selectedImage != null) {
                // The strip is scrolled only when the selection is not that last entry; the index
                // comes from this view's images list.
                if (lastImage != null && view.selectedImage != lastImage) {
                    int index = view.images.indexOf(view.selectedImage);
                    view.imageListView.scrollToItem(index);
                }
            } else {
                view.selectedImage = lastImage;
            }
            // Selection, bitmap and both views must be present, and the bitmap not recycled,
            // before any layout or animation starts.
            if (view.selectedImage != null && bitmap != null && !bitmap.isRecycled()
                    && view.editToolBar != null && view.imageTouchView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.editToolBar.getLayoutParams();
                // First-time params get a 50 dp height and left gravity.
                if (layoutParams == null) {
                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.height = ScreenUtils.dp2px(view.context, 50.0F);
                    layoutParams.gravity = Gravity.LEFT;
                    layoutParams.leftMargin = view.screenWidth;
                    view.editToolBar.setLayoutParams(layoutParams);
                }
                // Width and starting leftMargin both become the screen width, placing the bar just
                // past the right edge; the animator below walks the margin from there to 0.
                layoutParams.width = ScreenUtils.getScreenWidth(view.context);
                layoutParams.leftMargin = layoutParams.width;
                int leftMargin = layoutParams.leftMargin;
                view.editToolBar.setVisibility(View.VISIBLE);
                if (bitmap != null && !bitmap.isRecycled()) {
                    view.imageTouchView.setImageBitmap(bitmap);
                }
                // The preview is made visible at near-zero alpha before the fit steps below run on
                // it.
                view.imageTouchView.setAlpha(0.01F);
                view.imageTouchView.setVisibility(View.VISIBLE);
                // The fit runs before the baseline capture so savedMatrix, initialScale and
                // offsetX/offsetY describe the plain fit, not a stored zoom; applyEditSettings has
                // to come after them.
                view.imageTouchView.resetMatrix();
                view.imageTouchView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                view.imageTouchView.resetDisplay();
                view.imageTouchView.applyPendingLayout();
                view.savedMatrix = new Matrix(view.imageTouchView.getImageViewMatrix());
                view.initialScale = view.imageTouchView.getScale();
                view.offsetX = view.imageTouchView.getImageTranslateX();
                view.offsetY = view.imageTouchView.getImageTranslateY();
                view.applyEditSettings();
                // Values run from the screen width down to 0 over 500 ms and are passed to
                // BaseEditSlideInListener.
                ValueAnimator animator = ValueAnimator.ofInt(leftMargin, 0);
                animator.addUpdateListener(new BaseEditSlideInListener(view));
                animator.setDuration(500L);
                animator.start();
            }
        }
    }

    // Slides the edit tool bar out to the right
    static void hideEditToolBar(BaseEditView view) {
        if (view.editToolBar != null) {
            // Params created here start with leftMargin 0, so the bar begins in place before
            // sliding out.
            if ((FrameLayout.LayoutParams) view.editToolBar.getLayoutParams() == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.height = ScreenUtils.dp2px(view.context, 50.0F);
                params.gravity = Gravity.LEFT;
                params.leftMargin = 0;
                view.editToolBar.setLayoutParams(params);
            }
            int width = view.screenWidth;
            view.editToolBar.setVisibility(View.VISIBLE);
            // Runs from 0 to screenWidth over 500 ms, the reverse of the slide-in;
            // BaseEditSlideOutListener is given the same width.
            ValueAnimator animator = ValueAnimator.ofInt(0, width);
            animator.addUpdateListener(new BaseEditSlideOutListener(view, width));
            animator.setDuration(500L);
            animator.start();
        }
    }

    public BaseEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public BaseEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Called from both constructors; it inflates the layout into this view and sizes the children
     * from screen metrics.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_base_edit, this, true);
        imageListView = findViewById(R.id.imgListView);
        toolBar = findViewById(R.id.base_edit_toolBar);
        imageListHeight = imageListView.getLayoutParams().height;
        // Screen height less two 50 dp bands.
        availableWidth = ScreenUtils.getScreenHeight(this.context) - ScreenUtils.dp2px(this.context, 50) * 2;
        editToolBar = findViewById(R.id.base_frame_edit_toolBar);
        msgView = findViewById(R.id.frame_edit_msgView);
        screenWidth = ScreenUtils.getScreenWidth(context);
        imageTouchView = findViewById(R.id.imgTouchView);
        ViewGroup.LayoutParams lp = imageTouchView.getLayoutParams();
        lp.height = screenWidth;//宽高一样

        startRadio = findViewById(R.id.radioButton_start);
        endRadio = findViewById(R.id.radioButton_end);
        allRadio = findViewById(R.id.radioButton_all);

        // One slot is a quarter of the screen width less 50 dp: on a 1080 px screen at 3 px per
        // dp, (1080 - 150) / 4 = 232 px. The play button takes one slot. The radio group takes
        // three slots plus 3 px (699 px) and is offset by one slot so it follows the play button.
        int itemWidth = (screenWidth - ScreenUtils.dp2px(this.context, 50)) / 4;
        findViewById(R.id.frame_edit_play).getLayoutParams().width = itemWidth;

        View rg = findViewById(R.id.radio_group);
        LayoutParams rg_lp = (LayoutParams) rg.getLayoutParams();
        if (rg_lp != null) {
            rg_lp.width = itemWidth * 3 + 3;
            rg_lp.leftMargin = itemWidth;
        }

        // Each listener is built with this view.
        imageTouchView.setDoubleTapListener(new BaseEditHolder(this));
        imageTouchView.setOnMatrixChangedListener(new BaseEditZoomListener(this));
        editToolBar.setOnClickListener(new BaseEditNoopClickListener(this));
        editToolBar.setOnTouchListener(new BaseEditNoopTouchListener(this));

        View timeBtn = findViewById(R.id.time_view);
        timeBtn.setOnClickListener(new BaseEditTimeToggleClickListener(this));

        View cpBtn = findViewById(R.id.copy_view);
        cpBtn.setOnClickListener(new BaseEditAddImagesListener(this));

        View aniBtn = findViewById(R.id.frame_view);
        aniBtn.setOnClickListener(new BaseEditAnimationClickListener(this));

        final View playBtn = findViewById(R.id.frame_edit_play);
        playBtn.setOnClickListener(new BaseEditSelectClickListener(this));

        View txtBtn = findViewById(R.id.animation_view);
        txtBtn.setOnClickListener(new BaseEditAnimationToggleListener(this));

        findViewById(R.id.edit_view_cancel).setOnClickListener(new BaseEditPlaceholderClickListener(this));
        findViewById(R.id.edit_view_confirm).setOnClickListener(new BaseEditPlaceholderClickListenerTwo(this));
        findViewById(R.id.frame_edit_back).setOnClickListener(new BaseEditHideClickListener(this));

        startRadio.setOnCheckedChangeListener(new BaseEditCheckedListenerA(this));
        endRadio.setOnCheckedChangeListener(new BaseEditCheckedListenerB(this));
        allRadio.setOnCheckedChangeListener(new BaseEditCheckedListenerC(this));
    }

    /**
     * Re-applies the stored start or end zoom to the preview, picked by the end radio button; it
     * has no effect until showEditToolBar has captured savedMatrix.
     */
    final void applyEditSettings() {
        if (imageTouchView != null && selectedImage != null) {
            if (savedMatrix != null) {
                float startScale = selectedImage.scaleX, endScale = selectedImage.scaleY;
                PointF startOffset = selectedImage.translation, endOffset = selectedImage.pivot;
                // Stored ratios are multiplied back by the fit scale: initialScale 1.5 with an end
                // scale of 2.0 zooms to 3.0.
                float scale = initialScale * startScale;
                float dx = startOffset.x * screenWidth, dy = startOffset.y * screenWidth;
                if (endRadio.isChecked()) {
                    scale = initialScale * endScale;
                    dx = endOffset.x * screenWidth;
                    dy = endOffset.y * screenWidth;
                }
                // The preview is reset and refit, then given a copy of the baseline shifted by the
                // stored offset; the copy leaves savedMatrix itself unchanged for later calls.
                imageTouchView.resetMatrix();
                imageTouchView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

                Matrix m = new Matrix(savedMatrix);
                // Stored fractions are turned back into pixels. For example, 0.25 on a 1080 px
                // screen moves 270 px from the captured fit placement.
                m.postTranslate(dx, dy);
                imageTouchView.setImageMatrix(m);
                // The zoom is animated over 200 ms on top of that placement.
                imageTouchView.zoomTo(scale, 200);
            }
        }
    }
}
