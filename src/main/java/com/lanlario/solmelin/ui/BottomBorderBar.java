/*
 * A bottom bar with two states inside its inflated rootLayout. In the mode state, two mode icons
 * sit above a horizontal mode list and editPanel is shown. In the color state, a panel with a size
 * seek bar and a color gallery is shown, along with defaultPanel. Each switch first calls
 * removeChildViews, then adds the views it needs back into rootLayout and pins them with a
 * ConstraintSet cloned from rootLayout. Within this class, mode (3 or 4) is written only by
 * applyModeThree and applyModeFour, which act only once both icons exist. The click and seek
 * listeners are given this bar, so they can reach its fields and the BorderCallback.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solmelin.lib.widget.colorgallery.LHHColorGalleryView;
import com.lanlario.solmelin.R;
import com.solmelin.lib.util.ScreenUtils;

public class BottomBorderBar extends ConstraintLayout
{
    /**
     * Current mode, 3 or 4 in this class. setupViews reads it to choose the icon drawables.
     */
    int mode;
    /**
     * Becomes true the first time showColorPanel builds the color panel.
     */
    boolean pending;
    /**
     * Starts at 16, and currentSize starts equal to it.
     */
    int gridSize;
    int currentSize;
    /**
     * Created by the constructor, so it is bound to the Looper of the thread that constructs the
     * view.
     */
    Handler handler;
    /**
     * Stays null until showColorPanel inflates the panel, so any reader must check for null.
     */
    SeekBar seekBar;
    LHHColorGalleryView colorGallery;
    View panelView;
    BorderCallback callback;
    /**
     * Starts as opaque black.
     */
    int selectedColor;
    /**
     * 32dp converted to pixels for the current screen density in initView.
     */
    int padding;
    /**
     * Built once in setupViews and then reused, so the adapter and its selected position survive
     * switches between states.
     */
    RecyclerView listView;
    ConstraintLayout rootLayout;
    /**
     * Created lazily in setupViews. Mode changes through updateMode or applyModeThree/Four do
     * nothing until both icons exist.
     */
    private ImageView modeIconLeft;
    private ImageView modeIconRight;;
    ConstraintLayout innerLayout;
    View defaultPanel;
    View editPanel;
    private TextView firstTextButton;
    private TextView secondTextButton;
    private ImageView thirdImageButton;
    public BottomBorderBar(Context context)
    {
        super(context);
        // The defaults must be set before initView, because initView ends in setupViews, which
        // reads mode to pick the icons.
        this.mode = 3;
        this.handler = new Handler();
        this.pending = false;
        this.gridSize = 16;
        this.currentSize = this.gridSize;
        this.seekBar = null;
        this.selectedColor = Color.BLACK;
        initView(context);
    }

    public BottomBorderBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.mode = 3;
        this.handler = new Handler();
        this.pending = false;
        this.gridSize = 16;
        this.currentSize = this.gridSize;
        this.seekBar = null;
        this.selectedColor = Color.BLACK;
        initView(context);
    }

    public BottomBorderBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.mode = 3;
        this.handler = new Handler();
        this.pending = false;
        this.gridSize = 16;
        this.currentSize = this.gridSize;
        this.seekBar = null;
        this.selectedColor = Color.BLACK;
        this.initView(context);
    }

    public final void setCallback(BorderCallback callback)
    {
        this.callback = callback;
    }

    public final int getMode()
    {
        return this.mode;
    }

    /**
     * Inflating with attachToRoot true returns this bar itself, so the cast is safe and the
     * constraints below are applied to this bar.
     */
    private void initView(Context context)
    {
        this.padding = ScreenUtils.dpToPx(context, 32);
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.bottom_border_bar,this,true);
        rootLayout = view.findViewById(R.id.root_layout);
        // Gives the whole bar an opaque dark background.
        rootLayout.setBackgroundColor(0xFF212121);
        innerLayout = rootLayout.findViewById(R.id.inner_layout);
        defaultPanel = innerLayout.findViewById(R.id.default_panel);
        editPanel = innerLayout.findViewById(R.id.edit_panel);
        //设置rootLayout在窗口中的位置
        ConstraintSet cset = new ConstraintSet();
        // clone copies the children's current constraints. connect pins rootLayout to all four
        // edges, and applyTo writes the set back.
        cset.clone(view);
        cset.connect(rootLayout.getId(),ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START);
        cset.connect(rootLayout.getId(),ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END);
        cset.connect(rootLayout.getId(),ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP);
        cset.connect(rootLayout.getId(),ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM);
        cset.applyTo(view);

        firstTextButton = innerLayout.findViewById(R.id.first_text);
        firstTextButton.setOnClickListener(new FirstTextClickListener(this));
        secondTextButton = innerLayout.findViewById(R.id.second_text);
        secondTextButton.setOnClickListener(new SecondTextClickListener(this));
        thirdImageButton = innerLayout.findViewById(R.id.third_image);
        thirdImageButton.setOnClickListener(new ThirdImageClickListener(this));

        // Taps on the bar outside its child buttons go to RootClickListener.
        setOnClickListener(new RootClickListener(this));
        // The bar starts in the mode state.
        setupViews();
    }

    // Shows the size / color panel below the inner layout, creating it on first use.
    final void showColorPanel()
    {
        // Takes out the mode icons and list first, so the panel is never stacked on top of them.
        removeChildViews();
        // The panel and its listeners are built only once. Later calls reuse the same views.
        if (this.panelView == null)
        {
            this.panelView = LayoutInflater.from(this.getContext()).inflate(R.layout.border_panel, this, false);
            this.seekBar = this.panelView.findViewById(R.id.border_seek_bar);
            this.seekBar.setOnSeekBarChangeListener(new BorderSeekBarListener(this));
            this.colorGallery = this.panelView.findViewById(R.id.color_gallery);
            this.colorGallery.setFocusable(true);
            this.colorGallery.setSelectionFocused(true);
            this.colorGallery.configure(10, 40, true);
            this.colorGallery.setColorListener(new BorderColorListener(this));
            this.pending = true;
        }
        if (this.defaultPanel.getVisibility() != View.VISIBLE)
        {
            this.defaultPanel.setVisibility(View.VISIBLE);
        }
        // INVISIBLE rather than GONE keeps editPanel's space in the layout, so innerLayout does
        // not change size.
        this.editPanel.setVisibility(View.INVISIBLE);
        // A new id is generated each time the panel is added again. The constraints below are
        // keyed by this id.
        this.panelView.setId(View.generateViewId());
        this.rootLayout.addView(this.panelView);
        int panelId = this.panelView.getId();

        // The panel is pinned below innerLayout and stretched to the parent's bottom and to both
        // sides.
        ConstraintSet cset = new ConstraintSet();
        cset.clone(rootLayout);
        cset.connect(panelId,ConstraintSet.TOP,innerLayout.getId(),ConstraintSet.BOTTOM);
        cset.connect(panelId,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM);
        cset.connect(panelId,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START);
        cset.connect(panelId,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END);
        cset.applyTo(rootLayout);
    }

    public final void updateMode(int mode, int index)
    {
        // This if has no braces, so it guards the whole mode if/else chain. Modes other than 3 and
        // 4 leave the icons unchanged.
        if (this.modeIconRight != null && this.modeIconLeft != null)
            if (mode == 4)
            {
                applyModeFour();
            }
            else if (mode == 3)
            {
                applyModeThree();
            }
        // The list exists after setupViews has run. The index is passed to the adapter and the
        // scroll without any range check.
        if (this.listView != null)
        {
            ((ModeAdapter)this.listView.getAdapter()).setSelectedPosition(index);
            this.listView.scrollToPosition(index);
        }
    }

    /**
     * Does nothing until showColorPanel has created the gallery.
     */
    public final void refreshColorGallery()
    {
        if (this.colorGallery != null)
            this.colorGallery.setSelectionFocused(true);
    }

    final void setupViews()
    {
        // Removes the color panel, if shown, along with any earlier icons and list, before adding
        // them back.
        removeChildViews();
        if (this.listView == null)
        {
            this.listView = new RecyclerView(this.getContext());
            ModeAdapter adapter = new ModeAdapter(this);
            adapter.setItemListener(new ModeItemListener(this));
            this.listView.setAdapter(adapter);
            // A horizontal list that is not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(),LinearLayoutManager.HORIZONTAL,false);
            this.listView.setLayoutManager(layoutManager);
        }
        if (this.modeIconLeft == null)
        {
            this.modeIconLeft = new ImageView(this.getContext());
        }
        if (this.modeIconRight == null)
        {
            this.modeIconRight = new ImageView(this.getContext());
        }
        // With any mode other than 3 or 4, the icons get no image.
        if (this.mode == 3)
        {
            applyModeThree();
        }
        else if (this.mode == 4)
        {
            applyModeFour();
        }
        // New listeners are created on every call and replace the earlier ones.
        this.modeIconLeft.setOnClickListener(new ModeIconLeftClickListener(this));
        this.modeIconRight.setOnClickListener(new ModeIconRightClickListener(this));

        // Fresh ids are generated on each call because the views are removed and added again. The
        // ConstraintSet below uses these ids.
        this.listView.setId(View.generateViewId());
        this.modeIconLeft.setId(View.generateViewId());
        this.modeIconRight.setId(View.generateViewId());

        this.rootLayout.addView(this.modeIconLeft);
        this.rootLayout.addView(this.modeIconRight);
        this.rootLayout.addView(this.listView);

        int listViewID = this.listView.getId();
        int leftId = this.modeIconLeft.getId();
        int rightId = this.modeIconRight.getId();


        // Both icons are 26dp squares.
        int iconSize = ScreenUtils.dpToPx(this.getContext(),26);

        ConstraintSet cset = new ConstraintSet();
        cset.clone(rootLayout);

        // modeIconRight is anchored to the start side and modeIconLeft to the end side. Linking
        // each to the other with a 60dp margin forms a horizontal chain, 32dp below innerLayout.
        cset.connect(rightId,ConstraintSet.TOP,innerLayout.getId(),ConstraintSet.BOTTOM, ScreenUtils.dpToPx(this.getContext(),32));
        cset.connect(rightId,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START);
        cset.connect(rightId,ConstraintSet.END,leftId,ConstraintSet.START,ScreenUtils.dpToPx(this.getContext(),60));

        cset.connect(leftId,ConstraintSet.TOP,innerLayout.getId(),ConstraintSet.BOTTOM,ScreenUtils.dpToPx(this.getContext(),32));
        cset.connect(leftId,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END);
        cset.connect(leftId,ConstraintSet.START,rightId,ConstraintSet.END,ScreenUtils.dpToPx(this.getContext(),60));

        // A packed style on the chain head keeps the two icons together, 60dp apart, and centres
        // the pair.
        cset.setHorizontalChainStyle(rightId, ConstraintSet.CHAIN_PACKED);
        cset.constrainWidth(leftId,iconSize);
        cset.constrainHeight(leftId,iconSize);
        cset.constrainWidth(rightId,iconSize);
        cset.constrainHeight(rightId,iconSize);

        // The list hangs below the icons and fills down to the bottom and across the full width.
        cset.connect(listViewID,ConstraintSet.TOP,leftId,ConstraintSet.BOTTOM);
        cset.connect(listViewID,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM);
        cset.connect(listViewID,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START);
        cset.connect(listViewID,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END);


        cset.applyTo(rootLayout);

        // This is the opposite of showColorPanel: editPanel is shown and defaultPanel is hidden
        // but keeps its space.
        if (this.editPanel.getVisibility() != View.VISIBLE)
        {
            this.editPanel.setVisibility(View.VISIBLE);
        }

        this.defaultPanel.setVisibility(View.INVISIBLE);


    }

    /**
     * Does nothing, including leaving mode unchanged, unless both icons exist.
     */
    final void applyModeThree()
    {
        if (this.modeIconLeft != null && this.modeIconRight != null)
        {
            this.modeIconLeft.setImageResource(R.drawable.ic_border_3);
            this.modeIconRight.setImageResource(R.drawable.ic_boder_3_off);
            this.mode = 3;
        }
    }

    final void applyModeFour()
    {
        if (this.modeIconLeft != null && this.modeIconRight != null)
        {
            this.modeIconLeft.setImageResource(R.drawable.ic_border_4);
            this.modeIconRight.setImageResource(R.drawable.ic_boder_4_off);
            this.mode = 4;
        }
    }


    /**
     * Removes only the views that are added in code. The inflated inner layout and its panels stay
     * in place.
     */
    final void removeChildViews()
    {
        if (this.rootLayout != null)
        {
            if (this.panelView != null)
            {
                this.rootLayout.removeView(this.panelView);
            }

            if (this.modeIconRight != null)
            {
                this.rootLayout.removeView(this.modeIconRight);
            }

            if (this.modeIconLeft != null)
            {
                this.rootLayout.removeView(this.modeIconLeft);
            }

            if (this.listView != null)
            {
                this.rootLayout.removeView(this.listView);
            }
        }
    }

    // Maps a width:height ratio to its ratio type; only scale type 0 has ratio types.
    public static int getAspectRatioType(int scaleType, int widthRatio, int heightRatio)
    {
        // Any pair not listed below, and any scale type other than 0, returns 0. For example, (0,
        // 16, 9) gives 8 and (0, 16, 10) gives 0.
        int aspectRatioType = 0;
        switch (scaleType)
        {
            case 0:
                // Each check compares exact integers, so an unreduced pair such as 2:2 or 8:10
                // returns 0.
                if (widthRatio == 1 && heightRatio == 1)
                {
                    aspectRatioType = 1;
                }
                if (widthRatio == 4 && heightRatio == 5)
                {
                    aspectRatioType = 2;
                }
                if (widthRatio == 5 && heightRatio == 4)
                {
                    aspectRatioType = 3;
                }
                if (widthRatio == 4 && heightRatio == 3)
                {
                    aspectRatioType = 4;
                }
                if (widthRatio == 3 && heightRatio == 4)
                {
                    aspectRatioType = 5;
                }
                if (widthRatio == 2 && heightRatio == 1)
                {
                    aspectRatioType = 6;
                }
                if (widthRatio == 1 && heightRatio == 2)
                {
                    aspectRatioType = 7;
                }
                if (widthRatio == 16 && heightRatio == 9)
                {
                    aspectRatioType = 8;
                }
                if (widthRatio == 9 && heightRatio == 16)
                {
                    aspectRatioType = 9;
                }
                if (widthRatio == 3 && heightRatio == 5)
                {
                    aspectRatioType = 10;
                }
                if (widthRatio == 5 && heightRatio == 3)
                {
                    aspectRatioType = 11;
                }
                return aspectRatioType;
            // Scale type 2 sets 0 explicitly, which matches what the default branch returns.
            case 2:
                aspectRatioType = 0;
                return aspectRatioType;
            default:
                return aspectRatioType;
        }
    }


}
