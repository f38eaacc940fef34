/*
 * Logs a share_facebook event and shares through shareToApp. It picks the Instagram package when
 * isBackPressed is set and the Facebook package otherwise.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class FacebookShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    /**
     * The byte argument only selects this constructor, which delegates to the private one.
     */
    FacebookShareClickListener(ShareActivity activity, byte b) {
        this(activity);
    }

    private FacebookShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "ShareActivity", "share_facebook");
        if (activity.isBackPressed) {
            activity.shareToApp(com.solmelin.lib.appinfo.StorePackages.instagramPackage);
        } else {
            activity.shareToApp(com.solmelin.lib.appinfo.StorePackages.facebookPackage);
        }
    }
}
