/*
 * Class with empty default sticker callbacks, plus an extra onReset.
 */
package org.cynefen.videoeffect.widget;

public class StickerControlListener {
	public void onStickerChanged(int index, float left, float right,boolean first){}
	public void onAddClicked(){}
	public void onReset(){}
}
