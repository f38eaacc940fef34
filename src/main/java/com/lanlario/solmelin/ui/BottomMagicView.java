/*
 * Builds its whole layout in code. A cancel button sits top-left and a confirm button top-right,
 * each a 48dp square. A horizontal RecyclerView backed by MagicAdapter fills the area below them.
 * addContentView places a caller's view in the top row between the two buttons. The button
 * listeners hold this view, so they can reach the MagicListener set through setListener.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmelin.lib.util.ScreenUtils;
import com.lanlario.solmelin.R;

public class BottomMagicView extends ConstraintLayout {

    private RecyclerView itemList;
    private int backgroundColor = 0xFF202020;
    MagicListener listener;
    private ImageView cancelButton;
    private ImageView confirmButton;

    public BottomMagicView(Context context) {
        super(context);
        initView(context);
    }

    public BottomMagicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomMagicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Sets this view itself to full width and content height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);

        cancelButton = new ImageView(context);
        confirmButton = new ImageView(context);
        cancelButton.setImageResource(R.drawable.ic_close);
        confirmButton.setImageResource(R.drawable.ic_done);

        int size = ScreenUtils.dpToPx(context,48);
        // A 13dp padding inside a 48dp button leaves 22dp for the icon.
        int padding = ScreenUtils.dpToPx(context,13);
        cancelButton.setPadding(padding, padding, padding, padding);
        confirmButton.setPadding(padding, padding, padding, padding);
        itemList = new RecyclerView(context);
        // The set is cloned before the children exist. The connect calls below add new entries
        // keyed by the ids generated after addView.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(this);

        addView(cancelButton);
        addView(confirmButton);
        addView(itemList);

        cancelButton.setId(View.generateViewId());
        confirmButton.setId(View.generateViewId());
        itemList.setId(View.generateViewId());

        int listId = itemList.getId();
        int cancelButtonId = cancelButton.getId();
        int confirmButtonId = confirmButton.getId();

        cs.constrainWidth(cancelButtonId, size);
        cs.constrainHeight(cancelButtonId, size);

        cs.constrainWidth(confirmButtonId, size);
        cs.constrainHeight(confirmButtonId, size);

        // MATCH_CONSTRAINT lets the list stretch between its anchors in both directions.
        cs.constrainWidth(listId, ConstraintSet.MATCH_CONSTRAINT);
        cs.constrainHeight(listId, ConstraintSet.MATCH_CONSTRAINT);

        cs.connect(cancelButtonId,ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP);
        cs.connect(cancelButtonId,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START);

        cs.connect(confirmButtonId,ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP);
        cs.connect(confirmButtonId,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END);

        // A top margin equal to the button size places the list just below the 48dp button row.
        cs.connect(listId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,size);
        cs.connect(listId,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM);
        cs.connect(listId,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START);
        cs.connect(listId,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END);

        cs.applyTo(this);
        setBackgroundColor(backgroundColor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        itemList.setLayoutManager(layoutManager);
        // The adapter is given this view, so item events can reach the listener.
        MagicAdapter adapter = new MagicAdapter(this);
        itemList.setAdapter(adapter);

        cancelButton.setOnClickListener(new MagicCancelClickListener(this));
        confirmButton.setOnClickListener(new MagicConfirmClickListener(this));


    }
    /**
     * A null view is ignored. The view gets a new id, which replaces any id it had, and is then
     * constrained into the top row.
     */
    public final void addContentView(View view)
    {
        if (view != null)
        {
            addView(view);
            view.setId(View.generateViewId());
            int viewID = view.getId();
            int size = ScreenUtils.dpToPx(this.getContext(),48);
            // The width is the screen minus the two button widths. For example, on a 1080px screen
            // at 3x density, size is 144 and the width is 792.
            int width = ScreenUtils.getScreenWidth(this.getContext()) - 2 * size;
            ConstraintSet cs = new ConstraintSet();
            cs.clone(this);

            // Removes any constraints for this id carried over from the cloned set, before the new
            // anchors are set.
            cs.clear(viewID);
            cs.connect(viewID,ConstraintSet.START,ConstraintSet.PARENT_ID,ConstraintSet.START,size);
            cs.connect(viewID,ConstraintSet.END,confirmButton.getId(),ConstraintSet.START);
            cs.connect(viewID,ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP);
            // The width is fixed rather than 0dp, so the start and end links only centre the view
            // within the space they bound.
            cs.constrainWidth(viewID,width);
            cs.constrainHeight(viewID,size);
            cs.applyTo(this);
        }
    }
    public final void setListener(MagicListener listener)
    {
        this.listener = listener;
    }

}
