/*
 * Drives the selector through PhotoSelectorHost over a fake media library. One test builds folders
 * from three pictures and walks into a folder and back. The other restores a selection from saved
 * state and confirms it.
 */
package org.zenritec.photoselectorforvideo;

import static com.solmelin.mutimediaselector.FakeMediaLibrary.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.mutimediaselector.FakeMediaLibrary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

// The abstract photo selector: folders, then a folder's pictures under a header per day.
@RunWith(RobolectricTestRunner.class)
public class MultiPhotoSelectorActivityTest {

    @Test
    public void aFolderShowsItsPicturesByDay() throws Exception {
        FakeMediaLibrary library = FakeMediaLibrary.install();
        long now = System.currentTimeMillis();
        // Camera gets pictures from today and from three days ago, and Downloads gets one from
        // today, so there are two folders in all.
        library.addImage("Camera", "a.jpg", now - 1000);
        library.addImage("Camera", "b.jpg", now - 3L * 24 * 3600 * 1000);
        library.addImage("Downloads", "c.png", now - 2000);
        PhotoSelectorHost host = Robolectric.buildActivity(PhotoSelectorHost.class).setup().get();
        waitFor(() -> host.folderAdapter != null);
        assertEquals(2, host.folderAdapter.getCount());

        // Position 0 must be Camera, the only folder whose pictures span two days, as the count of
        // 4 below shows.
        host.folderListView.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, host.imageListView.getVisibility());
        // two days: a header and a grid row each
        assertEquals(4, host.imageListView.getAdapter().getCount());
        // Builds row 0 directly through the adapter, with a throwaway parent, to read the header
        // text.
        View header = host.imageListView.getAdapter().getView(0, null, new FrameLayout(host));
        assertEquals("Today", ((TextView) header.findViewById(R.id.textItem)).getText().toString());

        host.findViewById(R.id.img_top_back).performClick();
        assertEquals(View.VISIBLE, host.folderListView.getVisibility());
    }

    @Test
    public void confirmHandsTheSelectedPathsToTheHost() throws Exception {
        FakeMediaLibrary.install();
        // recreated with one picture selected
        Bundle saved = new Bundle();
        // The selection is passed as the saved instance state under CHOSE_EXTRA, so the activity
        // starts with this picture already chosen.
        saved.putParcelableArrayList("CHOSE_EXTRA", new ArrayList<>(Arrays.asList(
                new LHHImageMediaItem("1", "/sdcard/Camera/a.jpg", 0L, "b", "Camera", 0))));
        PhotoSelectorHost host = Robolectric.buildActivity(PhotoSelectorHost.class).setup(saved).get();

        host.findViewById(R.id.btn_confirm).performClick();
        // PhotoSelectorHost stores the list it gets from onImagesSelected in confirmed.
        assertEquals(Arrays.asList("/sdcard/Camera/a.jpg"), host.confirmed);
    }
}
