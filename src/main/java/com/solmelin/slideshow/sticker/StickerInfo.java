/*
 * Describes one sticker with its local path, download state, remote URLs, display path and file
 * type, built from a database row by fromCursor.
 */
package com.solmelin.slideshow.sticker;

import android.database.Cursor;

import com.solmelin.lib.resource.Resource;

public final class StickerInfo extends Resource {
    private String path;
    /**
     * Starts at 2 until set or read from a row.
     */
    private int downloadState = 2;
    private String url;
    private String displayPath;
    /**
     * Defaults to 1, the value resetFileType restores.
     */
    private int fileType = 1;
    private String imageUrl;
    
    public final void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }
    
    public final int getDownloadState() {
        return downloadState;
    }
    
    public final void setLocalPath(String path) {
        this.path = path;
    }
    
    public final String getLocalPath() {
        return path;
    }
    
    public final void resetFileType() {
        this.fileType = 1;
    }
    
    public final int getFileType() {
        return fileType;
    }
    
    public final void setUrl(String url) {
        this.url = url;
    }
    
    public final String getUrl() {
        return url;
    }
    
    public final void setDisplayPath(String displayPath) {
        this.displayPath = displayPath;
    }
    
    public final String getDisplayPath() {
        return displayPath;
    }
    
    /**
     * Reads the cursor's current row without moving it; every named column must exist in the
     * query.
     */
    public static StickerInfo fromCursor(Cursor cursor) {
        StickerInfo product = new StickerInfo();
        // The title column becomes the inherited file name.
        product.setFileName(cursor.getString(cursor.getColumnIndex("title")));
        product.path = cursor.getString(cursor.getColumnIndex("_data"));
        product.downloadState = cursor.getInt(cursor.getColumnIndex("download_state"));
        // Display path prefers the local file path and falls back to icon_url when _data is null.
        product.displayPath = product.path;
        if (product.displayPath == null) {
            product.displayPath = cursor.getString(cursor.getColumnIndex("icon_url"));
        }

        product.url = cursor.getString(cursor.getColumnIndex("url"));
        // Overrides the default of 1 with the row's file_type.
        product.fileType = cursor.getInt(cursor.getColumnIndex("file_type"));
        product.imageUrl = cursor.getString(cursor.getColumnIndex("image_url"));
        return product;
    }
}
