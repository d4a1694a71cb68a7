/*
 * Bare RecyclerView holder with no fields; only subclasses or this package can construct it.
 */
package com.cj.datacollection.moduel.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HandleTeamViewHolder extends RecyclerView.ViewHolder {

    protected HandleTeamViewHolder(View itemView) {
        super(itemView);
    }
}
