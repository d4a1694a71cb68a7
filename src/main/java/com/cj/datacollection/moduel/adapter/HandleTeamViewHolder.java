package com.cj.datacollection.moduel.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class HandleTeamViewHolder extends RecyclerView.ViewHolder {

    /**
     * This constructor is protected, so instances come only from subclasses.
     */
    protected HandleTeamViewHolder() {
        super(null);
    }
}
