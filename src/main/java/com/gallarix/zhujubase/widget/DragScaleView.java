/*
 * A FrameLayout that the finger can move around the screen once setDrag(true) is called. It
 * listens to its own touches. ACTION_DOWN records the view's bounds and the raw touch point, each
 * ACTION_MOVE shifts the view by the finger's delta, and ACTION_UP ends the gesture. Positions are
 * clamped to at most offset (20 px) past each screen edge. Edge and corner resize modes are
 * handled in delDrag, but ACTION_DOWN always selects CENTER, so each gesture moves the view.
 */
package com.gallarix.zhujubase.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/*****************************
 * @Description:拖动或修改大小
 ******************************/

public class DragScaleView extends FrameLayout implements View.OnTouchListener {
    /**
     * 偏移量
     */
    private final int offset = 20;
    /**
     * 按下时的坐标
     */
    protected int lastX, lastY;

    /**
     * Defaults to false. While false, touches go to this view's own onTouchEvent and the view
     * never moves.
     */
    private boolean isDrag = false;

    public DragScaleView(Context context) {
        super(context);
        setOnTouchListener(this);
        initScreenW_H();
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        setClickable(true);
        initScreenW_H();
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
        setClickable(true);
        initScreenW_H();
    }

    /**
     * 获取屏幕宽高
     */
    protected int screenHeight, screenWidth;// 屏幕宽高;

    /**
     * Runs once at construction, so the bounds do not follow later size changes. 40 px is taken
     * off the height: a 1920 px display gives 1880, so a moved view's bottom can reach 1900.
     */
    protected void initScreenW_H() {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenHeight = dm.heightPixels - 40;
        screenWidth = dm.widthPixels;
    }

    public boolean isDrag() {
        return isDrag;
    }

    public void setDrag(boolean drag) {
        isDrag = drag;
    }

    /**
     * Counts ACTION_MOVE events in the current gesture and is reset on ACTION_DOWN.
     */
    private long moveNumber = 0;

    //触屏监听
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!isDrag) return super.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            moveNumber = 0;
            oriLeft = view.getLeft();
            oriRight = view.getRight();
            oriTop = view.getTop();
            oriBottom = view.getBottom();

            lastY = (int) event.getRawY();
            lastX = (int) event.getRawX();
            dragDirection = CENTER;// 备注1
        }
        delDrag(view, event, action);
        invalidate();
        // Only an ACTION_UP after more than 10 moves is consumed, which skips onTouchEvent so a
        // drag fires no click. A tap with 3 moves returns false and clicks normally.
        return action == MotionEvent.ACTION_UP && moveNumber > 10;
    }



    protected void delDrag(View view, MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                moveNumber ++;
                // 获取手指移动的距离
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // A corner mode changes two edges, a side mode changes one, and CENTER moves the
                // whole view.
                switch (dragDirection) {
                    case LEFT_TOP:
                        left(view, dx);
                        top(view, dy);
                        break;
                    case RIGHT_TOP:
                        right(view, dx);
                        top(view, dy);
                        break;
                    case LEFT_BOTTOM:
                        left(view, dx);
                        bottom(view, dy);
                        break;
                    case RIGHT_BOTTOM:
                        right(view, dx);
                        bottom(view, dy);
                        break;
                    case LEFT:
                        left(view, dx);
                        break;
                    case RIGHT:
                        right(view, dx);
                        break;
                    case BOTTOM:
                        bottom(view, dy);
                        break;
                    case TOP:
                        top(view, dy);
                        break;
                    case CENTER:
                        center(view, dx, dy);
                        break;
                }
                // 备注1 当手指松开时，dragDirection又被置0了

                if (dragDirection != CENTER) {// 不是中间模式就改变形状（如果是中间模式，只需要更新位置就行了
                    // 本例在center()中调用view.layout()实现了位置更新
                    view.layout(oriLeft, oriTop, oriRight, oriBottom);
                }

                // The reference point advances on every move, so dx and dy are per-event steps,
                // not distances from the press point.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 当手指松开后，重置dragDirection
                dragDirection = 0;
                break;
            default:
                break;
        }
    }

    /**
     * These are the values of dragDirection. The 0 set on ACTION_UP matches none of them, so a
     * move then changes nothing until the next ACTION_DOWN.
     */
    private static final int LEFT_TOP = 17;
    private static final int RIGHT_TOP = 18;
    private static final int LEFT_BOTTOM = 19;
    private static final int RIGHT_BOTTOM = 20;
    private static final int TOP = 21;
    private static final int LEFT = 22;
    private static final int BOTTOM = 23;
    private static final int RIGHT = 24;
    private static final int CENTER = 25;

    private int dragDirection;// 该成员变量记录了手指按在控件的哪个位置

    /**
     * 位移控件
     */
    private void center(View view, int dx, int dy) {
        // Shifts the bounds by the delta, then clamps each axis while keeping the size. For
        // example, left 10 with dx -50 gives -40, which is clamped to -20, and right becomes -20 +
        // width.
        int left = view.getLeft() + dx;
        int top = view.getTop() + dy;
        int right = view.getRight() + dx;
        int bottom = view.getBottom() + dy;
        if (left < -offset) {
            left = -offset;
            right = left + view.getWidth();
        }
        if (right > screenWidth + offset) {
            right = screenWidth + offset;
            left = right - view.getWidth();
        }
        if (top < -offset) {
            top = -offset;
            bottom = top + view.getHeight();
        }
        if (bottom > screenHeight + offset) {
            bottom = screenHeight + offset;
            top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
    }

    /**
     * Working bounds for the resize modes. They are seeded from the view on ACTION_DOWN and
     * applied through view.layout after each move.
     */
    private int oriLeft, oriRight, oriTop, oriBottom;// 记录移动过程中，上下左右的坐标。

    /**
     * Clamps the top edge at 20 px above the screen and keeps the height at least 240. With bottom
     * 500 and a new top of 300, 500-300-40 = 160 < 200, so top becomes 260.
     */
    private void top(View view, int dy) {
        oriTop += dy;
        if (oriTop < -offset) {
            oriTop = -offset;
        }
        // 判断是否达到最小高度
        if (oriBottom - oriTop - 40 < 200) {
            oriTop = oriBottom - 200 - 40;
        }
    }

    private void bottom(View view, int dy) {
        oriBottom += dy;
        if (oriBottom > screenHeight + offset) {
            oriBottom = screenHeight + offset;
        }
        if (oriBottom - oriTop - 40 < 200) {
            oriBottom = 200 + oriTop + 40;
        }
    }

    /**
     * The same 240 px minimum applies to the width, here by pushing the right edge out.
     */
    private void right(View view, int dx) {
        oriRight += dx;
        if (oriRight > screenWidth + offset) {
            oriRight = screenWidth + offset;
        }
        if (oriRight - oriLeft - 40 < 200) {
            oriRight = 200 + oriLeft + 40;
        }
    }

    private void left(View view, int dx) {
        oriLeft += dx;
        if (oriLeft < -offset) {
            oriLeft = -offset;
        }
        if (oriRight - oriLeft - 40 < 200) {
            oriLeft = oriRight - 200 - 40;
        }
    }

    /**
     * Expects x and y relative to the view's own top-left and uses a 40 px band along each edge.
     * Corners are tested first, so x 10 and y 10 gives LEFT_TOP, not LEFT or TOP.
     */
    protected int getDirection(View view, int x, int y) {
        int left = view.getLeft();
        int right = view.getRight();
        int bottom = view.getBottom();
        int top = view.getTop();
        if (x < 40 && y < 40) {
            return LEFT_TOP;
        }
        if (y < 40 && right - left - x < 40) {
            return RIGHT_TOP;
        }
        if (x < 40 && bottom - top - y < 40) {
            return LEFT_BOTTOM;
        }
        if (right - left - x < 40 && bottom - top - y < 40) {
            return RIGHT_BOTTOM;
        }
        if (x < 40) {
            return LEFT;
        }
        if (y < 40) {
            return TOP;
        }
        if (right - left - x < 40) {
            return RIGHT;
        }
        if (bottom - top - y < 40) {
            return BOTTOM;
        }
        return CENTER;
    }
}
