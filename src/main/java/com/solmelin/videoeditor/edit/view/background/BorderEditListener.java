/*
 * Receives the confirm, background-type, blur and color choices that BorderEditView reports.
 */
package com.solmelin.videoeditor.edit.view.background;

public interface BorderEditListener {

	public void onConfirm();	

	public void onTypeSelected(int type);

	public void onBlurChanged(int value);

	public void onColorChanged(int color);
}
