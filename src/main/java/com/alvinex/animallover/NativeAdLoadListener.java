/*
 * Stores each unified native ad, once it has loaded, in the JA instance's nativeAd field.
 */
package com.alvinex.animallover;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final JA app;

    NativeAdLoadListener(JA app) {
        this.app = app;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Each load replaces whatever ad was stored before.
        this.app.nativeAd = unifiedNativeAd;
    }

}
