/*
 * Fills the list with the twenty emoji stickers in display order, each built by createResource
 * from a name, an icon path under emoji/icons and a full image path under emoji. Name indexes run
 * from 0000 to 0019 while file numbers run from 1 to 20, so each name is one below its files.
 */
package com.solmelin.lib.sticker.data.source;

import com.solmelin.lib.resource.MaterialResource;

public final class EmojiStickerSource extends StickerSource {
    @Override
    public final void load() {

        // Resources take the context set on this source when they are created, so setContext must
        // be called before load.
        MaterialResource resource_emoji_icon_0 = createResource("emoji_0000", "emoji/icons/icon_1.png",
                "emoji/1.png");
        // Position 0 of the grid; a tap here sends emoji_0000 and category EMOJI to the listener,
        // which the picker screen codes as "1".
        items.add(resource_emoji_icon_0);
        MaterialResource resource_emoji_icon_1 = createResource("emoji_0001", "emoji/icons/icon_2.png",
                "emoji/2.png");
        items.add(resource_emoji_icon_1);
        MaterialResource resource_emoji_icon_2 = createResource("emoji_0002", "emoji/icons/icon_3.png",
                "emoji/3.png");
        items.add(resource_emoji_icon_2);
        // Position 3: emoji_0003 pairs with icon_4.png and 4.png, again one above the index.
        MaterialResource resource_emoji_icon_3 = createResource("emoji_0003", "emoji/icons/icon_4.png",
                "emoji/4.png");
        items.add(resource_emoji_icon_3);
        MaterialResource resource_emoji_icon_4 = createResource("emoji_0004", "emoji/icons/icon_5.png",
                "emoji/5.png");
        items.add(resource_emoji_icon_4);
        // Sixth entry, position 5: emoji_0005 with emoji/icons/icon_6.png and emoji/6.png.
        MaterialResource resource_emoji_icon_5 = createResource("emoji_0005", "emoji/icons/icon_6.png",
                "emoji/6.png");
        items.add(resource_emoji_icon_5);
        MaterialResource resource_emoji_icon_6 = createResource("emoji_0006", "emoji/icons/icon_7.png",
                "emoji/7.png");
        items.add(resource_emoji_icon_6);
        MaterialResource resource_emoji_icon_7 = createResource("emoji_0007", "emoji/icons/icon_8.png",
                "emoji/8.png");
        items.add(resource_emoji_icon_7);
        MaterialResource resource_emoji_icon_8 = createResource("emoji_0008", "emoji/icons/icon_9.png",
                "emoji/9.png");
        items.add(resource_emoji_icon_8);
        MaterialResource resource_emoji_icon_9 = createResource("emoji_0009", "emoji/icons/icon_10.png",
                "emoji/10.png");
        items.add(resource_emoji_icon_9);
        // The grid order comes from the order of these add calls alone, not from the numbers in
        // the names or paths.
        MaterialResource resource_emoji_icon_10 = createResource("emoji_0010", "emoji/icons/icon_11.png",
                "emoji/11.png");
        items.add(resource_emoji_icon_10);
        MaterialResource resource_emoji_icon_11 = createResource("emoji_0011", "emoji/icons/icon_12.png",
                "emoji/12.png");
        items.add(resource_emoji_icon_11);
        MaterialResource resource_emoji_icon_12 = createResource("emoji_0012", "emoji/icons/icon_13.png",
                "emoji/13.png");
        items.add(resource_emoji_icon_12);
        MaterialResource resource_emoji_icon_13 = createResource("emoji_0013", "emoji/icons/icon_14.png",
                "emoji/14.png");
        items.add(resource_emoji_icon_13);
        MaterialResource resource_emoji_icon_14 = createResource("emoji_0014", "emoji/icons/icon_15.png",
                "emoji/15.png");
        items.add(resource_emoji_icon_14);
        // Entries are independent; changing one path affects only the cell at that position.
        MaterialResource resource_emoji_icon_15 = createResource("emoji_0015", "emoji/icons/icon_16.png",
                "emoji/16.png");
        items.add(resource_emoji_icon_15);
        MaterialResource resource_emoji_icon_16 = createResource("emoji_0016", "emoji/icons/icon_17.png",
                "emoji/17.png");
        items.add(resource_emoji_icon_16);
        MaterialResource resource_emoji_icon_17 = createResource("emoji_0017", "emoji/icons/icon_18.png",
                "emoji/18.png");
        items.add(resource_emoji_icon_17);
        MaterialResource resource_emoji_icon_18 = createResource("emoji_0018", "emoji/icons/icon_19.png",
                "emoji/19.png");
        items.add(resource_emoji_icon_18);
        // Last entry, position 19, making getCount 20 after one load; calling load again would
        // append all twenty a second time.
        MaterialResource resource_emoji_icon_19 = createResource("emoji_0019", "emoji/icons/icon_20.png",
                "emoji/20.png");
        items.add(resource_emoji_icon_19);
    }
}
