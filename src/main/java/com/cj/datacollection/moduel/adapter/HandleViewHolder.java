package com.cj.datacollection.moduel.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class HandleViewHolder  extends RecyclerView.ViewHolder {

    /**
     * This constructor is protected, so instances come only from subclasses.
     */
    protected HandleViewHolder() {
        super(null);
    }
}
