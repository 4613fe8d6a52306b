/*
 * Caches one list row's switch and text views so AlarmClockAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.elrito.health.activity;

import android.widget.TextView;

import com.elrito.health.view.SwitchView;

class AlarmClockViewHolder {
    final AlarmClockAdapter adapter;
    SwitchView alarmSwitch;
    TextView timeText;
    TextView labelText;

    AlarmClockViewHolder(AlarmClockAdapter aca) {
        adapter = aca;
    }
}
