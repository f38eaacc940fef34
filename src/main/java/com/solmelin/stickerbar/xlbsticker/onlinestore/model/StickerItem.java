package com.solmelin.stickerbar.xlbsticker.onlinestore.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solmelin.stickerbar.xlbsticker.onlinestore.StickerStoreHelper;
import com.solmelin.stickerbar.xlbsticker.onlinestore.download.DownloadListener;
import com.solmelin.stickerbar.xlbsticker.onlinestore.download.StickerDownloadTask;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * One sticker group offered by the store. Its archive is downloaded to <group id>.zip in the store
 * folder and unpacked into the group's folder (1.data, 2.data, ...).
 */
public final class StickerItem {

    private final Context context;

    private String name;

    private String groupId;

    private String colorStyle;

    private String count;

    private String imageUrl;

    private String zipUrl;

    private long size;

    public StickerItem(Context context, JSONObject json) {
        this.context = context;
        this.name = json.optString("name");
        this.groupId = json.optString("group_id");
        this.colorStyle = json.optString("color_style");
        this.count = json.optString("count");
        this.imageUrl = json.optString("image_url");
        this.zipUrl = json.optString("zip_url");
        this.size = json.optLong("size");
    }

    public String getName() {
        return name;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getColorStyle() {
        return colorStyle;
    }

    /**
     * The number of stickers in the group, as the store gives it.
     */
    public String getCount() {
        return count;
    }

    /**
     * The preview picture; the icons are beside it under icon/<name>/<n>.data.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The archive's size in bytes.
     */
    public long getSize() {
        return size;
    }

    /**
     * Where the preview picture is kept once shown.
     */
    public String getPreviewPath() {
        File dir = new File(context.getCacheDir(), "xlbsticker_preview");
        dir.mkdirs();
        return new File(dir, groupId + ".png").getAbsolutePath();
    }

    /**
     * The kept preview picture, or null.
     */
    public Bitmap getBitmap() {
        File file = new File(getPreviewPath());
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /**
     * Whether the downloaded group has this file; "1.data" tells that the group is installed.
     */
    public boolean hasFile(String fileName) {
        return new File(StickerStoreHelper.getGroupDir(context, groupId), fileName).exists();
    }

    private File getZipFile() {
        return new File(StickerStoreHelper.getStoreDir(context), groupId + ".zip");
    }

    public void download(Context context, DownloadListener listener) {
        new StickerDownloadTask(zipUrl, getZipFile(), listener).execute();
    }

    /**
     * Unpacks the downloaded archive into the group's folder (file names only, no folders).
     */
    public void unzip() throws IOException {
        File dir = StickerStoreHelper.getGroupDir(context, groupId);
        dir.mkdirs();
        ZipFile zip = new ZipFile(getZipFile());
        try {
            java.util.Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                InputStream in = zip.getInputStream(entry);
                OutputStream out = new FileOutputStream(new File(dir, new File(entry.getName()).getName()));
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            }
        } finally {
            zip.close();
        }
    }

    /**
     * Drops the archive once the group is unpacked.
     */
    public void onInstalled() {
        getZipFile().delete();
    }
}
