/*
 * Logs a share_whatsapp analytics event and shares the output through shareToApp with the WhatsApp
 * package.
 */
package org.cynefen.slideshow.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class WhatsappShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    /**
     * The byte argument only selects this constructor and is not stored.
     */
    WhatsappShareClickListener(ShareActivity activity, byte b) {
        this(activity);
    }

    private WhatsappShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MobclickAgent.onEvent(activity, "ShareActivity", "share_whatsapp");
        activity.shareToApp(com.solmelin.lib.appinfo.StorePackages.whatsappPackage);
    }
}
