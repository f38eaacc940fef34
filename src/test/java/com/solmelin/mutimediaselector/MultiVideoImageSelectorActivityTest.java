/*
 * Drives MediaSelectorHost through Robolectric over a FakeMediaLibrary that setUp fills with two
 * Camera pictures, an older Screens picture and a Movies video. Each test builds the activity with
 * open, which polls until the folder list has an adapter. It then opens a folder and taps its
 * first cell with openFolderAndTapFirst, and presses the confirm button. The items the activity
 * hands to onItemsChanged land in the host's chosen list, which the assertions read. Clicking
 * tv_top_video switches to videos, where the folder list is expected to hold the single video
 * folder, so the folder count to wait for drops from 2 to 1.
 */
package com.solmelin.mutimediaselector;

import static com.solmelin.mutimediaselector.FakeMediaLibrary.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// The picture and video selector: the library's folders, a folder's grid, the chosen strip and its confirm.
@RunWith(RobolectricTestRunner.class)
public class MultiVideoImageSelectorActivityTest {
    /**
     * Milliseconds in a day; the Screens picture is dated three of these back, while the other
     * items are all within seconds of now.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private FakeMediaLibrary library;

    @Before
    public void setUp() {
        // Runs before each test and before any activity is built, so the selector loads this
        // library.
        library = FakeMediaLibrary.install();
        long now = System.currentTimeMillis();
        // a.jpg is one second newer than b.jpg, and the first test expects a.jpg to be the first
        // picture cell after the header.
        library.addImage("Camera", "a.jpg", now - 1000);
        library.addImage("Camera", "b.jpg", now - 2000);
        library.addImage("Screens", "c.png", now - 3 * DAY);
        // The last argument is the clip's length, in the same unit as the trim values: an uncut
        // clip reports trimEnd 8000.
        library.addVideo("Movies", "clip.mp4", now - 5000, 8000);
    }

    /**
     * The preview extra is read by the host's onCreate into videoPreviewEnabled; the folders
     * arrive asynchronously, hence the poll before returning.
     */
    private MediaSelectorHost open(boolean preview) throws Exception {
        final MediaSelectorHost host = Robolectric.buildActivity(MediaSelectorHost.class,
                new Intent().putExtra("preview", preview)).setup().get();
        waitFor(() -> host.folderList.getAdapter() != null);
        return host;
    }

    /**
     * Waiting for the exact folder count keeps the click off a list that is still being filled,
     * for example the picture folders still shown just after switching to videos.
     */
    private void openFolderAndTapFirst(MediaSelectorHost host, int folderCount) throws Exception {
        waitFor(() -> host.folderList.getAdapter() != null && host.folderList.getAdapter().getCount() == folderCount);
        ListView folders = host.folderList;
        folders.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, host.imageGrid.getVisibility());
        // laid out, the grid starts with the day's header row: four cells wide
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Index 4 skips the header cells 0 to 3, so it hits the first item: a.jpg in Camera, the
        // only clip in Movies.
        host.imageGrid.performItemClick(null, 4, 0);
    }

    @Test
    public void picturesAndVideosByFolderAreHandedOnWhenConfirmed() throws Exception {
        MediaSelectorHost host = open(false);
        // Movies holds only a video, so the picture tab lists just these two folders.
        assertEquals("Camera", host.folderAdapter.getFolderName(0));
        assertEquals("Screens", host.folderAdapter.getFolderName(1));
        openFolderAndTapFirst(host, 2);
        assertEquals("Camera", ((android.widget.TextView) host.findViewById(R.id.tv_top_title)).getText().toString());

        // Switching tabs keeps the picture already chosen: the confirmed list ends up holding both
        // items.
        host.findViewById(R.id.tv_top_video).performClick();
        openFolderAndTapFirst(host, 1);
        host.findViewById(R.id.res_btn_confirm).performClick();

        // The picture chosen first comes first in the handed-on list.
        assertEquals(2, host.chosen.size());
        assertEquals("/sdcard/Camera/a.jpg", ((LHHImageMediaItem) host.chosen.get(0)).getPath());
        LHHVideoMediaItem video = (LHHVideoMediaItem) host.chosen.get(1);
        assertEquals(1280, video.getWidth());
        assertEquals(90, video.getRotation());
        // With preview off there is no cut view, yet the video still reports as trimmed, with its
        // end at the full 8000.
        assertTrue(video.isTrimmed());
        assertEquals(8000, video.getTrimEnd());
    }

    @Test
    public void aVideoIsCutBeforeItIsChosen() throws Exception {
        // With preview on, a tapped video opens the cut view instead of being chosen at once.
        MediaSelectorHost host = open(true);
        host.findViewById(R.id.tv_top_video).performClick();
        openFolderAndTapFirst(host, 1);
        assertEquals(View.VISIBLE, host.videoCutView.getVisibility());

        // a drag that starts near the left handle takes it along
        SeekBar range = host.findViewById(R.id.seekbar);
        // The drag from 10 to 25 moves the left handle: the asserted start of 2000 is a quarter of
        // the 8000 clip, 25 on a 0 to 100 scale.
        range.setProgress(10);
        range.setProgress(25);
        host.findViewById(R.id.cut_bar_confirm).performClick();
        // The cut view hides asynchronously; confirming only after it is gone makes sure the cut
        // video is already selected.
        waitFor(() -> host.videoCutView.getVisibility() == View.GONE);
        host.findViewById(R.id.res_btn_confirm).performClick();

        LHHVideoMediaItem video = (LHHVideoMediaItem) host.chosen.get(0);
        assertEquals(2000, video.getTrimStart());
        assertEquals(8000, video.getTrimEnd());
    }

    @Test
    public void theSixtyFirstItemIsRefused() throws Exception {
        MediaSelectorHost host = open(false);
        List<LHHVideoMediaItem> items = new ArrayList<LHHVideoMediaItem>();
        // 61 items with distinct ids and paths, one over the limit the toast names.
        for (int i = 0; i < 61; i++) {
            items.add(new LHHVideoMediaItem(String.valueOf(i), "/sdcard/v" + i + ".mp4", 0, 1000));
        }
        // Adds them all at once, without the grid; only 60 of them reach onItemsChanged.
        host.addSelectedItems(items);
        host.findViewById(R.id.res_btn_confirm).performClick();

        assertEquals(60, host.chosen.size());
        assertEquals("You can choose at most 60 items", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmWithNothingChosenAsksForAnItem() throws Exception {
        MediaSelectorHost host = open(false);
        // Confirming right after opening, with nothing chosen, gives a warning toast.
        host.findViewById(R.id.res_btn_confirm).performClick();
        assertEquals("Please select at least one video or image!", ShadowToast.getTextOfLatestToast());
    }
}
