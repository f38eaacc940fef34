/*
 * Shows an about screen whose version label is filled from the installed package's version name,
 * and closes itself when the back view is tapped.
 */
package com.lanlario.solmelin.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lanlario.solmelin.R;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView textView = (TextView) findViewById(R.id.AppVersion);
        textView.setText("Version "
                + getVersionName(AboutActivity.this));
        View aboutBack = findViewById(R.id.AboutBack);
        aboutBack.setOnClickListener(this);
    }

    /**
     * Looks up this package's versionName through the PackageManager. A null or empty name, or any
     * exception (logged under the tag VersionInfo), yields an empty string, so the label then
     * reads just "Version ".
     */
    private static String getVersionName(final Context context) {
        String versionInfo = "";

        try {
            versionInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;

            if (versionInfo == null) {
                versionInfo = "";
            }
            if (versionInfo.length() <= 0) {
                versionInfo = "";
            }
        } catch (final Exception exception) {
            Log.e("VersionInfo", "Exception", exception);
            versionInfo = "";
        }
        return versionInfo;
    }

    @Override
    public void onClick(final View v) {
        // Registered only on the back view, so any click reaching here ends the screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
