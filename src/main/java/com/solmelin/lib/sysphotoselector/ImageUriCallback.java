package com.solmelin.lib.sysphotoselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solmelin.lib.service.LHHImageMediaItem;

import java.io.File;

/**
 * ImageItemCallback for the single photo selector: hands the chosen photo's Uri back to the caller.
 * Resetting needs no action here.
 */
final class ImageUriCallback implements ImageItemCallback {
    final LHHCommonSinglePhotoSelectorActivity activity;

    ImageUriCallback(LHHCommonSinglePhotoSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onImageChosen(LHHImageMediaItem item) {
        activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(item.getPath()))));
        activity.finish();
    }


    @Override
    public final void onReset() {
    }
}
