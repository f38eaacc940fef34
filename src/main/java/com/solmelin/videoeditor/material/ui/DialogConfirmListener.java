package com.solmelin.videoeditor.material.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import org.cynefen.slideshow.theme.ThemeInfo;

/**
 * Deletes the row if the user confirms. The theme currently in use is protected.
 */
final class DialogConfirmListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final AlertDialog dialog;
    DialogConfirmListener(DeleteClickListener deleteListener, AlertDialog deleteDialog){
        this.parent = deleteListener;
        this.dialog = deleteDialog;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at confirm time, so the row deleted is the one the holder shows
        // now.
        int index = parent.holder.getAdapterPosition();
        ThemeInfo info = parent.holder.adapter.themes.get(index);
        // A null or empty selected name allows any deletion.
        if(!TextUtils.isEmpty(ThemeSettingActivity.selectedThemeName) && ThemeSettingActivity.selectedThemeName.equals(info.title)){
            Toast.makeText(parent.holder.adapter.activity, "Sorry,The effect is being used!", Toast.LENGTH_SHORT).show();
        }else {
            // Removes the row, saves the new order, then removes the theme's files.
            parent.holder.adapter.themes.remove(index);
            parent.holder.adapter.notifyItemRemoved(index);
            parent.holder.adapter.notifyItemRangeChanged(index, parent.holder.adapter.themes.size() - 2);
            parent.holder.adapter.saveOrder();
            // The theme is removed by its themeId value, not by its title.
            parent.holder.adapter.activity.themeLoader.removeTheme(info.themeId);
        }
        // The dialog closes in both cases.
        dialog.dismiss();
    }

}
