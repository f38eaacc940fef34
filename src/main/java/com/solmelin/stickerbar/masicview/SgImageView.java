/*
 * Displays one bitmap through a transform matrix that the user can pan, pinch-zoom and
 * double-tap-zoom, with elastic limits. onLayout builds a base matrix for the scale mode and
 * records the fitted rectangle in imageRect, along with the maximum size in maxWidth and
 * maxHeight. Touches then edit currentMatrix, which onDraw uses. A release outside the limits and
 * a double tap through DoubleTapListener start a Scroller animation. animMode selects pan or zoom,
 * animStartMatrix holds the matrix at its start, and computeScroll rebuilds currentMatrix from
 * that snapshot on each frame.
 */
package com.solmelin.stickerbar.masicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

public class SgImageView extends View {

    private Bitmap bitmap;


    /**
     * The base fit applied in onLayout; a value matching none of the three handled modes leaves
     * the bitmap unscaled at the top left.
     */
    private int scaleType = ScaleMode.FIT_CENTER;
    private float maxZoom = 2.5f; //最大的放大率
    /**
     * -1 means no animation, 0 a pan and 1 a zoom, as computeScroll reads it.
     */
    private int animMode = -1;
    /**
     * Scroller duration in milliseconds, used for both snap-back pans and zooms.
     */
    private int animDuration = 600;
    /**
     * Set when a pointer lifts, so the next move only updates the baselines instead of jumping to
     * whichever finger is now pointer 0.
     */
    private boolean ignoreNextMove = false;
    /**
     * Set when a second finger lands, so the first two-finger move records span and position
     * instead of scaling against a stale lastSpan.
     */
    private boolean secondPointerDown = false;
    /**
     * True from a double tap until its release, so that release skips the snap-back and moves do
     * not abort the zoom animation.
     */
    private boolean gestureConsumed = false;
    /**
     * Makes savedMatrix hold the matrix from just before the first out-of-range pinch step, until
     * a release clears the flag.
     */
    private boolean startSaved = false;
    private float lastX; //最后触摸x位置
    private float lastY; //最后触摸y位置
    private float lastSpan; //最后间隔
    private float maxHeight; //最大的高度
    float maxWidth; //最大的宽度
    private boolean needsLayout = false;

    /**
     * Shared with DoubleTapListener; its mapped corners hold the fitted rectangle and its matrix
     * corners whatever matrix was applied last.
     */
    MatrixPointHelper imageRect = new MatrixPointHelper();
    private ScrollAnimator<PointF> scroller = new ScrollAnimator<PointF>(this, new Scroller(getContext()));
    /**
     * Base matrix from onLayout; currentMatrix starts as a copy of it, then gathers every gesture
     * and is what onDraw uses.
     */
    private Matrix displayMatrix = new Matrix();
    Matrix currentMatrix = new Matrix();
    /**
     * Matrix at the start of an animation; during a pinch it also serves as scratch space to
     * preview the next scale step.
     */
    private Matrix animStartMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix(); //缩放越界前保存的矩阵
    /**
     * Its listener overrides only onDoubleTap, which returns true, so a double tap is what the
     * detector reports as handled.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new DoubleTapListener(this));


    public SgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bitmap == null
                || bitmap.isRecycled()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // With a bitmap, its pixel size is the content size that measureSize applies to each
            // axis.
            int measuredWidth = bitmap.getWidth();
            int measuredHeght = bitmap.getHeight();
            measuredWidth = measureSize(widthMeasureSpec, measuredWidth);
            measuredHeght = measureSize(heightMeasureSpec, measuredHeght);
            setMeasuredDimension(measuredWidth, measuredHeght);
        }
    }

    /**
     * EXACTLY uses the given size; AT_MOST uses the content size capped at the given size, e.g. a
     * 2000 px bitmap under AT_MOST 1080 measures 1080; UNSPECIFIED uses the content size.
     */
    private static int measureSize(int size, int content) {
        int measureMode = MeasureSpec.getMode(size);
        int measuredSize = MeasureSpec.getSize(size);
        int result;
        switch (measureMode) {
            case MeasureSpec.EXACTLY:
                result = measuredSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(content, measuredSize);
                break;
            default:
                result = content;
        }
        return result;
    }

    //测算之后的计算布局
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reads the bitmap size, so nothing is computed until a bitmap is set.
        if ((changed || needsLayout) && bitmap != null && !bitmap.isRecycled()) {

            int imageViewWidth = getWidth();
            int imageViewHeight = getHeight();
            int displayWidth = bitmap.getWidth();
            int displayHeight = bitmap.getHeight();
            Matrix m = new Matrix();
            int s = scaleType;
            // CENTER keeps the bitmap at 1:1 and centres it, rounding the offsets to whole pixels.
            if (s == ScaleMode.CENTER) {
                float dx = Math.round((imageViewWidth - displayWidth) * 0.5f);
                float dy = Math.round((imageViewHeight - displayHeight) * 0.5f);
                m.setTranslate(dx, dy);
            } else if (s == ScaleMode.FIT_CENTER) {
                // FIT_CENTER takes the smaller ratio so the whole bitmap fits; a 2000x1000 bitmap
                // in a 1080x1920 view gets scale 0.54, dx 0 and dy round((1920 - 540) / 2) = 690.
                float scale = Math.min(imageViewWidth / (float) displayWidth, imageViewHeight / (float) displayHeight);
                float dx = Math.round((imageViewWidth - scale * displayWidth) * 0.5f);
                float dy = Math.round((imageViewHeight - scale * displayHeight) * 0.5f);
                m.setScale(scale, scale);
                m.postTranslate(dx, dy);
            } else if (s == ScaleMode.CENTER_CROP) {
                // CENTER_CROP takes the larger ratio so the bitmap covers the view, cropping the
                // overflow equally on both sides.
                float scale = Math.max(imageViewWidth / (float) displayWidth, imageViewHeight / (float) displayHeight);
                float dx = Math.round((imageViewWidth - scale * displayWidth) * 0.5f);
                float dy = Math.round((imageViewHeight - scale * displayHeight) * 0.5f);
                m.setScale(scale, scale);
                m.postTranslate(dx, dy);
            }

            displayMatrix.set(m);
            currentMatrix.set(m);
            // Records the fitted rectangle, the bitmap corners mapped by the base matrix and
            // rounded; its size becomes the lower zoom bound.
            imageRect.originalTopLeft = new float[]{0, 0};
            imageRect.originalBottomRight = new float[]{bitmap.getWidth(), bitmap.getHeight()};
            System.arraycopy(imageRect.originalTopLeft, 0, imageRect.mappedTopLeft, 0, 2);
            displayMatrix.mapPoints(imageRect.mappedTopLeft);
            MatrixPointHelper.roundPoint(imageRect.mappedTopLeft);
            System.arraycopy(imageRect.originalBottomRight, 0, imageRect.mappedBottomRight, 0, 2);
            displayMatrix.mapPoints(imageRect.mappedBottomRight);
            MatrixPointHelper.roundPoint(imageRect.mappedBottomRight);
            imageRect.scaledWidth = imageRect.mappedBottomRight[0] - imageRect.mappedTopLeft[0];
            imageRect.scaledHeight = imageRect.mappedBottomRight[1] - imageRect.mappedTopLeft[1];
            // Upper zoom bounds; e.g. a fitted width of 1080 times 2.5 gives 2700.
            maxWidth = Math.round(imageRect.getScaledWidth() * maxZoom);
            maxHeight = Math.round(imageRect.getScaledHeight() * maxZoom);
            needsLayout = false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once the detector takes a double tap, the flag lasts until that tap's release.
        if (gestureDetector.onTouchEvent(event)) {
            gestureConsumed = true;
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Baseline for the first drag step.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                secondPointerDown = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                ignoreNextMove = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // A new move stops a running snap-back, but not a double-tap zoom that is still
                // animating.
                if (!scroller.scroller.isFinished() && !gestureConsumed) {
                    scroller.scroller.abortAnimation();

                }

                if (event.getPointerCount() > 1) {
                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);
                    // Pinch: scale is the change in distance between pointers 0 and 1 since the
                    // last move, the focus is their midpoint, and the pan follows pointer 0.
                    float span = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
                    float scale = span / lastSpan;
                    float focusX = (x1 + x2) * 0.5f;
                    float focusY = (y1 + y2) * 0.5f;
                    float distX = x1 - lastX;
                    float distY = y1 - lastY;

                    // The first move after a pointer lands or lifts only updates the baselines,
                    // because lastSpan and pointer 0's last position are stale then.
                    if (ignoreNextMove || secondPointerDown) {
                        ignoreNextMove = false;
                        secondPointerDown = false;
                    } else {
                        // Panning is damped to 65 percent of finger travel.
                        float slow = 0.65f;
                        distX *= slow;
                        distY *= slow;
                        // Previews the scaled result to test it against the fitted size and the
                        // maximum on both axes.
                        animStartMatrix.set(currentMatrix);
                        animStartMatrix.postScale(scale, scale, Math.round(focusX), Math.round(focusY));
                        imageRect.applyMatrix(animStartMatrix);
                        float scaledWidth = imageRect.getWidth();
                        float scaledHeight = imageRect.getHeight();
                        boolean overScaled = (scaledWidth > maxWidth) || (scaledWidth < imageRect.getScaledWidth()) || (scaledHeight > maxHeight) || (scaledHeight < imageRect.getScaledHeight());
                        if (overScaled) { //如果缩放过头了
                            if (!startSaved) {
                                startSaved = true;
                                savedMatrix.set(currentMatrix);
                            }
                            // Beyond the limits the gesture meets resistance: a step of 1.1
                            // becomes 1.02 and the pan is halved.
                            scale = 1 + (scale - 1) * 0.2f;
                            distX *= 0.5f;
                            distY *= 0.5f;
                        }

                        scaleBy(scale, scale, focusX, focusY);
                        translateBy(distX, distY);
                    }
                    lastSpan = span;
                    lastX = x1;
                    lastY = y1;
                } else {
                    float x = event.getX();
                    float y = event.getY();
                    // The first single-finger move after a pointer lifts is skipped, so the
                    // position jump between fingers is not applied as a pan.
                    if (ignoreNextMove) {
                        ignoreNextMove = false;
                    } else {
                        float slow = 0.65f;
                        float distX = x - lastX;
                        float distY = y - lastY;
                        distX *= slow;
                        distY *= slow;
                        translateBy(distX, distY);
                    }
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: { //松手后回弹到合法的缩放和位置
                // A double tap has already started its own zoom animation, so the snap-back is
                // skipped.
                if (gestureConsumed) {
                    gestureConsumed = false;
                    return true;
                }
                imageRect.applyMatrix(currentMatrix);
                float[] tl = imageRect.getMatrixTopLeft();
                float[] br = imageRect.getMatrixBottomRight();
                float cw = imageRect.getWidth();
                float ch = imageRect.getHeight();
                float sw = imageRect.getScaledWidth(); //初始显示宽度
                // newScale above 1 means the image is narrower than its fitted width, and below 1
                // that it is wider than maxWidth.
                float newScale = 1f;
                if (cw < sw) { //缩小了
                    newScale = sw / cw; //只按宽度计算
                } else if (cw > maxWidth) {
                    newScale = maxWidth / cw;
                }
                float vw = getWidth(); //view width
                float vh = getHeight();// view height
                float[] tl0 = new float[]{0, 0}; //topleft
                float[] br0 = new float[]{vw, vh}; //bottomright
                if (newScale < 1f) {
                    startSaved = false;
                    float[] p = new float[2];
                    // tl is imageRect's own array, which applyMatrix below overwrites, so its
                    // current value is copied first.
                    System.arraycopy(tl, 0, p, 0, 2);
                    imageRect.applyMatrix(savedMatrix);
                    float ssw = imageRect.getWidth();
                    float[] stl = imageRect.getMatrixTopLeft();
                    // Zooms back to the width held in savedMatrix, pivoting so the current
                    // top-left corner lands on the saved one.
                    float s = ssw / cw;
                    float[] fp = computeFocusPoint(p, stl, s);
                    zoomAt(s, s, fp[0], fp[1]);
                } else if (newScale > 1f) {
                    startSaved = false;
                    // Zooms back to the fitted width, pivoting so the current top-left corner
                    // lands on the fitted one.
                    float[] stl = imageRect.getMappedTopLeft();
                    float[] fp = computeFocusPoint(tl, stl, newScale);
                    zoomAt(newScale, newScale, fp[0], fp[1]);
                } else {
                    float dx = 0;
                    float dy = 0;
                    // In range: an edge pulled inside the view is moved back to the view edge, or
                    // the image is centred if it is narrower than the view. E.g. with view 1080
                    // and width 1200, a left edge at 50 gives dx -50; with width 800, a left edge
                    // at 100 gives dx 40.
                    if (tl[0] > tl0[0]) {
                        if (vw > cw) {
                            dx = (vw - cw) * 0.5f - tl[0];
                        } else {
                            dx = -tl[0];
                        }
                    } else if (br[0] < br0[0]) {
                        if (vw > cw) {
                            dx = (vw - cw) * 0.5f - tl[0];
                        } else {
                            dx = br0[0] - br[0];
                        }
                    }

                    // The vertical axis follows the same rules with the view height.
                    if (tl[1] > tl0[1]) {
                        if (vh > ch) {
                            dy = (vh - ch) * 0.5f - tl[1];
                        } else {
                            dy = -tl[1];
                        }
                    } else if (br[1] < br0[1]) {
                        if (vh > ch) {
                            dy = (vh - ch) * 0.5f - tl[1];
                        } else {
                            dy = br0[1] - br[1];
                        }
                    }

                    if ((Math.round(dx) != 0) || (Math.round(dy) != 0)) {
                        if (!scroller.scroller.isFinished()) {
                            scroller.scroller.abortAnimation();
                        }
                        dx = (float) Math.round(dx);
                        dy = (float) Math.round(dy);
                        if ((dx == 0) && (dy == 0)) {
                            return true;
                        }
                        // The pan runs as animation mode 0; each frame, computeScroll restores the
                        // start matrix and translates by the fraction of dx and dy that the
                        // Scroller has reached.
                        animMode = 0;
                        animStartMatrix.set(currentMatrix);
                        scroller.startX = 0;
                        scroller.startY = 0;
                        scroller.deltaX = dx;
                        scroller.deltaY = dy;
                        // The Scroller runs from 0 to 1000 on both axes as a progress value, not
                        // as pixels.
                        scroller.scroller.startScroll(0, 0, 1000, 1000, animDuration);
                        invalidate();
                    }
                }
                break;
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        if (currentMatrix == null) {
            return;
        }
        // Draws with no Paint, letting currentMatrix supply position and scale.
        canvas.drawBitmap(bitmap, currentMatrix, null);
    }

    /**
     * Both helpers post onto currentMatrix, so they act in view coordinates on top of what is
     * already there; they round pan amounts and pivots to whole pixels and request a redraw.
     */
    private void translateBy(float dx, float dy) {
        currentMatrix.postTranslate(Math.round(dx), Math.round(dy));
        invalidate();
    }

    private void scaleBy(float sx, float sy, float px, float py) {
        currentMatrix.postScale(sx, sy, Math.round(px), Math.round(py));
        invalidate();
    }

    /**
     * While the Scroller is still running, each call rebuilds currentMatrix from animStartMatrix,
     * so a frame applies the total progress rather than adding steps; the invalidate in
     * translateBy or scaleBy brings the next frame. For a zoom, the factor goes from 1 to the
     * target: a target of 2.5 at progress 500 gives 1.75.
     */
    @Override
    public void computeScroll() {
        ScrollAnimator<PointF> animator = this.scroller;
        if ((this.animMode != -1)
                && (animator != null) && (animator.scroller.computeScrollOffset())) {
            currentMatrix.set(this.animStartMatrix);
            if (this.animMode == 0) {
                translateBy(animator.startX + 1f * animator.scroller.getCurrX() / 1000 * animator.deltaX,
                        animator.startY + 1f * animator.scroller.getCurrY() / 1000 * animator.deltaY);
            } else if (this.animMode == 1) {
                PointF pivot = (PointF) animator.target;
                if (pivot != null) {
                    scaleBy(animator.startX + 1f * animator.scroller.getCurrX() / 1000 * animator.deltaX,
                            animator.startY + 1f * animator.scroller.getCurrY() / 1000 * animator.deltaY,
                            pivot.x, pivot.y);
                }
            }
        }
    }


    /**
     * Stops any running animation and animates from the current matrix by scaleX and scaleY around
     * the focus point; the factors are relative to the current matrix, so 1 means no change.
     */
    final void zoomAt(float scaleX, float scaleY, float focusX, float focusY) {
        if (!this.scroller.scroller.isFinished()) {
            this.scroller.scroller.abortAnimation();
        }
        this.animMode = 1;
        this.animStartMatrix.set(this.currentMatrix);
        this.scroller.target = new PointF(focusX, focusY);
        this.scroller.startX = 1.0F;
        this.scroller.startY = 1.0F;
        this.scroller.deltaX = (scaleX - 1.0F);
        this.scroller.deltaY = (scaleY - 1.0F);
        this.scroller.scroller.startScroll(0, 0, 1000, 1000, this.animDuration);
        this.invalidate();
    }

    /**
     * Finds the pivot f for which scaling by s moves p1 to p2, from p2 = s*p1 + (1 - s)*f. E.g. p1
     * x -300, p2 x 40 and s 0.4 give f = 160 / 0.6 ≈ 266.7. With s equal to 1 no such point
     * exists, and (0, 0) is returned.
     */
    static float[] computeFocusPoint(float[] p1, float[] p2, float s) {
        float[] result = new float[2];
        if (s != 1) {
            result[0] = ((p2[0] - p1[0] * s)
                    / (1f - s));
            result[1] = (p2[1] - p1[1] * s) / (1f - s);
        }
        return result;
    }


}
