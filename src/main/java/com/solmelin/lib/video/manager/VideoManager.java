package com.solmelin.lib.video.manager;

import com.solmelin.lib.video.service.LHHVideoMediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos that a picker has listed, held while it is open so that their thumbnails can be freed
 * when it closes. There is no instance until a picker hands some videos over, and none again after
 * release.
 */
public final class VideoManager {

    private static VideoManager instance;

    private final List<LHHVideoMediaItem> items = new ArrayList<LHHVideoMediaItem>();

    private VideoManager() {
    }

    public static synchronized VideoManager getInstance() {
        return instance;
    }

    public static synchronized void hold(List<LHHVideoMediaItem> videos) {
        if (instance == null) {
            instance = new VideoManager();
        }
        instance.items.addAll(videos);
    }

    /**
     * Recycles the thumbnails of the videos held and forgets them.
     */
    public void release() {
        synchronized (VideoManager.class) {
            for (LHHVideoMediaItem item : items) {
                item.release();
            }
            items.clear();
            if (instance == this) {
                instance = null;
            }
        }
    }
}
