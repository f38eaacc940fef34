/*
 * Logs a share_instagram event, then either opens the ringtone dialog or shares the output to an
 * app.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class InstagramShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    InstagramShareClickListener(ShareActivity activity, byte b) {
        this(activity);
    }

    private InstagramShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "ShareActivity", "share_instagram");
        // A delayMs of 1 or 2 opens the ringtone dialog. A null convertParam or any other value
        // shares instead: to the QQ package when isBackPressed is set, and to Instagram otherwise.
        if (activity.convertParam == null || !(activity.convertParam.delayMs == 1 || activity.convertParam.delayMs == 2)) {
            if (activity.isBackPressed) {
                activity.shareToApp(com.solmelin.lib.appinfo.StorePackages.qqPackage);
            } else {
                activity.shareToApp(com.solmelin.lib.appinfo.StorePackages.instagramPackage);
            }
        } else {
            activity.showRingtoneDialog();
        }
    }
}
