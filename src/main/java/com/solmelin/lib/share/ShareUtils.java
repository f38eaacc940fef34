package com.solmelin.lib.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands a text to the apps that can send it, through the system's chooser.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void shareText(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
