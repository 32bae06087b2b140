/*
 * Stand-in for the Baidu location SDK's LocationClient (the SDK is not served; this machine has no
 * location device): it keeps the privacy consent and, when started, locates once from the phone's
 * own last known position (Android's LocationManager, GPS first, then network) and names the city
 * of the nearest place it knows (search.core.Places); without a known position it answers a failed
 * location. Answers arrive on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    @SuppressWarnings("MissingPermission")
    public void start() {
        started = true;
        BDLocation answer = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location known = null;
        if (agreePrivacy && manager != null) {
            try {
                known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (known == null) {
                    known = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            } catch (SecurityException noPermission) {
                known = null;
            }
        }
        if (known != null) {
            answer.setLocType(LocationManager.GPS_PROVIDER.equals(known.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
            answer.setLatitude(known.getLatitude());
            answer.setLongitude(known.getLongitude());
            PoiInfo nearest = Places.nearest(new LatLng(known.getLatitude(), known.getLongitude()));
            answer.setPlace(nearest.city, Places.cityCode(nearest.city), nearest.address);
        }
        main.post(() -> {
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(answer);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
