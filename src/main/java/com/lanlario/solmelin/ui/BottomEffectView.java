/*
 * Places a VideoEffectView, with its own OK button hidden, in a BaseBottomView body titled with
 * filter_effect. Choices made in the effect view go through EffectSelectRelay. An
 * EffectCancelRelay is registered through setListener during init. Both relays hold this view, so
 * they can reach the EffectListener field.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.util.AttributeSet;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.videoeffect.widget.VideoEffectView;

public class BottomEffectView extends BaseBottomView {
    private VideoEffectView effectView;
    /**
     * Set through setListener and null until then.
     */
    EffectListener listener;

    public BottomEffectView(Context context) {
        super(context);
        initView();
    }

    public BottomEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BottomEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void setListener(EffectListener listener) {
        this.listener = listener;
    }

    private void initView(){
        effectView = new VideoEffectView(getContext());
        // GONE takes the button out of layout, so it uses no space.
        effectView.findViewById(R.id.img_ok).setVisibility(GONE);

        addBodyView(effectView);
        effectView.setListener(new EffectSelectRelay(this));
        setListener(new EffectCancelRelay(this));
        setTitle(com.lanlario.solmelin.R.string.filter_effect);
    }

}
