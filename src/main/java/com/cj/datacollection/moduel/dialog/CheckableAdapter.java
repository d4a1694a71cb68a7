/*
 * Adapter that holds a checked position and a map of checked items keyed by Integer, both exposed
 * through package-private getters; its constructor passes null to the MyAdapter superclass.
 */
package com.cj.datacollection.moduel.dialog;

import android.annotation.SuppressLint;

import com.cj.datacollection.base.BaseAdapter;
import com.cj.datacollection.moduel.adapter.MyAdapter;

import java.util.HashMap;

final class CheckableAdapter extends MyAdapter<Object> implements BaseAdapter.OnItemClickCallback
{
    private int checkedPosition;
    @SuppressLint({ "UseSparseArrays" })
    private HashMap<Integer, Object> checkedItems;
    
    final HashMap<Integer, Object> getCheckedItems() {
        return this.checkedItems;
    }
    
    final int getCheckedPosition() {
        return this.checkedPosition;
    }
    
    protected CheckableAdapter() {
        super(null);
    }
}
