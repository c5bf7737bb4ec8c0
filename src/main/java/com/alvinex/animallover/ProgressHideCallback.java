package com.alvinex.animallover;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Hides the given progress bar once its image loads. The adapter argument is ignored.
 */
class ProgressHideCallback implements d.g.a.j{
    final ProgressBar bar;

    ProgressHideCallback(DownloadImageActivity.ImagePagerAdapter adapter, ProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void a() {

    }

    @Override
    public void onSuccess() {

        this.bar.setVisibility(View.GONE);
    }
}
