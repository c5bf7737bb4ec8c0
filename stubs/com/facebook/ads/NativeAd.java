// Stand-in for Facebook Audience Network's NativeAd: every load reports no fill.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails synchronously; the real loadAd reports later.
     */
    public void loadAd() {
        listener.onError(this, AdError.NO_FILL);
    }
}
