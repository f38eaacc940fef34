/*
 * Seeds one downloaded group on disk and opens the group settings screen. The test drives its list
 * through ItemMoveCallback drags and a row's delete button, then presses done and reads the saved
 * order back through a new StickerGroupManager. The list is measured and laid out again after each
 * move, so view holders sit at their new adapter positions.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.solmelin.lib.storage.FileCache;
import com.solmelin.stickerbar.R;
import com.solmelin.stickerbar.xlbsticker.onlinestore.StickerStoreHelper;
import com.solmelin.stickerbar.xlbsticker.stickerbar.StickerGroup;
import com.solmelin.stickerbar.xlbsticker.stickerbar.StickerGroupManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerSettingActivityTest {

    @Test
    public void groupsAreReorderedAndDeletedAndTheOrderIsKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A group directory for id 1001 holding an empty 1.data is enough for the screen to list
        // it after the built-in groups.
        File group = StickerStoreHelper.getGroupDir(context, "1001");
        group.mkdirs();
        new FileOutputStream(new File(group, "1.data")).close();
        StickerSettingActivity activity = Robolectric.buildActivity(StickerSettingActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview_1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(names("emoji", "heart", "cute", "1001"), names(activity.stickers));

        // drag "cute" above "emoji"
        ItemMoveCallback move = new ItemMoveCallback(activity);
        // Each move here is between neighbours: [emoji, heart, cute, 1001] becomes [emoji, cute,
        // heart, 1001], and the next call makes it [cute, emoji, heart, 1001].
        move.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        move.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // delete the downloaded group
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_delete).performClick();
        // Position 3 holds 1001 after the two moves, so the delete above removes it; done then
        // saves the order and the deletion and finishes the activity.
        activity.findViewById(R.id.btn_done).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(group.exists());
        // A new manager reads the order back from storage rather than from the activity.
        assertEquals(names("cute", "emoji", "heart"), names(new StickerGroupManager(context).getGroups()));
        // The stored value is the group's index in the saved order, kept under "sticker_group"
        // plus the name; cute is first, so the value is "0".
        assertEquals("0", FileCache.getString(context, "xlbsticker", "sticker_groupcute"));
    }

    @Test
    public void aDragOverTwoRowsKeepsTheShownOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StickerSettingActivity activity = Robolectric.buildActivity(StickerSettingActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview_1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(names("emoji", "heart", "cute"), names(activity.stickers));

        // a fast drag moves "emoji" below "cute" in one step; the rows between shift up
        new ItemMoveCallback(activity).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2));
        // The single onMove above took [emoji, heart, cute] to [heart, cute, emoji]; a swap of the
        // two ends would have given [cute, heart, emoji] instead.
        activity.findViewById(R.id.btn_done).performClick();

        assertEquals(names("heart", "cute", "emoji"), names(new StickerGroupManager(context).getGroups()));
    }

    private static List<String> names(String... names) {
        List<String> list = new ArrayList<String>();
        for (String name : names) {
            list.add(name);
        }
        return list;
    }

    /**
     * Names are compared instead of the groups, so List.equals checks both order and content by
     * string.
     */
    private static List<String> names(List<StickerGroup> groups) {
        List<String> list = new ArrayList<String>();
        for (StickerGroup group : groups) {
            list.add(group.getName());
        }
        return list;
    }
}
