package com.gallarix.plugin_widget.voicerecordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gallarix.plugin_widget.R;

/**
 * The record panel around a RecordVoiceButton. While the button is held it shows where the finger
 * may go: its left quarter is the preview side ("试听"), and above its top edge the recording is
 * cancelled ("上滑取消"). A release on the preview side keeps the recording for preview, and the
 * panel then offers "取消" (left half) and "发送" (right half).
 */
public class RecordControllerView extends View {
    static final int ZONE_NORMAL = 0;
    static final int ZONE_PREVIEW = 1;
    static final int ZONE_CANCEL = 2;

    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_PREVIEW = 2;

    private static final int COLOR_ACTIVE = 0xFFFF8A00;
    private static final int COLOR_IDLE = 0xFFEEEEEE;
    private static final int COLOR_CANCEL = 0xFFFF4461;
    private static final int COLOR_TEXT = 0xFF303030;

    public interface OnRecordActionListener {
        /** Recording started. */
        void onStart();

        /** The finger is back over the panel, away from the preview side. */
        void onMoving();

        /** The finger is on the preview side. */
        void onMovedLeft();

        /** The finger is above the panel: releasing cancels. */
        void onMovedTop();

        /** Released on the preview side: the recording is kept for preview. */
        void onLeftUpTapped();

        /** Released anywhere else: the panel is back to its start. */
        void onRightUpTapped();
    }

    private OnRecordActionListener mListener;
    private RecordVoiceButton mButton;
    private int mWidth;
    private int mState = STATE_IDLE;
    private int mZone = ZONE_NORMAL;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] mLocation = new int[2];

    public RecordControllerView(Context context) {
        super(context);
    }

    public RecordControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The panel's width in pixels (the screen width), which places its preview side. */
    public void setWidth(int width) {
        mWidth = width;
    }

    public void setOnControllerListener(OnRecordActionListener listener) {
        mListener = listener;
    }

    void setRecordButton(RecordVoiceButton button) {
        mButton = button;
    }

    void onActionDown() {
        mState = STATE_RECORDING;
        mZone = ZONE_NORMAL;
        mListener.onStart();
        invalidate();
    }

    void onActionMove(float rawX, float rawY) {
        int zone = zoneOf(rawX, rawY);
        if (zone == mZone) {
            return;
        }
        mZone = zone;
        if (zone == ZONE_PREVIEW) {
            mListener.onMovedLeft();
        } else if (zone == ZONE_CANCEL) {
            mListener.onMovedTop();
        } else {
            mListener.onMoving();
        }
        invalidate();
    }

    /** Ends the press and answers where the finger was released. */
    int onActionUp(float rawX, float rawY) {
        int zone = zoneOf(rawX, rawY);
        if (zone == ZONE_PREVIEW) {
            mState = STATE_PREVIEW;
            mListener.onLeftUpTapped();
        } else {
            mState = STATE_IDLE;
            mListener.onRightUpTapped();
        }
        mZone = ZONE_NORMAL;
        invalidate();
        return zone;
    }

    /** A cancelled press keeps nothing: the listener hears the panel is back to its start. */
    void onActionCancel() {
        mListener.onRightUpTapped();
    }

    void reset() {
        mState = STATE_IDLE;
        mZone = ZONE_NORMAL;
        invalidate();
    }

    private int zoneOf(float rawX, float rawY) {
        getLocationOnScreen(mLocation);
        if (rawY < mLocation[1]) {
            return ZONE_CANCEL;
        }
        return rawX - mLocation[0] < mWidth / 4f ? ZONE_PREVIEW : ZONE_NORMAL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mState != STATE_PREVIEW) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mState = STATE_IDLE;
            if (event.getX() < getWidth() / 2f) {
                mButton.cancelPreview();
            } else {
                mButton.sendPreview();
            }
            mListener.onRightUpTapped();
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = getResources().getDisplayMetrics().scaledDensity * 15;
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mState == STATE_RECORDING) {
            float radius = Math.min(getHeight() / 4f, mWidth / 10f);
            float cx = mWidth / 8f;
            float cy = getHeight() / 2f;
            mPaint.setColor(mZone == ZONE_PREVIEW ? COLOR_ACTIVE : COLOR_IDLE);
            canvas.drawCircle(cx, cy, radius, mPaint);
            mPaint.setColor(mZone == ZONE_PREVIEW ? Color.WHITE : COLOR_TEXT);
            canvas.drawText(getContext().getString(R.string.record_preview), cx, cy + textSize / 3, mPaint);
            mPaint.setColor(mZone == ZONE_CANCEL ? COLOR_CANCEL : COLOR_TEXT);
            canvas.drawText(getContext().getString(R.string.record_slide_up_cancel), getWidth() / 2f, textSize * 1.5f, mPaint);
        } else if (mState == STATE_PREVIEW) {
            float gap = textSize / 2;
            float half = getWidth() / 2f;
            RectF left = new RectF(gap, gap, half - gap / 2, getHeight() - gap);
            RectF right = new RectF(half + gap / 2, gap, getWidth() - gap, getHeight() - gap);
            mPaint.setColor(COLOR_IDLE);
            canvas.drawRoundRect(left, textSize, textSize, mPaint);
            mPaint.setColor(COLOR_ACTIVE);
            canvas.drawRoundRect(right, textSize, textSize, mPaint);
            mPaint.setColor(COLOR_TEXT);
            canvas.drawText(getContext().getString(R.string.cancel), left.centerX(), left.centerY() + textSize / 3, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawText(getContext().getString(R.string.record_send), right.centerX(), right.centerY() + textSize / 3, mPaint);
        }
    }
}
