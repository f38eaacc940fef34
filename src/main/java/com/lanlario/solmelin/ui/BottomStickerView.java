/*
 * Inflates video_edit_layout_draw with a dark background. A StickerControlView is added in code
 * below the inflated inner layout and stretched to the bottom. The cancel and OK buttons get
 * listeners that hold this view and can reach the StickerListener. The other public methods
 * forward the sticker list with a selected index, the duration, the selection and the option
 * callback to the control view. release only clears its selection.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lanlario.solmelin.R;

import org.cynefen.slideshow.sticker.StickerList;
import org.cynefen.videoeffect.widget.StickerControlCallback;
import org.cynefen.videoeffect.widget.StickerControlView;

public class BottomStickerView extends ConstraintLayout{
    private StickerControlView stickerView;
    /**
     * Set through setListener and null until then.
     */
    StickerListener listener;
    private ImageView cancelButton;
    private ImageView confirmButton;



    public final void setListener(StickerListener listener) {
        this.listener = listener;
    }

    public BottomStickerView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        // With attachToRoot true, the inflate result is this view.
        ConstraintLayout rootLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.video_edit_layout_draw,this,true);
        rootLayout.setBackgroundColor(0xFF212121);
        ConstraintLayout innerLayout = rootLayout.findViewById(R.id.sticker_inner_layout);
        cancelButton = rootLayout.findViewById(R.id.vd_cancel);
        confirmButton = rootLayout.findViewById(R.id.vd_ok);
        stickerView = new StickerControlView(context);
        // The control view is added before it gets its id. The ConstraintSet below uses that id,
        // so the id must exist before cloning.
        rootLayout.addView(stickerView);
        stickerView.setId(View.generateViewId());
        ConstraintSet cs = new ConstraintSet();
        cs.clone(rootLayout);
        // The inner layout is pinned to the top and both sides only, so its height comes from its
        // own params.
        cs.connect(innerLayout.getId(),ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP);
        cs.connect(innerLayout.getId(),ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START);
        cs.connect(innerLayout.getId(),ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END);

        cs.connect(stickerView.getId(),ConstraintSet.TOP,innerLayout.getId(),ConstraintSet.BOTTOM);
        cs.connect(stickerView.getId(),ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START);
        cs.connect(stickerView.getId(),ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END);
        cs.connect(stickerView.getId(),ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM);
        // MATCH_CONSTRAINT height makes the control view span from the inner layout's bottom to
        // the parent's bottom.
        cs.constrainHeight(stickerView.getId(),ConstraintSet.MATCH_CONSTRAINT);
        cs.applyTo(rootLayout);

        cancelButton.setOnClickListener(new StickerCancelClickListener(this));
        confirmButton.setOnClickListener(new StickerConfirmClickListener(this));

    }

    /**
     * Passes the whole list and an index to the control view in one call.
     */
    public final void addSticker(StickerList stickers,int index)
    {
        this.stickerView.setData(stickers, index);
    }

    public BottomStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * The length in ms of the video whose stickers the panel shows; the stickers' ranges are
     * fractions of it.
     */
    public final void setDuration(int duration) {
        stickerView.setScale(duration);
    }

    public final void selectSticker(int position)
    {
        stickerView.setSelected(position);
    }
    public final void setStickerOption(StickerControlCallback option)
    {
        this.stickerView.setListener(option);
    }
    /**
     * Only the selection is cleared. The data, scale and listener stay on the control view.
     */
    public final void release()
    {
        if (this.stickerView != null) {
            this.stickerView.clearSelection();
        }
    }

}
