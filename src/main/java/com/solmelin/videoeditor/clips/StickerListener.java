/*
 * Receives sticker events from StickerController as sticker ids, plus the start and end of an
 * edit.
 */
package com.solmelin.videoeditor.clips;

public abstract interface StickerListener
{
  public abstract void onStickerSelected(int index);

  public abstract void onStickerDeleted(int index);

  public abstract void onEditStart();

  public abstract void onEditEnd();
}
