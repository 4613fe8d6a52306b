// Stand-in for the AMap SDK's LocationManagerProxy. The phone's position comes from the stand-in's
// setting (system property "amap.location", else the data file's "here" line, see
// com.amap.api.StandInData); its city code is that of the nearest known place. Fixes are
// delivered on the main thread right away and then every minTime ms once the position has moved
// by minDistance metres.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.StandInData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationManagerProxy {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Updater> updaters = new CopyOnWriteArrayList<Updater>();

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        removeUpdates(listener);
        Updater updater = new Updater(provider, minTime, minDistance, listener);
        updaters.add(updater);
        handler.post(updater);
    }

    public void removeUpdates(AMapLocationListener listener) {
        for (int i = updaters.size() - 1; i >= 0; i--) {
            if (updaters.get(i).listener == listener) handler.removeCallbacks(updaters.remove(i));
        }
    }

    public void destory() {
        for (Updater u : updaters) handler.removeCallbacks(u);
        updaters.clear();
    }

    private class Updater implements Runnable {
        final String provider;
        final long minTime;
        final float minDistance;
        final AMapLocationListener listener;
        AMapLocation last;

        Updater(String provider, long minTime, float minDistance, AMapLocationListener listener) {
            this.provider = provider;
            this.minTime = minTime;
            this.minDistance = minDistance;
            this.listener = listener;
        }

        public void run() {
            double[] here = StandInData.here();
            if (last == null || StandInData.distance(last.getLatitude(), last.getLongitude(), here[0], here[1]) >= minDistance) {
                String[] near = StandInData.nearest(StandInData.POIS, 4, here[0], here[1]);
                last = new AMapLocation(provider, here[0], here[1], near == null ? null : near[2]);
                listener.onLocationChanged(last);
            }
            if (updaters.contains(this)) handler.postDelayed(this, Math.max(minTime, 1000));
        }
    }
}
