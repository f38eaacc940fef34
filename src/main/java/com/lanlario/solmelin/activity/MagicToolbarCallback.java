/*
 * Bottom-toolbar callback: apply opens the effect view, cancel closes every open panel.
 */
package com.lanlario.solmelin.activity;

import com.lanlario.solmelin.ui.SecondBottomViewListener;

final class MagicToolbarCallback implements SecondBottomViewListener {
	final MagicActivity activity;

	MagicToolbarCallback(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onApplyClicked() {
		activity.showEffectView();
	}

	@Override
	public final void onCancelClick() {
		activity.clearPanels();
	}
}
