/*
 * Fills a RecyclerView menu with seven fixed entries, each an icon and a label taken by position
 * from two parallel resource arrays. onCreateViewHolder sets each entry's width to the screen
 * width divided by 5.5. onBindViewHolder sets the text and icon, then attaches the handler for
 * that position. setListener builds one handler per entry, each calling a different method on the
 * stored EditorClickListener, so all three arrays must stay aligned by index.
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

public final class StyleMenuAdapter extends Adapter {
    EditorClickListener listener;
    private Context context;
    /**
     * Indexed like the resource arrays. Entries stay null until setListener runs with a non-null
     * listener.
     */
    private View.OnClickListener[] clickListeners = new View.OnClickListener[7];
    /**
     * Labels and icons are paired by index, and both arrays must hold at least as many entries as
     * getItemCount returns.
     */
    private int[] labelResIds = {R.string.frame, R.string.style_caption, R.string.effect_music, R.string.effect_gif, R.string.effect_effect, R.string.effect_filter, R.string.effect_text};
    private int[] iconResIds = {R.drawable.ic_picture_in_picture_white_24dp, R.drawable.ic_title_white_24dp, R.drawable.ic_library_music_white_24dp, R.drawable.ic_gif_white_24dp, R.drawable.ic_effect_white_24dp, R.drawable.ic_filter_vintage_white_24dp, R.drawable.ic_text_fields_white_24dp};
    /**
     * Holds the screen width in pixels, read once in the constructor. On a 720 px screen each
     * entry is (int)(720 / 5.5) = 130 px wide.
     */
    private int itemWidth;

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_resource_style, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // About five and a half items fit across the screen
        layoutParams.width = (int) (this.itemWidth / 5.5d);
        return new StyleViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        StyleViewHolder styleViewHolder = (StyleViewHolder) holder;
        styleViewHolder.titleView.setText(this.labelResIds[position]);
        styleViewHolder.iconView.setImageDrawable(this.context.getResources().getDrawable(this.iconResIds[position]));
        // Handlers are attached only once a listener is set. Entries bound before that get theirs
        // on their next bind.
        if (this.listener != null) {
            styleViewHolder.itemView.setOnClickListener(this.clickListeners[position]);
        }
    }

    @Override
    public final int getItemCount() {
        // The count is fixed at 7 and not read from an array, so an entry added to the arrays
        // stays hidden unless this number is raised too.
        return 7;
    }

    public StyleMenuAdapter(Context context) {
        this.context = context;
        this.itemWidth = ScreenUtils.getScreenWidth(this.context);
    }

    public final void setListener(EditorClickListener editorClickListener) {
        // A null argument is ignored, so any earlier listener and handlers stay in place.
        if (editorClickListener != null) {
            this.listener = editorClickListener;
            // Handler order follows the labels: frame, caption, music, gif, effect, filter, text.
            this.clickListeners[0] = new StyleBorderClickListener(this);
            this.clickListeners[1] = new StyleEditClickListener(this);
            this.clickListeners[2] = new StyleMusicClickListener(this);
            this.clickListeners[3] = new StyleGifClickListener(this);
            this.clickListeners[4] = new StyleEffectClickListener(this);
            this.clickListeners[5] = new StyleFilterClickListener(this);
            this.clickListeners[6] = new StyleTextClickListener(this);
        }
    }
}
