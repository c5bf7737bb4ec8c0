package com.alvinex.animallover;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;

/**
 * A grid of the downloaded pictures, or the empty view when there are none, with the house banner.
 */
public class DownloadGrid extends Activity {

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
        handler.sendEmptyMessage(1);
    }

    class ImageAdapter extends BaseAdapter {
        final DownloadGrid grid = DownloadGrid.this;

        @Override
        public int getCount() {
            return app.downloads.size();
        }

        @Override
        public Object getItem(int position) {
            return app.downloads.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.grid_cell, parent, false);
                view.setTag(new ViewHolder(view));
            }
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.progress.setVisibility(View.VISIBLE);
            Picasso.with(grid).load(app.downloads.get(position)).placeholder(R.drawable.placeholder)
                    .into(holder.image, new GridImageCallback(this, holder));
            view.setOnClickListener(new ImageClickListener(this, position));
            return view;
        }

        class ViewHolder {
            final ImageView image;
            final ProgressBar progress;

            ViewHolder(View view) {
                image = view.findViewById(R.id.image);
                progress = view.findViewById(R.id.progress);
            }
        }
    }
}
