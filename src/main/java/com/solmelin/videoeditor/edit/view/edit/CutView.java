/*
 * Video trimming panel: a two-thumb range bar, three time labels and a clip list that animates
 * between collapsed and near full-screen heights. setInputRes loads a selected video's start, end
 * and duration into the bar and swaps the list for the trim toolbar, and hideCutToolBar swaps them
 * back. SeekBarChangeListener writes dragged ranges into cutStart and cutEnd and reports them to
 * cutListener. reset frees the bar, the thumb bitmaps and the list. Package-private fields are
 * shared with those listener classes.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.edit.view.ImageListView;
import com.solmelin.videoeditor.edit.view.ImageListViewCallback;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

import org.zenritec.onlinemusiclibrary.music.DoubleSeekBar2;
import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * 剪切
 */
public final class CutView extends RelativeLayout {
    private Context  context;
    private LinearLayout toolBar;

    /** 视频选择区的长度 */
    int     totalLength = 100;
    /** 视频开始裁剪时间 */
    int     cutStart    = 0;
    /** 视频结束裁剪时间 */
    int     cutEnd      = 100;

    /** 上次的左滑动位置 */
    private int   rangeStart = 0;
    /** 上次的右滑动位置 */
    private int   rangeEnd   = 100;
    /** 裁剪的区域是否改变 */
    boolean cutChanged = false;

    /** 拖动条 */
    DoubleSeekBar2 seekBar;
    /** 中间标签 */
    TextView centerTimer;
    /** 右侧标签 */
    TextView rightTimer;
    /** 左侧标签 */
    TextView leftTimer;
    ImageView leftThumb = null;
    ImageView rightThumb = null;
    ImageView centerThumb = null;
    ImageView topThumb = null;
    ImageView bottomThumb = null;

    /** 正在处理哪个素材 */
    InputRes    inputRes;
    /** 剪切状态回调接口 */
    CutCallback cutListener;

    // 当前的拖动条图片资源
    private Bitmap leftBitmap;
    /**
     * Thumb bitmaps owned by this view; reset recycles them and sets the fields to null.
     */
    private Bitmap rightBitmap;

    // 素材显示列表
    ImageListView             imageListView;
    // 素材处理回调
    private ImageListViewCallback imageSelectListener;
    private ClipManager effectParams;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the view.
     */
    Handler uiHandler = new Handler();

    /**
     * Pixel heights for the clip list, replaced in the constructor: collapsed comes from the
     * list's layout params, expanded is the screen height minus 50dp.
     */
    private int collapsedHeight = 100;  // 折叠高度
    private int expandedHeight  = 100; // 展开高度

    public CutView(Context context) {
        super(context);
        this.context = context;

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflates the layout directly into this view, so the findViewById calls below search that
        // layout.
        layoutInflater.inflate( R.layout.view_video_base_edit_cut2, this, true );

        toolBar = (LinearLayout) findViewById(R.id.rotate_edit_toolBar);
        seekBar = (DoubleSeekBar2) findViewById(R.id.seekbar);
        // Until setInputRes runs, the bar uses the default range 0 to 100 over a maximum of 100.
        seekBar.setMax(totalLength);
        seekBar.setRange(rangeStart, rangeEnd);
        // Both fields are still null inside the constructor, so both thumbs are decoded here.
        if (leftBitmap == null || leftBitmap.isRecycled()) {
            leftBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.video_cut_left);
        }
        if (rightBitmap == null || rightBitmap.isRecycled()) {
            rightBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.video_cut_right);
        }

        seekBar.setThumbBitmaps(leftBitmap, rightBitmap);

        seekBar.setOnRangeChangedListener(new SeekBarChangeListener(this));

        leftTimer = (TextView) findViewById(R.id.leftTimerDesc);
        rightTimer = (TextView) findViewById(R.id.rightTimerDesc);
        centerTimer = (TextView) findViewById(R.id.centerTimerDesc);
        // Shows the default span of 100 ms; formatTime(100, true) gives 0 s, 0 min and tenths 1,
        // so the total prefix plus 00:00.1.
        centerTimer.setText(formatTime(rangeEnd - rangeStart, true));

        imageListView = (ImageListView)findViewById(R.id.imgListView);
        // The list's XML height must be a fixed size; match_parent or wrap_content would store a
        // negative constant as the collapsed height.
        collapsedHeight = imageListView.getLayoutParams().height;
        expandedHeight = ScreenUtils.getScreenHeight(context) - ScreenUtils.dip2px(context, 50f);

        findViewById(R.id.close_btn).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.cut_root).setOnClickListener(new CutRootClickListener(this));
    }

    /**
     * inputRes is stored even when rejected. Only a type 0 clip that is in the list's current
     * selection fills the bar; otherwise a toast is shown and the previous range stays. A null res
     * or list changes nothing more.
     */
    public void setInputRes(InputRes res) {
        inputRes = res;

        if (imageListView != null && inputRes != null) {
            List<InputRes> list = imageListView.getSelectList();
            if (list != null && list.size() > 0) {
                // 只有视频素材可以剪切
                if (list.contains(inputRes) && inputRes.type == 0) {
                    // 获取当前的开始位置，结束位置，和总时长
                    int currStart = (int) inputRes.startTime;
                    // totalMs is used as the full clip length in ms and becomes the bar maximum.
                    int totalMs = (int) inputRes.mediaItem.getDuration();
                    // An endTime of zero or less means no end cut, so the full duration is used;
                    // for example, startTime 2000, endTime 0 and duration 9000 give a range of
                    // 2000 to 9000.
                    int currEnd = (int) inputRes.endTime > 0 ? (int) inputRes.endTime : (int) inputRes.mediaItem.getDuration();

                    // Both pairs start equal; SeekBarChangeListener reads cutStart and cutEnd as
                    // the previous range on the next bar report.
                    rangeStart = currStart;
                    rangeEnd = currEnd;
                    totalLength = totalMs;
                    cutStart = currStart;
                    cutEnd = currEnd;

                    if (seekBar != null) {
                        seekBar.setMax(totalLength);
                        seekBar.setRange(rangeStart, rangeEnd);
                    }
                    if (centerTimer != null) {
                        centerTimer.setText(formatTime(rangeEnd - rangeStart, true));
                    }

                    // INVISIBLE rather than GONE keeps the list's space, and hideCutToolBar checks
                    // for exactly this INVISIBLE list and VISIBLE toolbar pair.
                    imageListView.setVisibility(View.INVISIBLE);
                    toolBar.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this.context, "only video can be cut", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.context, "Please select one video, first!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setCutListener(CutCallback listener) {
        cutListener = listener;
    }

    /**
     * Formats milliseconds as mm:ss plus a tenths digit, with the video_total prefix when total is
     * true. For example, 65430 gives 65 s, then 1 min, 5 s and tenths 4, so 01:05.4. Zero or
     * negative input gives 00:00 with no tenths.
     */
    String formatTime(int milli, boolean total) {
        final Resources resources = this.context.getResources();
        final String totalString = resources.getString(R.string.video_total);
        String duration = "";
        if (milli <= 0) {
            if (total) {
                duration = totalString + "00:00";
            } else {
                duration = "00:00";
            }
        } else {
            int totalSec = (int) Math.floor(milli / 1000.0f);
            int min = (int) Math.floor(totalSec / 60.0f);
            int sec = totalSec - min * 60;
            int mill = (int) Math.floor((milli - totalSec * 1000) * 1.0f / 100);
            String minstr, secstr, millstr;
            if (min >= 10) {
                minstr = String.valueOf(min);
            } else {
                // Minutes are not capped at 59; 3600000 ms gives 60:00.0.
                minstr = "0" + min;
            }
            if (sec >= 10) {
                secstr = String.valueOf(sec);
            } else {
                secstr = "0" + sec;
            }
            millstr = "." + (mill >= 10 ? 0 : mill);
            if (total) {
                duration = totalString + minstr + ":" + secstr + millstr;
            } else {
                duration = minstr + ":" + secstr + millstr;
            }
        }

        return duration;
    }

    /**
     * The fields are set to null after recycling, so a second call skips the recycle.
     */
    public void reset() {
        if (seekBar != null) {
            seekBar.release();
        }
        if (leftBitmap != null) {
            if (!leftBitmap.isRecycled()) {
                leftBitmap.recycle();
            }
            leftBitmap = null;
        }
        if (rightBitmap != null) {
            if (!rightBitmap.isRecycled()) {
                rightBitmap.recycle();
            }
            rightBitmap = null;
        }

        if (imageListView != null) {
            imageListView.release();
        }
    }

    /**
     * Returns true only when the trim toolbar was showing and the list is restored; in every other
     * state nothing changes and it returns false.
     */
    public boolean hideCutToolBar() {
        if (imageListView != null && toolBar != null) {
            if (imageListView.getVisibility() == View.INVISIBLE && toolBar.getVisibility() == View.VISIBLE) {
                imageListView.setVisibility(View.VISIBLE);
                toolBar.setVisibility(View.INVISIBLE);
                return true;
            }
        }
        return false;
    }

    public ImageListView getImageListView() {
        return imageListView;
    }

    public void setImageSelectListener(ImageListViewCallback listener) {
        this.imageSelectListener = listener;
        if (imageListView != null) {
            imageListView.setCallback(this.imageSelectListener);
        }
    }

    public void setEffectParams(ClipManager param) {
        this.effectParams = param;
        if (imageListView != null) {
            imageListView.setClipManager(this.effectParams);
        }
    }

    /**
     * Animates from the list's current layout height to the other state over 500 ms. The list's
     * expanded flag flips at once, before any frame runs, and HeightAnimatorListener applies each
     * frame.
     */
    public void toggleListHeight() {
        if (imageListView != null) {
            int fromValue = imageListView.getLayoutParams().height;
            int toValue = expandedHeight;

            if (imageListView.isExpanded()) {
                toValue = collapsedHeight;
                imageListView.setExpanded(false);
            } else {
                imageListView.setExpanded(true);
            }

            ValueAnimator animator = ValueAnimator.ofInt(fromValue, toValue);
            animator.addUpdateListener(new HeightAnimatorListener(this));
            animator.setDuration(500);
            animator.start();
        }
    }
}
