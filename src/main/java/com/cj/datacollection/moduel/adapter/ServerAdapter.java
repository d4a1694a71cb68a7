/*
 * Lists PlatFormVO entries as selectable server rows. It holds one selected index and fires an
 * external listener on clicks. Each bind sets the name and code, and hides the icon unless both
 * the app and web URLs are non-blank. setSelectedIndex redraws every row so only the selected row
 * carries the highlight background. Binding that row also reports onItemSelected.
 */
package com.cj.datacollection.moduel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.cj.datacollection.R;
import com.cj.datacollection.moduel.entity.PlatFormVO;

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter {

    private List<PlatFormVO> platforms = null;
    private OnServerItemListener listener;
    /**
     * -1 means no row is selected, since no bound position equals it.
     */
    private int selectedIndex = -1;

    public ServerAdapter(List<PlatFormVO> platforms) {
        this.platforms = platforms;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because size is read directly.
        return platforms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ServerViewHolder viewHolder = (ServerViewHolder) holder;
        // Stores the bound position so the click handler can report which row was tapped.
        viewHolder.position = position;
        PlatFormVO platform = platforms.get(position);
        viewHolder.nameText.setText(platform.getName());
        viewHolder.codeText.setText(platform.getCode());
        if (StringUtils.isSpace(platform.getAppUrl()) ||
                StringUtils.isSpace(platform.getWebUrl())
            ) {
            viewHolder.iconView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.iconView.setVisibility(View.VISIBLE);
        }
        // onItemSelected fires during binding, so it repeats whenever the selected row is rebound.
        // That includes right after setSelectedIndex calls notifyDataSetChanged.
        if (selectedIndex == position) {
            viewHolder.itemView.setBackgroundResource(R.drawable.bg_is_select);
            if (listener != null) {
                listener.onItemSelected(position);
            }
        } else {
            viewHolder.itemView.setBackground(null);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater factory = LayoutInflater.from(parent.getContext());
        // The view is inflated without a parent, so the layout params are set explicitly on the
        // next line to make the row fill the width.
        View view = factory.inflate(R.layout.item_server, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ServerViewHolder(view);
    }

    class ServerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView codeText;
        public ImageView iconView;
        /**
         * This field shadows RecyclerView.ViewHolder.itemView and points to the item_background
         * child, not the root view.
         */
        public View itemView;
        public int position;

        public ServerViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            codeText = view.findViewById(R.id.code);
            iconView = view.findViewById(R.id.icon);
            itemView = view.findViewById(R.id.item_background);
            // Only the item_background child receives the click, not the whole row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    }

    public interface OnServerItemListener {
        void onItemClick(int position);
        void onItemSelected(int position);
    }

    public void setListener(OnServerItemListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full refresh clears the old highlight and draws the new one, since both rows must be
        // rebound.
        notifyDataSetChanged();
    }
}
