/*
 * Opens the edit screen for a tapped alarm, passing the entity serialized under the key "entity"
 * and starting it for a result with request code 0, then records the tapped position in the static
 * Activity_Alarm_Clock.selectedIndex.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elrito.health.entity.SHX520AlarmClock.SHX520AlarmClockEntity;

class AlarmClockItemClickListener implements AdapterView.OnItemClickListener {

    final Activity_Alarm_Clock alarmClockActivity;

    AlarmClockItemClickListener(Activity_Alarm_Clock aac) {
        alarmClockActivity = aac;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        Intent intent = new Intent(alarmClockActivity, Activity_Alarm_Clock_Updata.class);
        // The adapter position is used directly as an index into alarms, the list the adapter
        // displays.
        SHX520AlarmClockEntity entity = alarmClockActivity.alarms.get(i);
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        intent.putExtras(bundle);
        alarmClockActivity.startActivityForResult(intent, 0);

        Activity_Alarm_Clock.selectedIndex = i;
    }
}
