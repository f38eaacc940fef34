package org.cynefen.videoeffect.widget;

/**
 * The editor's listener of the effect list: besides the list's events, an effect picked in it and
 * leaving the list, which its OK button does.
 */
public class EffectBarListener extends SpecialEffectEditListener {
	public void onBack() {}
	public void onItemSelected(int index) {}

	@Override
	public void onConfirm() {
		onBack();
	}
}
