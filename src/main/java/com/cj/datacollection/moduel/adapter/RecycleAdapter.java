/*
 * Lists alarm records in rows that can slide open to reveal a menu. The adapter keeps at most one
 * row open, recorded in openedMenu. When one row starts to slide, any other open row closes.
 * Tapping a row while a menu is open also closes it. Row clicks go to an ItemClickListener, and
 * with no listener the rows are not clickable. The context must be an AppCompatActivity, because
 * its window size sets each row's width.
 */
package com.cj.datacollection.moduel.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cj.datacollection.R;
import com.cj.datacollection.moduel.sos.entity.OpenidAlarmsResponse;
import com.cj.datacollection.widget.SlidingButtonView;

import java.util.List;

public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.MyViewHolder> implements SlidingButtonView.SlidingButtonListener {

    private List<OpenidAlarmsResponse> items;
    private ItemClickListener listener;
    private Context context;

    /**
     * This is the row whose menu is currently open, or null. It is set by onMenuOpened and cleared
     * by closeMenu.
     */
    private SlidingButtonView openedMenu;

    public RecycleAdapter() {
    }

    /**
     * The list is stored by reference. The no-argument constructor leaves items, context and
     * listener null, which gives an empty list.
     */
    public RecycleAdapter(Context context, List<OpenidAlarmsResponse> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public Boolean hasOpenedMenu() {
        return openedMenu != null ? true : false;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The four text fields come straight from the record. The alarm type has "" appended to
        // turn it into text.
        holder.finishTimeView.setText(items.get(position).getFinishTime());
        holder.alarmTypeView.setText(items.get(position).getAlarmType() + "");
        holder.alarmAreaView.setText(items.get(position).getAlarmArea());
        holder.replierNameView.setText(items.get(position).getReplierName());
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        // The container is sized to the screen width in pixels.
        int width = localDisplayMetrics.widthPixels;
        holder.container.getLayoutParams().width = width;
        // Without a listener the method returns before attaching click handlers, so the rows
        // cannot be tapped.
        if (listener == null) {
            return;
        }
        holder.alarmAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not at bind time, so a row whose position
                // has changed since binding still reports its current place.
                final int position = holder.getLayoutPosition();
                listener.onItemClick(view, holder, position);
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While any row's menu is open, a tap on a row closes that menu instead of calling
                // onDeleteClick.
                if (hasOpenedMenu()) {
                    closeMenu();
                } else {
                    final int position = holder.getLayoutPosition();
                    listener.onDeleteClick(view, holder, position);
                }
            }
        });
        // Unlike the container, this view always calls onDeleteClick, even when a menu is open.
        holder.replierNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = holder.getLayoutPosition();
                listener.onDeleteClick(view, holder, position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        View v = LayoutInflater.from(view.getContext())
                .inflate(R.layout.item_alarm_slide, view, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onMenuOpened(View view) {
        // The view is cast to SlidingButtonView, which is the only kind of view that registers
        // this adapter as its listener.
        openedMenu = (SlidingButtonView) view;
    }

    @Override
    public void onSlidingStarted(SlidingButtonView slidingButtonView) {
        // A second row starting to slide closes the open row first, which keeps at most one row
        // open. Sliding the open row itself leaves it open.
        if (hasOpenedMenu() && openedMenu != slidingButtonView) {
            closeMenu();
        }
    }


    /**
     * 自定义ViewHolder
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView finishTimeView;
        public TextView alarmTypeView;
        public TextView alarmAreaView;
        public TextView replierNameView;
        public ViewGroup container;

        /**
         * The row's root view must be a SlidingButtonView, since it is cast to one here to
         * register the sliding listener.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            finishTimeView = itemView.findViewById(R.id.finish_time);
            alarmTypeView = itemView.findViewById(R.id.alarm_type);
            alarmAreaView = itemView.findViewById(R.id.alarm_area);
            replierNameView = itemView.findViewById(R.id.replier_name);
            container = itemView.findViewById(R.id.holder);
            ((SlidingButtonView) itemView).setSlidingButtonListener(RecycleAdapter.this);
        }
    }

    /**
     * 条目点击监听
     */
    public interface ItemClickListener {

        void onItemClick(View view, MyViewHolder holder, int pos);

        void onDeleteClick(View view, MyViewHolder holder, int pos);
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // openedMenu must not be null, so callers check hasOpenedMenu first, as the click and
        // slide handlers do.
        openedMenu.closeMenu();
        openedMenu = null;
    }
}
