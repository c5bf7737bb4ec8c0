/*
 * Click listener for a download grid cell that opens DownloadImageActivity at the cell's position.
 */
package com.alvinex.animallover;

import android.content.Intent;
import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final DownloadGrid.ImageAdapter adapter;
    final int position;

    ImageClickListener(DownloadGrid.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed when the listener is created, so a rebound cell needs a new
        // listener.
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(adapter.grid, DownloadImageActivity.class);
        // The receiving activity reads this position from the "INDEX" extra.
        intent.putExtra("INDEX", this.position);
        adapter.grid.startActivity(intent);
    }
}
