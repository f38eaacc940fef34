/*
 * Events a music-selection view reports: finished, stopped, or a chosen file path with start and
 * end positions.
 */
package org.zenritec.onlinemusiclibrary.music;

public interface MusicSelectCallback {
	public void onFinished();
	public void onStopped();
	public void onMusicSelected(String path, int startMs, int endMs);
}
