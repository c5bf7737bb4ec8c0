/*
 * Picasso callback for a download grid cell that hides the cell's progress indicator once its
 * image loads; errors leave it showing.
 */
package com.alvinex.animallover;

import android.view.View;

import com.squareup.picasso.Callback;

class GridImageCallback implements Callback {
    final DownloadGrid.ImageAdapter.ViewHolder holder;

    GridImageCallback(DownloadGrid.ImageAdapter adapter, DownloadGrid.ImageAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess() {

        this.holder.progress.setVisibility(View.GONE);
    }
}
