/*
 * Provides a shared whiteboard view. Strokes drawn by touch are painted onto an offscreen bitmap,
 * recorded as PaintBean point lists and reported point by point to a bound PaintPlay. Strokes
 * arriving from PaintPlay through a DrawListener are replayed onto the same bitmap. Local points
 * stay in this view's coordinates, while received points are stored as sent and multiplied by
 * scanX and scanY when drawn. pathList and removeList act as undo and redo stacks, and undo, redo
 * or a new scale rebuilds the bitmap by replaying every stored stroke.
 */
package com.ixvalio.gamesdk.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaintView extends View implements View.OnTouchListener {

    public OnPaintListener onPaintListener;

    /**
     * Told whether undo and redo are possible, computed as whether pathList and removeList are
     * non-empty, after strokes end and whenever the board is rebuilt or cleared.
     */
    public interface OnPaintListener {
        void onPaintChange(boolean canBack, boolean canForward);
    }

    private static final String TAG = "PaintView";
    /**
     * Sender size stored by setScan before layout; onLayout turns it into scanX and scanY once
     * this view's size is known.
     */
    public int screenW, screenH;// recv传过来的

    /**
     * Board that every stroke is drawn into; a new transparent bitmap replaces it on first layout,
     * init, remote clear and every reDraw, and mCanvas is recreated with it each time.
     */
    public Bitmap mBitmap;

    public Canvas mCanvas;
    /**
     * Live stroke path in view coordinates, shared by local touch and remote callbacks; reset at
     * every stroke start and end.
     */
    public Path mPath;
    public PorterDuffXfermode mPorterDuffXfermodeDraw;
    public PorterDuffXfermode mPorterDuffXfermodeClear;
    /**
     * Paint for live strokes; width, color and transfer mode are set again at each stroke start,
     * from local settings or from the received PaintBean.
     */
    public Paint mPaint = new Paint();
    /**
     * Separate paint for reDraw, so replaying stored strokes leaves the settings of a live stroke
     * in mPaint untouched.
     */
    public Paint mRedrawPaint = new Paint();

    /**
     * Last point of mPath in view coordinates; the next curve uses it as its control point.
     */
    public float mX;
    public float mY;
    /**
     * Minimum movement in pixels on either axis before a move is recorded, drawn and sent.
     */
    public static final float TOUCH_TOLERANCE = 4;
    public static final long TOUCH_LONG_PRESSED = 500;

    public int width, height;
    /**
     * Factors from the sender's coordinates to this view's; 1 for a drawing view. Example: view
     * width 1080 over sender width 540 gives scanX 2, so a received x of 100 is drawn at 200.
     */
    public float scanX = 1, scanY = 1;

    /**
     * Finished strokes in drawing order; the undo stack and the only source reDraw replays.
     */
    public List<PaintBean> pathList = new ArrayList<>();
    /**
     * Undone strokes, newest last, popped by forward; emptied when a local stroke starts or the
     * board is cleared.
     */
    public List<PaintBean> removeList = new ArrayList<>();
    /**
     * Stroke being built, replaced at each local touch-down or remote start.
     */
    public PaintBean currentPath = new PaintBean();
    public int mPaintWidth = 10;
    public int mEraserWidth = 30;
    public int mPaintColor = Color.BLACK;
    public boolean isEraser = false;
    /**
     * True makes this view accept touch and announce its size; false makes it only mirror received
     * strokes, scaled to the sender's size.
     */
    public boolean canDraw = false;

    public int bgColor = Color.WHITE;
    public Context context;

    public PaintPlay paintPlay;

    public PaintView(Context context) {
        this(context, null);
    }

    /**
     * Registers itself as touch listener and sets both paints to round joins and caps; no bitmap
     * is made here because the size is first known in onLayout.
     */
    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        mPath = new Path();
        this.setOnTouchListener(this);


        // 绘制模式
        mPorterDuffXfermodeDraw = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        // 清除模式
        mPorterDuffXfermodeClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        //设置画笔
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mPaintWidth);
        mPaint.setColor(mPaintColor);
        mPaint.setXfermode(mPorterDuffXfermodeDraw);

        mRedrawPaint.setAntiAlias(true);
        mRedrawPaint.setDither(true);
        mRedrawPaint.setStyle(Paint.Style.STROKE);
        mRedrawPaint.setStrokeJoin(Paint.Join.ROUND);
        mRedrawPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    /**
     * Only copies the board; the view background shows wherever the bitmap is transparent,
     * including erased pixels.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only at the first layout with a non-zero size, so later layouts keep the board and
        // scale factors.
        if (width == 0 || height == 0) {
            width = getWidth();
            height = getHeight();

            //初始化画板
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            mBitmap.eraseColor(Color.TRANSPARENT);
            // A drawing view announces its size as soon as it is known.
            if (canDraw) {
                paintSize();
            }
            // A sender size received before layout is applied now and stored strokes are replayed
            // at that scale; a 720 by 1280 view and a 1440 by 2560 sender give 0.5 on both axes.
            if (screenW > 0 && screenH > 0) {
                scanX = (float) width / screenW;
                scanY = (float) height / screenH;
                reDraw();

            }
        }
    }

    /**
     * Always returns true so the view keeps getting the rest of the gesture; events are dropped
     * while no open PaintPlay is bound or canDraw is false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!checkPaintPlay()) {
            return true;
        }
        if (!canDraw) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                action_down(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                action_move(x, y);
                break;
            case MotionEvent.ACTION_UP:
                action_up(x, y);
                break;
            // Other actions, such as a cancel, change nothing and skip the redraw.
            default:
                return true;
        }
        invalidate();
        return true;
    }


    /**
     * True only with a bound PaintPlay that reports its socket open; touch, undo, redo, clear and
     * background changes check this first.
     */
    private boolean checkPaintPlay() {
        if (paintPlay == null) {
            Log.i(TAG, "未绑定paintPlay");
            return false;
        } else {
            return !paintPlay.socketIsClose();
        }
    }


    /**
     * Starts a stroke: initCurrentPath records and announces it, then mPath begins at the point
     * without painting anything yet.
     */
    private void action_down(float x, float y) {
        initCurrentPath(x, y);

        // 重置绘制路线
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void action_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // Moves under TOUCH_TOLERANCE on both axes are neither recorded nor sent. From (10,10), a
        // move to (12,13) is ignored, while (16,12) passes because dx is 6.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The curve ends midway between the last and new points with the last as control,
            // smoothing the line; (10,10) to (16,12) ends at (13,11).
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
            setLocation(x, y, 2);
            mCanvas.drawPath(mPath, mPaint);
        }
    }


    /**
     * Ends the stroke with a straight segment to the lift point, sent as type 3, files it in
     * pathList, then sends the whole stroke again through setGZipLine.
     */
    private void action_up(float x, float y) {
        mX = x;
        mY = y;
        mPath.lineTo(mX, mY);
        setLocation(x, y, 3);
        mCanvas.drawPath(mPath, mPaint);
        // 重置绘制路线
        mPath.reset();

        // 加入集合，作为撤销恢复对象
        pathList.add(currentPath);
        setGZipLine(currentPath);
        if (onPaintListener != null) {
            onPaintListener.onPaintChange(pathList.size() > 0, removeList.size() > 0);
        }
    }


    /**
     * Builds the stroke from the current tool settings; the color keeps only the RGB bits, so
     * opaque red 0xFFFF0000 becomes #FF0000 and alpha is lost.
     */
    private void initCurrentPath(float x, float y) {
        currentPath = new PaintBean();
        currentPath.spots = new ArrayList<>();
        currentPath.isErase = isEraser ? 1 : 0;
        currentPath.lineColor = String.format("#%06X", 0xFFFFFF & mPaintColor);
        currentPath.lineWidth = isEraser ? mEraserWidth : mPaintWidth;
        currentPath.x = x;
        currentPath.y = y;
        // A new stroke discards the redo stack.
        removeList.clear();

        // Sends type 1 with width, color, erase flag and first point before that point is added to
        // spots.
        paintStart(currentPath);

        LocationBean locationBean = new LocationBean();
        locationBean.x = x;
        locationBean.y = y;
        currentPath.spots.add(locationBean);

        // 画笔颜色
        mPaint.setColor(mPaintColor);
        //橡皮擦
        if (isEraser) {
            // CLEAR turns covered pixels transparent so the background shows through; the color
            // set above has no effect on it.
            mPaint.setStrokeWidth(mEraserWidth);
            mPaint.setXfermode(mPorterDuffXfermodeClear);
        } else {
            mPaint.setStrokeWidth(mPaintWidth);
            mPaint.setXfermode(mPorterDuffXfermodeDraw);
        }

    }

    /**
     * Empties both stacks and swaps in a blank board; Bitmap.createBitmap rejects a zero width or
     * height, so this needs a laid-out view.
     */
    private void init() {
        pathList.clear();
        removeList.clear();
        if (onPaintListener != null) {
            onPaintListener.onPaintChange(false, false);
        }
        //初始化画板
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);

        invalidate();
    }

    /**
     * Rebuilds the board from pathList alone, replaying strokes in order with their own width,
     * color and mode, so each erase removes only what earlier strokes drew.
     */
    private void reDraw() {
        // Before layout there is no board to draw on; an undo or redo then only changes the lists.
        if (width == 0 || height == 0) {
            return;
        }
        if (onPaintListener != null) {
            onPaintListener.onPaintChange(pathList.size() > 0, removeList.size() > 0);
        }
        //初始化画板
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);

        for (PaintBean paintBean : pathList) {
            // Width scales by scanX only; an empty or unparsable stored color falls back to the
            // current pen color.
            mRedrawPaint.setStrokeWidth(paintBean.lineWidth * scanX);
            mRedrawPaint.setColor(toColor(paintBean.lineColor, mPaintColor));
            mRedrawPaint.setXfermode(paintBean.isErase == 1 ? mPorterDuffXfermodeClear : mPorterDuffXfermodeDraw);
            draw(paintBean.spots);
        }

        invalidate();

    }

    /**
     * Replays one stroke as live drawing does: move to the first point, a curve to the midpoint
     * for each interior point, a straight line to the last, repainting the path after each step.
     * One point paints nothing; two points paint a straight line.
     */
    private void draw(List<LocationBean> lineNodes) {
        Path path = new Path();
        // -1 marks that no previous point is held yet.
        float tx = -1, ty = -1;

        for (int i = 0; i < lineNodes.size(); i++) {
            float x = lineNodes.get(i).x * scanX;
            float y = lineNodes.get(i).y * scanY;
            if (i == 0) {
                path.moveTo(x, y);
            } else if (i == lineNodes.size() - 1) {
                path.lineTo(x, y);
                mCanvas.drawPath(path, mRedrawPaint);
            } else {
                if (tx != -1 || ty != -1) {
                    path.quadTo(tx, ty, (x + tx) / 2, (y + ty) / 2);
                    mCanvas.drawPath(path, mRedrawPaint);
                }
            }
            tx = x;
            ty = y;
        }
    }

    /**
     * Appends the point in view coordinates to the stroke and sends it; funType is 2 for moves and
     * 3 for the end.
     */
    private void setLocation(float x, float y, int funType) {
        LocationBean locationBean = new LocationBean(x, y);
        currentPath.spots.add(locationBean);

        painting(locationBean, funType);
    }

    // 撤销
    public void back() {
        // Moves the newest stroke to removeList and rebuilds; type 5 is sent even when nothing was
        // undone.
        if (!checkPaintPlay()) {
            return;
        }
        if (pathList.size() > 0) {
            removeList.add(pathList.get(pathList.size() - 1));
            pathList.remove(pathList.size() - 1);
            reDraw();
        }
        paintPlay.sendMsg(null, 5);
    }

    // 恢复
    public void forward() {
        if (!checkPaintPlay()) {
            return;
        }
        // Restores the newest undone stroke and rebuilds; type 4 is sent even when removeList was
        // empty.
        if (removeList.size() > 0) {
            pathList.add(removeList.get(removeList.size() - 1));
            removeList.remove(removeList.size() - 1);
            reDraw();
        }
        paintPlay.sendMsg(null, 4);
    }

    // 清空
    public void clear() {
        if (!checkPaintPlay()) {
            return;
        }
        // Clears locally first, then sends type 6.
        init();
        paintPlay.sendMsg(null, 6);
    }


    /**
     * 双方通讯
     */
    private void painting(LocationBean messageData, int type) {
        // Sends one point as a two-element array [x, y] with the given type.
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put(messageData.x);
            jsonArray.put(messageData.y);
            paintPlay.sendMsg(jsonArray, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Serializes the finished stroke with isErase, lineColor, lineWidth and spots as [x, y] pairs,
     * passes the text to GzipUtil.compress and sends the result as type 8.
     */
    private void setGZipLine(PaintBean paintBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isErase", paintBean.isErase);
            jsonObject.put("lineColor", paintBean.lineColor);
            jsonObject.put("lineWidth", paintBean.lineWidth);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < paintBean.spots.size(); i++) {
                JSONArray jsonArray2 = new JSONArray();
                LocationBean locationBean = paintBean.spots.get(i);
                jsonArray2.put(locationBean.x);
                jsonArray2.put(locationBean.y);
                jsonArray.put(jsonArray2);
            }
            jsonObject.put("spots", jsonArray);
            paintPlay.sendMsg(GzipUtil.compress(jsonObject.toString()), 8);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    private void paintStart(PaintBean paintBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lineWidth", paintBean.lineWidth);
            jsonObject.put("lineColor", paintBean.lineColor);
            jsonObject.put("isErase", paintBean.isErase);
            jsonObject.put("x", paintBean.x);
            jsonObject.put("y", paintBean.y);
            paintPlay.sendMsg(jsonObject, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the PaintPlay for outgoing messages and registers callbacks that apply the other
     * side's actions here without sending anything back.
     */
    public void bindPaintPlay(PaintPlay paintPlay) {
        this.paintPlay = paintPlay;
        paintPlay.setOnDrawListener(new DrawListener() {
            // Restores a session: takes the sender size, adopts non-empty lists and replays them
            // once laid out, and applies a given background color; empty lists leave the current
            // ones.
            @Override
            public void load(List<PaintBean> pathList, List<PaintBean> removeList, String bgColor, int screenW, int screenH) {
                setScan(screenW, screenH);

                if (pathList.size() > 0) {
                    // The received list object itself becomes pathList.
                    PaintView.this.pathList = pathList;
                    if (width > 0 && height > 0) {
                        reDraw();
                    }
                }
                if (removeList.size() > 0) {
                    PaintView.this.removeList = removeList;
                }
                if (bgColor != null && !TextUtils.isEmpty(bgColor)) {
                    setBackgroundColor(toColor(bgColor, PaintView.this.bgColor));
                }
            }

            @Override
            public void size(int screenW, int screenH) {
                // Only a non-drawing view follows the sender's size; a drawing view keeps scale 1.
                if (!canDraw) {
                    setScan(screenW, screenH);
                }
            }

            @Override
            public void init() {
                // Ignored before layout; otherwise restores bgColor and empties the board.
                if (width != 0 && height != 0) {
                    setBackgroundColor(bgColor);
                    PaintView.this.init();
                }
            }

            // The received bean becomes currentPath with its start point added to spots in sender
            // coordinates, while mPaint and mPath use scaled values.
            @Override
            public void start(PaintBean paintBean) {
                currentPath = paintBean;
                LocationBean locationBean = new LocationBean();
                locationBean.x = paintBean.x;
                locationBean.y = paintBean.y;
                currentPath.spots.add(locationBean);
                mPaint.setStrokeWidth(paintBean.lineWidth * scanX);
                mPaint.setColor(toColor(paintBean.lineColor, mPaintColor));
                mPaint.setXfermode(paintBean.isErase == 1 ? mPorterDuffXfermodeClear : mPorterDuffXfermodeDraw);

                mPath.reset();
                mX = paintBean.x * scanX;
                mY = paintBean.y * scanY;
                mPath.moveTo(mX, mY);
                invalidate();
            }

            @Override
            public void painting(LocationBean locationBean) {
                currentPath.spots.add(locationBean);
                // Same midpoint curve as a local move, without the tolerance check, on the scaled
                // point; spots keeps the raw one.
                mPath.quadTo(mX, mY, (locationBean.x * scanX + mX) / 2, (locationBean.y * scanY + mY) / 2);
                mX = locationBean.x * scanX;
                mY = locationBean.y * scanY;
                // mCanvas is null before the first layout, so points received then are recorded
                // but not painted.
                if (mCanvas != null) {
                    mCanvas.drawPath(mPath, mPaint);
                }

                invalidate();
            }

            // Closes the received stroke and adds it to pathList; unlike a local end it leaves
            // removeList intact and sends nothing.
            @Override
            public void end(LocationBean locationBean) {
                currentPath.spots.add(locationBean);
                mX = locationBean.x * scanX;
                mY = locationBean.y * scanY;
                mPath.lineTo(mX, mY);
                if (mCanvas != null) {
                    mCanvas.drawPath(mPath, mPaint);
                }
                // 重置绘制路线
                mPath.reset();

                // 加入集合，作为撤销恢复对象
                pathList.add(currentPath);
                if (onPaintListener != null) {
                    onPaintListener.onPaintChange(pathList.size() > 0, removeList.size() > 0);
                }

                invalidate();
            }

            @Override
            public void changeBg(String color) {
                setBackgroundColor(toColor(color, bgColor));
            }

            // Like init but keeps the background, and the bitmap is only replaced once laid out.
            @Override
            public void clear() {
                pathList.clear();
                removeList.clear();
                if (onPaintListener != null) {
                    onPaintListener.onPaintChange(false, false);
                }
                //初始化画板
                if (width != 0 && height != 0) {
                    mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    mCanvas = new Canvas(mBitmap);
                }

                invalidate();
            }

            // Mirrors the local undo but sends nothing.
            @Override
            public void back() {
                if (pathList.size() > 0) {
                    removeList.add(pathList.get(pathList.size() - 1));
                    pathList.remove(pathList.size() - 1);
                    reDraw();
                }
            }

            // Mirrors the local redo but sends nothing.
            @Override
            public void forward() {

                if (removeList.size() > 0) {
                    pathList.add(removeList.get(removeList.size() - 1));
                    removeList.remove(removeList.size() - 1);
                    reDraw();
                }

            }
        });
    }

    /**
     * Empty input, or input Color.parseColor rejects with IllegalArgumentException, yields
     * fallback; a six-digit #RRGGBB string parses as opaque.
     */
    private static int toColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "invalid color: " + color);
            return fallback;
        }
    }

    /**
     * Before layout only stores the sender size for onLayout; a drawing view stays at scale 1;
     * non-positive sizes leave the scale as it was; otherwise scale is view size over sender size.
     */
    private void setScan(int screenW, int screenH) {
        if (width == 0 || height == 0) {
            this.screenW = screenW;
            this.screenH = screenH;
            return;
        }
        if (canDraw) {
            scanX = 1;
            scanY = 1;
            return;
        }
        if (screenH <= 0 || screenW <= 0) {
            return;
        }

        scanX = (float) width / (float) screenW;
        scanY = (float) height / (float) screenH;
    }

    /**
     * Sends this view's size as type 0; skipped before layout, so onLayout and setCanDraw both
     * call it and whichever runs later does the sending.
     */
    private void paintSize() {
        if (width == 0 || height == 0) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("screenW", width);
            jsonObject.put("screenH", height);
            paintPlay.sendMsg(jsonObject, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies to mPaint at once, but initCurrentPath picks the width from isEraser again at the
     * next touch.
     */
    public void setEraserSize(int eraserSize) {
        mEraserWidth = eraserSize;
        mPaint.setStrokeWidth(eraserSize);
    }

    public void setPaintSize(int paintSize) {
        mPaintWidth = paintSize;
        mPaint.setStrokeWidth(paintSize);
    }

    /**
     * Eraser strokes ignore this color, since CLEAR discards it.
     */
    public void setPaintColor(int color) {
        mPaintColor = color;
        mPaint.setColor(color);
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
        if (isEraser) {
            mPaint.setStrokeWidth(mEraserWidth);
            mPaint.setXfermode(mPorterDuffXfermodeClear);
        } else {
            mPaint.setStrokeWidth(mPaintWidth);
            mPaint.setXfermode(mPorterDuffXfermodeDraw);
        }
    }

    /**
     * Sizes set in this order leave mPaint at the pen width; bgColor is kept for the remote init
     * callback and applied here without being sent.
     */
    public void initPaint(int paintSize, int paintColor, int eraserSize, int bgColor) {
        setEraserSize(eraserSize);
        setPaintSize(paintSize);
        setPaintColor(paintColor);
        this.bgColor = bgColor;
        setBackgroundColor(bgColor);
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
        if (canDraw) {
            paintSize();
        }
    }

    public void setOnPaintListener(OnPaintListener onPaintListener) {
        this.onPaintListener = onPaintListener;
    }

    /**
     * The background changes locally even when not connected; only then is it sent as type 7 in
     * #RRGGBB form, with alpha dropped.
     */
    public void setBgColor(int bgColor) {
        setBackgroundColor(bgColor);
        if (!checkPaintPlay()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bgColor", String.format("#%06X", 0xFFFFFF & bgColor));
            paintPlay.sendMsg(jsonObject, 7);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
