/*
 * Shows alarms grouped by handling team in an expandable list: each HandleTeam is a group that
 * shows its title, and its mData list supplies the child rows. The child rows depend on the team's
 * state. State 0 shows a no-replier text and a handle button; any other state hides the button and
 * shows the replier and finish time. Pressing the button does nothing locally. It sends a Message
 * with what 1 and the alarm id as obj to the Handler passed in, which leaves the handling and any
 * refresh to that handler's owner.
 */
package com.cj.datacollection.moduel.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cj.datacollection.R;
import com.cj.datacollection.moduel.sos.entity.HandleTeam;
import com.cj.datacollection.moduel.sos.entity.OpenidAlarmsResponse;

import java.util.List;

public class HandleTeamAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Held by reference, and the group and child counts are read from it live, so changes need
     * notifyDataSetChanged before they show.
     */
    List<HandleTeam> teams;
    private Handler handler;
    public HandleTeamAdapter(Context context, List<HandleTeam> teams,Handler handler) {
        this.context = context;
        this.teams = teams;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.handler=handler;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return teams.get(groupPosition).mData.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A holder is created only for a new view, but it is read back from the tag for both new
        // and reused views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.alarm_list_item2, null);
            ChildViewHolder childrenViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childrenViewHolder);
        }
        ChildViewHolder childrenViewHolder = (ChildViewHolder) convertView.getTag();

        HandleTeam handleTeam = teams.get(groupPosition);
        OpenidAlarmsResponse response=teams.get(groupPosition).mData.get(childPosition);
        childrenViewHolder.alarmTimeView.setText("报警时间"+response.getAlarmTime());
        childrenViewHolder.alarmTypeView.setText("报警类型："+response.getAlarmType());
        // State belongs to the team, not to each alarm, so every child in a group takes the same
        // branch.
        if(handleTeam.state==0){//未处理
            childrenViewHolder.replierView.setText(R.string.no_replier);
            childrenViewHolder.finishTimeView.setVisibility(View.GONE);
            childrenViewHolder.handleButton.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so a recycled button sends the id for its
            // current position rather than the one it was first bound to.
            childrenViewHolder.handleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final positions are looked up again in teams at click time, so the id
                    // reflects the list as it stands when the button is clicked.
                    Message message=new Message();
                    message.obj=teams.get(groupPosition).mData.get(childPosition).getAlarmId();
                    message.what=1;
                    handler.sendMessage(message);
                }
            });
        }else {
            // Both branches set the visibility of the button and the finish time, because a
            // recycled row may have been bound through the other branch.
            childrenViewHolder.finishTimeView.setVisibility(View.VISIBLE);
            childrenViewHolder.handleButton.setVisibility(View.GONE);
            childrenViewHolder.replierView.setText(response.getReplyOrgName()==null?"接警人：-":"接警人："+response.getReplyOrgName()+"-"+response.getReplierName());
            childrenViewHolder.finishTimeView.setText(response.getFinishTime()==null?"结束时间：-":"结束时间:"+response.getFinishTime());
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return teams.get(groupPosition).mData.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return teams.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return teams.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.alarm_list_group_item, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        HandleTeam handleTeam = teams.get(groupPosition);

        groupViewHolder.titleView.setText(handleTeam.title);

        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves as not selectable, so acting on an alarm goes through the
        // handle button instead.
        return false;
    }

    private class ChildViewHolder {
        Button handleButton;
        TextView alarmTimeView;
        TextView alarmTypeView;
        TextView replierView;
        TextView finishTimeView;

        public ChildViewHolder(View view) {
            handleButton = view.findViewById(R.id.handleBtn);
            alarmTimeView = view.findViewById(R.id.alarm_time);
            alarmTypeView = view.findViewById(R.id.alarm_type);
            replierView = view.findViewById(R.id.handle_org);
            finishTimeView = view.findViewById(R.id.finish_time);
        }
    }
    private class GroupViewHolder {
        TextView titleView;

        public GroupViewHolder(View view) {
            titleView = view.findViewById(R.id.title);
        }
    }

    private final Handler handler2=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            notifyDataSetChanged();
            super.handleMessage(msg);
        }
    };
}
