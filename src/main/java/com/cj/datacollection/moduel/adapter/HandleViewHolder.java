/*
 * Fieldless RecyclerView holder; its protected constructor limits creation to subclasses and
 * package code.
 */
package com.cj.datacollection.moduel.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HandleViewHolder  extends RecyclerView.ViewHolder {

    protected HandleViewHolder(View itemView) {
        super(itemView);
    }
}
