/*
 * getGroups rebuilds the list from scratch on each call: each FIXED asset folder and each store
 * subfolder is probed for consecutively numbered sticker files, groups that yield none are
 * dropped, and the rest are stable-sorted by positions read through FileCache. Every StickerRes
 * built here gets the manager's context, a file name of group, underscore and number, and the same
 * ResourceType as both its type and its kind.
 */
package com.solmelin.stickerbar.xlbsticker.stickerbar;

import android.content.Context;

import com.solmelin.lib.resource.ResourceType;
import com.solmelin.lib.storage.FileCache;
import com.solmelin.stickerbar.xlbsticker.onlinestore.StickerStoreHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads the sticker groups: the FIXED groups in the app's assets (<group>/1.png, ... with icons
 * <group>/icons/icon_1.png, ...) and the REMOVABLE groups downloaded from the store. They come in
 * the order saved by the settings screen ("xlbsticker" store, "sticker_group" + name = position);
 * groups without a saved position follow, in the order found.
 */
public final class StickerGroupManager {

    static final String[] FIXED_GROUPS = {"emoji", "heart", "cute"};

    private final Context context;

    public StickerGroupManager(Context context) {
        this.context = context;
    }

    public List<StickerGroup> getGroups() {
        List<StickerGroup> groups = new ArrayList<StickerGroup>();
        for (String name : FIXED_GROUPS) {
            StickerGroup group = loadAssetGroup(name);
            // Empty groups are left out, which the bar relies on when it reads each group's first
            // sticker for its tab icon.
            if (group.getStickers().size() > 0) {
                groups.add(group);
            }
        }
        // listFiles gives null when the store folder is missing or unreadable; then only the asset
        // groups are returned.
        File[] dirs = StickerStoreHelper.getStoreDir(context).listFiles();
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                StickerGroup group = loadDownloadedGroup(dir);
                if (group.getStickers().size() > 0) {
                    groups.add(group);
                }
            }
        }
        // Collections.sort is stable, so equal positions, including the MAX_VALUE of unsaved
        // groups, keep the order built above: with only heart saved at 0, the result is heart,
        // emoji, cute, then the downloads in path order.
        Collections.sort(groups, new SavedOrderComparator(this));
        return groups;
    }

    /**
     * The saved position of the group, or Integer.MAX_VALUE when none is saved.
     */
    int savedPosition(StickerGroup group) {
        String value = FileCache.getString(context, "xlbsticker", "sticker_group" + group.getName());
        if (value == null) {
            return Integer.MAX_VALUE;
        }
        try {
            // A stored value that is not an integer counts as unsaved instead of failing the sort.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private StickerGroup loadAssetGroup(String name) {
        StickerGroup group = new StickerGroup(name, StickerGroupType.FIXED);
        List<String> files;
        try {
            files = Arrays.asList(context.getAssets().list(name));
        } catch (IOException e) {
            // A folder that cannot be listed gives an empty group, which getGroups drops.
            return group;
        }
        // Numbers must run on from 1: with 1.png, 2.png and 4.png listed, the loop stops at 3 and
        // the group holds two stickers.
        for (int i = 1; files.contains(i + ".png"); i++) {
            StickerRes res = newSticker(name, i, ResourceType.ASSERT);
            res.setImagePath(name + "/" + i + ".png");
            res.setIconPath(name + "/icons/icon_" + i + ".png");
            group.getStickers().add(res);
        }
        return group;
    }

    private StickerGroup loadDownloadedGroup(File dir) {
        StickerGroup group = new StickerGroup(dir.getName(), StickerGroupType.REMOVABLE);
        // The same rule holds for downloads, up to the first missing number; one file serves as
        // both image and icon.
        for (int i = 1; new File(dir, i + ".data").exists(); i++) {
            StickerRes res = newSticker(dir.getName(), i, ResourceType.ONLINE);
            String path = new File(dir, i + ".data").getAbsolutePath();
            res.setImagePath(path);
            res.setIconPath(path);
            group.getStickers().add(res);
        }
        return group;
    }

    private StickerRes newSticker(String group, int number, ResourceType type) {
        StickerRes res = new StickerRes();
        res.setContext(context);
        res.setFileName(group + "_" + number);
        res.setType(type);
        res.setKind(type);
        return res;
    }
}
