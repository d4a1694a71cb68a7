package com.cj.datacollection.moduel.template.view;

import com.chad.library.adapter.base.d.c.b_2;

import java.util.List;

public interface ListView2 {
    /**
     * Receives the whole item list in one call, not item by item.
     */
    void showItems(List<b_2> items);

    void showError(String message);
}
