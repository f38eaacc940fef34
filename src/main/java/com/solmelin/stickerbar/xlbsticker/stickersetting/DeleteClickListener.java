/*
 * Deletes the group shown in a row. It hands the group's name to StickerStoreHelper, resets the
 * group's stored order entry, and drops the group from the list that the activity later saves.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

import com.solmelin.lib.storage.FileCache;
import com.solmelin.stickerbar.xlbsticker.onlinestore.StickerStoreHelper;
import com.solmelin.stickerbar.xlbsticker.stickerbar.StickerGroup;

final class DeleteClickListener implements android.view.View.OnClickListener {

    public final void onClick(android.view.View view)
    {
        int index = holder.getAdapterPosition();
        // getAdapterPosition is -1 once the row's item is removed or while a change awaits layout,
        // so a stale click does nothing.
        if(index < 0 || index >= holder.adapter.stickers.size()){
            return;
        }

        //删除大类
        StickerGroup category = holder.adapter.stickers.get(index);
        String groupId = category.getName();

        StickerStoreHelper.deleteGroup(groupId, holder.adapter.context);

        String groupName = FileCache.getString(holder.adapter.context, "xlbsticker", "sticker_group" + groupId);
        // Only an order entry that already exists is overwritten, with "0"; a group whose order
        // was never saved gets no entry.
        if(groupName != null) {
            FileCache.putString(holder.adapter.context,"xlbsticker", "sticker_group" + groupId, "0");
        }

        //更新列表
        holder.adapter.stickers.remove(index);
        holder.adapter.notifyItemRemoved(index);
    }

    final StickerViewHolder holder;
    final StickerSettingAdapter adapter;

    DeleteClickListener(StickerViewHolder stickerViewHolder, StickerSettingAdapter stickerSettingAdapter)
    {
        holder = stickerViewHolder;
        adapter = stickerSettingAdapter;
    }
}
