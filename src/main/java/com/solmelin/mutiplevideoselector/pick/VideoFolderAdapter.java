package com.solmelin.mutiplevideoselector.pick;

import android.content.Context;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutimediaselector.pick.FolderListAdapter;
import com.solmelin.mutiplevideoselector.pick.loader.VideoFolderData;

import java.util.List;

/**
 * The list of video folders of the multi video selector.
 */
public class VideoFolderAdapter extends FolderListAdapter {

    public VideoFolderAdapter(Context context) {
        super(context);
    }

    public final void setFolderData(VideoFolderData folderData) {
        setFolder(folderData);
    }

    /**
     * The folder's videos in day groups, the newest day first.
     */
    @SuppressWarnings("unchecked")
    public final List<List<LHHVideoMediaItem>> getGroupedItems(int position) {
        return (List<List<LHHVideoMediaItem>>) getItems(position);
    }
}
