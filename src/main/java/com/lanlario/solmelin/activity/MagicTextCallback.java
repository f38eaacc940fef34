/*
 * Text-view trigger callback whose only effect is closing every open panel.
 */
package com.lanlario.solmelin.activity;

import com.solmelin.instatextview.textview.SimpleListener;

final class MagicTextCallback implements SimpleListener {
	final MagicActivity activity;

	MagicTextCallback(MagicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTrigger() {
		activity.clearPanels();
	}
}
