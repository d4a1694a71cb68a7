/*
 * Provides a generic base adapter that holds a list of items over the project's BaseAdapter. The
 * item count is zero while no list is set. Every row gets a placeholder SimpleHolder unless a
 * subclass overrides onCreateViewHolder.
 */
package com.cj.datacollection.moduel.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cj.datacollection.base.BaseAdapter;

import java.util.List;

public abstract class MyAdapter<T> extends BaseAdapter<BaseAdapter.ViewHolder> {

    private List<T> items;

    public MyAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * The given list is stored by reference and the whole view is refreshed. Passing null empties
     * the view.
     */
    public void setItems(@Nullable List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * This has no null guard. Calling it before setItems, or after setting null, throws.
     */
    public T getItem(@IntRange(from = 0) int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Rows of an adapter that binds no layout of its own are SimpleHolders.
     */
    @NonNull
    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleHolder();
    }

    /**
     * The holder is built with layout argument 0, and its bind step does nothing.
     */
    public final class SimpleHolder extends BaseAdapter<BaseAdapter.ViewHolder>.ViewHolder {

        protected SimpleHolder() {
            super(0);
        }

        @Override
        public void onBindView(int position) {

        }

    }

}
