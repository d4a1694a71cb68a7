/*
 * Base RecyclerView adapter whose view holders inflate a layout by id and forward each bind and
 * each row click. When the adapter is attached, it stores the RecyclerView and installs a layout
 * manager if the list has none. Holders then use that RecyclerView as the parent for inflation and
 * as the argument of the click callback. onBindViewHolder calls the holder's bindItem, which by
 * default calls onBindView. Holders are inner classes, so they read the adapter's context,
 * RecyclerView and callback directly; the RecyclerView is only set while the adapter is attached.
 */
package com.cj.datacollection.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * description: RecyclerView适配器基类，ViewHolder按布局id创建，支持条目点击
 */
public abstract class BaseAdapter<VH extends BaseAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * May be null, in which case the attached RecyclerView's context is used.
     */
    private final Context context;
    /**
     * Non-null only between attach and detach.
     */
    private RecyclerView recyclerView;
    private OnItemClickCallback clickCallback;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * An adapter made with a null context uses its RecyclerView's.
     */
    public Context getContext() {
        // With a null context this only works while the adapter is attached; otherwise it throws
        // NullPointerException.
        return context != null ? context : recyclerView.getContext();
    }

    public String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    public void setOnItemClickCallback(OnItemClickCallback callback) {
        // A single callback, replaced on each call; null stops click reports.
        this.clickCallback = callback;
    }

    /**
     * 没有设置布局管理器时使用的布局管理器
     */
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // A vertical LinearLayoutManager by default; override to choose another.
        return new LinearLayoutManager(context);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A layout manager set on the list beforehand is kept.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(createLayoutManager(recyclerView.getContext()));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindItem(position);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Layout 0 gives an empty row (the SimpleHolders).
         */
        public ViewHolder(@LayoutRes int id) {
            super(id == 0 ? new View(BaseAdapter.this.getContext())
                    : LayoutInflater.from(BaseAdapter.this.getContext()).inflate(id, BaseAdapter.this.recyclerView, false));
            // The callback is read at click time, so one set after holders exist still receives
            // the clicks.
            itemView.setOnClickListener(v -> {
                if (clickCallback != null) {
                    clickCallback.onItemClick(recyclerView, itemView, getLayoutPosition());
                }
            });
        }

        public View findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }

        /**
         * No-op by default, so a row with no binding needs no override.
         */
        public void onBindView(int position) {
        }

        /**
         * Subclasses override either this or onBindView.
         */
        public void bindItem(int position) {
            onBindView(position);
        }
    }

    /**
     * 条目点击回调
     */
    public interface OnItemClickCallback {
        default void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        }
    }
}
