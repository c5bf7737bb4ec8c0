/*
 * Facebook native ad listener whose callbacks all have empty bodies, so load, error, click,
 * impression and media events are ignored.
 */
package com.alvinex.animallover;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class FacebookNativeAdListener implements NativeAdListener{

    FacebookNativeAdListener(JA app) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
    @Override
    public void onLoggingImpression(Ad ad) {
    }

}
