package com.gallarix.message.observer;

import com.gallarix.message.widget.chatinput.widget.ChatInputView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the chat input, once the message fragment has built it, to the page that registered for
 * it (the page the input sits on; the conversation page sets up its buttons then).
 */
public class ChatInputLoadManager {
    public interface ChatInputLoadObservable {
        void sendInputView(ChatInputView inputView);
    }

    private static final ChatInputLoadManager INSTANCE = new ChatInputLoadManager();
    private final List<ChatInputLoadObservable> observables = new CopyOnWriteArrayList<>();

    public static ChatInputLoadManager getInstance() {
        return INSTANCE;
    }

    public void registerChatInputLoadObservable(ChatInputLoadObservable observable) {
        if (!observables.contains(observable)) {
            observables.add(observable);
        }
    }

    public void unRegisterChatInputLoadObservable(ChatInputLoadObservable observable) {
        observables.remove(observable);
    }

    public void sendInputView(ChatInputView inputView) {
        for (ChatInputLoadObservable o : observables) {
            if (o == inputView.getContext()) {
                o.sendInputView(inputView);
                return;
            }
        }
        for (ChatInputLoadObservable o : observables) {
            o.sendInputView(inputView);
        }
    }
}
