package com.solmelin.mutiplevideoselector;

import android.view.View;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

import java.util.List;

/**
 * The host's part of the abstract multi video selector: a tapped video opens in the cut view, and
 * the chosen videos are kept.
 */
public class VideoSelectorHost extends MultiVideoSelectorActivity {
    List<LHHMediaItemRes> chosen;

    @Override
    public void onPinnedImageClick(LHHVideoMediaItem item) {
        videoCutView.loadVideo(item);
        videoCutView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemsChanged(List<LHHMediaItemRes> items) {
        chosen = items;
    }

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void onItemRemoved(int position) {
    }
}
