/*
 * Defines string keys for values passed between screens in Intent or Bundle extras. The sender and
 * the receiver must use the same constant for a value to be found.
 */
package com.gallarix.zhujubase.constants;

public class IntentConstant {
    public final static String INTENT_MINUTES = "intent_minutes";
    public final static String INTENT_CANCEL = "intent_cancel";
    public final static String INTENT_CANCEL_MODEL = "intent_cancel_model";
    public final static String INTENT_SUBMIT = "intent_submit";
    public final static String INTENT_EXPIRED = "intent_expired";
    public final static String INTENT_CONTENT = "intent_content";
    public final static String INTENT_SUB_CONTENT = "intent_sub_content";

    public final static String INTENT_TYPE = "intent_type";
    public final static String INTENT_SCENARIO = "intent_scenario";
    public final static String INTENT_USER_NAME = "intent_user_name";
    public final static String INTENT_GIFT_TITLE = "intent_gift_title";
    public final static String INTENT_REWARD_DESC = "intent_reward_desc";
    public final static String INTENT_GUARD_DESC = "intent_guard_desc";
    public final static String INTENT_HIGHLIGHT_COLOR = "intent_highlight_color";
    public final static String INTENT_HIGHLIGHT_TEXT = "intent_highlight_text";
    /**
     * Unlike its neighbours, this key has no intent_ prefix, so anything reading the raw string
     * must use content_bold.
     */
    public final static String INTENT_CONTENT_BOLD = "content_bold";
    public final static String INTENT_TITLE = "intent_title";    //标题
    public final static String INTENT_GUARD_NUMBER = "intent_guard_number";
    public final static String INTENT_SHOW_CLOSE = "intent_show_close";    //关闭按钮
    public final static String INTENT_USER_ID = "intent_user_id";
    public final static String INTENT_ID = "intent_id";
}
