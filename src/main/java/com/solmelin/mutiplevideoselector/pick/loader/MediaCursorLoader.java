package com.solmelin.mutiplevideoselector.pick.loader;

import android.content.Context;

import com.solmelin.lib.service.DayGroups;
import com.solmelin.lib.video.manager.VideoManager;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.video.service.VideoLoadResult;
import com.solmelin.lib.video.service.VideoMediaQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * What the multi video selector reads: the videos of the media library by folder and by day. The
 * videos are handed to VideoManager, which frees their thumbnails when the selector closes.
 */
public class MediaCursorLoader {

    public MediaCursorLoader() {
    }

    /**
     * Reads the library on the calling thread; null when it holds no video.
     */
    final VideoFolderData query(Context context) {
        VideoLoadResult result = VideoMediaQuery.queryVideos(context);
        if (result == null) {
            return null;
        }
        List<String> names = new ArrayList<String>();
        List<List<List<LHHVideoMediaItem>>> folders = new ArrayList<List<List<LHHVideoMediaItem>>>();
        for (int i = 0; i < result.getBuckets().size(); i++) {
            names.add(result.getBucketName(i));
            folders.add(DayGroups.byDay(result.getBuckets().get(i)));
            VideoManager.hold(result.getBuckets().get(i));
        }
        return new VideoFolderData(names, folders);
    }
}
