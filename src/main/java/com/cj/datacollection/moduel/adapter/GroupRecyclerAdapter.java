/*
 * Subclasses report, for each adapter position, whether that row is a group title, the first child
 * of a group, or a later child.
 */
package com.cj.datacollection.moduel.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * description: 分组列表的适配器，告诉分组装饰每个位置是组标题、组内第一项还是其后的项
 */
public abstract class GroupRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract ItemType getItemType(int position);

    public enum ItemType {
        GROUP_TITLE, FIRST_CHILD, NOT_FIRST_CHILD
    }
}
