/*
 * Stand-in for RongCloud IMKit's SendMediaManager (not served): sends a picked video as a sight
 * message.
 */
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    public void sendMedia(Context context, ConversationIdentifier conversation, Uri uri, long duration) {
        // The context is ignored here, and the picked file is sent unchanged, while the kit's
        // manager compresses the video before sending it.
        Message message = Message.obtain(conversation.getTargetId(), conversation.getType(), SightMessage.obtain(uri, (int) (duration / 1000)));
        IMCenter.getInstance().sendMediaMessage(message, null, null, null);
    }
}
