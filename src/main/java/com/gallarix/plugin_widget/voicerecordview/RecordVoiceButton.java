package com.gallarix.plugin_widget.voicerecordview;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.gallarix.plugin_widget.R;

import java.io.File;
import java.io.IOException;

/**
 * Press and hold to record a voice message with MediaRecorder (AAC in an .m4a file), release to
 * end it. While the finger is down, its moves go to the RecordControllerView around the button:
 * released above that panel the recording is thrown away, released on its preview side it is kept
 * for preview, released anywhere else it is finished.
 */
public class RecordVoiceButton extends AppCompatButton {
    private static final String TAG = "RecordVoiceButton";

    private RecordControllerView mController;
    private RecordVoiceActionListener mListener;
    private String mFilePath;
    private String mFileName;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private int mTime;
    private boolean mRecording;
    private boolean mStopFailed;

    public RecordVoiceButton(Context context) {
        super(context);
        setText(R.string.record_hold_to_talk);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.record_hold_to_talk);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(R.string.record_hold_to_talk);
    }

    public void setRecordController(RecordControllerView controller) {
        mController = controller;
        controller.setRecordButton(this);
    }

    public void setRecordVoiceListener(RecordVoiceActionListener listener) {
        mListener = listener;
    }

    /** The folder and the name (without extension) of the next recording's file. */
    public void setVoiceFilePath(String path, String fileName) {
        mFilePath = path;
        mFileName = fileName;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRecording) {
                    mController.onActionMove(event.getRawX(), event.getRawY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mRecording) {
                    int zone = mController.onActionUp(event.getRawX(), event.getRawY());
                    if (zone == RecordControllerView.ZONE_PREVIEW) {
                        mTime = stopRecorder();
                    } else {
                        finishRecord(zone != RecordControllerView.ZONE_CANCEL);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mRecording) {
                    mController.onActionCancel();
                    finishRecord(false);
                }
                break;
        }
        return true;
    }

    /** Ends the recording under way: kept and reported finished when send, else thrown away. */
    public void finishRecord(boolean send) {
        if (!mRecording) {
            return;
        }
        mController.reset();
        int time = stopRecorder();
        if (send && !mStopFailed) {
            mListener.onFinishRecord(mFile, time);
        } else {
            mFile.delete();
            mListener.onCancelRecord();
        }
    }

    void sendPreview() {
        mListener.onPreviewSend();
        mListener.onFinishRecord(mFile, mTime);
    }

    void cancelPreview() {
        mFile.delete();
        mListener.onPreviewCancel();
    }

    private void startRecord() {
        mListener.onStartRecord();
        mFile = new File(mFilePath, mFileName + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot record into " + mFile, e);
            mRecorder.release();
            mRecorder = null;
            return;
        }
        mStartTime = SystemClock.elapsedRealtime();
        mRecording = true;
        setText(R.string.record_release_to_end);
        mController.onActionDown();
    }

    /** Stops and releases the recorder; returns the recording's length in whole seconds. */
    private int stopRecorder() {
        int time = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        try {
            mRecorder.stop();
            mStopFailed = false;
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet
            Log.w(TAG, "nothing recorded", e);
            mStopFailed = true;
        }
        mRecorder.release();
        mRecorder = null;
        mRecording = false;
        setText(R.string.record_hold_to_talk);
        return time;
    }
}
