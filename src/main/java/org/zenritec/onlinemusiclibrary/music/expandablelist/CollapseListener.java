/*
 * Callback that ItemHeaderTouchListener invokes after the header of an expanded item is released
 * and its collapse has started.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

public interface CollapseListener {
    void onCollapsed();
}
