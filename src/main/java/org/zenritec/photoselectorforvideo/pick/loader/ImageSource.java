package org.zenritec.photoselectorforvideo.pick.loader;

import android.content.Context;

import com.solmelin.lib.service.DayGroups;
import com.solmelin.lib.service.ImageMediaQuery;
import com.solmelin.lib.service.LHHImageMediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What a scan reads: the pictures of the media library, by folder and by day.
 */
public final class ImageSource {

    public ImageSource() {
    }

    /**
     * Reads the library on the calling thread; null when it holds no picture.
     */
    final FolderList query(Context context) {
        List<List<LHHImageMediaItem>> found = new ImageMediaQuery().queryBuckets(context);
        if (found == null) {
            return null;
        }
        List<List<List<LHHImageMediaItem>>> buckets = new ArrayList<List<List<LHHImageMediaItem>>>();
        for (List<LHHImageMediaItem> bucket : found) {
            buckets.add(DayGroups.byDay(bucket));
        }
        return new FolderList(context, buckets);
    }
}
