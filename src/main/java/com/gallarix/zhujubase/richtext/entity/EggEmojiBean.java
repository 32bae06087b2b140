/*
 * Holds one emoji's name, tag and numeric id in public fields; it is Serializable so instances can
 * be stored through Java serialization.
 */
package com.gallarix.zhujubase.richtext.entity;

import java.io.Serializable;

public class EggEmojiBean implements Serializable {
    // 表情名称
    public String emojiName;
    // 表情标识
    public String emojiTag;
    // 表情Id
    public int emojiId;

    public EggEmojiBean(String emojiName, String emojiTag, int emojiId) {
        this.emojiName = emojiName;
        this.emojiTag = emojiTag;
        this.emojiId = emojiId;
    }
}
