package com.lanlario.solmelin.activity;

import b.a.e_2;

import com.lanlario.solmelin.util.MediaItemUtils;

import java.util.ArrayList;

/**
 * Emits 15, the result VideoSelectFinishCallback checks, only after the media list is processed.
 */
final class VideoSelectSubscriber implements e_2<Integer> {
	final VideoSelectActivity activity;
	final ArrayList selectedVideos;

	VideoSelectSubscriber(VideoSelectActivity activity, ArrayList selectedVideos) {
		this.activity = activity;
		this.selectedVideos = selectedVideos;
	}

	@Override
	public final void a(b.a.d_2<Integer> echo) {
		MediaItemUtils.processMediaList(selectedVideos);
		echo.a(15);
	}
}
