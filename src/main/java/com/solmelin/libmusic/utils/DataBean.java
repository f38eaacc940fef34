package com.solmelin.libmusic.utils;

/**
 * One track of the getAudioNewList reply; time is its length in seconds, as text.
 */
public class DataBean {

    private int id;
    private String name;
    private String group;
    private String artist;
    private String url;
    private String time;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    public String getArtist() {
        return artist;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }
}
