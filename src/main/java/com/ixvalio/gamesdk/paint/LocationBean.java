package com.ixvalio.gamesdk.paint;

/**
 * One stroke point, in the drawing side's view pixels.
 */
public class LocationBean {
    public float x;
    public float y;

    public LocationBean() {
    }

    public LocationBean(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
