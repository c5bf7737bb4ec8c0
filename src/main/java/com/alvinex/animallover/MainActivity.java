/*
 * The launcher screen. ListLoader fetches images.txt off the main thread and passes the URL list
 * to showList. On failure, showList shows an alert; otherwise it rebuilds the shared page items
 * with a marker after every tenth URL and attaches the adapter and a GridScrollListener. The
 * adapter shows at most visibleCount items: String items load as pictures and open when tapped,
 * while marker items show the banner. Handler messages go to ShowViewHandler, which is given this
 * activity.
 */
package com.alvinex.animallover;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * The launcher: a grid of the server's pictures, 60 more at a time, and the house banner.
 */
public class MainActivity extends Activity {

    final JA app = JA.getInstance();
    ImageView delayedView;
    ImageAdapter adapter;
    /**
     * Caps the adapter's count; it starts at 60.
     */
    int visibleCount = 60;
    boolean allLoaded;
    final Handler handler = new Handler(Looper.getMainLooper(), new ShowViewHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        delayedView = findViewById(R.id.banner);
        new ListLoader().execute(getString(R.string.server_url));
    }

    void showList(ArrayList<String> urls) {
        // A null list means ListLoader failed, and the page items are left as they were.
        if (urls == null) {
            new AlertDialog.Builder(this).setMessage(R.string.load_failed)
                    .setPositiveButton(R.string.ok, new DismissClickListener(this)).show();
            return;
        }
        // Cleared first so that a second call does not append to the old list.
        app.pageItems.clear();
        for (int i = 0; i < urls.size(); i++) {
            app.pageItems.add(urls.get(i));
            // Adds a marker after URL indices 9, 19, 29 and so on. For i = 9, 9 % 20 == 9 gives
            // adMarker; for i = 19 it gives secondAdMarker; for i = 29, adMarker again. So 25 URLs
            // give 27 items.
            if (i % 10 == 9) {
                app.pageItems.add(i % 20 == 9 ? app.adMarker : app.secondAdMarker);
            }
        }
        GridView grid = findViewById(R.id.grid);
        // The adapter is also kept in a field, where ShowViewHandler and GridScrollListener can
        // reach it through this activity.
        grid.setAdapter(adapter = new ImageAdapter());
        grid.setOnScrollListener(new GridScrollListener(this));
        app.showBanner(delayedView, this);
        handler.sendEmptyMessageDelayed(123, 1000);
    }

    public void openDownloads(View view) {
        startActivity(new Intent(this, DownloadGrid.class));
    }

    /**
     * Reads images.txt in the background and hands showList the picture URLs, or null on failure.
     */
    class ListLoader extends AsyncTask<String, Void, ArrayList<String>> {

        @Override
        protected ArrayList<String> doInBackground(String... serverUrl) {
            ArrayList<String> urls = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    new URL(serverUrl[0] + "images.txt").openStream()))) {
                String line;
                while ((line = in.readLine()) != null) {
                    urls.add(serverUrl[0] + line);
                }
                return urls;
            } catch (IOException e) {
                // Any IOException, even partway through, throws away the lines already read and
                // returns null.
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<String> urls) {
            // Runs on the main thread, so showList can touch views.
            showList(urls);
        }
    }

    class ImageAdapter extends CellAdapter {
        final MainActivity activity = MainActivity.this;

        @Override
        public int getCount() {
            // With 125 items and visibleCount 60, the grid shows 60 items.
            return Math.min(visibleCount, app.pageItems.size());
        }

        @Override
        public Object getItem(int position) {
            return app.pageItems.get(position);
        }

        @Override
        void bind(int position, View cell, ViewHolder holder) {
            Object item = app.pageItems.get(position);
            if (item instanceof String) {
                Picasso.with(activity).load((String) item).placeholder(R.drawable.placeholder)
                        .into(holder.image, new AdapterImageCallback(this, holder));
                cell.setOnClickListener(new OpenImageClickListener(this, position));
            } else {
                // Marker cells have no load to wait for, so their spinner is hidden.
                holder.progress.setVisibility(View.GONE);
                app.showBanner(holder.image, activity);
                // Clears any click listener left in this recycled cell by an earlier picture.
                cell.setOnClickListener(null);
            }
        }
    }
}
