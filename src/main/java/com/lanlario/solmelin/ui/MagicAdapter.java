/*
 * Feeds BottomMagicView's horizontal list with thirteen magic entries built from asset configs in
 * the constructor. Each entry is bound as a rounded thumbnail and a name, and the row matching
 * selectedPosition is shown as selected. The constructor adds items in magicDirs order, so list
 * position equals the index into that array. Taps are handled by MagicItemClickListener, which
 * updates selectedPosition and notifies the owner's MagicListener.
 */
package com.lanlario.solmelin.ui;

import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solmelin.lib.util.ScreenUtils;
import com.lanlario.solmelin.R;
import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

final class MagicAdapter extends Adapter {
    final BottomMagicView owner;
    /**
     * Filled once in the constructor; nothing in this class adds or removes items afterwards.
     */
    List<MagicBean> items = new ArrayList();
    /**
     * A value of -1 means no row is selected yet; MagicItemClickListener sets it on the first tap.
     */
    int selectedPosition = -1;

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(owner.getContext()).inflate(R.layout.item_magic_layout, parent, false);
        // Each row gets 1/5.5 of the screen width, truncated to int. On a 1080 px screen that is
        // 1080 / 5.5 = 196.36, so 196 px, with five and a half rows visible.
        view.getLayoutParams().width = (int) (((double) ScreenUtils.getScreenWidth(owner.getContext())) / 5.5d);
        return new MagicViewHolder(owner, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        MagicViewHolder viewHolder = (MagicViewHolder) holder;
        MagicBean item = items.get(position);
        RequestOptions options = new RequestOptions();
        // Scales the icon to a 60 dp target, center-crops it, then rounds the corners with a 3 dp
        // radius. Both values are converted to pixels for the current density.
        options.override(ScreenUtils.dip2px(owner.getContext(), 60.0f))
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(owner.getContext(), 3.0f))));
        // Glide loads the icon asynchronously into the holder's thumbnail.
        Glide.with(owner.getContext()).asDrawable().load(item.getIconPath()).apply(options).into(viewHolder.thumbnail);
        viewHolder.title.setText(item.getMagicName());
        // Holders are recycled, so the selected state must be set both ways on every bind, or a
        // reused row would keep a stale highlight.
        if (position == selectedPosition) {
            viewHolder.thumbnail.setSelected(true);
        } else {
            viewHolder.thumbnail.setSelected(false);
        }
        // A fresh listener is attached on each bind so that it carries the MagicBean of the item
        // now shown in this holder.
        viewHolder.itemView.setOnClickListener(new MagicItemClickListener(this, viewHolder, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public MagicAdapter(BottomMagicView view) {
        this.owner = view;
        // Each directory is resolved against the Android asset base URI with config.json as its
        // config file. Reordering this array reorders the list.
        String[] magicDirs = new String[]{"magic/bubble/", "magic/love/", "magic/jellyfish/",
                "magic/snow/", "magic/stardust/", "magic/note/", "magic/fire/", "magic/balloon/",
                "magic/star/", "magic/rose/", "magic/lips/", "magic/heart/", "magic/flyheart/"};
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[0], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[1], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[2], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[3], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[4], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[5], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[6], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[7], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[8], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[9], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[10], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[11], "config.json"));
        items.add(MagicBean.fromConfig(view.getContext(), "file:///android_asset/",
                magicDirs[12], "config.json"));
    }
}
