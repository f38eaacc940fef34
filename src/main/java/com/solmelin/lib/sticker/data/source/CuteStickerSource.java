/*
 * Fills the list with the twenty cute stickers, in the order the grid will show them. Each entry
 * pairs a name with a four-digit, zero-based index and two asset paths with a one-based number: an
 * icon under cute/icons and the full image under cute.
 */
package com.solmelin.lib.sticker.data.source;

import com.solmelin.lib.resource.MaterialResource;

public final class CuteStickerSource extends StickerSource {
    @Override
    public final void load() {
        // First entry: name cute_0000, icon cute/icons/icon_1.png, image cute/1.png; in every
        // entry the name index is one less than the file number.
        MaterialResource resource_cute_icon_0 = createResource("cute_0000", "cute/icons/icon_1.png",
                "cute/1.png");
        // Each add lands at the next list position, so this resource is position 0 both in the
        // grid and for getMaterialResource.
        items.add(resource_cute_icon_0);
        MaterialResource resource_cute_icon_1 = createResource("cute_0001", "cute/icons/icon_2.png",
                "cute/2.png");
        items.add(resource_cute_icon_1);
        MaterialResource resource_cute_icon_2 = createResource("cute_0002", "cute/icons/icon_3.png",
                "cute/3.png");
        items.add(resource_cute_icon_2);
        MaterialResource resource_cute_icon_3 = createResource("cute_0003", "cute/icons/icon_4.png",
                "cute/4.png");
        items.add(resource_cute_icon_3);
        MaterialResource resource_cute_icon_4 = createResource("cute_0004", "cute/icons/icon_5.png",
                "cute/5.png");
        items.add(resource_cute_icon_4);
        // The name is stored with setFileName, and the picker screen puts getFileName into its
        // result, so cute_0005 goes with the sixth cell.
        MaterialResource resource_cute_icon_5 = createResource("cute_0005", "cute/icons/icon_6.png",
                "cute/6.png");
        items.add(resource_cute_icon_5);
        MaterialResource resource_cute_icon_6 = createResource("cute_0006", "cute/icons/icon_7.png",
                "cute/7.png");
        items.add(resource_cute_icon_6);
        MaterialResource resource_cute_icon_7 = createResource("cute_0007", "cute/icons/icon_8.png",
                "cute/8.png");
        items.add(resource_cute_icon_7);
        MaterialResource resource_cute_icon_8 = createResource("cute_0008", "cute/icons/icon_9.png",
                "cute/9.png");
        items.add(resource_cute_icon_8);
        MaterialResource resource_cute_icon_9 = createResource("cute_0009", "cute/icons/icon_10.png",
                "cute/10.png");
        items.add(resource_cute_icon_9);
        MaterialResource resource_cute_icon_10 = createResource("cute_0010", "cute/icons/icon_11.png",
                "cute/11.png");
        items.add(resource_cute_icon_10);
        // File numbers carry no padding while the name index is padded to four digits, as
        // cute_0011 beside icon_12.png shows.
        MaterialResource resource_cute_icon_11 = createResource("cute_0011", "cute/icons/icon_12.png",
                "cute/12.png");
        items.add(resource_cute_icon_11);
        MaterialResource resource_cute_icon_12 = createResource("cute_0012", "cute/icons/icon_13.png",
                "cute/13.png");
        items.add(resource_cute_icon_12);
        MaterialResource resource_cute_icon_13 = createResource("cute_0013", "cute/icons/icon_14.png",
                "cute/14.png");
        items.add(resource_cute_icon_13);
        MaterialResource resource_cute_icon_14 = createResource("cute_0014", "cute/icons/icon_15.png",
                "cute/15.png");
        items.add(resource_cute_icon_14);
        // Adding, removing or reordering entries here shifts every later grid position and the
        // cell that returns each name.
        MaterialResource resource_cute_icon_15 = createResource("cute_0015", "cute/icons/icon_16.png",
                "cute/16.png");
        items.add(resource_cute_icon_15);
        MaterialResource resource_cute_icon_16 = createResource("cute_0016", "cute/icons/icon_17.png",
                "cute/17.png");
        items.add(resource_cute_icon_16);
        MaterialResource resource_cute_icon_17 = createResource("cute_0017", "cute/icons/icon_18.png",
                "cute/18.png");
        items.add(resource_cute_icon_17);
        MaterialResource resource_cute_icon_18 = createResource("cute_0018", "cute/icons/icon_19.png",
                "cute/19.png");
        items.add(resource_cute_icon_18);
        // Last entry, position 19: getCount reports 20 after load, and getMaterialResource(20)
        // would be out of range.
        MaterialResource resource_cute_icon_19 = createResource("cute_0019", "cute/icons/icon_20.png",
                "cute/20.png");
        items.add(resource_cute_icon_19);
    }
}
