/*
 * Shows AppUnit entries in a RecyclerView with a keyword filter on company name. On the first
 * filter it copies the current list into sourceUnits, so later searches always scan that full
 * copy. publishResults swaps in the matches. When there are none, showEmptyState clears the rows
 * and adds a single placeholder row, tracked by emptyItemCount, which getItemViewType marks as
 * type 1. Tapping a unit row passes that unit to the OnUnitSelectListener.
 */
package com.cj.datacollection.moduel.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.datacollection.R;
import com.cj.datacollection.moduel.entity.AppUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UnitNameAdapter extends RecyclerView.Adapter implements Filterable {
    private List<AppUnit> units;
    /**
     * Full copy taken lazily on the first filter call. Later filters search it instead of the
     * already-filtered units.
     */
    private List<AppUnit> sourceUnits;
    private final Object lock = new Object();
    /**
     * Either 0 or 1. It is added to the item count so the placeholder row exists only while it is
     * 1.
     */
    private int emptyItemCount = 0;
    private OnUnitSelectListener listener;

    public UnitNameAdapter(List<AppUnit> list,int param) {
        this.units = list;
    }

    public interface OnUnitSelectListener {
        void onUnitSelected(AppUnit unit);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                if (sourceUnits == null) {
                    synchronized (lock) {
                        sourceUnits = new ArrayList<>(units);
                    }
                }

                // An empty query restores the full snapshot list itself, not a copy.
                if (TextUtils.isEmpty(charSequence)) {
                    synchronized (lock) {
                        results.values = sourceUnits;
                        results.count = sourceUnits.size();
                    }
                } else {
                    // Matching is a case-insensitive substring test on the trimmed query. For
                    // example, " ab " matches "Cable Co". Every company name must be non-null,
                    // because toLowerCase is called on it.
                    String filterString = charSequence.toString().trim().toLowerCase(Locale.US);
                    List<AppUnit> filterList = new ArrayList<>();
                    for (AppUnit unit: sourceUnits) {
                        String unitName = unit.getCompanyname();
                        if (unitName.toLowerCase(Locale.US).contains(filterString)) {
                            filterList.add(unit);
                        }
                    }

                    results.values = filterList;
                    results.count = filterList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list with the filter output, which is either the snapshot
                // or a fresh match list.
                units = (ArrayList<AppUnit>) filterResults.values;
                // A non-empty result drops the placeholder by resetting emptyItemCount before the
                // refresh.
                if (filterResults.count > 0) {
                    emptyItemCount = 0;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetChanged();
                    showEmptyState();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        if (units != null) {
            return units.size() + emptyItemCount;
        } else {
            return emptyItemCount;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // While the placeholder is active every position reports type 1. units is empty then, so
        // that position is only 0.
        if (emptyItemCount == 1) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        if(1 == viewType) {
            return;
        }

        UnitViewHolder viewHolder = (UnitViewHolder) holder;
        viewHolder.position = position;
        // Indexes units directly. This holds because the placeholder is only counted when units is
        // empty, so no row position is offset.
        AppUnit unit = units.get(position);
        viewHolder.nameText.setText(unit.getCompanyname());
        viewHolder.departText.setText(unit.getDepartname());
        viewHolder.addressText.setText(unit.getCompanyAddress());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        if(1 == viewType) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.unit_filter_none_layout, parent, false));
        }else {

            LayoutInflater factory = LayoutInflater.from(parent.getContext());
            View view = factory.inflate(R.layout.item_unit, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new UnitViewHolder(view);
        }
    }


    class UnitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView departText;
        public TextView addressText;
        public CardView cardView;
        public int position;

        public UnitViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.unit_name);
            departText = (TextView) view.findViewById(R.id.depart);
            addressText = (TextView) view.findViewById(R.id.address);
            cardView = (CardView) view.findViewById(R.id.card_view);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the position stored at bind time to look up the unit in the current list.
            if (listener != null) {
                listener.onUnitSelected(units.get(position));
            }
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder{
        public EmptyViewHolder(View v) {
            super(v);
            TextView emptyTextView = (TextView)v.findViewById(R.id.empty_title);
        }
    }

    public void setListener(OnUnitSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Removes any existing rows and then inserts the placeholder at position 0. A second call
     * inserts nothing more, because emptyItemCount is already 1.
     */
    public void showEmptyState(){
        if (!units.isEmpty()) {
            int unitCount = units.size();
            units.clear();
            notifyItemRangeRemoved(0, unitCount);
        }
        if(emptyItemCount != 1) {
            emptyItemCount = 1;
            notifyItemInserted(0);
        }
    }
}
