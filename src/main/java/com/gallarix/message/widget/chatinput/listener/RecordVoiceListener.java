package com.gallarix.message.widget.chatinput.listener;

import java.io.File;

/**
 * The voice recording of the chat input: started (the page names the file), finished with the
 * file and its length in seconds, cancelled, previewed.
 */
public interface RecordVoiceListener {
    void onStartRecord();

    void onFinishRecord(File voiceFile, int duration);

    void onCancelRecord();

    void onPreviewSend();

    void onPreviewCancel();
}
