/*
 * Sends a batch of picked image files as chat messages and uploads them one at a time. sendImages
 * builds GIF or image content for each existing file, stores it locally with SENDING status, and
 * once that insert succeeds hands the stored message to the inner UploadController. The controller
 * holds one executing message and a pending list, both changed under the list's lock. It submits
 * itself to the executor, sends the executing message, and moves to the next pending one only when
 * the callback belongs to that same message. Cancel and reset drop pending entries or clear the
 * executing slot, so a late callback no longer advances the queue.
 */
package com.gallarix.message;

import android.net.Uri;
import android.text.TextUtils;

import com.gallarix.zhujubase.config.AppConfig;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 会话页面图片发送管理器
 */
public class MySendImageManager {
    /**
     * Runs while the field is still null, so getExecutorService builds the pool here, before the
     * constructor body runs.
     */
    private ExecutorService executorService = getExecutorService();
    private final UploadController uploadController = new UploadController();

    /**
     * The holder class is initialised on first access, which creates the single instance once.
     */
    public static MySendImageManager getInstance() {
        return MySendImageManager.SingletonHolder.sInstance;
    }

    private MySendImageManager() {
    }

    public void sendImages(final Conversation.ConversationType conversationType, final String targetId, List<Uri> imageUris, boolean sendOriginalImage) {
        sendImages(conversationType, targetId, imageUris, sendOriginalImage, false, 0);
    }

    public void sendImages(final Conversation.ConversationType conversationType, final String targetId, List<Uri> imageUris, boolean sendOriginalImage, boolean isDestruct, long destructTime) {
        sendImages(conversationType, targetId, imageUris, sendOriginalImage, isDestruct, destructTime, "");
    }

    /**
     * Files whose path is empty or does not exist on disk are skipped silently. subMsgId is stored
     * as the content's extra for both GIF and still images.
     */
    public void sendImages(final Conversation.ConversationType conversationType, final String targetId, List<Uri> imageUris, boolean sendOriginalImage, boolean isDestruct, long destructTime, String subMsgId) {
        RLog.d("SendImageManager", "sendImages " + imageUris.size());

        for (Uri imageUri : imageUris) {
            if (!TextUtils.isEmpty(imageUri.getPath()) && new File(imageUri.getPath()).exists() &&
                    imageUri.getPath() != null) {
                MediaMessageContent imageContent;
                // The suffix test is case-sensitive: "a.gif" becomes a GIFMessage, while "a.GIF"
                // falls through to ImageMessage.
                if (imageUri.getPath().endsWith("gif")) {
                    GIFMessage gifMessage = GIFMessage.obtain(imageUri);
                    imageContent = gifMessage;
                    gifMessage.setExtra(subMsgId);
                } else {
                    // The same Uri is passed as both the thumbnail and the local source.
                    // sendOriginalImage picks full-size or compressed upload.
                    ImageMessage imageMessage = ImageMessage.obtain(imageUri, imageUri, sendOriginalImage);
                    imageContent = imageMessage;
                    imageMessage.setExtra(subMsgId);
                }
                // destructTime only takes effect when isDestruct is true. The shorter overloads
                // pass false and 0.
                if (isDestruct) {
                    if (imageContent != null) {
                        imageContent.setDestructTime(destructTime);
                    }
                }

                // The message is queued for upload only after the local insert succeeds. If the
                // insert fails, nothing is queued and the message is not sent.
                IMCenter.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, imageContent, new RongIMClient.ResultCallback<Message>() {
                    public void onSuccess(Message message) {
                        uploadController.execute(message);
                    }

                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
            }
        }

    }

    public void cancelSendingImages(Conversation.ConversationType type, String targetId) {
        RLog.d("SendImageManager", "cancelSendingImages");
        if (type != null && targetId != null && this.uploadController != null) {
            this.uploadController.cancel(type, targetId);
        }

    }

    public void cancelSendingImage(Conversation.ConversationType type, String targetId, int messageId) {
        RLog.d("SendImageManager", "cancelSendingImages");
        // Ids of zero or below are ignored, so only messages that already have a stored id can be
        // cancelled.
        if (type != null && targetId != null && this.uploadController != null && messageId > 0) {
            this.uploadController.cancel(type, targetId, messageId);
        }

    }


    public void reset() {
        this.uploadController.reset();
    }

    private ExecutorService getExecutorService() {
        if (this.executorService == null) {
            // Core size 1, an effectively unbounded maximum and a SynchronousQueue mean each
            // submit either reuses an idle thread or starts a new one. Extra threads end after 60
            // idle seconds. The controller submits only when nothing is executing, so usually one
            // thread is busy.
            this.executorService = new ThreadPoolExecutor(1, 2147483647, 60L, TimeUnit.SECONDS, new SynchronousQueue(), this.threadFactory());
        }
        return this.executorService;
    }

    private ThreadFactory threadFactory() {
        return new ThreadFactory() {
            public Thread newThread(Runnable r) {
                // Threads are non-daemon and share one name, which makes them easy to spot in
                // thread dumps.
                Thread result = new Thread(r, "Rong SendMediaManager");
                result.setDaemon(false);
                return result;
            }
        };
    }

    /**
     * Invariant: executingMessage is non-null only while a send started by run is expected to call
     * back. Pending messages wait in arrival order.
     */
    private class UploadController implements Runnable {
        Message executingMessage;
        final List<Message> pendingMessages = new ArrayList();

        UploadController() {
        }

        /**
         * If the list was empty and nothing was executing, the message added here is removed again
         * at once and becomes the executing one.
         */
        public void execute(Message message) {
            synchronized(this.pendingMessages) {
                this.pendingMessages.add(message);
                if (this.executingMessage == null) {
                    this.executingMessage = (Message)this.pendingMessages.remove(0);
                    MySendImageManager.this.executorService.submit(this);
                }

            }
        }

        public void reset() {
            RLog.w("SendImageManager", "Rest Sending Images.");
            synchronized(this.pendingMessages) {
                for (Message pendingMessage : pendingMessages) {
                    pendingMessage.setSentStatus(Message.SentStatus.FAILED);
                }
                this.pendingMessages.clear();
            }

            // A send already in flight is not stopped. It is only marked FAILED locally, and its
            // callback no longer advances the queue.
            if (this.executingMessage != null) {
                this.executingMessage.setSentStatus(Message.SentStatus.FAILED);
                this.executingMessage = null;
            }

        }

        /**
         * This removes every pending message of the conversation. Example: with A executing and
         * only B pending for the same chat, B is removed, the list is empty, and the executing
         * slot is cleared so A's callback starts nothing. If C from another chat were still
         * pending, the slot would stay and C would send after A.
         */
        public void cancel(Conversation.ConversationType type, String targetId) {
            synchronized(this.pendingMessages) {
                Iterator iterator = this.pendingMessages.iterator();

                while(iterator.hasNext()) {
                    Message m = (Message)iterator.next();
                    if (m.getConversationType().equals(type) && m.getTargetId().equals(targetId)) {
                        iterator.remove();
                    }
                }

                if (this.pendingMessages.size() == 0) {
                    this.executingMessage = null;
                }

            }
        }

        public void cancel(Conversation.ConversationType type, String targetId, int messageId) {
            synchronized(this.pendingMessages) {
                int size = this.pendingMessages.size();

                // Only the first match is removed. The break also stops the index loop before the
                // shrunken list can be read past its end.
                for(int i = 0; i < size; ++i) {
                    Message m = (Message)this.pendingMessages.get(i);
                    if (m.getConversationType().equals(type) && m.getTargetId().equals(targetId) && m.getMessageId() == messageId) {
                        this.pendingMessages.remove(m);
                        break;
                    }
                }

                if (this.pendingMessages.size() == 0) {
                    this.executingMessage = null;
                }

            }
        }

        /**
         * Callers must hold the pendingMessages lock. pollingAfter does, and the lock is
         * reentrant.
         */
        private void polling() {
            synchronized(this.pendingMessages) {
                RLog.d("SendImageManager", "polling " + this.pendingMessages.size());
                if (this.pendingMessages.size() > 0) {
                    this.executingMessage = (Message)this.pendingMessages.remove(0);
                    MySendImageManager.this.executorService.submit(this);
                } else {
                    this.executingMessage = null;
                }
            }
        }

        private void pollingAfter(Message sent) {
            synchronized(this.pendingMessages) {
                // The identity check makes callbacks for a message already dropped by reset or
                // cancel do nothing.
                if (this.executingMessage == sent) {
                    this.polling();
                }
            }
        }

        public void run() {
            // The local copy keeps the callbacks tied to the message this run sent, even if the
            // field is reassigned before they fire.
            final Message sending = this.executingMessage;
            boolean isDestruct = false;
            if (this.executingMessage.getContent() != null) {
                isDestruct = this.executingMessage.getContent().isDestruct();
            }

            // Destruct content gets the burn-notice resource string as push text. Other content
            // gets null. Success and error both advance the queue the same way.
            RongIMClient.getInstance().sendImageMessage(this.executingMessage, isDestruct ? AppConfig.context.getString(io.rong.imkit.R.string.rc_message_content_burn) : null, null, new RongIMClient.SendImageMessageCallback() {
                public void onAttached(Message message) {
                }

                public void onProgress(Message message, int i) {
                }

                public void onSuccess(Message message) {
                    UploadController.this.pollingAfter(sending);
                }

                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    UploadController.this.pollingAfter(sending);
                }
            });
        }
    }

    static class SingletonHolder {
        static MySendImageManager sInstance = new MySendImageManager();

        SingletonHolder() {
        }
    }
}
