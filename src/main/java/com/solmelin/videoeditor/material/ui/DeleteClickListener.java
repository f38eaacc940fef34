/*
 * Asks for confirmation before a row of the theme settings list is deleted. It shows a custom
 * dialog whose No and OK buttons each get their own listener.
 */
package com.solmelin.videoeditor.material.ui;

import android.app.AlertDialog;
import android.view.View;

import org.cynefen.musicvideo.slideshowtemp.R;

final class DeleteClickListener implements View.OnClickListener {
    final SettingViewHolder holder;
    final SettingAdapter adapter;

    DeleteClickListener(SettingViewHolder row, SettingAdapter settingAdapter){
        this.holder = row;
        this.adapter = settingAdapter;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = new AlertDialog.Builder(
                holder.adapter.activity).create();
        View layout = View.inflate(holder.adapter.activity, R.layout.dialog_material_delete,
                null);
        layout.findViewById(R.id.no).setOnClickListener(
                new DialogCancelListener(this, dialog));
        layout.findViewById(R.id.ok).setOnClickListener(
                new DialogConfirmListener(this, dialog));
        dialog.show();
        // The layout is set on the window after show() because AlertDialog installs its own
        // content when it is first shown, and that would replace a view set earlier.
        dialog.getWindow().setContentView(layout);
    }
}
