package com.solmelin.lib.sysvideoselector;

import android.net.Uri;

/**
 * The host's part of the single video selector, as the app's subclass plays it: what was picked,
 * and the messages it was asked to show.
 */
public class SingleVideoSelectorHost extends LHHSingleVideoSelectorActivity {
    Uri picked;
    String message;

    @Override
    public void onVideoSelected(Uri videoUri) {
        picked = videoUri;
    }

    @Override
    public void showError(String message) {
        this.message = message;
    }

    @Override
    public void onCaptureResult(Uri imageUri) {
        picked = imageUri;
    }

    @Override
    public void showCaptureFailure(String message) {
        this.message = message;
    }

    @Override
    public void onGalleryResult(Uri videoUri) {
        picked = videoUri;
    }
}
