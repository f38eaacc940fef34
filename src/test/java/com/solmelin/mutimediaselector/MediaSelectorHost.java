package com.solmelin.mutimediaselector;

import android.os.Bundle;

import com.solmelin.lib.media.LHHMediaItemRes;

import java.util.List;

/**
 * The host's part of the picture and video selector, as the app's subclasses play it: both kinds
 * with tabs, and the chosen items kept.
 */
public class MediaSelectorHost extends MultiVideoImageSelectorActivity {
    List<LHHMediaItemRes> chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPreviewEnabled = getIntent().getBooleanExtra("preview", false);
        setSelectMode(2);
    }

    @Override
    public void onItemsChanged(List<LHHMediaItemRes> items) {
        chosen = items;
    }
}
