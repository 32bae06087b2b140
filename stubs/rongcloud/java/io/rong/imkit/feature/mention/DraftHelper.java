/*
 * Stand-in for RongCloud IMKit's DraftHelper (not served): a draft is stored as JSON holding the
 * text and, when there are any, its mentions.
 */
package io.rong.imkit.feature.mention;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class DraftHelper {
    private final String draft;

    public DraftHelper(String draft) {
        this.draft = draft;
    }

    public static String encode(String content, String mentionBlockInfo) {
        if (content == null || content.isEmpty()) {
            return "";
        }
        JSONObject json = new JSONObject();
        json.put("draftContent", content);
        if (mentionBlockInfo != null) {
            json.put("mention", mentionBlockInfo);
        }
        return json.toJSONString();
    }

    public String decode() {
        if (draft == null || draft.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(draft).getString("draftContent");
        } catch (RuntimeException notJson) {
            return draft;
        }
    }

    /** Puts the draft's mentions back into the mention manager (the stand-in keeps none). */
    public void restoreMentionInfo() {
    }
}
