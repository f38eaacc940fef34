package org.zenritec.photoselectorforvideo.pick;

/**
 * Declares no methods. MultiImageListView only stores it and checks it for null.
 */
public interface SelectionCallback {
}
