package com.cj.datacollection.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.datacollection.moduel.adapter.HeaderAndFooterRecyclerViewAdapter;

public class RecyclerViewUtils {

    /**
     * Adds a header to a list whose adapter is a HeaderAndFooterRecyclerViewAdapter.
     */
    public static void addHeaderView(RecyclerView recyclerView, View view) {
        ((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter()).addHeaderView(view);
    }
}
