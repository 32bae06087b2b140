/*
 * Stand-in for RongCloud IMKit's RongMentionManager (not served). The stand-in input has no @
 * picker, so there is never mention info to keep with a draft.
 */
package io.rong.imkit.feature.mention;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /** The mentions of the text being typed, as JSON; null when there are none. */
    public String getMentionBlockInfo() {
        return null;
    }
}
