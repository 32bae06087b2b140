package com.gallarix.zhujubase.network.apiconfig;

public interface MessageUrlConstant {
    String POST_SYSTEM_NOTIFY_LIST = "system/notice/list";
    String POST_SYSTEM_NOTIFY_STATUS = "system/notice/status";
    String POST_SYSTEM_NOTIFY_DETAIL = "system/notice/detail";
    String POST_SYSTEM_NOTIFY_READ = "system/notice/read";

    String GET_RED_MESSAGE_STATUS = "red/packet/status";

    /**
     * More group paths are declared in AccountUrlConstant, so renaming the group/ prefix means
     * editing both files.
     */
    String POST_GROUP_CREATE = "group/create";
    String POST_GROUP_DETAIL = "group/detail";
    String POST_GROUP_EDIT_NAME = "group/edit";
    String POST_GROUP_INVITE = "group/invite";
    String POST_GROUP_MUTE = "group/mute";
    String POST_GROUP_KICK = "group/kicking";
    String POST_GROUP_QUIT = "group/quit";
    String POST_GROUP_USER_LIST = "group/member/list";
}
