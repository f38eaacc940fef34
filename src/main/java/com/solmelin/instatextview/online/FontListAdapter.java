/*
 * fonts is one static list shared by every adapter. Row r holds fonts 2r and 2r+1. getView
 * inflates a new row each time and records its holder by row index, and updateSelection walks
 * those holders to repaint the green frame without rebinding. selected remembers the framed
 * position, so a row that is built again keeps its frame.
 */
package com.solmelin.instatextview.online;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.edit.LHH_TextFixedView;
import com.solmelin.lib.resource.ResourceType;

import java.util.ArrayList;
import java.util.List;

/**
 * The font grid of the online text tool, two fonts a row. An online font not yet downloaded shows
 * a download mark; tapping a font applies it to the text (after downloading it when needed).
 */
public final class FontListAdapter extends BaseAdapter {

    /**
     * Static, so every adapter instance sees the same list and any change made to it.
     */
    static List<OnlineFontResource> fonts = new ArrayList<OnlineFontResource>();

    final Context context;
    final LHH_TextFixedView fontTarget;
    final List<Typeface> typefaces;
    /**
     * One holder per row index, or null for rows not yet built; getView grows the list as needed.
     */
    final List<FontItemViewHolder> holders = new ArrayList<FontItemViewHolder>();
    /**
     * -1 means no cell is framed, since no font position is negative.
     */
    private int selected = -1;

    FontListAdapter(Context context, LHH_TextFixedView fontTarget) {
        this.context = context;
        this.fontTarget = fontTarget;
        typefaces = LHH_OnlineInstaTextView.getTypefaces();
    }

    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public final int getCount() {
        // Rounds up: 5 fonts give (5 + 1) / 2 = 3 rows, the last with an empty right cell, while 4
        // fonts give 2 rows.
        return (fonts.size() + 1) / 2;
    }

    @Override
    public final Object getItem(int row) {
        // Returns the row's left font, at index row * 2.
        return fonts.get(row * 2);
    }

    @Override
    public final long getItemId(int row) {
        return row;
    }

    /**
     * Each row keeps its own views, so a font's cell is found by its row.
     */
    @Override
    public final View getView(int row, View convertView, ViewGroup parent) {
        // Pads with nulls so that holders.set at index row does not throw when a row is built
        // before the rows above it.
        while (holders.size() <= row) {
            holders.add(null);
        }
        // convertView is ignored and a new row is inflated each time, so the holder stored for a
        // row always belongs to the view just returned.
        View view = LayoutInflater.from(context).inflate(R.layout.bm_text_online_text_font_item_view, parent, false);
        FontItemViewHolder holder = new FontItemViewHolder();
        holder.leftImage = (ImageView) view.findViewById(R.id.font_left_image);
        holder.leftProgress = (ProgressBar) view.findViewById(R.id.font_left_progress);
        holder.leftIcon = (ImageView) view.findViewById(R.id.font_left_icon);
        holder.rightImage = (ImageView) view.findViewById(R.id.font_right_image);
        holder.rightProgress = (ProgressBar) view.findViewById(R.id.font_right_progress);
        holder.rightIcon = (ImageView) view.findViewById(R.id.font_right_icon);
        holders.set(row, holder);
        bindCell(holder.leftImage, holder.leftProgress, holder.leftIcon, row * 2);
        // The right cell is position 2r + 1, which can lie past the end of the list on the last
        // row; bindCell hides it in that case.
        bindCell(holder.rightImage, holder.rightProgress, holder.rightIcon, row * 2 + 1);
        return view;
    }

    private void bindCell(ImageView image, ProgressBar progress, ImageView icon, int position) {
        // The progress bar is hidden on every bind.
        progress.setVisibility(View.INVISIBLE);
        // Positions past the list are hidden: with 5 fonts, row 2's right cell is position 5, so
        // its image and download mark are made invisible.
        if (position >= fonts.size()) {
            image.setVisibility(View.INVISIBLE);
            icon.setVisibility(View.INVISIBLE);
            return;
        }
        OnlineFontResource font = fonts.get(position);
        image.setImageBitmap(font.loadBitmap());
        // Uses the same green that updateSelection uses, so a row that is built again shows the
        // frame the same way.
        image.setBackgroundColor(position == selected ? Color.rgb(0, 223, 132) : Color.TRANSPARENT);
        image.setTag(position);
        image.setOnClickListener(new FontItemClickListener(this));
        // The download mark shows only for online fonts not yet downloaded; fonts of any other
        // type never show it.
        boolean toDownload = font.getType() == ResourceType.ONLINE && !font.isDownloaded();
        icon.setVisibility(toDownload ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Frames the cell of the font now applied.
     */
    final void updateSelection(int position) {
        // Stored so that rows built later also frame the right cell.
        selected = position;
        for (int row = 0; row < holders.size(); row++) {
            FontItemViewHolder holder = holders.get(row);
            if (holder != null) {
                // Example: position 3 frames row 1's right image and clears every other image.
                // Rows never built have no holder and are skipped.
                holder.leftImage.setBackgroundColor(row * 2 == position ? Color.rgb(0, 223, 132) : Color.TRANSPARENT);
                holder.rightImage.setBackgroundColor(row * 2 + 1 == position ? Color.rgb(0, 223, 132) : Color.TRANSPARENT);
            }
        }
    }
}
