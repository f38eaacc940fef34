package com.solmelin.lib.service;

import java.util.List;

/**
 * What a picture query found: the pictures by folder, as ImageMediaQuery lists them.
 */
public class ImageMediaResult {

    private final List<List<LHHImageMediaItem>> photoGroups;

    public ImageMediaResult(List<List<LHHImageMediaItem>> photoGroups) {
        this.photoGroups = photoGroups;
    }

    public final List<List<LHHImageMediaItem>> getPhotoGroups() {
        return photoGroups;
    }
}
