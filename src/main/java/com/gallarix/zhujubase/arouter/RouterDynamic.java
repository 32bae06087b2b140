/*
 * Collects route paths for the game, dynamic-post and store screens, plus static helpers that
 * navigate to them through ARouter with extras under fixed key names. Fragment routes are returned
 * as instances for the caller to place, while activity routes are launched directly without a
 * result. The AddDynamicActivity overloads share one path and differ only in which extras they
 * attach.
 */
package com.gallarix.zhujubase.arouter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean;

/**
 * 游戏 路由列表
 */
public class RouterDynamic {
    /**
     * 游戏fragment
     */
    public static final String FRAGMENT_STORE_TAB = "/game/StoreTabFragment";
    /**
     * 创建动态
     */
    public static final String ACTIVITY_DYNAMIC_ADD = "/dynamic/AddDynamicActivity";
    public static final String ACTIVITY_GAME_ADD = "/dynamic/GameAddActivity";
    public static final String ACTIVITY_FACE_TO_FACE = "/game/FaceToFaceCreateActivity";
    //进入游戏
    public static final String ACTIVITY_GAME_IN = "/game/GameActivity";
    public static final String ACTIVITY_GAME_DETAIL = "/game/GameDetailActivity";
    //进入用户详情页
    public static final String ACTIVITY_USER_DETAIL = "/game/UserDetailActivity";
    public static final String ACTIVITY_STORE_RECORDER = "/dynamic/StoreRecorderActivity";
    //预约状态
    public static final String ACTIVITY_STORE_RESERVATION_STATUS_INFO =
            "/dynamic/StoreReservationStatusInfoActivity";
    public static final String FRAGMENT_DYNAMIC_DETAIL = "/game/DynamicDetailActivity";
    //视频流
    public static final String ACTIVITY_DYNAMIC_VIDEO_SCROLLER = "/game/DynamicVideoScrollerPageActivity";

    /**
     * 游戏fragment
     */
    public static Fragment GameListFragment() {
        // For a fragment route, navigation() returns the fragment object instead of starting
        // anything, hence the cast.
        return (Fragment) ARouter.getInstance().build(FRAGMENT_STORE_TAB)
                .navigation();
    }

    /// 进入动态详情
    /**
     * 视频流，从这个用户的这条动态开始
     */
    public static void DynamicVideoScrollerPageActivity(String userId, String dynamicId) {
        ARouter.getInstance().build(ACTIVITY_DYNAMIC_VIDEO_SCROLLER)
                .withString("userId", userId)
                .withString("dynamicId", dynamicId)
                .navigation();
    }

    public static void DynamicDetailActivity(DynamicListBean extraData) {
        // The bean is sent through withSerializable under the key detail, so DynamicListBean must
        // stay Serializable for this to compile.
        ARouter.getInstance().build(FRAGMENT_DYNAMIC_DETAIL)
                .withSerializable("detail", extraData)
                .navigation();
    }

    /**
     * @param type     预约类型
     * @param orderNo  订单编号
     * @param userName 昵称
     * @param path     地址
     */
    public static void StoreReservationStatusInfoActivity(int type, String orderNo, String userName, String path) {
        // The ext_ prefixed keys must match what the status screen reads; type is forwarded as
        // given.
        ARouter.getInstance().build(ACTIVITY_STORE_RESERVATION_STATUS_INFO)
                .withInt("ext_type", type)
                .withString("ext_order_no", orderNo)
                .withString("ext_user_name", userName)
                .withString("ext_path", path)
                .navigation();
    }

    /**
     * 用户详情
     */
    public static void UserDetailActivity(String extraData) {
        // Also reached through RouterUser.PersonalDetailActivity, so the userId key here serves
        // both entry points.
        ARouter.getInstance().build(ACTIVITY_USER_DETAIL)
                .withString("userId", extraData)
                .navigation();
    }

    /**
     * 进入流水
     */
    public static void StoreRecorderActivity(int extraData) {
        // The room id goes as an int under roomId, unlike the string ids used elsewhere in this
        // class.
        ARouter.getInstance().build(ACTIVITY_STORE_RECORDER)
                .withInt("roomId", extraData)
                .navigation();
    }

    /**
     * 游戏详情
     */
    public static void GameDetailActivity(String gameId) {
        ARouter.getInstance().build(ACTIVITY_GAME_DETAIL)
                .withString("gameId", gameId)
                .navigation();
    }

    /**
     * 面对面创建页面
     */
    public static void FaceToFaceCreateActivity() {
        ARouter.getInstance().build(ACTIVITY_FACE_TO_FACE)
                .navigation();
    }

    /// 添加游戏
    public static void GameAddActivity() {
        ARouter.getInstance().build(ACTIVITY_GAME_ADD)
                .navigation();
    }

    /// 创建动态
    public static void AddDynamicActivity() {
        ARouter.getInstance().build(ACTIVITY_DYNAMIC_ADD)
                .navigation();
    }

    /** With what the camera screen captured: a video (type 0) or a photo (type 1). */
    public static void AddDynamicActivity(String path, int type) {
        // Without the image list the target gets only extra_path and extra_type, and the
        // no-argument overload sends no extras at all, so the screen must cope with both being
        // missing.
        ARouter.getInstance().build(ACTIVITY_DYNAMIC_ADD)
                .withString("extra_path", path)
                .withInt("extra_type", type)
                .navigation();
    }

    /** With images captured or picked on the camera screen (type 1). */
    public static void AddDynamicActivity(String path, ArrayList<String> imgPaths, int type) {
        // Adds extra_img_list alongside the path, so a post with several images can carry every
        // picked file.
        ARouter.getInstance().build(ACTIVITY_DYNAMIC_ADD)
                .withString("extra_path", path)
                .withStringArrayList("extra_img_list", imgPaths)
                .withInt("extra_type", type)
                .navigation();
    }

    /**
     * 进入游戏
     */
    public static void GameActivity(String extraId, int extraGameType, String rongRoomId) {
        // Passes three values under extraId, extraGameType and rongRoomId; the two ids are
        // separate strings and must not be swapped.
        ARouter.getInstance().build(ACTIVITY_GAME_IN)
                .withString("extraId", extraId)
                .withInt("extraGameType", extraGameType)
                .withString("rongRoomId", rongRoomId)
                .navigation();
    }
}
