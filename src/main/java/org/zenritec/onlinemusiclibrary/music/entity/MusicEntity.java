package org.zenritec.onlinemusiclibrary.music.entity;

/**
 * One track of the getAudioList reply: its id, name, length in seconds and download URL.
 */
public class MusicEntity {

    private int id;
    private String name;
    private int time;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
