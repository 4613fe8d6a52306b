// Stand-in for the AMap search SDK's Inputtips: names of the stand-in's POIs (com.amap.api.StandInData)
// that contain the typed text, in the given city ("" = any), delivered on the main thread.
package com.amap.api.search.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.StandInData;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<String> tips);
    }

    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtips(String keyword, String city) throws AMapException {
        if (keyword == null || keyword.trim().length() == 0) throw new AMapException("无效的参数 - IllegalArgumentException");
        final List<String> tips = new ArrayList<String>();
        for (String[] poi : StandInData.findPois(keyword.trim(), city)) tips.add(poi[1]);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onGetInputtips(tips);
            }
        });
    }
}
