/*
 * Keeps the download viewer's currentIndex in step with the page the ViewPager selects; scroll
 * callbacks are ignored.
 */
package com.alvinex.animallover;

import androidx.viewpager.widget.ViewPager;

class ActivityPageChangeListener implements ViewPager.OnPageChangeListener {

    final DownloadImageActivity activity;

    ActivityPageChangeListener(DownloadImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs on every selection, whether by swipe or programmatic change, so currentIndex always
        // names the page last settled on.
        this.activity.currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
