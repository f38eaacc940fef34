/*
 * Places a SpecialEffectEditView, with its own toolbar hidden, in the body area of a
 * BaseBottomView2. It forwards the selected position, the effect list data and the edit listener
 * to that view.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.filter.effect.EffectList;
import org.cynefen.videoeffect.widget.SpecialEffectEditListener;
import org.cynefen.videoeffect.widget.SpecialEffectEditView;

public class BottomEffectListView extends BaseBottomView2{

    private SpecialEffectEditView effectList;

    public BottomEffectListView(Context context) {
        super(context);
        initView();
    }

    public BottomEffectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BottomEffectListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        effectList = new SpecialEffectEditView(getContext());
        // The toolbar is found inside the embedded view. GONE removes it from layout, so it takes
        // no space.
        View toolbar = effectList.findViewById(R.id.edit_toolbar);
        toolbar.setVisibility(GONE);
        addBodyView(effectList);
    }


    public final void selectEffect(int position)
    {
      effectList.setSelected(position);
    }

    public final void applyEffect(EffectList list) {
        effectList.setData(list);
    }

    /**
     * Only asks the effect view to refresh. The reference, its data and its listener are kept.
     */
    public final void release() {
        if (this.effectList != null) {
            effectList.refresh();
        }
    }

    public final void setEffectOption(SpecialEffectEditListener option) {
        effectList.setListener(option);
    }
}
