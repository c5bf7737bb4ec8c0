/*
 * An Application object holding the state that every screen reads through getInstance: the page
 * items, the downloads, two marker objects, the banner paths and index, and the ad objects.
 * onCreate fills downloads from the private Downloads folder, starts InterstitialDownloader with
 * the names from the interstitials array, and begins loading an interstitial ad, a unified native
 * ad and a Facebook native ad, whose listeners get this object. afterInterstitial blocks further
 * ads and starts an AdDelayTimer.
 */
package com.alvinex.animallover;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import interstitial.InterstitialDownloader;

/**
 * Holds the picture list, the downloads, the house banners and the ads that every screen shares.
 */
public class JA extends Application {

    /**
     * Static, and set in onCreate, so it is null until the application has been created.
     */
    private static JA instance;

    /**
     * Cleared by afterInterstitial, and checked by PagerActivity's back press before showing the
     * interstitial.
     */
    boolean canShowAd = true;
    final ArrayList<Object> pageItems = new ArrayList<>();
    final ArrayList<File> downloads = new ArrayList<>();
    /**
     * Two distinct markers, which MainActivity.showList alternates between groups of ten URLs.
     */
    final Holder adMarker = new Holder();
    final Holder secondAdMarker = new Holder();
    public String interstitialBaseUrl;
    public final ArrayList<String> interstitialPaths = new ArrayList<>();
    UnifiedNativeAd nativeAd;
    InterstitialAd interstitialAd;
    int bannerIndex;

    public static JA getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Files saved in earlier runs become the starting downloads, in listFiles order.
        downloads.addAll(Arrays.asList(getDir("Downloads", MODE_PRIVATE).listFiles()));

        interstitialBaseUrl = getString(R.string.server_url) + "interstitial/";
        String[] names = getResources().getStringArray(R.array.interstitials);
        new InterstitialDownloader(this, new ArrayList<>(Arrays.asList(names))).execute(names);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        new AdLoader.Builder(this).forUnifiedNativeAd(new NativeAdLoadListener(this)).build()
                .loadAd(new AdRequest.Builder().build());
        NativeAd facebookAd = new NativeAd(this, getPackageName());
        facebookAd.setAdListener(new FacebookNativeAdListener(this));
        facebookAd.loadAd();
    }

    void afterInterstitial(Activity activity) {
        activity.finish();
        canShowAd = false;
        new AdDelayTimer(this, 60000, 1000).start();
        // Loads the next interstitial straight away, so that isLoaded can become true again.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void resetBanner() {
        bannerIndex++;
    }

    void showBanner(ImageView view, Context context) {
        // With no banner paths the view is left unchanged.
        if (!interstitialPaths.isEmpty()) {
            // The modulo keeps the growing index in range: with 3 paths, bannerIndex 4 picks path
            // 1, and resetBanner moves it on by one.
            String path = interstitialPaths.get(bannerIndex % interstitialPaths.size());
            Picasso.with(context).load(new File(path)).noPlaceholder().into(view);
        }
    }
}
