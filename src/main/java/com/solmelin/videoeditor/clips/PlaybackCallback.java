/*
 * Receives the editor's playback events. In the code here, onPlayingChanged is sent from the stop,
 * finish, resume and start paths. onMusicStarted carries the start position, the duration, a
 * rounded percent and the same volume for both channels, and the progress loop fires
 * onProgressTick at most once per second.
 */
package com.solmelin.videoeditor.clips;

import android.graphics.Bitmap;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

public  interface PlaybackCallback {
	void onReady();

	void onPositionChanged(int position);

	void onVideoSizeChanged(int width, int height);

	void onMusicStarted(int position, int duration, int percent, float leftVolume, float rightVolume);

	void onSeek(int seekPosition, boolean fromSeek, boolean fromUser);

	void onFrame(Bitmap bitmap);

	void onFilterChanged(GPUImageFilter filter);

	void onMessage(String message);

	void onPlayingChanged(boolean playing);

	void onStopped();

	void onIndexChanged(int index);

	void onLoadingChanged(boolean loading);

	void onCompleted();

	void onDurationChanged(int duration);

	void onProgressTick();

	void onProgress(int progress);
}
