package com.gallarix.zhujubase.richtext.entity;

/**
 * The emoji item of ExpressionFatherBean: the same code and file name as EmojiData.
 */
public class ExpressionData extends EmojiData {
}
