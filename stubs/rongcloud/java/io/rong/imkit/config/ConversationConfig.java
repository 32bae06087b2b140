/*
 * Stand-in for RongCloud IMKit's ConversationConfig (not served): the item providers the app
 * registered (later ones first, as the kit does with addMessageProvider), which the conversation
 * page and the summaries of the conversation list use; the page's renderers; the link listener.
 */
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;

import io.rong.imkit.conversation.messgelist.processor.IConversationUIRenderer;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.GIFMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationConfig {
    private final List<BaseMessageItemProvider<?>> providers = new CopyOnWriteArrayList<>();
    private final List<IConversationUIRenderer> renderers = new ArrayList<>();
    private ConversationClickListener clickListener;

    /** The kit's own providers of its built-in messages; the app's come before them. */
    public ConversationConfig() {
        providers.add(new ImageMessageItemProvider());
        providers.add(new GIFMessageItemProvider());
        providers.add(new HQVoiceMessageItemProvider());
    }

    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        providers.removeIf(p -> p.getClass() == provider.getClass());
        providers.add(0, provider);
    }

    public List<BaseMessageItemProvider<?>> getMessageListProvider() {
        return providers;
    }

    /** The provider that shows this content, null if none does. */
    public BaseMessageItemProvider<?> providerOf(MessageContent content) {
        for (BaseMessageItemProvider<?> p : providers) {
            if (p.isShownType(content)) {
                return p;
            }
        }
        return null;
    }

    public CharSequence getMessageSummary(Context context, MessageContent content) {
        BaseMessageItemProvider<?> provider = content == null ? null : providerOf(content);
        Spannable summary = provider == null ? null : provider.summaryOf(context, content);
        return summary == null ? "" : summary;
    }

    public List<IConversationUIRenderer> getViewProcessors() {
        return renderers;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        this.clickListener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return clickListener;
    }
}
