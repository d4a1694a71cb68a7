/*
 * Checkbox list of formulas where tapping a row toggles its selection. The adapter registers
 * itself as its own item click callback. onItemClick keeps selectedItems, a map from adapter
 * position to item, within maxSelect and refreshes rows as it changes it, and each bound row reads
 * that map to set its checkbox. selectPositions preselects rows.
 */
package com.cj.datacollection.moduel.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.base.BaseAdapter;
import com.cj.datacollection.moduel.adapter.MyAdapter;
import com.cj.datacollection.moduel.main.entity.ShowFormula;

import java.util.HashMap;

final class MultiSelectFormulaAdapter extends MyAdapter<Object> implements BaseAdapter.OnItemClickCallback
{
    @SuppressLint({ "UseSparseArrays" })
    private final HashMap<Integer, Object> selectedItems;
    private int maxSelect;
    private int minSelect;
    
    MultiSelectFormulaAdapter(final Context context) {
        super(context);
        // Defaults: at least one selection and no upper limit. Within this class only the
        // constructor assigns the two bounds.
        this.minSelect = 1;
        this.maxSelect = Integer.MAX_VALUE;
        this.selectedItems = new HashMap<Integer, Object>();
        this.setOnItemClickCallback(this);
    }
    
    final int getMinSelect() {
        return this.minSelect;
    }
    
    final HashMap<Integer, Object> getSelectedItems() {
        return this.selectedItems;
    }
    
    /**
     * Both bounds must equal 1; maxSelect of 1 alone does not count, so such a list still lets a
     * tap clear its one selection.
     */
    private boolean isSingleSelect() {
        return this.maxSelect == 1 && this.minSelect == 1;
    }
    
    @Override
    @NonNull
    public MultiSelectFormulaAdapter.FormulaViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new MultiSelectFormulaAdapter.FormulaViewHolder();
    }
    
    /**
     * Adds each given position with its current item without checking maxSelect, then redraws all
     * rows once; a repeated position just overwrites its own entry.
     */
    void selectPositions(final int... array) {
        for (int length = array.length, i = 0; i < length; ++i) {
            final int n = array[i];
            this.selectedItems.put(n, this.getItem(n));
        }
        this.notifyDataSetChanged();
    }
    
    @Override
    public void onItemClick(final RecyclerView recyclerView, final View itemView, final int position) {
        if (this.selectedItems.containsKey(position)) {
            // a single-select list keeps its one selected item
            if (!this.isSingleSelect()) {
                this.selectedItems.remove(Integer.valueOf(position));
                this.notifyItemChanged(position);
            }
        }
        else {
            // With maxSelect 1, a tap on a new row first clears the old choice and redraws every
            // row so the old checkbox clears, which makes the tap replace the selection instead of
            // hitting the limit.
            if (this.maxSelect == 1) {
                this.selectedItems.clear();
                this.notifyDataSetChanged();
            }
            if (this.selectedItems.size() < this.maxSelect) {
                this.selectedItems.put(position, this.getItem(position));
                this.notifyItemChanged(position);
            }
            else {
                // Reached when the limit is full: with maxSelect 3 and rows 0, 2 and 5 selected,
                // tapping row 7 finds a size of 3, which is not below 3, so it only shows the
                // select_max text formatted with 3.
                ToastUtils.showShort(String.format(this.getString(R.string.select_max), this.maxSelect));
            }
        }
    }
    
    private final class FormulaViewHolder extends BaseAdapter.ViewHolder
    {
        private final CheckBox checkBox;
        private final TextView labelView;
        
        FormulaViewHolder() {
            super(R.layout.select_multiple_item);
            this.labelView = (TextView)this.findViewById(R.id.tv_multiple_label);
            this.checkBox = (CheckBox)this.findViewById(R.id.tv_multiple_check);
        }
        
        @Override
        public void bindItem(final int n) {
            final ShowFormula.DataBean dataBean = (ShowFormula.DataBean)MultiSelectFormulaAdapter.this.getItem(n);
            this.labelView.setText(MultiSelectFormulaAdapter.this.getItem(n).toString());
            this.checkBox.setChecked(MultiSelectFormulaAdapter.this.selectedItems.containsKey(n));
            // The checkbox only mirrors selectedItems; it is made unclickable or disabled so that
            // changes come through onItemClick on the row.
            if (MultiSelectFormulaAdapter.this.maxSelect == 1) {
                this.checkBox.setClickable(false);
            }
            else {
                this.checkBox.setEnabled(false);
            }
        }
    }
}
