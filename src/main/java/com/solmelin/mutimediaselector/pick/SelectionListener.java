/*
 * Callbacks for a cleared selection, the removal of one item by position, and a changed list of
 * items.
 */
package com.solmelin.mutimediaselector.pick;

import com.solmelin.lib.media.LHHMediaItemRes;

import java.util.List;

public interface SelectionListener {
    void onSelectionCleared();
    void onItemRemoved(int position);
    void onItemsChanged(List<LHHMediaItemRes> items);
}
