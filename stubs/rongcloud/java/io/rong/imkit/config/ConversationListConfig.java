/*
 * Stand-in for RongCloud IMKit's ConversationListConfig (not served).
 */
package io.rong.imkit.config;

public class ConversationListConfig {
    private ConversationListBehaviorListener listener;

    public void setBehaviorListener(ConversationListBehaviorListener listener) {
        this.listener = listener;
    }

    public ConversationListBehaviorListener getListener() {
        return listener;
    }
}
