/*
 * Handles a tap on a magic row by moving the adapter's single selection to that row and reporting
 * the row's MagicBean to BottomMagicView's listener. Only the previous row is rebound; the tapped
 * row's thumbnail is marked directly.
 */
package com.lanlario.solmelin.ui;

import android.view.View;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

final class MagicItemClickListener implements View.OnClickListener {
    final MagicAdapter adapter;
    final MagicViewHolder holder;
    final MagicBean bean;

    MagicItemClickListener(MagicAdapter adapter, MagicViewHolder holder, MagicBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        int pos = holder.getAdapterPosition();
        // selectedPosition changes before notifyItemChanged(oldPos), so if the old row is bound again, it is drawn
        // unselected.
        if (adapter.selectedPosition != -1) {
            // Tapping the row that is already selected leaves the selection state as it is.
            if (adapter.selectedPosition != pos) {
                int oldPos = adapter.selectedPosition;
                adapter.selectedPosition = pos;
                adapter.notifyItemChanged(oldPos);
                holder.thumbnail.setSelected(true);
            }
        } else {
            // On the first selection there is no old row to refresh.
            adapter.selectedPosition = pos;
            holder.thumbnail.setSelected(true);
        }
        // Because the tapped row stays selected, tapping it again sends the same bean to the
        // listener again.
        if (adapter.owner.listener != null && holder.thumbnail.isSelected()) {
            holder.getAdapterPosition();
            adapter.owner.listener.onMagicSelected(this.bean);
        }
    }
}
