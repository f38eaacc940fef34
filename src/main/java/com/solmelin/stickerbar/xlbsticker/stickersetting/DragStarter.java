/*
 * Passes a row's drag request to the activity's ItemTouchHelper, reading that field only when a
 * drag starts.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

final class DragStarter implements OnStartDragListener {
    @Override
    public final void onStartDrag(StickerViewHolder viewHolder)
    {
        activity.itemTouchHelper.startDrag(viewHolder);
    }

    final StickerSettingActivity activity;

    DragStarter( StickerSettingActivity settingactivity)
    {
        super();
        activity = settingactivity;
    }
}
