/*
 * Route paths and navigation helpers for the profile tab and screens such as verification, orders,
 * QR scanning, wallet and video playback. Most helpers navigate with no extras; the order-detail
 * and video helpers attach string extras.
 */
package com.gallarix.zhujubase.arouter;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 我的 路由列表
 */
public class RouterMine {
    /**
     * 我的fragment
     */
    public static final String FRAGMENT_MINE = "/mine/MineFragment";
    public static final String ACTIVITY_MINE_ACTIVITY = "/mine/MineActivity";

    //帐号安全
    public static final String ACTIVITY_ACCOUNT_SECURITY_ACTIVITY =
            "/settings/AccountSecurityActivity";

    //设置
    public static final String ACTIVITY_SETTING = "/setting/SettingActivity";
    //用户认证
    public static final String ACTIVITY_USER_AUTH = "/mine/UserAuthActivity";
    //订单详情
    public static final String ACTIVITY_ORDER_DETAIL = "/mine/OrderDetailActivity";
    public static final String ACTIVITY_QR_SCAN = "/mine/NewQRScanActivity";
    //我的订单
    public static final String ACTIVITY_MINE_ORDER = "/mine/MineOrderActivity";

    public static final String ACTIVITY_WALLET = "/mine/WalletActivity";

    public static final String ACTIVITY_VIDEO_PLAY = "/mine/VideoPlayActivity";


    public static void UserAuthActivity() {
        // Opens the verification screen with no extras.
        ARouter.getInstance().build(ACTIVITY_USER_AUTH).navigation();
    }

    /// 订单详情
    public static void OrderDetailActivity(String id) {
        // The order id goes under extra_id as a string.
        ARouter.getInstance().build(ACTIVITY_ORDER_DETAIL).withString("extra_id", id).navigation();
    }

    /// 扫一扫
    public static void NewQRScanActivity() {
        ARouter.getInstance().build(ACTIVITY_QR_SCAN).navigation();
    }

    public static void MineOrderActivity() {
        // Opens the order list; a single order goes through OrderDetailActivity with its id.
        ARouter.getInstance()
                .build(ACTIVITY_MINE_ORDER).navigation();
    }

    public static void MineActivityActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_MINE_ACTIVITY).navigation();
    }

    public static void VideoPlayActivity(String status, String mFileUrlPath) {
        // status is a string, not an int, and is passed unchanged along with the file path under
        // mFileUrlPath.
        ARouter.getInstance()
                .build(ACTIVITY_VIDEO_PLAY)
                .withString("status", status)
                .withString("mFileUrlPath", mFileUrlPath)
                .navigation();
    }

    /**
     * 我的fragment
     */
    public static Fragment MineFragment() {
        // navigation() on a fragment route returns the fragment object, hence the cast.
        return (Fragment) ARouter.getInstance().build(FRAGMENT_MINE)
                .navigation();
    }


    /**
     * 进入钱包
     */
    public static void WalletActivity() {
        ARouter.getInstance()
                .build(ACTIVITY_WALLET)
                .navigation();
    }
}
