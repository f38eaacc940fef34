package com.solmelin.lib.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Finds the Uri of a picked or captured file among a result intent's extras, for pickers and
 * cameras that return it there instead of as the intent's data.
 */
public final class IntentUriExtractor {

    private IntentUriExtractor() {
    }

    /**
     * The first Uri among the extras, or null.
     */
    public static Uri extractUri(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Uri) {
                return (Uri) value;
            }
        }
        return null;
    }
}
