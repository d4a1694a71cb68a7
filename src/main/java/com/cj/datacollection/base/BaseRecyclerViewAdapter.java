/*
 * Adds only a constructor that passes the context up, so subclasses get BaseAdapter's holders,
 * click callback and default layout manager unchanged.
 */
package com.cj.datacollection.base;

import android.content.Context;

/**
 * description: RecyclerView适配器基类，ViewHolder、条目点击和布局管理器都来自BaseAdapter
 */
public abstract class BaseRecyclerViewAdapter<VH extends BaseAdapter.ViewHolder> extends BaseAdapter<VH> {

    public BaseRecyclerViewAdapter(Context context) {
        super(context);
    }
}
