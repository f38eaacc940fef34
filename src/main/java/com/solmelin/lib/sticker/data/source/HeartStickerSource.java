/*
 * Fills the list with the twenty-four heart stickers, the content of the pager's first tab, in
 * display order. Each entry has a name indexed from 0000 to 0023 and two asset paths numbered 1 to
 * 24, an icon under heart/icons and the full image under heart, so a name's index is one below its
 * file number.
 */
package com.solmelin.lib.sticker.data.source;

import com.solmelin.lib.resource.MaterialResource;

public final class HeartStickerSource extends StickerSource {

    @Override
    public final void load() {
        // Position 0: heart_0000, heart/icons/icon_1.png and heart/1.png; it is the first cell of
        // the pager's first tab.
        MaterialResource resource_heart_icon_0 = createResource("heart_0000", "heart/icons/icon_1.png",
                "heart/1.png");
        // The list starts empty for a new source, so this add puts the resource at index 0.
        items.add(resource_heart_icon_0);
        MaterialResource resource_heart_icon_1 = createResource("heart_0001", "heart/icons/icon_2.png",
                "heart/2.png");
        items.add(resource_heart_icon_1);
        MaterialResource resource_heart_icon_2 = createResource("heart_0002", "heart/icons/icon_3.png",
                "heart/3.png");
        items.add(resource_heart_icon_2);
        MaterialResource resource_heart_icon_3 = createResource("heart_0003", "heart/icons/icon_4.png",
                "heart/4.png");
        items.add(resource_heart_icon_3);
        // Position 4 holds heart_0004 with icon_5.png and 5.png, one above the index as everywhere
        // in this list.
        MaterialResource resource_heart_icon_4 = createResource("heart_0004", "heart/icons/icon_5.png",
                "heart/5.png");
        items.add(resource_heart_icon_4);
        MaterialResource resource_heart_icon_5 = createResource("heart_0005", "heart/icons/icon_6.png",
                "heart/6.png");
        items.add(resource_heart_icon_5);
        MaterialResource resource_heart_icon_6 = createResource("heart_0006", "heart/icons/icon_7.png",
                "heart/7.png");
        items.add(resource_heart_icon_6);
        MaterialResource resource_heart_icon_7 = createResource("heart_0007", "heart/icons/icon_8.png",
                "heart/8.png");
        items.add(resource_heart_icon_7);
        MaterialResource resource_heart_icon_8 = createResource("heart_0008", "heart/icons/icon_9.png",
                "heart/9.png");
        items.add(resource_heart_icon_8);
        // Tenth entry: the file number reaches two digits as heart/10.png, while the name index
        // heart_0009 keeps its four-digit padding.
        MaterialResource resource_heart_icon_9 = createResource("heart_0009", "heart/icons/icon_10.png",
                "heart/10.png");
        items.add(resource_heart_icon_9);
        MaterialResource resource_heart_icon_10 = createResource("heart_0010", "heart/icons/icon_11.png",
                "heart/11.png");
        items.add(resource_heart_icon_10);
        MaterialResource resource_heart_icon_11 = createResource("heart_0011", "heart/icons/icon_12.png",
                "heart/12.png");
        items.add(resource_heart_icon_11);
        MaterialResource resource_heart_icon_12 = createResource("heart_0012", "heart/icons/icon_13.png",
                "heart/13.png");
        items.add(resource_heart_icon_12);
        MaterialResource resource_heart_icon_13 = createResource("heart_0013", "heart/icons/icon_14.png",
                "heart/14.png");
        items.add(resource_heart_icon_13);
        // A tap on position 14 reports heart_0014 with category HEART, which the picker screen
        // returns as stickerType "2".
        MaterialResource resource_heart_icon_14 = createResource("heart_0014", "heart/icons/icon_15.png",
                "heart/15.png");
        items.add(resource_heart_icon_14);
        MaterialResource resource_heart_icon_15 = createResource("heart_0015", "heart/icons/icon_16.png",
                "heart/16.png");
        items.add(resource_heart_icon_15);
        // Inserting a new entry above this one would move heart_0016 and every later sticker one
        // position later.
        MaterialResource resource_heart_icon_16 = createResource("heart_0016", "heart/icons/icon_17.png",
                "heart/17.png");
        items.add(resource_heart_icon_16);
        MaterialResource resource_heart_icon_17 = createResource("heart_0017", "heart/icons/icon_18.png",
                "heart/18.png");
        items.add(resource_heart_icon_17);
        MaterialResource resource_heart_icon_18 = createResource("heart_0018", "heart/icons/icon_19.png",
                "heart/19.png");
        items.add(resource_heart_icon_18);
        // Entries past position 19 exist only here; the other two sources stop at twenty, so this
        // tab has four more cells.
        MaterialResource resource_heart_icon_19 = createResource("heart_0019", "heart/icons/icon_20.png",
                "heart/20.png");
        items.add(resource_heart_icon_19);
        // Position 20: heart_0020 with icon_21.png and 21.png.
        MaterialResource resource_heart_icon_20 = createResource("heart_0020", "heart/icons/icon_21.png",
                "heart/21.png");
        items.add(resource_heart_icon_20);
        MaterialResource resource_heart_icon_21 = createResource("heart_0021", "heart/icons/icon_22.png",
                "heart/22.png");
        items.add(resource_heart_icon_21);
        MaterialResource resource_heart_icon_22 = createResource("heart_0022", "heart/icons/icon_23.png",
                "heart/23.png");
        items.add(resource_heart_icon_22);
        // Last entry, position 23, bringing getCount to 24 after a single load;
        // getMaterialResource(24) would be out of range.
        MaterialResource resource_heart_icon_23 = createResource("heart_0023", "heart/icons/icon_24.png",
                "heart/24.png");
        items.add(resource_heart_icon_23);
    }
}
