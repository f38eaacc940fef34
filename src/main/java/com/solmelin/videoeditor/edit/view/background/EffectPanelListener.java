/*
 * Receives the effect panel's confirm, background-type, blur and color choices.
 */
package com.solmelin.videoeditor.edit.view.background;

public interface EffectPanelListener {

	public void onConfirm();	

	public void onTypeSelected(int type);

	public void onBlurChanged(int value);

	public void onColorChanged(int color);
}
