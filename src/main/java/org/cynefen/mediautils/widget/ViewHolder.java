/*
 * Holds one directory row's name text and icon views, so DirectoryAdapter can refill recycled rows
 * without looking the views up again.
 */
package org.cynefen.mediautils.widget;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder
{
    public TextView fileName;
    public ImageView icon;
    final DirectoryAdapter adapter;

    public ViewHolder(DirectoryAdapter adapter) {
        this.adapter = adapter;
    }
}
