/*
 * Stand-in for RongCloud IMKit's IConversationUIRenderer (not served): an extra renderer of the
 * conversation page that may take page events first.
 */
package io.rong.imkit.conversation.messgelist.processor;

import io.rong.imkit.event.uievent.PageEvent;

public interface IConversationUIRenderer {
    boolean handlePageEvent(PageEvent event);

    boolean onBackPressed();

    void onDestroy();
}
