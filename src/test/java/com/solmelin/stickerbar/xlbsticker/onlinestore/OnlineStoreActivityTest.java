/*
 * Opens the online store, waits for its group list and downloads the single offered group. It then
 * checks that the group's files, its stored name and a newly built sticker bar all reflect the
 * download.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanlario.solmelin.testing.StandIn;
import com.solmelin.lib.storage.FileCache;
import com.solmelin.stickerbar.R;
import com.solmelin.stickerbar.xlbsticker.stickerbar.XlbStickerBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineStoreActivityTest {

    @Test
    public void downloadedGroupComesIntoTheBar() throws Exception {
        StandIn.start();
        OnlineStoreActivity store = Robolectric.buildActivity(OnlineStoreActivity.class).setup().get();
        // Up to 100 rounds of 100 ms, about ten seconds; idling the main looper lets results
        // posted from other threads reach the list.
        for (int i = 0; i < 100 && store.items.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, store.adapter.getItemCount());
        RecyclerView list = (RecyclerView) store.findViewById(R.id.recyclerview);
        // Without a measure and layout the list creates no view holders, and
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ViewGroup page = (ViewGroup) store.findViewById(R.id.fl_download);

        page.findViewById(R.id.btn_download).performClick();
        // Polls only for the first data file, then requires the second one to exist as well.
        for (int i = 0; i < 100 && !store.items.get(0).hasFile("1.data"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(store.items.get(0).hasFile("2.data"));
        assertEquals("Stars", FileCache.getString(store, "group_names", "1001"));
        XlbStickerBarView bar = new XlbStickerBarView(Robolectric.buildActivity(Activity.class).setup().get());
        ViewGroup groups = (ViewGroup) bar.findViewById(R.id.stickerbar_group_list);
        // Four groups: the three that a fresh bar lists in XlbStickerBarViewTest, plus the
        // downloaded one.
        assertEquals(4, groups.getChildCount());
    }
}
