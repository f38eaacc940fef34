/*
 * Holds one row's views and attaches its handlers. Touching the drag handle starts a drag, the
 * delete button removes the group, and tapping the row selects it.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelin.stickerbar.R;

final class StickerViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;
    TextView nameText;

    View bottomLine;
    View dragButton;
    View deleteButton;

    final StickerSettingAdapter adapter;

    public StickerViewHolder(final StickerSettingAdapter adapter, final View view){
        super(view);
        this.adapter = adapter;
        imageView = (ImageView)view.findViewById(R.id.img_main);
        nameText = (TextView)view.findViewById(R.id.text_name);
        bottomLine = view.findViewById(R.id.bottom_line);
        dragButton = view.findViewById(R.id.btn_drag);
        deleteButton = view.findViewById(R.id.btn_delete);
        // Each listener keeps this holder and reads its position when the event happens, so the
        // position stays correct after the row is moved or rebound.
        dragButton.setOnTouchListener(new DragTouchListener(this, adapter));
        deleteButton.setOnClickListener(new DeleteClickListener(this, adapter));
        view.setOnClickListener(new ItemClickListener(this, adapter));
    }
}
