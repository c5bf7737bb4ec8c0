/*
 * Supplies grid cells for its subclasses. getView inflates grid_cell only when no recycled view is
 * given, caches the cell's image and spinner in a ViewHolder stored as the view's tag, shows the
 * spinner again and then lets the subclass's bind fill the cell.
 */
package com.alvinex.animallover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * A grid adapter whose cells show an image under a spinner, which stays until the image loads.
 */
abstract class CellAdapter extends BaseAdapter {

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so an item's id changes when items before it shift.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_cell, parent, false);
            view.setTag(new ViewHolder(view));
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        // A recycled cell may still have its spinner hidden from an earlier item, so it is made
        // visible before each bind.
        holder.progress.setVisibility(View.VISIBLE);
        bind(position, view, holder);
        return view;
    }

    abstract void bind(int position, View cell, ViewHolder holder);

    class ViewHolder {
        final ImageView image;
        final ProgressBar progress;

        ViewHolder(View view) {
            image = view.findViewById(R.id.image);
            progress = view.findViewById(R.id.progress);
        }
    }
}
