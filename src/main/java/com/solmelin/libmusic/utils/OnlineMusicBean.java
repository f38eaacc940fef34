package com.solmelin.libmusic.utils;

import java.util.List;

/**
 * The getAudioNewList reply (read by Gson): status 1 when data holds the tracks.
 */
public class OnlineMusicBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }
}
