package com.solmelin.lib.service;

import java.util.List;

/**
 * The result a photo loader hands to its ItemsLoadListener.
 */
public class PhotoLoadResult extends ImageMediaResult {

    public PhotoLoadResult(List<List<LHHImageMediaItem>> photoGroups) {
        super(photoGroups);
    }
}
