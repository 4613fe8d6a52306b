/*
 * Handles a tap in the device list by making the tapped row the app-wide selected device in
 * AppConfig. It then opens the detail menu screen that matches the row's device type id, with an
 * animated start.
 */
package com.elrito.health.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elrito.health.common.AppConfig;
import com.elrito.health.entity.MobileDevicAndLocation;

class DeviceListItemClickListener implements AdapterView.OnItemClickListener {
    final DeviceListActivity activity;

    private Intent intent;

    DeviceListItemClickListener(DeviceListActivity dla) {
        activity = dla;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted down by one before indexing the rows, so list position 1 selects
        // row 0.
        position = position - 1;
        AppConfig.mobileDeviceLocation = (MobileDevicAndLocation) activity.deviceLocationSet.getRows().get(position);
        // The heart-data history list belongs to the device it was searched for.
        AppConfig.historyItems = null;

        if (AppConfig.mobileDeviceLocation != null) {
            Class theClass = null;
            // Type ids 20 and 25 open the SHX007 menu, 37 opens the SHX519 menu, and any other id
            // falls back to the base menu; every branch assigns a class, so an intent is built on
            // each tap.
            switch (AppConfig.mobileDeviceLocation.getDeviceTypeID()) {
                case 20:
                    theClass = SHX007DevicveDetailMenuActivity2.class;
                    break;
                case 25:
                    theClass = SHX007DevicveDetailMenuActivity2.class;
                    break;
                case 37:
                    theClass = SHX519DevicveDetailMenuActivity.class;
                    break;
                default:
                    theClass = BaseSHXDevicveDetailMenuActivity.class;
                    break;
            }

            if (theClass != null) {
                intent = new Intent(activity, theClass);
            }
            activity.startAnimated(intent);
        }


    }
}
