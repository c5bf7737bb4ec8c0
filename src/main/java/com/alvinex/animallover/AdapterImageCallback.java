/*
 * Picasso callback for a main grid cell that hides the cell's progress indicator once its image
 * has loaded.
 */
package com.alvinex.animallover;

import android.view.View;

import com.squareup.picasso.Callback;

class AdapterImageCallback implements Callback {
    final MainActivity.ImageAdapter.ViewHolder holder;

    AdapterImageCallback(MainActivity.ImageAdapter adapter, MainActivity.ImageAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * On error the progress indicator is left showing, because nothing here hides it.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onSuccess() {

        this.holder.progress.setVisibility(View.GONE);
    }
}
