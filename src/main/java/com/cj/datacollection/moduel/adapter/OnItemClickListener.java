package com.cj.datacollection.moduel.adapter;

import android.view.View;

/**
 * Click callback for list items, with the clicked view and its position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
