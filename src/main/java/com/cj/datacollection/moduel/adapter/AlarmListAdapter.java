/*
 * Fills a list view with one row per OpenidAlarmsResponse, reusing recycled rows through a holder
 * kept in the row's tag. Each row shows the alarm time, the type, the area with the replier
 * appended, and the finish time, each after a label. A missing replier or finish value shows a
 * dash.
 */
package com.cj.datacollection.moduel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cj.datacollection.R;
import com.cj.datacollection.moduel.sos.entity.OpenidAlarmsResponse;

import java.util.List;

public class AlarmListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Kept by reference, so after changing this list the owner must call notifyDataSetChanged for
     * the rows to update.
     */
    private List<OpenidAlarmsResponse> alarms;

    public AlarmListAdapter(Context context,List<OpenidAlarmsResponse> alarms) {
        inflater = LayoutInflater.from(context);
        this.alarms=alarms;
    }

    @Override
    public int getCount() {
        return alarms.size();
    }

    @Override
    public Object getItem(int position) {
        return alarms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlarmViewHolder viewHolder = null;
        // With no recycled row, inflate one and cache its four TextViews, so later reuses of the
        // row skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.alarm_list_item, parent, false);
            viewHolder = new AlarmViewHolder();
            viewHolder.alarmTimeView = convertView.findViewById(R.id.alarm_time);
            viewHolder.alarmTypeView = convertView.findViewById(R.id.alarm_type);
            viewHolder.areaView = convertView.findViewById(R.id.alarm_area);
            viewHolder.finishTimeView = convertView.findViewById(R.id.alarm_finish_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AlarmViewHolder) convertView.getTag();
        }


        viewHolder.alarmTimeView.setText("报警时间："+alarms.get(position).getAlarmTime());
        viewHolder.alarmTypeView.setText("报警类型："+alarms.get(position).getAlarmType());
        viewHolder.areaView.setText("地点："+alarms.get(position).getAlarmArea());
        // Appended after the area text. A null org name hides the replier name too: with the org
        // null and a replier set, the row still prints only a dash.
        viewHolder.areaView.append(alarms.get(position).getReplyOrgName()==null?"  接警人：-":"  接警人："+alarms.get(position).getReplyOrgName()+"-"+alarms.get(position).getReplierName());
        viewHolder.finishTimeView.setText(alarms.get(position).getFinishTime()==null?"结束时间：-":"结束时间："+alarms.get(position).getFinishTime());
        return convertView;
    }

    private class AlarmViewHolder {
        TextView alarmTimeView;
        TextView alarmTypeView;
        TextView areaView;
        TextView finishTimeView;
    }
}
