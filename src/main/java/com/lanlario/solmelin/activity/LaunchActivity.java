/*
 * Shows a full-screen splash with an underlined privacy-policy link, then runs LaunchHomeRunnable
 * after 5600 ms; destroying the screen first cancels that pending run.
 */
package com.lanlario.solmelin.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanlario.solmelin.R;

public class LaunchActivity extends AppCompatActivity {
    private Handler handler = new Handler();
    private Runnable navigateRunnable = new LaunchHomeRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this and the fullscreen flag
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launch);

        TextView policyTextView = (TextView) findViewById(R.id.privacy_policy);
        // Adds the underline flag while keeping the paint's existing flags.
        policyTextView.setPaintFlags(policyTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        policyTextView.setOnClickListener(new PrivacyPolicyClickListener(this));

        handler.postDelayed(navigateRunnable, 5600);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending runnable so it does not run after the activity is gone, such as when
        // the user leaves during the delay.
        handler.removeCallbacks(navigateRunnable);
    }
}
