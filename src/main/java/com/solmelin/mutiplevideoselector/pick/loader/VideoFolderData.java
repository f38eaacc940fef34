package com.solmelin.mutiplevideoselector.pick.loader;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.mutimediaselector.pick.media.MediaFolder;

import java.util.List;

/**
 * The videos of the library by folder, each in day groups.
 */
public class VideoFolderData extends MediaFolder<LHHVideoMediaItem> {

    VideoFolderData(List<String> names, List<List<List<LHHVideoMediaItem>>> folders) {
        super(names, folders);
    }
}
