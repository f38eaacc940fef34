package com.solmelin.stickerbar.xlbsticker.stickerbar;

import java.util.Comparator;

/**
 * Orders groups by their saved position (a stable sort keeps the others in the order found).
 */
final class SavedOrderComparator implements Comparator<StickerGroup> {

    final StickerGroupManager manager;

    SavedOrderComparator(StickerGroupManager manager) {
        this.manager = manager;
    }

    @Override
    public final int compare(StickerGroup a, StickerGroup b) {
        int pa = manager.savedPosition(a);
        int pb = manager.savedPosition(b);
        return pa < pb ? -1 : (pa == pb ? 0 : 1);
    }
}
