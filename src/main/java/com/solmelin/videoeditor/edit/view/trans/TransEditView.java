/*
 * Hosts the transition editor: a square zoomable preview, start, end and all radios, a clip list
 * and a tool bar, with package listeners that read and write its fields directly. showTransPreview
 * puts the thumbnail of the clip after the selected one into the preview, captures the
 * fit-to-screen scale and offsets as a baseline, then applyTransform replays the stored start or
 * end zoom relative to it. saveTransform works the other way, turning the preview's current zoom
 * into baseline-relative values normalized by screen width. applyTransform does nothing until
 * showTransPreview has set matrix.
 */
package com.solmelin.videoeditor.edit.view.trans;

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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.edit.view.ImageListView2;
import com.solmelin.videoeditor.edit.view.ImageListViewCallback;
import com.solmelin.videoeditor.resouce.InputRes;

import com.solmelin.lib.imagezoom.ImageViewTouchEx;

import java.util.List;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.edit.view.TimeEditView;
import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.utils.VideoImageRes;
import org.cynefen.slideshow.widget.TransToolBar;

public class TransEditView extends FrameLayout {

    /**
     * Kept so setImageSelectListener can hand it to the list view.
     */
    private ImageListViewCallback imageSelectListener;

    /**
     * Zoomable preview; initViews makes it as tall as the screen is wide.
     */
    ImageViewTouchEx imageTouchView;
    TextView messageView;
    RadioButton startRadio;
    RadioButton endRadio;
    RadioButton allRadio;
    ImageListView2 imageListView;

    private int mode = 0;

    /**
     * Receives close, refresh, loading and selection events; each use null-checks it, so the view
     * runs without one.
     */
    TransEditCallback callback;
    TransToolBar toolBar = null;
    /**
     * showPreview only reveals the preview while this is true.
     */
    boolean pendingShow = false;

    FrameLayout toolBarFrame;

    /**
     * Screen width in pixels; saved points are divided by it on both axes, matching the square
     * preview.
     */
    int screenWidth = 0;

    Context context;

    /**
     * Clip whose transition is being edited; showRes, the play button and showTransPreview set it.
     */
    InputRes selectedRes = null;

    /**
     * Snapshot of the fitted image matrix; applyTransform returns early while it is null, that is,
     * before the first showTransPreview.
     */
    Matrix matrix = null;

    /**
     * Fit-to-screen scale and image translation captured in showTransPreview; stored zoom values
     * are relative to these.
     */
    float initialScale = 1;
    float offsetX = 0;
    float offsetY = 0;

    Handler handler = new Handler();
    ClipManager imageManager = null;
    View configContainer = null;
    View configImage = null;
    ImageView timeEditButton = null;

    boolean animationOn = false;

    FrameLayout topLayout;
    private List<VideoImageRes> selectedList = null;

    /**
     * These defaults are replaced in initViews by the list's layout height and by the screen
     * height less 140 dp.
     */
    private int collapsedHeight = 100;
    private int expandedHeight = 100;

    int offsetLeft = 0;

    /**
     * Also passes the manager to the list view when that already exists.
     */
    public void setImageManager(ClipManager clipManager) {
        this.imageManager = clipManager;
        if (imageListView != null) {
            imageListView.setClipManager(clipManager);
        }
    }

    /**
     * Non-null only while a time editor panel is built; removeTimeEdit and the close button null
     * it, and the toggle button uses that to choose between closing and opening.
     */
    TimeEditView timeEditView;

    public void setCallback(TransEditCallback callback) {
        this.callback = callback;
    }

    // Stores the preview's zoom and offset in the selected transition; when editing the end,
    // they also become the start of the next clip.
    static void saveTransform(TransEditView view) {
        // Nothing is saved without a preview, a selected clip and its transition.
        if (view.imageTouchView != null && view.selectedRes != null) {
            TransRes transition = view.selectedRes.getTransition();
            if (transition != null) {
                // Scale relative to the fitted baseline: a current 2.4 over an initial 1.2 stores
                // 2.0.
                float scale = view.imageTouchView.getScale() / view.initialScale;
                // Pan relative to the fitted offset, truncated to whole pixels and divided by
                // screen width: x 270 on a 1080 px screen stores 0.25.
                int x = (int) (view.imageTouchView.getImageTranslateX() - view.offsetX);
                int y = (int) (view.imageTouchView.getImageTranslateY() - view.offsetY);
                float pointX = x / (view.screenWidth * 1.0F);
                float pointY = y / (view.screenWidth * 1.0F);
                // With end checked the end values are written, otherwise the start values; with
                // all checked the end also gets the same values, so start and end match.
                boolean endEdited = true;
                if (view.endRadio.isChecked()) {
                    transition.endScale = scale;
                    transition.endPoint = new PointF(pointX, pointY);
                } else {
                    endEdited = false;
                    transition.startScale = scale;
                    transition.startPoint = new PointF(pointX, pointY);
                }
                if (view.allRadio.isChecked()) {
                    transition.endScale = scale;
                    transition.endPoint = new PointF(pointX, pointY);
                }
                // Only an end edit carries over to the next clip, whose scaleX and scaleY and
                // translation and pivot pairs are read as its start and end; nothing carries over
                // when getClipAtIndex gives null.
                if (endEdited) {
                    int index = view.imageManager.indexOfClip(view.selectedRes);
                    InputRes next = view.imageManager.getClipAtIndex(index + 1);
                    if (next != null) {
                        float startScale = next.scaleX;
                        float endScale = next.scaleY;
                        PointF startPoint = next.translation;
                        PointF endPoint = next.pivot;
                        // A visible next clip whose two scales differ by 0.01 or more keeps its
                        // end and only its start moves; otherwise both take the new scale, so 1.0
                        // and 1.5 keep 1.5 as the end.
                        if (next.visible && !(Math.abs(startScale - endScale) < 0.01)) {
                            next.scaleX = scale;
                        } else {
                            next.scaleX = scale;
                            next.scaleY = scale;
                        }
                        // The same rule applies to points, where a difference on either axis
                        // counts; the points are only read when the next clip is visible.
                        if (next.visible && (!(Math.abs(startPoint.x - endPoint.x) < 0.01)
                                || !(Math.abs(startPoint.y - endPoint.y) < 0.01))) {
                            next.translation = new PointF(pointX, pointY);
                        } else {
                            next.translation = new PointF(pointX, pointY);
                            next.pivot = new PointF(pointX, pointY);
                        }
                    }
                }
            }
        }
    }

    /**
     * Collapses the config container by animating from a fixed 160 dp down to 0 over 500 ms,
     * whatever the current height, and turns the arrow image back from -90 to 0 degrees.
     */
    static void collapseConfig(TransEditView view) {
        if (view.configContainer != null) {
            ValueAnimator animator = ValueAnimator.ofInt(ScreenUtils.dip2px(view.context, 160.0F), 0);
            animator.addUpdateListener(new ListHeightAnimator(view));
            animator.setDuration(500);
            animator.start();
            if (view.configImage != null) {
                RotateAnimation animation = new RotateAnimation(-90.0F, 0.0F,
                        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(500);
                animation.setRepeatCount(0);
                // setFillAfter keeps the image at its final angle after the animation ends.
                animation.setFillAfter(true);
                view.configImage.startAnimation(animation);
            }
        }
    }

    /**
     * Expands the config container from its current layout height to 160 dp over 500 ms and turns
     * the arrow image from 0 to -90 degrees around its center.
     */
    static void expandConfig(TransEditView view) {
        if (view.configContainer != null) {
            ValueAnimator animator = ValueAnimator.ofInt(view.configContainer.getLayoutParams().height,
                    ScreenUtils.dip2px(view.context, 160.0F));
            animator.addUpdateListener(new PreviewHeightAnimator(view));
            animator.setDuration(500);
            animator.start();
            if (view.configImage != null) {
                RotateAnimation animation = new RotateAnimation(0.0F, -90.0F,
                        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(500);
                animation.setRepeatCount(0);
                animation.setFillAfter(true);
                view.configImage.startAnimation(animation);
            }
        }
    }

    // Shows the next clip's image in the preview and slides the tool bar in.
    static void showTransPreview(TransEditView view) {
        if (view.callback != null && view.imageManager != null) {
            // Uses the same reconciliation as the play button: the callback's current clip wins
            // and moves the list selection, and without it the list's last pick is used.
            view.selectedRes = view.callback.getCurrentRes();
            List<InputRes> selectedList;
            InputRes lastInputRes;
            if (view.imageListView != null && (selectedList = view.imageListView.getSelectList()) != null
                    && selectedList.size() > 0) {
                lastInputRes = selectedList.get(selectedList.size() - 1);
            } else {
                lastInputRes = null;
            }
            if (view.selectedRes != null) {
                if (lastInputRes != null && view.selectedRes != lastInputRes) {
                    int index = view.imageManager.indexOfClip(view.selectedRes);
                    view.imageListView.setSelection(index);
                }
            } else {
                view.selectedRes = lastInputRes;
            }
            Bitmap bitmap;
            // The bitmap is the thumbnail of the clip after the selected one; with no selection or
            // no following clip it stays null and the check below ends the method.
            if (view.imageManager != null && view.selectedRes != null) {
                int index = view.imageManager.indexOfClip(view.selectedRes);
                InputRes next = view.imageManager.getClipAtIndex(index + 1);
                if (next != null) {
                    bitmap = view.imageManager.getThumbnail(next);
                } else {
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
            if (view.selectedRes != null && bitmap != null && !bitmap.isRecycled()
                    && view.toolBarFrame != null && view.imageTouchView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.toolBarFrame.getLayoutParams();
                // Without params the frame gets a 50 dp high left-gravity layout; either way its
                // width and left margin are then set to the screen width, placing the bar just
                // past the right edge.
                if (lp == null) {
                    lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    lp.height = ScreenUtils.dip2px(view.context, 50.0F);
                    lp.gravity = Gravity.LEFT;
                    lp.leftMargin = view.screenWidth;
                    view.toolBarFrame.setLayoutParams(lp);
                }
                lp.width = ScreenUtils.getScreenWidth(view.context);
                lp.leftMargin = lp.width;
                int start = lp.leftMargin;
                view.toolBarFrame.setVisibility(VISIBLE);
                // The matrix listener is detached while the preview is reset, so the resets below
                // do not reach it.
                view.imageTouchView.setOnMatrixChangedListener((com.solmelin.lib.imagezoom.OnMatrixChangedListener) null);
                if (bitmap != null && !bitmap.isRecycled()) {
                    view.imageTouchView.setImageBitmap(bitmap);
                }
                // A near-zero alpha keeps the preview visible and laid out but almost transparent
                // while it is set up.
                view.imageTouchView.setAlpha(0.01F);
                view.imageTouchView.setVisibility(VISIBLE);
                // Resetting to fit-to-screen and laying out now makes the baseline captured next
                // the fitted state rather than an old zoom.
                view.imageTouchView.resetMatrix();
                view.imageTouchView.setDisplayType(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                view.imageTouchView.resetDisplay();
                view.imageTouchView.applyPendingLayout();
                // These four values are the baseline that saveTransform and applyTransform measure
                // against.
                view.matrix = new Matrix(view.imageTouchView.getImageViewMatrix());
                view.initialScale = view.imageTouchView.getScale();
                view.offsetX = view.imageTouchView.getImageTranslateX();
                view.offsetY = view.imageTouchView.getImageTranslateY();
                view.applyTransform();
                // The restore listener is attached only after the baseline is captured and the
                // stored transform is applied.
                view.imageTouchView.setOnMatrixChangedListener(new ZoomRestoreCallback(view));
                // Runs from the screen width down to 0 over 500 ms.
                ValueAnimator animator = ValueAnimator.ofInt(start, 0);
                animator.addUpdateListener(new AlphaFadeOutAnimator(view));
                animator.setDuration(500);
                animator.start();
            }
        }
    }

    /**
     * Single-argument constructor; mode is 0.
     */
    public TransEditView(Context context) {
        super(context);
        this.context = context;
        mode = 0;
        initViews(context);
    }

    /**
     * The third argument is stored as mode and is not passed to super as a style.
     */
    public TransEditView(Context context, AttributeSet attrs, int mode) {
        super(context, attrs);
        this.context = context;
        this.mode = mode;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // findViewById works straight after.
        inflater.inflate(R.layout.view_video_base_trans,
                this, true);
        imageListView = (ImageListView2) findViewById(R.id.imgListView);
        // collapsedHeight is the list's declared layout height, and expandedHeight is the screen
        // height less 140 dp, e.g. 1920 - 420 = 1500 px at density 3.
        collapsedHeight = imageListView.getLayoutParams().height;
        expandedHeight = ScreenUtils.getScreenHeight(context) - ScreenUtils.dip2px(context, 140.0F);

        findViewById(R.id.edit_view_cancel).setOnClickListener(
                new CancelClickListener(TransEditView.this));
        findViewById(R.id.edit_view_confirm).setOnClickListener(
                new ConfirmClickListener(TransEditView.this));

        findViewById(R.id.trans_random).setOnClickListener(
                new CancelClickListener2(TransEditView.this));
        findViewById(R.id.trans_random_image).setOnClickListener(
                new DismissClickListener(TransEditView.this));

        toolBar = (TransToolBar) findViewById(R.id.tb_trans);
        toolBar.setSelectListener(new TransSelectListener(TransEditView.this));

        toolBarFrame = (FrameLayout) findViewById(R.id.base_frame_edit_toolBar);
        messageView = (TextView) findViewById(R.id.frame_edit_msgView);
        screenWidth = ScreenUtils.getScreenWidth(context);

        imageTouchView = (ImageViewTouchEx) findViewById(R.id.imgTouchView);

        // Square preview: its height is set to the screen width, matching the y normalization in
        // saveTransform.
        imageTouchView.getLayoutParams().height = screenWidth;
        imageTouchView = (ImageViewTouchEx) findViewById(R.id.imgTouchView);
        imageTouchView.getLayoutParams().height = screenWidth;

        startRadio = (RadioButton) findViewById(R.id.radioButton_start);
        endRadio = (RadioButton) findViewById(R.id.radioButton_end);
        allRadio = (RadioButton) findViewById(R.id.radioButton_all);

        topLayout = (FrameLayout) findViewById(R.id.ly_top);

        // The play button takes a quarter of the width less 50 dp, and the radio group takes the
        // other three quarters plus 3 px: 1080 px at density 3 gives (1080 - 150) / 4 = 232, so
        // the group is 699 px at margin 232.
        int playWidth = (screenWidth - ScreenUtils.dip2px(context, 50.0F)) / 4;
        ImageView imageView = (ImageView) findViewById(R.id.frame_edit_play);
        imageView.getLayoutParams().width = playWidth;

        RadioGroup group = (RadioGroup) findViewById(R.id.radio_group);
        FrameLayout.LayoutParams params = (LayoutParams) group.getLayoutParams();
        if (params != null) {
            params.width = playWidth * 3 + 3;
            params.leftMargin = playWidth;
        }

        imageTouchView.setDoubleTapListener(new ZoomDelayListener(TransEditView.this));
        imageTouchView.setOnMatrixChangedListener(new ZoomRefreshCallback(TransEditView.this));

        this.configImage = findViewById(R.id.trans_config_img);
        findViewById(R.id.trans_config_btn).setOnClickListener(new ToggleBarClickListener(TransEditView.this));
        this.configContainer = findViewById(R.id.trans_config_container);
        timeEditButton = (ImageView) findViewById(R.id.trans_time_edit);
        timeEditButton.setOnClickListener(new TimeEditToggleListener(TransEditView.this));

        findViewById(R.id.trans_frame_edit).setOnClickListener(new NextImageClickListener(TransEditView.this));
        findViewById(R.id.trans_animation_edit).setOnClickListener(new AnimationToggleClickListener(TransEditView.this));
        findViewById(R.id.frame_edit_play).setOnClickListener(new PlayClickListener(TransEditView.this));
        findViewById(R.id.frame_edit_back).setOnClickListener(new BackClickListener(TransEditView.this));
        startRadio.setOnCheckedChangeListener(new StartCheckedListener(TransEditView.this));
        endRadio.setOnCheckedChangeListener(new EndCheckedListener(TransEditView.this));
        allRadio.setOnCheckedChangeListener(new CheckChangeListener(TransEditView.this));
    }

    /**
     * Detaches the panel from whatever parent holds it and nulls the field, so the next toggle
     * builds a fresh one; it does nothing when no panel exists.
     */
    final void removeTimeEdit() {
        if (timeEditView != null) {
            ViewGroup parent = (ViewGroup) timeEditView.getParent();
            if (parent != null && parent.indexOfChild(timeEditView) >= 0) {
                parent.removeView(timeEditView);
            }
            timeEditView = null;
        }
    }

    /**
     * Closes any time editor before the list reloads.
     */
    public void refreshImageList() {
        removeTimeEdit();
        if (imageListView != null) {
            imageListView.refresh();
        }
    }

    public void setImageSelectListener(ImageListViewCallback listener) {
        this.imageSelectListener = listener;
        if (imageListView != null) {
            imageListView.setCallback(imageSelectListener);
        }
    }

    public ImageListView2 getImageListView() {
        return this.imageListView;
    }

    /**
     * Clears only the list's selection; the preview and selectedRes are untouched.
     */
    public void resetImageList() {
        if (imageListView != null) {
            imageListView.clearSelection();
        }
    }

    /**
     * Reads the push image's selected state as the list's expanded state: when selected, the list
     * collapses to collapsedHeight and the message shows; otherwise it expands to expandedHeight
     * and the message is hidden but keeps its space. The height animates from its current value
     * over 500 ms.
     */
    public void toggleImageList() {
        if (imageListView != null) {
            final int value = imageListView.getLayoutParams().height;
            int height = collapsedHeight;
            View pushView = imageListView.findViewById(R.id.push_imgview);
            boolean selected = false;
            if (pushView != null) {
                selected = pushView.isSelected();
            }
            if (selected) {
                imageListView.setExpanded(false);
                messageView.setVisibility(VISIBLE);
            } else {
                imageListView.setExpanded(true);
                messageView.setVisibility(INVISIBLE);
                height = expandedHeight;
            }
            ValueAnimator animator = ValueAnimator.ofInt(value, height);
            animator.addUpdateListener(new ToolBarMarginListener(TransEditView.this));
            animator.setDuration(500);
            animator.start();
        }
    }

    /**
     * Always records r as the selection, even when null. Only while the preview is visible, a clip
     * with a transition and a following clip raises the loading flag and loads that clip's
     * thumbnail, and a clip without a transition slides the tool bar in.
     */
    public void showRes(InputRes r) {
        selectedRes = r;
        if (this.imageTouchView.getVisibility() == VISIBLE) {
            if (imageManager != null && r != null) {
                if (r.getTransition() != null) {
                    int index = imageManager.indexOfClip(r);
                    InputRes next = imageManager.getClipAtIndex(index + 1);
                    if (next != null) {
                        if (callback != null) {
                            callback.setLoading(true);
                        }
                        // Loads with the application context, and TransImageLoadCallback receives
                        // the result.
                        imageManager.loadThumbnail(context.getApplicationContext(), next, new TransImageLoadCallback(TransEditView.this), true);
                    }
                } else {
                    animateToolBarIn();
                }
            }
        }
        // An open time editor seeks to the selected clip's transition duration.
        if (timeEditView != null && selectedRes != null) {
            if (selectedRes != null) {
                timeEditView.onSeek(selectedRes.getTransitionDuration());
            }
        }

        // A clip without a transition counts as animation enabled. Only a transition with
        // animEnabled cleared deselects the button.
        if (selectedRes != null) {
            if (selectedRes.getTransition() != null
                    && !selectedRes.getTransition().animEnabled) {
                this.findViewById(R.id.trans_animation_edit).setSelected(false);
            } else {
                this.findViewById(R.id.trans_animation_edit).setSelected(true);
            }
        }
    }

    public void hideTimeEdit() {
        removeTimeEdit();
    }

    /**
     * Creates MATCH_PARENT params if the preview has none, then sets the top margin, width and
     * height in pixels; setLayoutParams triggers a new layout.
     */
    public void setPreviewLayout(int top, int w, int h) {
        if (imageTouchView != null) {
            LayoutParams params = (LayoutParams) imageTouchView.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }

            params.topMargin = top;
            params.width = w;
            params.height = h;
            imageTouchView.setLayoutParams(params);
        }


    }

    /**
     * Works as the inverse of saveTransform: stored scale times initialScale, and stored point
     * times screen width plus the baseline offset. A start point of (0.25, 0.1) with width 1080
     * and offsets (0, 60) gives a target of (270, 168).
     */
    final void applyTransform() {
        if (imageTouchView != null) {
            if (selectedRes != null) {
                if (matrix != null) {
                    TransRes transition = selectedRes.getTransition();
                    if (transition != null) {
                        float startScale = transition.startScale;
                        float endScale = transition.endScale;
                        PointF startPoint = transition.startPoint;
                        PointF endPoint = transition.endPoint;

                        float scale = initialScale * startScale;
                        float targetX = (startPoint.x * screenWidth) + offsetX;
                        float targetY = (startPoint.y * screenWidth) + offsetY;
                        // End values are used only with the end radio checked; start and all both
                        // use the start values.
                        if (endRadio.isChecked()) {
                            scale = initialScale * endScale;
                            targetX = (endPoint.x * screenWidth) + offsetX;
                            targetY = (endPoint.y * screenWidth) + offsetY;
                        }

                        // Returns to fit-to-screen first, so the translation and zoom below start
                        // from the baseline rather than adding to the previous zoom.
                        imageTouchView.resetMatrix();
                        imageTouchView.setDisplayType(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

                        Matrix m = imageTouchView.getMatrix();
                        m.postTranslate(targetX, targetY);
                        imageTouchView.setImageMatrix(m);
                        // zoomTo animates the scale over 200 ms.
                        imageTouchView.zoomTo(scale, 200);
                    }

                }
            }
        }
    }

    /**
     * Makes the preview fully opaque, undoing the near-zero alpha from showTransPreview, but only
     * while pendingShow is set.
     */
    public void showPreview() {
        if (pendingShow && imageTouchView != null) {
            imageTouchView.setVisibility(View.VISIBLE);
            imageTouchView.setAlpha(1);
        }
    }

    /**
     * Makes the tool bar frame visible and runs 0 to screenWidth over 500 ms into
     * AlphaFadeInAnimator, which also receives the end value; without params, the frame gets a 50
     * dp high left-gravity layout at margin 0.
     */
    final void animateToolBarIn() {
        if (toolBarFrame != null) {

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) toolBarFrame.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                lp.height = ScreenUtils.dip2px(context, 50.0F);
                lp.gravity = Gravity.LEFT;

                lp.leftMargin = 0;
                toolBarFrame.setLayoutParams(lp);
            }


            int start = 0;
            int end = screenWidth;

            toolBarFrame.setVisibility(VISIBLE);
            ValueAnimator animator = ValueAnimator.ofInt(start, end);
            animator.addUpdateListener(new AlphaFadeInAnimator(TransEditView.this, end));
            animator.setDuration(500);
            animator.start();
        }
    }
}
