/*
 * Shows place search results in a RecyclerView and lets the user pick one of them as a single
 * choice. The pick lives in selectedPosition. Each bind checks the row whose position matches it
 * and unchecks the rest. Each tap moves the pick and then notifies the optional listener.
 * Replacing the list with setItems clears the pick, so an old index never points into new data.
 */
package com.cj.datacollection.moduel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.cj.datacollection.R;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private Context context;
    private List<PoiItem> items;
    /**
     * NO_POSITION means nothing is picked; any other value is an adapter index into items.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    private OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any results arrive.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItems(List<PoiItem> items) {
        this.items = items;
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public AddressAdapter(Context context, List<PoiItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.listview_address_item, parent, false);
        return new ViewHolder(view);
    }
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is needed because both the old and the new row must redraw their check
        // box; e.g. moving from row 1 to row 3 unchecks 1 and checks 3.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int  position) {
        // The position is stored on the row view so the click handler set up in hold can read
        // which row was tapped.
        holder.itemView.setTag(position);
        PoiItem item = items.get(position);
        if (position == selectedPosition) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.titleView.setText(item.getTitle());
        // The results of getProvinceName, getCityName, getAdName and getSnippet are joined with no
        // separator.
        holder.addressView.setText(item.getProvinceName()+item.getCityName()+item.getAdName()+item.getSnippet());
        hold(holder);
    }

    private void hold(@NonNull AddressAdapter.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                setSelectedPosition(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, addressView;
        CheckBox checkBox;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView =itemView.findViewById(R.id.title);
            addressView = itemView.findViewById(R.id.address);
            checkBox = itemView.findViewById(R.id.ckb_is_select);
        }
    }
}
