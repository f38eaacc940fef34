/*
 * Appends the next page of rows from the fragment's cursor to its adapter when the refresh view
 * asks for more. It then either ends the load-more state or marks loading complete.
 */
package com.solmelin.slideshow.gif;

import com.solmelin.slideshow.sticker.StickerInfo;

final class AppendItemsTask implements Runnable {
    final RefreshListener refreshListener;

    AppendItemsTask(RefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public final void run() {
        // Nothing happens until onLoadFinished has stored a cursor, and nothing happens again
        // after onLoaderReset clears it.
        if (((BaseGifLibraryFragment) (refreshListener.token)).cursor != null) {
            int pagerCount = 25;
            int total = ((BaseGifLibraryFragment) (refreshListener.token)).cursor.getCount();
            int count = (refreshListener.token).getAdapter().getAdapterItemCount();
            // The adapter's item count is also the cursor offset of the next unread row.
            // moveToPosition fails once that offset is past the last row, so a fully shown cursor
            // goes to setLoadComplete.
            if (((BaseGifLibraryFragment) (refreshListener.token)).cursor.moveToPosition(count) && total > count) {
                // Example: 60 rows with 50 already shown gives min(10, 25) = 10 items, and each
                // one is inserted at the adapter's current end.
                int pageCount = Math.min(total - count, pagerCount);
                for (int i = 0; i < pageCount; i++) {
                    StickerInfo item = StickerInfo.fromCursor(((BaseGifLibraryFragment) (refreshListener.token)).cursor);
                    (refreshListener.token).getAdapter().insertItem(item, (refreshListener.token).getAdapter().getAdapterItemCount());
                    ((BaseGifLibraryFragment) (refreshListener.token)).cursor.moveToNext();
                }
                (refreshListener.token).refreshView.stopLoadMore();
            } else {
                (refreshListener.token).refreshView.setLoadComplete(true);
            }
        }
    }
}
