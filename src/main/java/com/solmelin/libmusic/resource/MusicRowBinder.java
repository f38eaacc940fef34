/*
 * Extends the music control callbacks with a hook that binds a track's index, path, source and
 * duration into a parent view.
 */
package com.solmelin.libmusic.resource;

import android.view.ViewGroup;

import org.zenritec.onlinemusiclibrary.music.MusicControlListener;

public interface MusicRowBinder extends MusicControlListener {
    void bindView(int index, String filePath, String source, int duration, ViewGroup parent);
}
