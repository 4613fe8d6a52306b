/*
 * Shows alarm clock entities in a list, one recycled row per entity, with an on/off switch and a
 * zero-padded time. After LoadAlarmClockTask passes its list through setClocks, the adapter reads
 * the same list object the activity holds as alarms. So switch changes made through
 * AlarmClockSwitchListener land in the entities that AlarmClockSaveClickListener later sends. Call
 * notifyDataSetChanged after setClocks to redraw.
 */
package com.elrito.health.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrito.health.R;
import com.elrito.health.entity.SHX520AlarmClock.SHX520AlarmClockEntity;
import com.elrito.health.view.SwitchView;

import java.util.List;

public class AlarmClockAdapter extends BaseAdapter{

    final Activity_Alarm_Clock alarmClockActivity;
    List<SHX520AlarmClockEntity> clocks;
    Context context;

    public AlarmClockAdapter(Activity_Alarm_Clock aac,List alarms, Context context){
        alarmClockActivity = aac;
        this.clocks = alarms;
        this.context = context;
    }


    /**
     * Replaces the backing list reference only; the list view redraws after notifyDataSetChanged.
     */
    public void setClocks(List<SHX520AlarmClockEntity> clocks) {
        this.clocks = clocks;
    }

    @Override
    public int getCount() {
        return clocks.size();
    }

    @Override
    public Object getItem(int i) {
        return clocks.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // entity.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        AlarmClockViewHolder holder = null;
        // A row is inflated only when no recycled view is given; its child views are kept in a
        // holder stored as the view tag, so later binds skip the lookups.
        if (view == null) {
            holder = new AlarmClockViewHolder(AlarmClockAdapter.this);

            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.capbak_list_item, null);
            holder.alarmSwitch = (SwitchView) view.findViewById(R.id.switch_view);
            holder.timeText = (TextView) view.findViewById(R.id.time_text);
            holder.labelText = (TextView) view.findViewById(R.id.lable_text);
            view.setTag(holder);

        } else {
            holder = (AlarmClockViewHolder) view.getTag();
        }

        final SHX520AlarmClockEntity entity = clocks.get(i);

        // Mode 1 means switched on; any other value shows as off.
        if (entity.getMode() == 1) {
            holder.alarmSwitch.setSwitchStatus(true);
        } else {
            holder.alarmSwitch.setSwitchStatus(false);
        }

        int s = entity.getS();
        int h = entity.getH();
        entity.getType();
        String ss = null;
        String hh = null;

        // Values 0 to 9 get a leading zero, so hour 7 and minute 5 print as 07:05; S holds the
        // minute, as TimePickerClickListener stores minutes with setS.
        if (s >= 0 && s <= 9) {
            ss = "0" + s;
        } else {
            ss = "" + s;
        }

        if (h >= 0 && h <= 9) {
            hh = "0" + h;
        } else {
            hh = "" + h;
        }

        holder.timeText.setText(hh + ":" + ss);


        // A fresh listener is set on every bind, so a recycled switch writes to the entity now
        // shown in that row rather than the one it showed before.
        holder.alarmSwitch.setOnSwitchChangeListener(new AlarmClockSwitchListener(AlarmClockAdapter.this, entity));
        return view;
    }

}
