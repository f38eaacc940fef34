package com.solmelin.libmusic.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Writes the rest of in to file and closes both; length (the bytes expected, 0 when unknown)
     * sizes the buffer.
     */
    public static void copyToFile(InputStream in, File file, int length) throws IOException {
        byte[] buffer = new byte[length > 0 ? Math.min(length, 64 * 1024) : 8 * 1024];
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
