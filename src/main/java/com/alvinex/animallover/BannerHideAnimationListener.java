/*
 * Hides the download viewer's banner view when its hide animation ends, leaving the banner on
 * screen while the animation plays.
 */
package com.alvinex.animallover;

import android.view.View;
import android.view.animation.Animation;

class BannerHideAnimationListener implements Animation.AnimationListener {
    final DownloadImageActivity activity;

    BannerHideAnimationListener(DownloadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // GONE rather than INVISIBLE, so the banner's space is released.
        this.activity.bannerView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
