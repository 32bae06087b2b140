/*
 * Stand-in for the Baidu map SDK's MapView (the SDK and its map tiles are not to be had): a plain
 * view that shows no map, only a pin at its centre, and moves the map's centre when a finger drags
 * it (by the ground distance a pixel covers at the map's zoom).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint pin = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
        pin.setColor(Color.rgb(0xE5, 0x4B, 0x3C));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.laidOut();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 8 * getResources().getDisplayMetrics().density, pin);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                MapStatus status = map.getMapStatus();
                // metres per pixel at this zoom (web mercator), then degrees
                double metresPerPixel = 156543.03 * Math.cos(Math.toRadians(status.target.latitude)) / Math.pow(2, status.zoom);
                double dLat = (event.getY() - lastY) * metresPerPixel / 111320.0;
                double dLng = -(event.getX() - lastX) * metresPerPixel / (111320.0 * Math.cos(Math.toRadians(status.target.latitude)));
                map.moveTo(new LatLng(status.target.latitude + dLat, status.target.longitude + dLng), status.zoom, BaiduMap.REASON_GESTURE);
                return true;
            default:
                return true;
        }
    }
}
