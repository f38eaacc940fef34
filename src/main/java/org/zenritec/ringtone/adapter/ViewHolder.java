/*
 * Holds one row's icon, duration, title and info views, found once by id in the inflated
 * adapter_music layout so MusicAdapter can fill them on each bind without searching again.
 */
package org.zenritec.ringtone.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.zenritec.ringtone.R;

final class ViewHolder extends RecyclerView.ViewHolder {
    final MusicAdapter adapter;
    ImageView icon;
    TextView time;
    TextView title;
    TextView info;

    public ViewHolder(MusicAdapter musicAdapter, View view) {
        super(view);
        this.adapter = musicAdapter;
        this.icon = (ImageView) view.findViewById(R.id.iv_icon);
        this.time = (TextView) view.findViewById(R.id.tv_time);
        this.title = (TextView) view.findViewById(R.id.tv_title);
        this.info = (TextView) view.findViewById(R.id.tv_info);
    }
}
