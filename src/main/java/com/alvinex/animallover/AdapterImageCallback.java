package com.alvinex.animallover;

import android.view.View;

/**
 * Hides a main-grid cell's spinner once its image loads. The adapter argument is ignored.
 */
class AdapterImageCallback implements d.g.a.j{
    final MainActivity.ImageAdapter.ViewHolder holder;

    AdapterImageCallback(MainActivity.ImageAdapter adapter, MainActivity.ImageAdapter.ViewHolder holder) {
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
