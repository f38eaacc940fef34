package org.cynefen.videoeffect.widget;

/**
 * Hears the seek bar of an effect preview: where a seek starts and where it moves to, in ms.
 */
public interface EffectSeekCallback {
	void onStartSeek(int value);
	void onSeek(int value);
}
