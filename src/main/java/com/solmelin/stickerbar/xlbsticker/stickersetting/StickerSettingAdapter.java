/*
 * Adapter for the settings list. Each row shows the icon of the group's first sticker, the group's
 * display name and, for removable groups, a delete button. It keeps the list the activity passes
 * in rather than a copy, so listeners that change that list must notify the adapter themselves.
 * Its fields are package-private so rows and their listeners can reach the context, the list, the
 * drag listener and the selected position.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.lib.storage.FileCache;
import com.solmelin.stickerbar.R;
import com.solmelin.stickerbar.xlbsticker.stickerbar.StickerGroup;
import com.solmelin.stickerbar.xlbsticker.stickerbar.StickerGroupType;
import com.solmelin.stickerbar.xlbsticker.stickerbar.StickerRes;

import java.util.List;

public final class StickerSettingAdapter extends RecyclerView.Adapter{
    public final int getItemCount() {
        return stickers.size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new StickerViewHolder(this, LayoutInflater.from(context).inflate(R.layout.view_sticker_setting_item, parent, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StickerViewHolder vh = (StickerViewHolder) holder;

        StickerGroup category = stickers.get(i);
        if (category != null) {

            // A null group, or one with no stickers, sets none of the row's views, because the
            // icon comes from the first sticker.
            if (category.getStickers() != null && category.getStickers().size() > 0) {
                StickerRes resource = category.getStickers().get(0);

                //图标
                if (resource.getType() == ResourceType.ASSERT) {
                    Bitmap bitmap = BitmapLoader.load(vh.adapter.context.getResources(), resource.getIconPath());
                    vh.imageView.setImageBitmap(bitmap);

                } else if (resource.getType() == ResourceType.ONLINE) {
                    // Online icons are read from a file path. If decoding fails, BitmapFactory
                    // returns null and the image is cleared.
                    Bitmap bitmap = BitmapFactory.decodeFile(resource.getIconPath());
                    vh.imageView.setImageBitmap(bitmap);
                }

                //name
                if (category.getType() == StickerGroupType.REMOVABLE) {
                    // Removable groups show a name looked up in the group_names store under the
                    // group's name, or a blank name when none is stored.
                    String name = FileCache.getString(vh.adapter.context, "group_names", category.getName());
                    if (name == null) {
                        vh.nameText.setText("");
                    } else {
                        vh.nameText.setText(name);
                    }
                } else {
                    if (category.getName() != null) {
                        vh.nameText.setText("" + category.getName());
                    } else {
                        vh.nameText.setText("");
                    }
                }

                //delete
                if (category.getType() == StickerGroupType.REMOVABLE) {
                    vh.deleteButton.setVisibility(View.VISIBLE);
                } else if (category.getType() == StickerGroupType.FIXED) {
                    // INVISIBLE, unlike GONE, keeps the button's space, so fixed and removable
                    // rows line up.
                    vh.deleteButton.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    public final void setDragListener(OnStartDragListener dragListener)
    {
        this.dragListener = dragListener;
    }

    Context context;
    List<StickerGroup> stickers;
    OnStartDragListener dragListener;
    int selectedPosition;

    public StickerSettingAdapter(Context context, List<StickerGroup> stickers) {
        // -1 means no row is selected until one is clicked.
        this.selectedPosition = -1;
        this.context = context;
        this.stickers = stickers;
    }
}
