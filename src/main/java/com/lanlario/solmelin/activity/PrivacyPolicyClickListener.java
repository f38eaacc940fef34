/*
 * Opens the privacy policy page in an external viewer through an ACTION_VIEW intent built from a
 * fixed address.
 */
package com.lanlario.solmelin.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PrivacyPolicyClickListener implements View.OnClickListener {
	final LaunchActivity activity;

	PrivacyPolicyClickListener(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Any exception or error from parsing or starting the viewer is caught and dropped, so the
		// screen stays unchanged.
		try {
			Uri privacyUri = Uri.parse("http://203.0.113.10/Policy/Android/SuperVideo/PrivacyPolicy.html");
			Intent intentPrivacy = new Intent(Intent.ACTION_VIEW, privacyUri);
			activity.startActivity(intentPrivacy);
		} catch (Exception e) {
		} catch (Throwable e) {
		}
	}
}
