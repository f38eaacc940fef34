package org.cynefen.videoeffect.widget;

/**
 * No-op base for the events of a SpecialEffectEditView; override only the events needed.
 */
public class SpecialEffectEditListener {
	public void onRangeChanged(int index, float left, float right, boolean first){}
	public void onItemDeleted(int index){}
	public void onAddClicked(){}
	public void onConfirm(){}
}
