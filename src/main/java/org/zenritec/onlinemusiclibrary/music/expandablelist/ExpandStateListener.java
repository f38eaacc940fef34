/*
 * Callbacks that ExpandableLayoutListView fires during an item click: when the clicked position
 * differs, before the expand logic runs, and after an item starts expanding.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

public interface ExpandStateListener {
    void onPreExpand();
    void onItemExpanded(int position);
    void onPositionChanged(int position);
}
