/*
 * ThemeMaterialLib subclass that runs the parent's onCreate and then builds a FrameLayout in code.
 * The frame gets full width, wrapped height, a 20dp bottom margin and 20dp top padding.
 */
package com.lanlario.solmelin.material;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.solmelin.lib.util.ScreenUtils;
import com.solmelin.videoeditor.material.ui.ThemeMaterialLib;

public class SubThemeMaterialLib extends ThemeMaterialLib {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = ScreenUtils.dpToPx(this,20.0F);
        frameLayout.setPadding(frameLayout.getPaddingLeft(),ScreenUtils.dpToPx(this,20.0F),frameLayout.getRight(),frameLayout.getPaddingBottom());
        frameLayout.setLayoutParams(layoutParams);
    }
}
