// Stand-in helper of the AMap SDK stand-in (not an SDK class). On Android 3.0+ a layout's
// <fragment> tag is built by the platform's own fragment manager, which support-v4 r7 cannot
// intercept; so a map layout holds this frame under the map's id, and the frame puts a
// SupportMapFragment with that id into the activity's support fragment manager, where
// findFragmentById finds it. The fragment's view later lands inside this frame.
package com.amap.api.maps;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapFragmentFrame extends FrameLayout {
    public MapFragmentFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof FragmentActivity && getId() != NO_ID) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            if (fm.findFragmentById(getId()) == null) {
                fm.beginTransaction().add(getId(), new SupportMapFragment()).commit();
                fm.executePendingTransactions();
            }
        }
    }
}
