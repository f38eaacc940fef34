/*
 * Hook that the progress check calls at most once a second during playback.
 */
package com.solmelin.videoeditor.clips;

public interface RefreshListener {
	void refresh();
}
