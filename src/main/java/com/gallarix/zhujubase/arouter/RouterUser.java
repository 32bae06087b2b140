/*
 * Route helpers for user screens: the detail overloads all open RouterDynamic's user detail route
 * with the user id, while the edit-profile and friend-list screens are opened here. FriendType
 * lists the mType values the friend list accepts.
 */
package com.gallarix.zhujubase.arouter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 用户信息相关 路由列表
 */
public class RouterUser {

    /**
     * 好友列表, 粉丝列表, 关注列表 Activity
     */
    public static final String ACTIVITY_FRIEND_LIST_ACTIVITY = "/user/FriendListActivity";
    /**
     * 编辑资料 Activity
     */
    public static final String ACTIVITY_PERSON_DETAIL_EDIT = "/user/PersonDetailEditActivity";

    /**
     * 用户详情,  从用户主页得用户详情
     *
     * @param userId 查看对方的id
     */
    public static void PersonalDetailActivity(String userId) {
        RouterDynamic.UserDetailActivity(userId);
    }

    /**
     * 用户详情,  从用户主页得用户详情
     *
     * @param userId 查看对方的id
     */
    public static void PersonalDetailActivity(String userId, String p_from) {
        RouterDynamic.UserDetailActivity(userId);
    }

    public static void PersonalDetailActivity(String userId, int type, String p_from) {
        RouterDynamic.UserDetailActivity(userId);
    }

    /**
     * 进入编辑用户资料页面
     *
     * @param mUserId 查看对方的id
     */
    public static void PersonDetailEditActivity(String mUserId) {
        // The user id goes under mUserId, the same key the report helper in RouterAccount uses.
        ARouter.getInstance()
                .build(ACTIVITY_PERSON_DETAIL_EDIT)
                .withString("mUserId", mUserId)
                .navigation();
    }

    // 粉丝关注好友列表
    public static void FriendListActivity(int mType, String mUserId) {
        // mType should be one of the FriendType constants; both values go under keys named like
        // the parameters.
        ARouter.getInstance()
                .build(ACTIVITY_FRIEND_LIST_ACTIVITY)
                .withInt("mType", mType)
                .withString("mUserId", mUserId)
                .navigation();
    }

    // 查看好友列表类型
    public static class FriendType {
        public static final int TYPE_FOLLOW = 0; //关注
        public static final int TYPE_FANS = 1; //粉丝
        public static final int TYPE_FRIEND = 2; //好友
    }
}
