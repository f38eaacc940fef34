/*
 * Long-press hook from PhotoGridAdapter; its return value becomes onLongClick's result.
 */
package org.zenritec.photoselectorforvideo.pick;

public interface ItemLongClickListener {
    boolean onItemLongClick();
}
