package com.solmelin.lib.sysphotoselector;

import android.net.Uri;

import com.solmelin.lib.service.LHHImageMediaItem;

import java.io.File;

/**
 * ImageItemCallback for the single photo selector. Resetting needs no action here.
 */
final class ImageUriCallback implements ImageItemCallback {
    final LHHCommonSinglePhotoSelectorActivity activity;

    ImageUriCallback(LHHCommonSinglePhotoSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onImageChosen(LHHImageMediaItem item) {
        Uri.fromFile(new File(item.getPath()));
    }


    @Override
    public final void onReset() {
    }
}
