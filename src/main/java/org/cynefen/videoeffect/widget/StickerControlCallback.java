/*
 * Receives sticker row range changes and add-button clicks from a StickerControlView.
 */
package org.cynefen.videoeffect.widget;

public interface StickerControlCallback
{
  public abstract void onStickerChanged(int index, float left, float right,boolean first);
  public abstract void onAddClicked();  
}
