/*
 * Holds one stroke: erase flag, width and color, with either a point list in spots or a single
 * start point in x and y.
 */
package com.ixvalio.gamesdk.paint;

import java.util.ArrayList;
import java.util.List;

public class PaintBean {
    public int isErase;
    public List<LocationBean> spots;
    public int lineWidth;
    public String lineColor;
    public float x;
    public float y;

    public PaintBean(){
        spots = new ArrayList<>();
    }

}
