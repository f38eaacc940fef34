/*
 * Inflates bottom_music_view into itself. The panel layout is pinned to the top and both sides,
 * and the music list fills the space from the panel down to the bottom at full width. Volume seek
 * bar changes go to MusicSeekListener, which holds this view. There is no single-argument
 * constructor, so the view must be created with an AttributeSet.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import com.lanlario.solmelin.R;

public class BottomMusicView extends ConstraintLayout {

    private RecyclerView musicList;
    private SeekBar volumeSeekBar;
    private ConstraintLayout panelLayout;

    public BottomMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomMusicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, the inflate result is this view.
        ConstraintLayout rootView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.bottom_music_view, this, true);

        musicList = rootView.findViewById(R.id.music_list);
        volumeSeekBar = rootView.findViewById(R.id.volume_seek_bar);
        panelLayout = rootView.findViewById(R.id.music_panel_layout);

        ConstraintSet cs = new ConstraintSet();
        cs.clone(rootView);

        // The panel has no bottom anchor, so its height comes from its own layout params.
        cs.connect(panelLayout.getId(),ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP);
        cs.connect(panelLayout.getId(),ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START);
        cs.connect(panelLayout.getId(),ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END);

        // The list runs from the panel's bottom to the parent's bottom.
        cs.connect(musicList.getId(),ConstraintSet.TOP,panelLayout.getId(), ConstraintSet.BOTTOM);
        cs.connect(musicList.getId(),ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM);
        cs.connect(musicList.getId(),ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START);
        cs.connect(musicList.getId(),ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END);
        cs.applyTo(rootView);

        volumeSeekBar.setOnSeekBarChangeListener(new MusicSeekListener(this));
    }
}
