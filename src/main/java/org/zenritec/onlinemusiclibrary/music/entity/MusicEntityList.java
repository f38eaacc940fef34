/*
 * Plain holder for the track-list reply: a status and the list of tracks, read and set only
 * through its accessors, which check nothing.
 */
package org.zenritec.onlinemusiclibrary.music.entity;

import java.util.List;

/**
 * The getAudioList reply: status 1 when audio_mp3 holds the tracks.
 */
public class MusicEntityList {

    private int status;
    /**
     * Null until set; nothing here ties it to status.
     */
    private List<MusicEntity> audio_mp3;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MusicEntity> getAudio_mp3() {
        return audio_mp3;
    }

    public void setAudio_mp3(List<MusicEntity> audio_mp3) {
        this.audio_mp3 = audio_mp3;
    }
}
