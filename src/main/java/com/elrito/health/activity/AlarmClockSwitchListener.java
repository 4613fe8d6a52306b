/*
 * Writes a row switch's state into its alarm entity, mode 1 for on and 0 for off; only the
 * in-memory entity changes until the save button sends the list.
 */
package com.elrito.health.activity;

import com.elrito.health.entity.SHX520AlarmClock.SHX520AlarmClockEntity;
import com.elrito.health.view.SwitchView;

class AlarmClockSwitchListener implements SwitchView.OnSwitchChangeListener {

    final AlarmClockAdapter adapter;
    private final SHX520AlarmClockEntity entity;

    AlarmClockSwitchListener(AlarmClockAdapter aca, SHX520AlarmClockEntity e) {
        adapter = aca;
        entity = e;
    }

    @Override
    public void onSwitchChanged(boolean b) {
        if (b) {
            entity.setMode(1);
        } else {
            entity.setMode(0);
        }
    }
}
