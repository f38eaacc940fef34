package com.solmelin.lib.video.service;

import java.util.List;

/**
 * What a video query found: the videos by folder and each folder's name, in the same order.
 */
public class VideoLoadResult {

    private final List<List<LHHVideoMediaItem>> buckets;
    private final List<String> bucketNames;

    public VideoLoadResult(List<List<LHHVideoMediaItem>> buckets, List<String> bucketNames) {
        this.buckets = buckets;
        this.bucketNames = bucketNames;
    }

    public final List<List<LHHVideoMediaItem>> getBuckets() {
        return buckets;
    }

    public final String getBucketName(int index) {
        return bucketNames.get(index);
    }
}
