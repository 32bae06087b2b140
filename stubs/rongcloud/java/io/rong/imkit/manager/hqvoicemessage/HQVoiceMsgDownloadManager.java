/*
 * Stand-in for RongCloud IMKit's HQVoiceMsgDownloadManager (not served). The stand-in plays a
 * voice message from its URL when tapped, so there is no download queue to resume.
 */
package io.rong.imkit.manager.hqvoicemessage;

public class HQVoiceMsgDownloadManager {
    private static final HQVoiceMsgDownloadManager INSTANCE = new HQVoiceMsgDownloadManager();

    public static HQVoiceMsgDownloadManager getInstance() {
        return INSTANCE;
    }

    public void resumeDownloadService() {
        // nothing is queued: voice is streamed on tap
    }
}
