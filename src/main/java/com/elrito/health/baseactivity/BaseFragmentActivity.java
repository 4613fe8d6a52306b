/*
 * Support-library FragmentActivity base that keeps the default onCreate and adds no behaviour yet.
 */
package com.elrito.health.baseactivity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
