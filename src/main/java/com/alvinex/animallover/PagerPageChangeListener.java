/*
 * Handles page changes in PagerActivity. It records the new index, then either shows the controls
 * for an image page or hides them and shows a banner for an ad page.
 */
package com.alvinex.animallover;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerActivity activity;

    PagerPageChangeListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        this.activity.currentIndex = position;

        // Ad pages hide the controls and show the banner instead
        if (this.activity.app.pageItems.get(position) != this.activity.app.adMarker && this.activity.app.pageItems.get(position) != this.activity.app.secondAdMarker) {
            this.activity.topControls.setVisibility(View.VISIBLE);
            this.activity.bottomControls.setVisibility(View.VISIBLE);
            // Runs after the controls are made visible, so it updates them for the new index.
            this.activity.updateControls();

        }
        else {
            this.activity.topControls.setVisibility(View.GONE);
            this.activity.bottomControls.setVisibility(View.GONE);

            // The banner is reset before showBanner is called on the banner_ad view each time an
            // ad page is selected.
            this.activity.app.resetBanner();
            this.activity.app.showBanner((ImageView)this.activity.findViewById(R.id.banner_ad), this.activity.getApplicationContext());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
