package com.solmelin.stickerbar.xlbsticker.stickerbar;

import com.solmelin.lib.resource.MaterialResource;

/**
 * One sticker of the sticker bar. getType() tells where its files are: ASSERT paths are in the
 * app's assets, ONLINE paths are files of a downloaded group.
 */
public class StickerRes extends MaterialResource {

    private String iconPath;

    private String imagePath;

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
