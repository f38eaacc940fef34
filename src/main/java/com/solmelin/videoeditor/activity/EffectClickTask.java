/*
 * Chooses which effect panel to open once the toolbar is cleared. It creates an empty effect list
 * if there is none, then shows the list panel when effects exist and the selection panel when the
 * list is empty.
 */
package com.solmelin.videoeditor.activity;

import org.cynefen.slideshow.filter.effect.EffectList;

final class EffectClickTask implements Runnable {
	EffectClickTask(EffectClickListener listener) {
		host = listener;
	}

	final EffectClickListener host;

	public final void run() {
		host.activity.clearToolbar();
		if (host.activity.effectFilterGroup == null)
			host.activity.effectFilterGroup = new EffectList();
		if (host.activity.effectFilterGroup.getCount() > 0) {
			host.activity.showBottomPanel(BottomType.EFFECT_LIST);
			return;
		}else {
			host.activity.showBottomPanel(BottomType.EFFECT_SELECT);
			return;
		}
	}
}
