package com.gallarix.zhujubase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.gallarix.AppTest;
import com.gallarix.message.fragment.MessageListSettingDialog;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.message.MessageListAction;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

/**
 * The centred confirm and tip dialogs, each shown from a plain screen as its caller shows it.
 */
public class ConfirmDialogsTest extends AppTest {
    private AppCompatActivity host;
    private DefaultDialog confirm;

    @Before
    public void openScreen() {
        phone.start(new Intent(phone.app, AppCompatActivity.class));
        host = phone.top(AppCompatActivity.class);
    }

    /** The message tab's clear button: the settings sheet, then a confirmation (MessageTabFragment). */
    @Test
    public void deletingStrangerMessagesIsConfirmedBeforeTheListHearsOfIt() {
        List<Integer> actions = new ArrayList<>();
        Subscription heard = RxBus.getDefault().observerRxBus(MessageListAction.class, e -> actions.add(e.getType()));
        MessageListSettingDialog dialog = (MessageListSettingDialog) NewBaseBottomDialog.showDialog(host, MessageListSettingDialog.class);
        dialog.setListener(action -> {
            switch (action) {
                case 2:
                    showConfirm("删除陌生人消息", "将删除与陌生人的全部会话", action);
                    break;
                case 3:
                    showConfirm("删除全部消息", "将删除全部会话", action);
                    break;
                case 1:
                    showConfirm("忽略未读", "清除未读气泡，消息不会丢失", action);
                    break;
            }
            dialog.dismiss();
        });
        phone.settle();
        assertEquals(Arrays.asList("忽略未读", "删除陌生人消息", "删除全部消息", "取消"), phone.texts());

        phone.tap("删除陌生人消息");
        assertEquals(Arrays.asList("删除陌生人消息", "将删除与陌生人的全部会话", "取消", "确定"), phone.texts());
        assertTrue(actions.isEmpty());

        phone.tap("确定");
        assertEquals(Arrays.asList(2), actions);
        assertTrue(phone.texts().isEmpty());
        heard.unsubscribe();
    }

    @Test
    public void cancellingTheConfirmationTellsTheListNothing() {
        List<Integer> actions = new ArrayList<>();
        Subscription heard = RxBus.getDefault().observerRxBus(MessageListAction.class, e -> actions.add(e.getType()));
        showConfirm("删除全部消息", "将删除全部会话", 3);
        phone.settle();

        phone.tap("取消");

        assertTrue(phone.texts().isEmpty());
        assertTrue(actions.isEmpty());
        heard.unsubscribe();
    }

    @Test
    public void aConfirmationWithATimeLimitCountsDownAndClosesItself() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_content", "对方邀请你加入游戏");
        bundle.putString("intent_submit", "加入");
        bundle.putInt("intent_expired", 5);
        boolean[] submitted = {false};
        DefaultDialog dialog = BaseDialog.showDialog(host, DefaultDialog.class, bundle);
        dialog.setListener(new DefaultDialog.OnSelectOnClickListener() {
            @Override
            public void selectCancel() {
            }

            @Override
            public void selectSubmit() {
                submitted[0] = true;
            }
        });
        phone.settle();
        assertEquals(Arrays.asList("对方邀请你加入游戏", "取消"), phone.texts().subList(0, 2));
        int shown = secondsOnButton("加入");
        assertTrue(shown == 5 || shown == 4);

        phone.wait(2000);
        assertEquals(shown - 2, secondsOnButton("加入"));

        phone.wait(3000);
        assertTrue(phone.texts().isEmpty());
        assertTrue(!submitted[0]);
    }

    /** StoreScheduledActivity's notice when the chosen time is outside the opening hours. */
    @Test
    public void aSingleButtonNoticeClosesOnItsButton() {
        SingleDialog dialog = SingleDialog.Companion.instance("提示", "当前时间段为非营业时间，无法预定。可预定时间范围10:00-22:00", "知道了");
        dialog.setListener(type -> dialog.dismissAllowingStateLoss());
        dialog.show(host.getSupportFragmentManager(), "SingleDialog");
        phone.settle();
        assertEquals(Arrays.asList("提示", "当前时间段为非营业时间，无法预定。可预定时间范围10:00-22:00", "知道了"), phone.texts());

        phone.tap("知道了");

        assertTrue(phone.texts().isEmpty());
    }

    @Test
    public void aMessageTipStaysThroughBackAndClosesOnlyOnItsButton() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", "系统通知");
        bundle.putString("intent_content", "你的账号已在另一台设备登录");
        bundle.putString("intent_submit", "我知道了");
        MessageTipDialog dialog = BaseDialog.showDialog(host, MessageTipDialog.class, bundle);
        int[] taps = {0};
        dialog.setOnClickLoginDialogListener(() -> taps[0]++);
        phone.settle();
        assertEquals(Arrays.asList("系统通知", "你的账号已在另一台设备登录", "我知道了"), phone.texts());

        dialog.getDialog().onBackPressed();
        phone.settle();
        assertEquals(3, phone.texts().size());

        phone.tap("我知道了");
        assertTrue(phone.texts().isEmpty());
        assertEquals(1, taps[0]);
    }

    @Test
    public void theNotificationPromptOpensTheSystemSettingsOfThisApp() {
        NotifyPermissionsDialog dialog = BaseDialog.showDialog(host, NotifyPermissionsDialog.class);
        List<Boolean> closed = new ArrayList<>();
        dialog.setListener(closed::add);
        phone.settle();
        assertEquals(Arrays.asList("通知权限未开启", "打开通知，好友消息和活动提醒不再错过", "去开启"), phone.texts());

        phone.tap("去开启");

        Intent settings = phone.otherApps.get(0);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(phone.app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue(phone.texts().isEmpty());
        assertEquals(Arrays.asList(true), closed);
    }

    @Test
    public void closingTheNotificationPromptOpensNothing() {
        NotifyPermissionsDialog dialog = BaseDialog.showDialog(host, NotifyPermissionsDialog.class);
        List<Boolean> closed = new ArrayList<>();
        dialog.setListener(closed::add);
        phone.settle();

        phone.tap("取消");

        assertTrue(phone.otherApps.isEmpty());
        assertEquals(Arrays.asList(false), closed);
    }

    /** The home page's new-user coupon (IndexMainFragment.showNewUserCoupon). */
    @Test
    public void theNewUserCouponIsTakenWithOneTap() {
        NewUserCouponDialog dialog = new NewUserCouponDialog();
        dialog.setOnClickListener(() -> {
            com.blankj.utilcode.util.ToastUtils.showShort("领取成功，请到门店预定-我的券查看");
            dialog.dismissAllowingStateLoss();
        });
        Fragment indexPage = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(indexPage, "index").commitNow();
        dialog.show(indexPage.getChildFragmentManager(), "newUserCouponDialog");
        phone.settle();
        assertEquals(Arrays.asList("新人专享券", "¥20", "首次预定包间可用", "立即领取"), phone.texts());

        phone.tap("立即领取");

        assertToast("领取成功，请到门店预定-我的券查看");
        assertTrue(phone.texts().isEmpty());
    }

    private int secondsOnButton(String label) {
        String text = phone.texts().get(2);
        assertTrue(text, text.matches(label + " \\d+s"));
        return Integer.parseInt(text.substring(label.length() + 1, text.length() - 1));
    }

    private void showConfirm(String title, String content, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_content", content);
        bundle.putString("intent_title", title);
        confirm = (DefaultDialog) BaseDialog.showDialog(host, DefaultDialog.class, bundle);
        confirm.setListener(new DefaultDialog.OnSelectOnClickListener() {
            @Override
            public void selectSubmit() {
                RxBus.getDefault().post(new MessageListAction(type));
                confirm.dismiss();
            }

            @Override
            public void selectCancel() {
                confirm.dismiss();
            }
        });
    }
}
