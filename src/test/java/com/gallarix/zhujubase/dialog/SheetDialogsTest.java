package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.gallarix.AppTest;
import com.gallarix.loginmodule.report.ReportActivity;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.utils.AppDialogUtil;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/**
 * The bottom sheets of the activity, store and moment pages and what their choices lead to, each
 * shown from a plain screen as its caller shows it.
 */
public class SheetDialogsTest extends AppTest {
    private AppCompatActivity host;

    @Before
    public void openScreen() {
        phone.start(new Intent(phone.app, AppCompatActivity.class));
        host = phone.top(AppCompatActivity.class);
    }

    /** GameDetailActivity's "more" sheet for the activity's creator. */
    @Test
    public void theCreatorCancelsTheActivityAfterConfirming() {
        loggedInAs("13800000000");
        showActivitySheet(true);
        assertEquals(Arrays.asList("取消活动", "取消"), phone.texts());

        phone.tap("取消活动");
        assertEquals(Arrays.asList("取消活动", "取消后已报名的成员将收到通知，确定取消本次活动吗？", "再想想", "确定取消"), phone.texts());

        phone.tap("确定取消");

        assertToast("取消成功～");
        assertTrue(partner().getBooleanValue("canceled"));
        assertTrue(phone.texts().isEmpty());
    }

    @Test
    public void aMemberQuitsTheActivityAfterConfirming() {
        loggedInAsUser("10002");
        showActivitySheet(false);
        assertEquals(Arrays.asList("联系发起人", "退出活动", "取消"), phone.texts());

        phone.tap("退出活动").tap("确定退出");

        assertToast("退出成功～");
        assertEquals(Arrays.asList("10001"), partner().getJSONArray("partnerUserIds"));
        assertTrue(phone.texts().isEmpty());
    }

    @Test
    public void thinkingAgainKeepsTheMemberIn() {
        loggedInAsUser("10002");
        showActivitySheet(false);

        phone.tap("退出活动").tap("再想想");

        assertTrue(phone.texts().isEmpty());
        assertNull(phone.server.last("partner/quit"));
        assertEquals(2, partner().getJSONArray("partnerUserIds").size());
    }

    /** The address row of GameDetailActivity and the store pages. */
    @Test
    public void theAddressSheetHandsTheSpotToBaiduMaps() {
        AddressGoOnDialog dialog = BaseDialog.showDialog(host, AddressGoOnDialog.class);
        dialog.setListener(type -> {
            Uri uri = Uri.parse("baidumap://map/navi?location=" + "30.2741" + "," + "120.1551" + "&type=TIME");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.baidu.BaiduMap");
            host.startActivity(intent);
        });
        phone.settle();
        assertEquals(Arrays.asList("百度地图导航", "取消"), phone.texts());

        phone.tap("百度地图导航");

        Intent maps = phone.otherApps.get(0);
        assertEquals("baidumap://map/navi?location=30.2741,120.1551&type=TIME", maps.getDataString());
        assertEquals("com.baidu.BaiduMap", maps.getPackage());
        assertTrue(phone.texts().isEmpty());
    }

    /** StoreDetailChildFragment's phone button. */
    @Test
    public void theCallSheetDialsTheStoreOrNamesTheOtherLines() {
        showCallSheet("0571-88886666");
        assertEquals(Arrays.asList("门店电话", "平台电话", "在线客服"), phone.texts());

        phone.tap("门店电话");
        assertEquals(Intent.ACTION_DIAL, phone.otherApps.get(0).getAction());
        assertEquals("tel:0571-88886666", phone.otherApps.get(0).getDataString());
        assertTrue(phone.texts().isEmpty());

        showCallSheet("0571-88886666");
        phone.tap("平台电话");
        assertToast("平台电话");
        assertEquals(1, phone.otherApps.size());
    }

    /** The "more" button of a moment on UserDetailActivity. */
    @Test
    public void blockingTheMomentsAuthorIsConfirmedAndReachesTheServer() {
        loggedInAs("13800000000");
        showMomentSheet("10002");
        assertEquals(Arrays.asList("举报", "拉黑"), phone.texts());

        phone.tap("拉黑");
        assertEquals(Arrays.asList("确定将对方加入黑名单吗？", "取消", "加入黑名单"), phone.texts());

        phone.tap("加入黑名单");

        assertToast("已加入黑名单");
        assertEquals(Arrays.asList("10002"), phone.server.find("user", "userId", "10001").getJSONArray("blacklist"));
    }

    @Test
    public void reportingTheMomentsAuthorOpensTheReportPage() {
        loggedInAs("13800000000");
        showMomentSheet("10002");

        phone.tap("举报");

        assertEquals("10002", phone.top(ReportActivity.class).getIntent().getStringExtra("mUserId"));
    }

    private void showActivitySheet(boolean isCreateUser) {
        ActivityControllerDialog dialog = ActivityControllerDialog.Companion.instance(isCreateUser);
        dialog.setListener(type -> {
            switch (type) {
                case 2: {
                    QuitActivityDialog quit = new QuitActivityDialog();
                    quit.setListener(t -> {
                        callPartner("quit", "退出成功～");
                        quit.dismissAllowingStateLoss();
                    });
                    quit.show(host.getSupportFragmentManager(), "QuitActivityDialog");
                    break;
                }
                case 3: {
                    CancelActivityDialog cancel = new CancelActivityDialog();
                    cancel.setListener(t -> {
                        callPartner("cancel", "取消成功～");
                        cancel.dismissAllowingStateLoss();
                    });
                    cancel.show(host.getSupportFragmentManager(), "CancelActivityDialog");
                    break;
                }
            }
        });
        dialog.show(host.getSupportFragmentManager(), "ActivityControllerDialog");
        phone.settle();
    }

    private void callPartner(String what, String done) {
        JSONObject params = new JSONObject();
        params.put("partnerId", 301);
        AresSubscriber<Object> subscriber = new AresSubscriber<Object>() {
            @Override
            public boolean onErrorToast() {
                return true;
            }

            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showShort(done);
            }
        };
        if (what.equals("quit")) {
            BizLayer.getInstance().getMineModule().quitActivity(params, subscriber);
        } else {
            BizLayer.getInstance().getMineModule().cancelActivity(params, subscriber);
        }
    }

    private void showCallSheet(String shopServicePhone) {
        PhoneCallCheckDialog dialog = BaseDialog.showDialog(host, PhoneCallCheckDialog.class);
        dialog.setListener(i -> {
            switch (i) {
                case 1:
                    if (!shopServicePhone.isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + shopServicePhone));
                        host.startActivity(intent);
                    }
                    break;
                case 2:
                    ToastUtils.showShort("平台电话");
                    break;
                default:
                    ToastUtils.showShort("在线客服");
            }
        });
        phone.settle();
    }

    private void showMomentSheet(String userId) {
        DynamicControllerDialog dialog = DynamicControllerDialog.Companion.instance();
        dialog.setListener(type -> {
            if (type == 1) {
                RouterAccount.ReportActivity(userId);
            } else if (type == 2) {
                AppDialogUtil.showNoTitleDialog(host, "确定将对方加入黑名单吗？", "取消", "加入黑名单", new AppDialogUtil.DialogClickInterface() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onSureClick() {
                        BizLayer.getInstance().getAccountModule().cancelBlack(userId, true, new AresSubscriber<Object>() {
                            @Override
                            protected void onSuccess(Object response) {
                                ToastUtil.showMessage("已加入黑名单");
                            }
                        });
                    }
                });
            }
        });
        dialog.show(host.getSupportFragmentManager(), "DynamicControllerDialog");
        phone.settle();
    }

    private void loggedInAsUser(String userId) {
        phone.server.find("user", "userId", userId).put("token", "token-of-" + userId);
        RXingUtils.saveLoginToken("token-of-" + userId);
    }

    private JSONObject partner() {
        return phone.server.find("partner", "id", "301");
    }
}
