package com.solmelin.lib.sticker.category;

/**
 * The three sticker categories of the sticker screen. The values are the type strings the screen
 * hands back to its caller: EMOJI "1", HEART "2", CUTE "3".
 */
public final class StickerType {

    public static final int EMOJI = 1;

    public static final int HEART = 2;

    public static final int CUTE = 3;

    private StickerType() {
    }
}
