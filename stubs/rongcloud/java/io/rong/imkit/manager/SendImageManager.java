/*
 * Stand-in for RongCloud IMKit's SendImageManager (not served): sends a picked picture as an image
 * message (a GIF as a GIF message); the client uploads the file and sends its URL.
 */
package io.rong.imkit.manager;

import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;

import java.io.File;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImage(ConversationIdentifier conversation, LocalMedia media, boolean isFull) {
        String path = media.getPath();
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        MessageContent content = "image/gif".equals(media.getMimeType()) ? GIFMessage.obtain(uri) : ImageMessage.obtain(uri, uri, isFull);
        Message message = Message.obtain(conversation.getTargetId(), conversation.getType(), content);
        IMCenter.getInstance().sendMediaMessage(message, null, null, null);
    }
}
