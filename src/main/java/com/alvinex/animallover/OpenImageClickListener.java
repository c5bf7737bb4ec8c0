/*
 * Click listener for a main grid cell that starts PagerActivity at the cell's position, passed in
 * the "INDEX" extra.
 */
package com.alvinex.animallover;

import android.content.Intent;
import android.view.View;

class OpenImageClickListener implements View.OnClickListener {
    final MainActivity.ImageAdapter adapter;
    final int position;

    OpenImageClickListener(MainActivity.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The intent is built with the application context, but it is started from the activity,
        // so it stays in the activity's task.
        Intent intent = new Intent(this.adapter.activity.getApplicationContext(), PagerActivity.class);
        intent.putExtra("INDEX", this.position);
        this.adapter.activity.startActivity(intent);
    }
}
