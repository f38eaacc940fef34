/*
 * Streams the archive entry by entry with ZipInputStream, resolving each name against destDir and
 * writing files through one shared 8 KB buffer. Any IOException, including one for an entry whose
 * path leaves destDir, stops extraction and makes unzip return false. Files written before that
 * point stay in place.
 */
package com.solmelin.lib.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip files, such as downloaded themes.
 */
public final class ZipUtil {

    /**
     * Extracts every entry of the zip file into destDir, keeping the folders inside it; returns
     * whether the whole file was extracted.
     */
    public static boolean unzip(String zipPath, String destDir) {
        File dest = new File(destDir);
        if (!dest.exists()) {
            dest.mkdirs();
        }
        ZipInputStream zip = null;
        try {
            zip = new ZipInputStream(new FileInputStream(zipPath));
            byte[] buffer = new byte[8192];
            // Canonical paths resolve .. and links, so the check below compares where each entry
            // really lands.
            String destCanonical = dest.getCanonicalPath();
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(dest, entry.getName());
                String targetCanonical = target.getCanonicalPath();
                // An entry such as ../x resolves to destDir's parent and fails both tests;
                // appending the separator stops a sibling folder like dest2 from passing as a
                // prefix of dest.
                if (!targetCanonical.equals(destCanonical)
                        && !targetCanonical.startsWith(destCanonical + File.separator)) {
                    throw new IOException("Zip entry outside destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Files may come without their folder entries, so their parent folders are created
                // here as well.
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // copy reads only the current entry's data and closes just the output, leaving the
                // zip stream open for getNextEntry.
                copy(zip, new FileOutputStream(target), buffer);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }
}
