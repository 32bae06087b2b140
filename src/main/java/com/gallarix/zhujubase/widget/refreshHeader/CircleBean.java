/*
 * Plain holder of a circle's center, radius and color, with unchecked public fields.
 */
package com.gallarix.zhujubase.widget.refreshHeader;

public class CircleBean {

    public float x;

    public float y;

    public float radius;

    public int color;
}
