/*
 * Observable source that processes the selected media list in place of any emitted data, then
 * emits 15, which the finish callback expects before it proceeds.
 */
package com.lanlario.solmelin.activity;

import io.reactivex.ObservableOnSubscribe;

import com.lanlario.solmelin.util.MediaItemUtils;

import java.util.ArrayList;

final class VideoSelectSubscriber implements ObservableOnSubscribe<Integer> {
	final VideoSelectActivity activity;
	final ArrayList selectedVideos;

	VideoSelectSubscriber(VideoSelectActivity activity, ArrayList selectedVideos) {
		this.activity = activity;
		this.selectedVideos = selectedVideos;
	}

	@Override
	public final void subscribe(io.reactivex.ObservableEmitter<Integer> emitter) {
		// Runs synchronously inside subscribe, so processing is finished before the 15 signal
		// reaches the subscriber.
		MediaItemUtils.processMediaList(selectedVideos);
		emitter.onNext(15);
	}
}
