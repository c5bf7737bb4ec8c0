/*
 * Forwards the closing of a Google Mobile Ads ad to the JA instance's afterInterstitial, passing
 * along the activity captured at construction.
 */
package com.alvinex.animallover;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener{

    final JA app;
    final Activity activity;

    AdCloseListener(JA app, Activity activity) {
        this.app = app;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        // Only closing reaches this call; a failed load or a click does nothing here.
        this.app.afterInterstitial(activity);
    }

    @Override
    public void onAdClicked() {
    }
}
