/*
 * Adapter that holds a selected position and a map of selected items keyed by Integer, both
 * exposed through package-private getters; its constructor passes null to the MyAdapter
 * superclass.
 */
package com.cj.datacollection.moduel.dialog;

import android.annotation.SuppressLint;

import com.cj.datacollection.base.BaseAdapter;
import com.cj.datacollection.moduel.adapter.MyAdapter;

import java.util.HashMap;

final class SelectionAdapter extends MyAdapter<Object> implements BaseAdapter.OnItemClickCallback
{
    private int selectedPosition;
    @SuppressLint({ "UseSparseArrays" })
    private HashMap<Integer, Object> selectedItems;
    
    final HashMap<Integer, Object> getSelectedItems() {
        return this.selectedItems;
    }
    
    final int getSelectedPosition() {
        return this.selectedPosition;
    }
    
    protected SelectionAdapter() {
        super(null);
    }
}
