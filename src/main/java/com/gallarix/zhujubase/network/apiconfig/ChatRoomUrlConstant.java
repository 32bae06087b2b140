/*
 * Holds the one relative path used to submit feedback, as an implicitly static final constant.
 */
package com.gallarix.zhujubase.network.apiconfig;

public interface ChatRoomUrlConstant {
    String POST_UPLOAD_FEED_BACK = "api/app/feedBackSubmit";
}
