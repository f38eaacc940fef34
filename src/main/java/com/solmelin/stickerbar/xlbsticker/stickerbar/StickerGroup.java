package com.solmelin.stickerbar.xlbsticker.stickerbar;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of stickers. A REMOVABLE group is named by its store group id; its title is kept in
 * the "group_names" store.
 */
public final class StickerGroup {

    private final String name;

    private final StickerGroupType type;

    private final List<StickerRes> stickers = new ArrayList<StickerRes>();

    public StickerGroup(String name, StickerGroupType type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public StickerGroupType getType() {
        return type;
    }

    public List<StickerRes> getStickers() {
        return stickers;
    }
}
