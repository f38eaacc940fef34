/*
 * Shows themes in the library grid. Each cell has a preview, a title and a label that reads Apply
 * when ThemeDownloader reports the theme as downloaded and Free otherwise. setThemes replaces the
 * whole list. Clicks are handled per cell by ThemeItemClickListener, which uses this adapter's
 * loader and itemClickListener to select or download.
 */
package com.solmelin.videoeditor.material.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.theme.ThemeInfo;

public final class ThemeLibAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ThemeInfo> themes;
    ThemeSelectCallback itemClickListener;
    private Context context;
    ThemeDownloader loader;

    public ThemeLibAdapter(Context ctx) {
        context = ctx;
        itemClickListener = null;
        loader = new ThemeDownloader(ctx);
    }

    public final void setThemes(List<ThemeInfo> themes) {
        this.themes = themes;
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        return new ThemeLibViewHolder(this, LayoutInflater.from(context).inflate(
                R.layout.view_theme_lib_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        ThemeInfo item = themes.get(position);
        ((ThemeLibViewHolder) viewholder).iconView.loadImage(item.previewPath, R.drawable.material_load_default);
        // The installed state is read at bind time, so the label changes only when the cell is
        // rebound, as after notifyItemChanged or notifyDataSetChanged.
        boolean hasInstall = loader.isDownloaded(item);
        if(hasInstall){
            TextView tv = ((ThemeLibViewHolder) viewholder).hintView;
            // Left and right padding are read before setBackgroundResource, which replaces the
            // padding with that of the new drawable. They are then restored, with zero top and
            // bottom padding.
            int paddingLeft = tv.getPaddingLeft();
            int paddingRight = tv.getPaddingRight();
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.solid_not_normal_usually);
            tv.setText("Apply");
            tv.setPadding(paddingLeft, 0, paddingRight, 0);
        }else {
            TextView tv = ((ThemeLibViewHolder) viewholder).hintView;
            int paddingLeft = tv.getPaddingLeft();
            int paddingRight = tv.getPaddingRight();
            tv.setTextColor(context.getResources().getColor(R.color.app_btn_main_color));
            tv.setBackgroundResource(R.drawable.stroke_not_normal_usually);
            tv.setText("Free");
            tv.setPadding(paddingLeft, 0, paddingRight, 0);
        }

        ((ThemeLibViewHolder) viewholder).nameView.setText(item.title);
    }

    @Override
    public final int getItemCount() {
        // Until setThemes is called the list is null and the grid shows no cells.
        return themes == null ? 0 : themes.size();
    }

    public final void setOnItemClickListener(ThemeSelectCallback callback) {
        itemClickListener = callback;
    }

}
