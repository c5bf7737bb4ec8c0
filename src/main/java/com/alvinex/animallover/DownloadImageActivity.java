/*
 * Pages through the downloaded files full-screen in a ViewPager that starts at the INDEX extra (0
 * if absent), with an overlay and a banner drawn over the pictures. Each page reuses the grid_cell
 * layout, and its spinner goes to a ProgressHideCallback along with the Picasso load. An
 * AutoAdvanceTimer is started with 3000 and 1000 ms and is given this activity. hideOverlays fades
 * the overlay and the banner with separate animations, and each animation's listener gets this
 * activity.
 */
package com.alvinex.animallover;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

/**
 * Full-screen downloaded pictures under a hint and the house banner that fade out after a while.
 */
public class DownloadImageActivity extends Activity {

    final JA app = JA.getInstance();
    int currentIndex;
    View overlayView;
    ImageView bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_image);
        overlayView = findViewById(R.id.overlay);
        bannerView = findViewById(R.id.banner);
        // Read before the adapter is set so that setCurrentItem can jump straight to that page.
        currentIndex = getIntent().getIntExtra("INDEX", 0);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter());
        pager.setCurrentItem(currentIndex);
        pager.addOnPageChangeListener(new ActivityPageChangeListener(this));
        app.showBanner(bannerView, this);
        new AutoAdvanceTimer(this, 3000, 1000).start();
    }

    /**
     * An Animation holds only one listener, so each view gets its own fade_out instance with its
     * own listener.
     */
    void hideOverlays() {
        Animation fade = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fade.setAnimationListener(new ActivityFadeOutListener(this));
        overlayView.startAnimation(fade);
        fade = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fade.setAnimationListener(new BannerHideAnimationListener(this));
        bannerView.startAnimation(fade);
    }

    class ImagePagerAdapter extends PagerAdapter {
        final DownloadImageActivity activity = DownloadImageActivity.this;

        @Override
        public int getCount() {
            return app.downloads.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key, because instantiateItem returns the view it added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = getLayoutInflater().inflate(R.layout.grid_cell, container, false);
            ImageView image = page.findViewById(R.id.image);
            // With noPlaceholder the image stays empty until the file loads, and the page's
            // spinner shows over it meanwhile.
            Picasso.with(activity).load(app.downloads.get(position)).noPlaceholder()
                    .into(image, new ProgressHideCallback(this, (ProgressBar) page.findViewById(R.id.progress)));
            image.setOnClickListener(new ReloadClickListener(this));
            // The PagerAdapter contract requires the page to be added to the container here, in
            // addition to being returned.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }
}
