/*
 * Round-trips an Intent holding one video item and one image item through a Parcel and checks that
 * each field set beforehand comes back on the same subclass, in the same list order.
 */
package com.solmelin.lib.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// The pickers hand the editors their selection as the "video_and_image" extra: a mixed list that
// must come back, across a parcel, as the same kinds of items with their trim range and folder.
@RunWith(RobolectricTestRunner.class)
public class MediaItemParcelTest {

    @Test
    public void mixedSelectionSurvivesAnIntentParcel() {
        LHHVideoMediaItem video = new LHHVideoMediaItem("12", "/sdcard/DCIM/a.mp4", 1500L, 8000L);
        video.setWidth(1280);
        video.setHeight(720);
        video.setRotation(90);
        // The trim end is -1, and the assertions expect -1 back rather than a computed end.
        video.setCutRange(true, 2000L, -1L);
        LHHImageMediaItem image = new LHHImageMediaItem("7", "/sdcard/DCIM/b.jpg", 900L, "33", "Camera", 270);
        ArrayList<LHHMediaItemRes> selection = new ArrayList<>();
        selection.add(video);
        selection.add(image);
        Intent intent = new Intent().putParcelableArrayListExtra("video_and_image", selection);

        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed before reading; otherwise createFromParcel would start
        // after the written data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Gives the extras the loader that finds the item classes when the list is unparcelled by
        // the next line.
        received.setExtrasClassLoader(LHHMediaItemRes.class.getClassLoader());
        List<LHHMediaItemRes> items = received.getParcelableArrayListExtra("video_and_image");

        assertEquals(2, items.size());
        // Both order and concrete type are checked: the video stays first and comes back as the
        // video class, not only as the base type.
        assertTrue(items.get(0) instanceof LHHVideoMediaItem);
        LHHVideoMediaItem v = (LHHVideoMediaItem) items.get(0);
        assertEquals("12", v.getId());
        assertEquals("/sdcard/DCIM/a.mp4", v.getPath());
        assertEquals(1500L, v.getDate());
        assertEquals(8000L, v.getDuration());
        assertEquals(1280, v.getWidth());
        assertEquals(720, v.getHeight());
        assertEquals(90, v.getRotation());
        assertTrue(v.isTrimmed());
        assertEquals(2000L, v.getTrimStart());
        assertEquals(-1L, v.getTrimEnd());
        LHHImageMediaItem i = (LHHImageMediaItem) items.get(1);
        assertEquals("7", i.getId());
        assertEquals("33", i.getBucketId());
        assertEquals("Camera", i.getBucketName());
        // The image's last constructor argument, 270, is the value getMediaType returns.
        assertEquals(270, i.getMediaType());
    }
}
