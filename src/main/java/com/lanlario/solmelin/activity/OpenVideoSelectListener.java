/*
 * Opens VideoSelectActivity from MainActivity with the extra MODE_DATA set to 2 and request code
 * 16, so the result comes back to MainActivity under that code.
 */
package com.lanlario.solmelin.activity;

import android.content.Intent;
import android.view.View;

final class OpenVideoSelectListener implements View.OnClickListener {
    final MainActivity activity;

    OpenVideoSelectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, VideoSelectActivity.class);
        intent.putExtra("MODE_DATA", 2);
        this.activity.startActivityForResult(intent, 16);
    }
}
