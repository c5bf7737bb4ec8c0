package com.alvinex.animallover;

import android.view.View;

/**
 * Hides a grid cell's spinner once its image loads. The adapter argument is ignored.
 */
class GridImageCallback implements d.g.a.j{
    final DownloadGrid.ImageAdapter.ViewHolder holder;

    GridImageCallback(DownloadGrid.ImageAdapter adapter, DownloadGrid.ImageAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a() {

    }

    @Override
    public void onSuccess() {

        this.holder.progress.setVisibility(View.GONE);
    }
}
