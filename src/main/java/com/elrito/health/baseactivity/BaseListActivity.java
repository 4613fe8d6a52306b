/*
 * ListActivity base that keeps the default onCreate and adds no behaviour of its own.
 */
package com.elrito.health.baseactivity;

import android.app.ListActivity;
import android.os.Bundle;

public class BaseListActivity extends ListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
