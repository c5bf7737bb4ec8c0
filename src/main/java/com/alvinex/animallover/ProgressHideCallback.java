/*
 * Picasso callback for the download viewer's pager that hides the given progress bar once the page
 * image loads.
 */
package com.alvinex.animallover;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

class ProgressHideCallback implements Callback {
    final ProgressBar bar;

    ProgressHideCallback(DownloadImageActivity.ImagePagerAdapter adapter, ProgressBar bar) {
        this.bar = bar;
    }

    /**
     * Errors leave the bar visible.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onSuccess() {

        this.bar.setVisibility(View.GONE);
    }
}
