/*
 * Shows the files in the shared downloads list as a grid of image cells, each loaded from disk by
 * Picasso behind a placeholder, with a banner image above them. onCreate finds the views and sets
 * the banner. Messages to the main-looper handler are handled by DownloadGridHandler, which is
 * given this activity: 123 is sent one second after creation, and 1 on every resume.
 */
package com.alvinex.animallover;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * A grid of the downloaded pictures, or the empty view when there are none, with the house banner.
 */
public class DownloadGrid extends Activity {

    /**
     * JA.onCreate stores the instance before any activity is created, so getInstance returns it
     * here.
     */
    final JA app = JA.getInstance();
    GridView gridView;
    View emptyView;
    ImageView delayedView;
    ImageAdapter adapter;
    final Handler handler = new Handler(Looper.getMainLooper(), new DownloadGridHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_grid);
        gridView = findViewById(R.id.grid);
        emptyView = findViewById(R.id.empty);
        delayedView = findViewById(R.id.banner);
        app.showBanner(delayedView, this);
        handler.sendEmptyMessageDelayed(123, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including the first one right after onCreate.
        handler.sendEmptyMessage(1);
    }

    class ImageAdapter extends CellAdapter {
        final DownloadGrid grid = DownloadGrid.this;

        @Override
        public int getCount() {
            // The count is read from the shared list on each call rather than copied.
            return app.downloads.size();
        }

        @Override
        public Object getItem(int position) {
            return app.downloads.get(position);
        }

        @Override
        void bind(int position, View cell, ViewHolder holder) {
            // Each bind starts a new Picasso load into the possibly recycled image, and the
            // callback gets this adapter and the cell's holder.
            Picasso.with(grid).load(app.downloads.get(position)).placeholder(R.drawable.placeholder)
                    .into(holder.image, new GridImageCallback(this, holder));
            cell.setOnClickListener(new ImageClickListener(this, position));
        }
    }
}
