package com.gallarix.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gallarix.index.bean.MainInfo;
import com.gallarix.index.dialog.MainIndexDialog;
import com.gallarix.plugin_widget.tableBar.listener.CustomTabEntity;
import com.gallarix.zhujubase.IService.message.IMessageService;
import com.gallarix.zhujubase.MainMenuContsant;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterAccount;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.arouter.RouterMessage;
import com.gallarix.zhujubase.arouter.RouterMine;
import com.gallarix.zhujubase.arouter.RouterSayu;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.ExitAppEvent;
import com.gallarix.zhujubase.event.main.LoginCloseEvent;
import com.gallarix.zhujubase.event.main.MainSwitchEvent;
import com.gallarix.zhujubase.gift.GiftManager;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.PersonalDetailBasic;
import com.gallarix.zhujubase.utils.ActivityManagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序主页: the bottom bar (home, stores, "+", messages, mine) over the tab's fragment. A tab
 * shows when its module's fragment route is in the app.
 */
@Route(path = RouterMain.ACTIVITY_MAIN)
public class MainActivity extends BaseActivity {

    private final MainInfo mainInfo = new MainInfo();
    /** The bar's views in bar order; the "+" button has no fragment (null). */
    private final List<Fragment> barFragments = new ArrayList<>();
    private final List<TextView> barViews = new ArrayList<>();
    /** The bar's menu names (MainMenuContsant): MainSwitchEvent carries the menu's index, as its observers read it. */
    private final List<String> barMenus = new ArrayList<>();
    private LinearLayout llMainTab;
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void installViews() {
        mTitleBar.setVisibility(View.GONE);
        llMainTab = findViewById(R.id.ll_main_tab);
        addTab(getString(R.string.main_tab_home), RouterSayu.indexFragment(), MainMenuContsant.MAIN_MENU_NEARBY);
        addTab(getString(R.string.main_tab_store), RouterDynamic.GameListFragment(), MainMenuContsant.MAIN_MENU_CHATROOM);
        addPlus();
        addTab(getString(R.string.main_tab_message), RouterMessage.MessageFatherFragment(), MainMenuContsant.MAIN_MENU_MSG);
        addTab(getString(R.string.main_tab_mine), RouterMine.MineFragment(), MainMenuContsant.MAIN_MENU_MINE);
        for (int i = 0; i < barFragments.size(); i++) {
            if (barFragments.get(i) != null) {
                select(i);
                break;
            }
        }
        KeepAliveService.startKeepAliveService(this);
        IMessageService im = ARouter.getInstance().navigation(IMessageService.class);
        if (im != null) im.login();
        keepMyProfile();
        // the gift panels (a chat's, a room's) show the list loaded here
        GiftManager.getInstance().getGiftListData();
        // logged in: the login pages left under this screen close
        RxBus.getDefault().post(new LoginCloseEvent());
        // 登录失效 (or a changed phone, a deleted account): log out, close every open page, open the login page
        observerRxBus(ExitAppEvent.class, event -> {
            RXingUtils.logout();
            ActivityManagerUtils.getInstance().finishAllActivity();
            RouterAccount.LoginActivity();
        });
    }

    /** The user's own profile, kept for the screens that read RXingUtils.getPersonDetail() (chat, groups, the game room). */
    private void keepMyProfile() {
        if (RXingUtils.getUserId() == null) {
            return;
        }
        java.util.Map<String, String> me = new java.util.HashMap<>();
        me.put("userId", RXingUtils.getUserId());
        BizLayer.getInstance().getAccountModule().getFullInfoParts(me, new AresSubscriber<PersonalDetailBasic>() {
            @Override
            protected void onSuccess(PersonalDetailBasic profile) {
                RXingUtils.savePersonDetail(profile);
            }
        });
    }

    private void addTab(String title, Fragment fragment, String menu) {
        if (fragment == null) {
            return;
        }
        mainInfo.getCustomTabList().add(() -> title);
        mainInfo.getFragmentList().add(fragment);
        TextView tab = barView(R.layout.item_main_tab, title);
        int index = barViews.size();
        tab.setOnClickListener(v -> select(index));
        barFragments.add(fragment);
        barViews.add(tab);
        barMenus.add(menu);
    }

    private void addPlus() {
        TextView plus = barView(R.layout.item_main_plus, "+");
        plus.setOnClickListener(v -> BaseDialog.showDialog(this, MainIndexDialog.class));
        barFragments.add(null);
        barViews.add(plus);
        barMenus.add("menuMatch");
    }

    private TextView barView(int layout, String title) {
        TextView view = (TextView) getLayoutInflater().inflate(layout, llMainTab, false);
        view.setText(title);
        llMainTab.addView(view);
        return view;
    }

    private void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < barFragments.size(); i++) {
            Fragment fragment = barFragments.get(i);
            if (fragment == null) {
                continue;
            }
            // every tab's page is made at the start, so its handlers run before it is first shown
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_main_content, fragment);
            }
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            barViews.get(i).setSelected(i == index);
        }
        transaction.commitAllowingStateLoss();
        current = index;
        RxBus.getDefault().post(new MainSwitchEvent(MainMenuContsant.getIndex(barMenus.get(index))));
    }
}
