// Stand-in for the AMap SDK's SupportMapFragment: a support-v4 Fragment with a plain View that
// holds the map controller. In a layout it is placed by MapFragmentFrame (see there).
package com.amap.api.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private AMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A blank view, unlike the SDK's map view.
        return new View(inflater.getContext());
    }

    public AMap getMap() {
        if (map == null) map = new AMap();
        return map;
    }
}
