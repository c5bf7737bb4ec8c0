/*
 * Click listener that calls the download viewer's hideOverlays through the pager adapter's
 * activity, the same action AutoAdvanceTimer runs when it finishes.
 */
package com.alvinex.animallover;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final DownloadImageActivity.ImagePagerAdapter adapter;

    ReloadClickListener(DownloadImageActivity.ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        this.adapter.activity.hideOverlays();
    }
}
