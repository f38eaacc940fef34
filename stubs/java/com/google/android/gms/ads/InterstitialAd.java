/*
 * Stand-in for the interstitial ad of Google Mobile Ads (play-services-ads), written for this app:
 * an ad service is not part of this build. It never loads an ad and never shows one.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** No ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** There is never an ad to show. */
    public void show() {
    }
}
