/*
 * Fills a RecyclerView menu with nine fixed entries, each an icon and a label taken by position
 * from two parallel resource arrays. onCreateViewHolder sets each entry's width to the screen
 * width divided by 5.5. onBindViewHolder sets the text and icon, then attaches the click handler
 * for that position. setListener builds one handler per entry, each forwarding to a different
 * EffectMenuListener method, so the label, icon and handler arrays must stay aligned by index.
 */
package com.lanlario.solmelin.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.lib.util.ScreenUtils;
import com.lanlario.solmelin.R;

public final class EffectMenuAdapter extends Adapter {
    EffectMenuListener listener;
    private Context context;
    /**
     * Indexed like the resource arrays. Entries stay null until setListener runs with a non-null
     * listener.
     */
    private View.OnClickListener[] clickListeners = new View.OnClickListener[9];
    /**
     * Labels and icons are paired by index, and getItemCount uses the icon array's length, so both
     * arrays need the same number of entries or binding goes out of range.
     */
    private int[] labelResIds = {R.string.effect_magic, R.string.frame, R.string.edit, R.string.effect_filter, R.string.effect_music, R.string.effect_effect, R.string.effect_gif, R.string.effect_sticker, R.string.effect_text};
    private int[] iconResIds = {R.drawable.ic_magic_white_24dp, R.drawable.ic_picture_in_picture_white_24dp, R.drawable.ic_create_white_24dp, R.drawable.ic_filter_vintage_white_24dp, R.drawable.ic_library_music_white_24dp, R.drawable.ic_grain_white_24dp, R.drawable.ic_gif_white_24dp, R.drawable.ic_face_white_24dp, R.drawable.ic_text_fields_white_24dp};
    /**
     * Holds the screen width in pixels, read once in the constructor. On a 1080 px screen each
     * entry is (int)(1080 / 5.5) = 196 px wide.
     */
    private int itemWidth;

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_resource_style, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // About five and a half items fit across the screen
        layoutParams.width = (int) (this.itemWidth / 5.5d);
        return new EffectViewHolder(this, view);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder holder, int position) {
        EffectViewHolder effectViewHolder = (EffectViewHolder) holder;
        effectViewHolder.titleView.setText(this.labelResIds[position]);
        effectViewHolder.iconView.setImageDrawable(this.context.getResources().getDrawable(this.iconResIds[position]));
        // Handlers are attached only once a listener is set. Entries bound before that get theirs
        // on their next bind.
        if (this.listener != null) {
            effectViewHolder.itemView.setOnClickListener(this.clickListeners[position]);
        }
    }

    public EffectMenuAdapter(Context context) {
        this.context = context;
        this.itemWidth = ScreenUtils.getScreenWidth(context);
    }

    public final void setListener(EffectMenuListener effectMenuListener) {
        // A null argument is ignored, so any earlier listener and handlers stay in place.
        if (effectMenuListener != null) {
            this.listener = effectMenuListener;
            // Handler order follows the labels: magic, frame, edit, filter, music, effect, gif,
            // sticker, text.
            this.clickListeners[0] = new EffectMagicClickListener(this);
            this.clickListeners[1] = new EffectBorderClickListener(this);
            this.clickListeners[2] = new EffectEditClickListener(this);
            this.clickListeners[3] = new EffectFilterClickListener(this);
            this.clickListeners[4] = new EffectMusicClickListener(this);
            this.clickListeners[5] = new EffectEffectClickListener(this);
            this.clickListeners[6] = new EffectGifClickListener(this);
            this.clickListeners[7] = new EffectStickerClickListener(this);
            this.clickListeners[8] = new EffectTextClickListener(this);
        }
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.iconResIds.length;
    }
}
