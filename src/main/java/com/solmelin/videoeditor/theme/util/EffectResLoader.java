package com.solmelin.videoeditor.theme.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads a theme's JSON files (config.json and the effects' files) into the theme model.
 */
public final class EffectResLoader {

    private EffectResLoader() {
    }

    /**
     * The file at path, from the assets when fromAssets is set, else from storage, read as a
     * clazz; null when it is missing or no JSON of that shape.
     */
    public static <T> T loadJson(Context context, String path, boolean fromAssets, Class<T> clazz) {
        Reader reader = null;
        try {
            InputStream in = fromAssets ? context.getAssets().open(path) : new FileInputStream(path);
            reader = new InputStreamReader(in, "UTF-8");
            return new Gson().fromJson(reader, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
