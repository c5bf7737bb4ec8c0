/*
 * Handler callback that updates the download grid's views from messages. Code 123 reveals a
 * delayed view, and code 1 refreshes the grid from the downloads list. On code 1 it creates the
 * adapter the first time and notifies it after that.
 */
package com.alvinex.animallover;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;

class DownloadGridHandler implements Handler.Callback {
    final DownloadGrid grid;

    DownloadGridHandler(DownloadGrid grid) {
        this.grid = grid;
    }

    @Override
    public boolean handleMessage(Message message) {

        // The checks are independent, so codes other than 123 and 1 change nothing.
        if (message.what == 123) {
            grid.delayedView.setVisibility(View.VISIBLE);
        }
        if (message.what == 1) {
            // With an empty list the grid is hidden in favour of the empty view; any existing
            // adapter is left as it is.
            if (grid.app.downloads.size() > 0) {
                if (grid.adapter == null) {
                    // The adapter is created lazily, so the first message that finds downloads
                    // also attaches it to the grid.
                    grid.adapter = grid.new ImageAdapter();
                    grid.gridView.setAdapter(grid.adapter);
                } else {
                    grid.adapter.notifyDataSetChanged();
                }
                grid.gridView.setVisibility(View.VISIBLE);
                grid.emptyView.setVisibility(View.GONE);
            } else {
                grid.gridView.setVisibility(View.GONE);
                grid.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Returning false lets the Handler's own handleMessage run after this one.
        return false;
    }
}
