/*
 * Receives the drawing events that PaintPlay decodes from incoming messages: stroke start, points
 * and end, forward, back, clear, background change, canvas size and full loads.
 */
package com.ixvalio.gamesdk.paint;

import java.util.List;

public interface DrawListener {
    void start(PaintBean paintBean);
    void painting(LocationBean locationBean);
    void end(LocationBean locationBean);
    void forward();
    void back();
    void clear();
    void changeBg(String bgColor);
    void size(int screenW,int screenH);
    void init();
    void load(List<PaintBean> lines,List<PaintBean> linesBak,String bgColor,int screenW,int screenH);
}
