package com.gallarix.plugin_widget.voicerecordview;

import java.io.File;

/**
 * What RecordVoiceButton reports about a recording. onStartRecord comes first, before the file
 * is opened, so the listener can name the file there (RecordVoiceButton.setVoiceFilePath).
 */
public interface RecordVoiceActionListener {
    void onStartRecord();

    /** The recording ended and is kept; time is its length in whole seconds. */
    void onFinishRecord(File audioFile, int time);

    /** The recording was thrown away. */
    void onCancelRecord();

    /** A recording kept for preview was thrown away. */
    void onPreviewCancel();

    /** A recording kept for preview is to be sent; onFinishRecord follows with it. */
    void onPreviewSend();
}
