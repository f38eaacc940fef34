package com.solmelin.mutimediaselector.pick.media;

import com.solmelin.lib.media.LHHMediaItemRes;

import java.util.List;

/**
 * The media of the library by folder: for each folder its name and its items, newest first, in one
 * group per day.
 */
public class MediaFolder<T extends LHHMediaItemRes> {

    private final List<String> names;
    private final List<List<List<T>>> folders;

    public MediaFolder(List<String> names, List<List<List<T>>> folders) {
        this.names = names;
        this.folders = folders;
    }

    public final int getFolderCount() {
        return folders.size();
    }

    public final String getFolderName(int index) {
        return names.get(index);
    }

    /**
     * The folder's items in day groups, the newest day first.
     */
    public final List<List<T>> getItems(int index) {
        return folders.get(index);
    }

    /**
     * How many items the folder holds.
     */
    public final int getItemCount(int index) {
        int count = 0;
        for (List<T> day : folders.get(index)) {
            count += day.size();
        }
        return count;
    }
}
