/*
 * A record button with a circular progress ring. The first click on the check image starts a
 * one-second timer, a second click stops it, and reaching mTime seconds stops it automatically.
 * The timer thread increments timeLong and pushes progress to RoundProgressView. Every stop goes
 * through mHandler on the main looper, so stopTime runs the image change, the onEndRecord callback
 * and clearData on the UI thread. isPressed records whether recording is active, and timeLong
 * counts elapsed whole seconds.
 */
package com.gallarix.dynamicmodule.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallarix.dynamicmodule.R;
import com.gallarix.zhujubase.utils.FastClickUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CircleProgressButtonView1 extends LinearLayout {

    private static final int WHAT_LONG_CLICK = 1;
    private ImageView imgCheck;
    private boolean isPressed = false;
    private long timeLong;
    private Timer timer;
    private RoundProgressView roundProgressView;
    private final int mTime = 10;
    private final int mMinTime = 3;
    public OnClickListener1 onClickListener;

    public CircleProgressButtonView1(Context context) {
        super(context);
        initView(context);
    }

    public CircleProgressButtonView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CircleProgressButtonView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_circle_pro, this, true);
        roundProgressView = findViewById(R.id.round_pro);
        imgCheck = findViewById(R.id.img_check);
        imgCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                if (isPressed) {
                    // A stop click before mMinTime (3) seconds is ignored, so every recording
                    // lasts at least three ticks. For example, at timeLong 2 the click does
                    // nothing and recording continues.
                    if (timeLong < mMinTime) return;
                    isPressed = false;
                    Message message = Message.obtain();
                    message.what = WHAT_LONG_CLICK;
                    mHandler.sendMessage(message);
                } else {
                    isPressed = true;
                    startTime();
                }
            }
        });
    }

    private void startTime() {
        if (onClickListener != null)
            onClickListener.onStartRecord();
        imgCheck.setImageResource(R.mipmap.icon_video_record_check);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // timeLong starts at -1 because the first run fires immediately (delay 0) and increments
        // it to 0. With a 1000 ms period, timeLong then equals the whole seconds elapsed and
        // reaches 10 after ten seconds.
        timeLong = -1;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeLong += 1;
                // At 10 seconds the timer thread reports onRecording and posts a stop, and the
                // progress for that tick is 10 * 100 / 10 = 100. Note that onRecording runs on the
                // timer thread, not the UI thread.
                if (timeLong == mTime) {
                    if (onClickListener != null)
                        onClickListener.onRecording(timeLong);
                    Message message = Message.obtain();
                    message.what = WHAT_LONG_CLICK;
                    mHandler.sendMessage(message);
                }
                // This runs off the main thread. RoundProgressView.setProgress redraws through
                // postInvalidate, which accepts calls from any thread.
                updateProgress();
            }
        }, 0, 1000);
    }

    private void stopTime() {
        isPressed = false;
        imgCheck.setImageResource(R.mipmap.icon_video_record);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // onEndRecord receives the final timeLong before clearData runs. clearData leaves timeLong
        // as it is, and startTime resets it on the next start.
        if (onClickListener != null)
            onClickListener.onEndRecord(timeLong);
        clearData();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_LONG_CLICK:
                    stopTime();
                    break;
            }
        }
    };

    private void updateProgress() {
        roundProgressView.setProgress((int) (timeLong * 100 / mTime));
    }

    /**
     * 清除数据
     */
    public void clearData() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        imgCheck.setImageResource(R.mipmap.icon_video_record);
        roundProgressView.setProgress(0);
    }

    public void setOnClickListener(OnClickListener1 onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener1 {

        //开始录制
        void onStartRecord();

        //录制中
        void onRecording(long currentTime);

        //录制结束
        void onEndRecord(long currentTime);
    }
}
