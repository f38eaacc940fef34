/*
 * Backs the reorderable theme settings list. Themes are appended by addThemes and reordered by
 * moveItem when ItemTouchCallback reports a drag. After each valid move, the title order is
 * serialised and its save is handed to an executor.
 */
package com.solmelin.videoeditor.material.ui;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.theme.ThemeInfo;

final class SettingAdapter extends RecyclerView.Adapter<SettingViewHolder> {
    final ThemeSettingActivity activity;
    List<ThemeInfo> themes = new ArrayList<ThemeInfo>();

    SettingAdapter(ThemeSettingActivity screen){
        this.activity = screen;
    }

    @Override
    public final SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingViewHolder(this, View.inflate(activity, R.layout.item_material_setting, null));
    }

    @Override
    public final void onBindViewHolder(SettingViewHolder holder, int position) {
        holder.nameView.setText(themes.get(position).title);
        holder.iconView.loadImage(themes.get(position).iconPath, -1);
    }

    @Override
    public final int getItemCount() {
        return themes.size();
    }

    public final void addThemes(List<ThemeInfo> themes) {
        this.themes.addAll(themes);
        notifyDataSetChanged();
    }

    public final void moveItem(int from, int to) {
        // Any index outside the list, including RecyclerView.NO_POSITION (-1), skips both the move
        // and the save. Example: for [A, B, C] with from 0 and to 2, removing A gives [B, C], then
        // inserting at 2 gives [B, C, A].
        if (from >= 0 && to >= 0 && from < themes.size() && to < themes.size()) {
            // Moves the item and shifts the ones between, as notifyItemMoved shows it.
            themes.add(to, themes.remove(from));
            saveOrder();
        }
    }

    final void saveOrder() {
        try {
            List<String> order = new ArrayList<String>();
            for (ThemeInfo info : themes) {
                order.add(info.title);
            }
            final JSONArray orderArray = new JSONArray(order);
            // The JSON array is built here from a fresh list of titles, so later moves do not
            // change the order being saved; only the save runs on the executor. A failure while
            // building is logged and nothing is saved.
            ThemeDownloader.executor.execute(new SaveOrderRunnable(this, orderArray));
        }catch (Exception e){
            e.printStackTrace();
            Log.e("tag","c3");
        }
    }
}
