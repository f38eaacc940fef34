/*
 * Runs the library query for one media kind and turns its buckets into a MediaFolder. Kind 1 reads
 * videos through VideoMediaQuery; any other value, not only 0, reads pictures through
 * ImageMediaQuery. Each bucket becomes one folder whose name and day groups sit at the same index
 * in the two lists.
 */
package com.solmelin.mutimediaselector.pick.media;

import android.content.Context;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.service.DayGroups;
import com.solmelin.lib.service.ImageMediaQuery;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.lib.video.service.VideoLoadResult;
import com.solmelin.lib.video.service.VideoMediaQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Which media a load reads: kind 0 the pictures, kind 1 the videos (as the image and video tabs
 * ask for them).
 */
public class MediaSourceKind {

    /**
     * Fixed at construction, so a given source always reads the same kind.
     */
    private final int kind;

    public MediaSourceKind(int kind) {
        this.kind = kind;
    }

    public final int getKind() {
        return kind;
    }

    /**
     * Reads the library on the calling thread; null when it holds nothing of this kind.
     */
    public final MediaFolder<LHHMediaItemRes> query(Context context) {
        List<String> names = new ArrayList<String>();
        List<List<List<LHHMediaItemRes>>> folders = new ArrayList<List<List<LHHMediaItemRes>>>();
        if (kind == 1) {
            VideoLoadResult result = VideoMediaQuery.queryVideos(context);
            // A null query result means no folder data; an empty bucket list instead gives an
            // empty MediaFolder.
            if (result == null) {
                return null;
            }
            List<List<LHHVideoMediaItem>> buckets = result.getBuckets();
            for (int i = 0; i < buckets.size(); i++) {
                names.add(result.getBucketName(i));
                // Copying into a list of the common item type lets both kinds go through the same
                // DayGroups.byDay.
                folders.add(DayGroups.byDay(new ArrayList<LHHMediaItemRes>(buckets.get(i))));
            }
        } else {
            List<List<LHHImageMediaItem>> buckets = new ImageMediaQuery().queryBuckets(context);
            if (buckets == null) {
                return null;
            }
            for (List<LHHImageMediaItem> bucket : buckets) {
                // Picture folders take their name from their first item, so each picture bucket
                // must be non-empty; video names come from the result.
                names.add(bucket.get(0).getBucketName());
                folders.add(DayGroups.byDay(new ArrayList<LHHMediaItemRes>(bucket)));
            }
        }
        return new MediaFolder<LHHMediaItemRes>(names, folders);
    }
}
