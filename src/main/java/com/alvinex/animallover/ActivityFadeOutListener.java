/*
 * Hides the download viewer's overlay view once its fade-out animation finishes; the start and
 * repeat callbacks do nothing.
 */
package com.alvinex.animallover;

import android.view.View;
import android.view.animation.Animation;

class ActivityFadeOutListener implements Animation.AnimationListener {
    final DownloadImageActivity activity;

    ActivityFadeOutListener(DownloadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Setting GONE only at the end keeps the overlay visible while it fades, and afterwards it
        // takes no layout space or touches.
        this.activity.overlayView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
