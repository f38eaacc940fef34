/*
 * Builds VideoSelectorHost over a FakeMediaLibrary holding one Camera clip, and follows a tap from
 * the folder list to the cut view. The host's onPinnedImageClick loads the tapped video into
 * videoCutView and shows it. Confirming there and then on the main bar hands the selection to
 * onItemsChanged, which keeps it in chosen.
 */
package com.solmelin.mutiplevideoselector;

import static com.solmelin.mutimediaselector.FakeMediaLibrary.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutimediaselector.FakeMediaLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The abstract multi video selector: folders, a folder's videos by day, the cut view and the chosen strip.
@RunWith(RobolectricTestRunner.class)
public class MultiVideoSelectorActivityTest {

    @Test
    public void aTappedVideoIsChosenThroughTheCutView() throws Exception {
        FakeMediaLibrary library = FakeMediaLibrary.install();
        // A length of 12000 is what trimEnd reports when the whole clip is kept.
        library.addVideo("Camera", "clip.mp4", System.currentTimeMillis(), 12000);
        VideoSelectorHost host = Robolectric.buildActivity(VideoSelectorHost.class).setup().get();
        // The folder adapter is created only once the folders are loaded, so the test polls for
        // it.
        waitFor(() -> host.folderAdapter != null);
        assertEquals("Camera", host.folderAdapter.getFolderName(0));

        host.folderListView.performItemClick(null, 0, 0);
        // The row at position 1 is built straight from the adapter with a throwaway parent,
        // because the pinned list itself is never laid out here.
        View row = host.pinnedImageListView.getAdapter().getView(1, null, new FrameLayout(host));
        RecyclerView cells = row.findViewById(R.id.item_recycler_view);
        // The row's RecyclerView has no child views until it is measured and laid out; 1080 by 400
        // gives its first cell room.
        cells.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 1080, 400);
        cells.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, host.videoCutView.getVisibility());

        // Confirms with the handles untouched, so the clip is kept uncut.
        host.findViewById(R.id.cut_bar_confirm).performClick();
        waitFor(() -> host.videoCutView.getVisibility() == View.GONE);
        host.findViewById(R.id.res_btn_confirm).performClick();

        LHHVideoMediaItem video = (LHHVideoMediaItem) host.chosen.get(0);
        assertEquals("/sdcard/Camera/clip.mp4", video.getPath());
        // the whole clip was kept
        assertFalse(video.isTrimmed());
        assertEquals(12000, video.getTrimEnd());
    }
}
