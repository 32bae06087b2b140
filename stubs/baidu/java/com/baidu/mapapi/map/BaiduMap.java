/*
 * Stand-in for the Baidu map SDK's BaiduMap (the SDK and its map tiles are not to be had): the
 * map's status (centre, zoom) and its listeners. A new status, set by the app or by a drag on the
 * MapView, is reported to the status listener (start, change, finish) on the main thread. The map
 * loads once, when the view has been laid out: the loaded callback is told once, then or, if it is
 * set later, when it is set.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int REASON_GESTURE = 1;
    public static final int REASON_API_ANIMATION = 2;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapStatusChangeListener statusListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;
    private boolean loadReported;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.target, Float.isNaN(update.zoom) ? status.zoom : update.zoom, REASON_API_ANIMATION);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && !loadReported) {
            main.post(this::reportLoaded);
        }
    }

    void moveTo(LatLng target, float zoom, int reason) {
        MapStatus next = new MapStatus(target, zoom);
        status = next;
        view.invalidate();
        OnMapStatusChangeListener l = statusListener;
        if (l != null) {
            main.post(() -> {
                l.onMapStatusChangeStart(next);
                l.onMapStatusChangeStart(next, reason);
                l.onMapStatusChange(next);
                l.onMapStatusChangeFinish(next);
            });
        }
    }

    void laidOut() {
        if (!loaded) {
            loaded = true;
            main.post(this::reportLoaded);
        }
    }

    private void reportLoaded() {
        if (loadedCallback != null && !loadReported) {
            loadReported = true;
            loadedCallback.onMapLoaded();
        }
    }
}
