/*
 * The list and its taps read MODES by position. The adapter only keeps which row is selected and
 * highlights it. A tap goes through the holder to itemListener, which moves the selection through
 * setSelectedPosition. The mode icon listeners read that same row back through getSelectedMode.
 */
package com.lanlario.solmelin.ui;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmelin.lib.util.ScreenUtils;

/**
 * The border bar's ratio list: the clip's own size, fill, then the w:h ratios that
 * BottomBorderBar.getAspectRatioType knows. Each entry is {width, height, fit mode}; fit mode 0
 * keeps the ratio, 1 fills, 2 fits the clip's own size.
 */
final class ModeAdapter extends RecyclerView.Adapter<ModeAdapter.ModeHolder> {
    /**
     * Row index is list position, so reordering rows changes what selectedPosition points at; rows
     * 0 and 1 show "Original" and "Fill", not their 1:1.
     */
    static final int[][] MODES = {{1, 1, 2}, {1, 1, 1}, {1, 1, 0}, {4, 5, 0}, {5, 4, 0}, {4, 3, 0}, {3, 4, 0},
            {2, 1, 0}, {1, 2, 0}, {16, 9, 0}, {9, 16, 0}, {3, 5, 0}, {5, 3, 0}};

    final BottomBorderBar owner;
    private ModeItemListener itemListener;
    private int selectedPosition = 0;

    ModeAdapter(BottomBorderBar bar) {
        this.owner = bar;
    }

    final void setItemListener(ModeItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * Both the old and the new row are rebound so the old one drops its highlight; moving from 0
     * to 3 redraws rows 0 and 3.
     */
    final void setSelectedPosition(int position) {
        int old = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    final int[] getSelectedMode() {
        return MODES[this.selectedPosition];
    }

    @Override
    public final ModeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        // 12dp of padding on every side, turned into pixels for the screen's density.
        int padding = ScreenUtils.dpToPx(parent.getContext(), 12);
        label.setPadding(padding, padding, padding, padding);
        label.setGravity(Gravity.CENTER);
        return new ModeHolder(this, label);
    }

    @Override
    public final void onBindViewHolder(ModeHolder holder, int position) {
        int[] mode = MODES[position];
        TextView label = (TextView) holder.itemView;
        // A ratio row shows width:height, e.g. {16, 9, 0} reads "16:9".
        label.setText(mode[2] == 2 ? "Original" : mode[2] == 1 ? "Fill" : mode[0] + ":" + mode[1]);
        label.setTextColor(position == this.selectedPosition ? 0xFFFFC107 : 0xFFFFFFFF);
    }

    @Override
    public final int getItemCount() {
        return MODES.length;
    }

    /**
     * One ratio entry; a tap tells the list's item listener.
     */
    static final class ModeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ModeAdapter adapter;

        ModeHolder(ModeAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // During a list change the position can be NO_POSITION; such a tap is ignored rather
            // than indexing MODES with it.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && this.adapter.itemListener != null) {
                this.adapter.itemListener.onModeSelected(position, MODES[position]);
            }
        }
    }
}
