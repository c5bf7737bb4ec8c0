/*
 * Shows every page item full-screen in a ViewPager that starts at the INDEX extra, with a position
 * label and a Download button. updateControls recomputes both controls from currentIndex, and
 * PagerPageChangeListener is given this activity. download runs PictureDownloader on the current
 * URL, adds the file it returns to the shared downloads and refreshes the controls. A back press
 * shows the interstitial when allowed, and AdCloseListener gets the application and this activity.
 */
package com.alvinex.animallover;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Full-screen pictures and ad pages, with the position on top and a Download button below.
 */
public class PagerActivity extends Activity {

    final JA app = JA.getInstance();
    int currentIndex;
    TextView topControls;
    Button bottomControls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        topControls = findViewById(R.id.top_controls);
        bottomControls = findViewById(R.id.bottom_controls);
        currentIndex = getIntent().getIntExtra("INDEX", 0);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PageAdapter());
        pager.setCurrentItem(currentIndex);
        pager.addOnPageChangeListener(new PagerPageChangeListener(this));
        updateControls();
    }

    void updateControls() {
        // The position is shown 1-based: index 0 of 22 items reads "1 / 22", and markers count as
        // items.
        topControls.setText((currentIndex + 1) + " / " + app.pageItems.size());
        Object item = app.pageItems.get(currentIndex);
        // File.equals compares paths, so this matches both files listed at start-up and files
        // added after a download.
        boolean downloaded = item instanceof String && app.downloads.contains(downloadFile((String) item));
        bottomControls.setEnabled(!downloaded);
        bottomControls.setText(downloaded ? R.string.downloaded : R.string.download);
    }

    File downloadFile(String url) {
        // The file name is the text after the last slash, so ".../cats/12.jpg" gives "12.jpg". Two
        // URLs with the same last segment map to the same file.
        return new File(getDir("Downloads", MODE_PRIVATE), url.substring(url.lastIndexOf('/') + 1));
    }

    public void download(View view) {
        new PictureDownloader().execute((String) app.pageItems.get(currentIndex));
    }

    @Override
    public void onBackPressed() {
        // Back acts normally unless ads are allowed and an interstitial is ready.
        if (app.canShowAd && app.interstitialAd.isLoaded()) {
            app.interstitialAd.setAdListener(new AdCloseListener(app, this));
            app.interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Copies a picture into the downloads folder in the background; a failed copy leaves no file.
     */
    class PictureDownloader extends AsyncTask<String, Void, File> {

        @Override
        protected File doInBackground(String... url) {
            File file = downloadFile(url[0]);
            try (InputStream in = new URL(url[0]).openStream()) {
                Files.copy(in, file.toPath());
                return file;
            } catch (IOException e) {
                // Removes the partly written file so that the catch branch leaves nothing behind.
                file.delete();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // The contains check keeps duplicates out of the shared list.
            if (file != null && !app.downloads.contains(file)) {
                app.downloads.add(file);
            }
            // Runs on failure too, so the button is re-evaluated in both cases.
            updateControls();
        }
    }

    class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return app.pageItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a bare ImageView that shows the placeholder until Picasso replaces it;
            // marker pages keep the placeholder.
            ImageView view = new ImageView(PagerActivity.this);
            view.setImageResource(R.drawable.placeholder);
            Object item = app.pageItems.get(position);
            if (item instanceof String) {
                Picasso.with(PagerActivity.this).load((String) item).noPlaceholder().into(view);
            } else {
                // Marker pages get the banner_ad id, and if a native ad has loaded, a
                // VideoEndListener given the application is registered on its video controller.
                view.setId(R.id.banner_ad);
                if (app.nativeAd != null) {
                    app.nativeAd.getVideoController().setVideoLifecycleCallbacks(new VideoEndListener(app));
                }
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
