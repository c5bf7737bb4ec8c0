/*
 * Grows the main grid's visibleCount in steps of 60 whenever the list is scrolled to its end,
 * capped at the page item count. It notifies the adapter so the newly revealed cells appear.
 */
package com.alvinex.animallover;

import android.widget.AbsListView;

class GridScrollListener implements AbsListView.OnScrollListener {
    final MainActivity activity;

    GridScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Reveal 60 more items once the end of the list is reached
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            // For example, with visibleCount 120 and 150 page items, adding 60 gives 180, which is
            // clamped to 150 and sets allLoaded.
            this.activity.visibleCount += 60;
            if(this.activity.visibleCount >= activity.app.pageItems.size()) {
                this.activity.visibleCount = this.activity.app.pageItems.size();
                // Once allLoaded is set, reaching the end again only re-clamps the count and skips
                // the notify.
                if (!this.activity.allLoaded) {
                    this.activity.allLoaded = true;
                    try {
                        // Exceptions from the notify are swallowed, so a failed refresh does not
                        // stop scrolling.
                        this.activity.adapter.notifyDataSetChanged();
                    }
                    catch(Exception e) {

                    }
                }
            }
            else {
                try {
                    this.activity.adapter.notifyDataSetChanged();
                }
                catch(Exception e) {

                }
            }
        }
    }
}
