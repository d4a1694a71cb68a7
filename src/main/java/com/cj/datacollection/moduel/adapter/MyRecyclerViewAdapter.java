/*
 * Provides a generic base adapter over the project's BaseRecyclerViewAdapter that holds a list of
 * items. Its ViewHolder runs ButterKnife binding right after the layout is set up, which fills the
 * @BindView fields declared in subclasses.
 */
package com.cj.datacollection.moduel.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import com.cj.datacollection.base.BaseRecyclerViewAdapter;

import java.util.List;

public abstract class MyRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<MyRecyclerViewAdapter.ViewHolder> {

    private List<T> items;

    public MyRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but getItem still needs setItems to have been called with a
        // list first.
        return items == null ? 0 : items.size();
    }

    /**
     * The list is kept by reference and every row is refreshed.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract class ViewHolder extends BaseRecyclerViewAdapter.ViewHolder {

        /**
         * The binding must come after super, because super(layoutRes) is what makes itemView
         * available to ButterKnife.
         */
        public ViewHolder(@LayoutRes int layoutRes) {
            super(layoutRes);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SimpleHolder extends MyRecyclerViewAdapter<T>.ViewHolder {

        protected SimpleHolder() {
            super(0);
        }

        @Override
        public void onBindView(int position) {

        }
    }


}
