/*
 * A serializable value holder for one big emoji, with public name, tag and id fields set together
 * by the constructor.
 */
package com.gallarix.zhujubase.richtext.entity;

import java.io.Serializable;

public class BigEmojiBean implements Serializable {
    // 大表情名称
    public String emojiName;
    // 大表情标识
    public String emojiTag;
    // 大表情Id
    public int emojiId;

    public BigEmojiBean(String emojiName, String emojiTag, int emojiId) {
        this.emojiName = emojiName;
        this.emojiTag = emojiTag;
        this.emojiId = emojiId;
    }
}
