/*
 * Builds the settings screen: a RecyclerView of SettingEntry rows keyed by numeric type, plus a
 * logout button. installViews fills a fixed four-item list, and one click listener routes taps by
 * entry type. The types are 2 and 3 for web pages, 7 for the clear-cache confirmation, and 10 for
 * the about screen. Clearing the cache rewrites the type-7 row in place, using getPosition to find
 * it. Logout depends on messageService having been injected through ARouter before the logout
 * dialog's handler runs.
 */
package com.gallarix.minemodule.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gallarix.minemodule.R;
import com.gallarix.minemodule.adapter.SettingAdapter;
import com.gallarix.p_base.utils.FileUtils;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.IService.message.IMessageService;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.arouter.RouterMain;
import com.gallarix.zhujubase.base.BaseActivity;
import com.gallarix.zhujubase.config.AppConfigCacheManager;
import com.gallarix.zhujubase.download.FileCacheManager;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.ExitAppEvent;
import com.gallarix.zhujubase.network.entity.mine.set.SettingEntry;
import com.gallarix.zhujubase.utils.AppDialogUtil;
import com.gallarix.zhujubase.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

    /**
     * Filled by SettingActivity$$ARouter$$Autowired.inject. In this class it is read only by the
     * logout handler.
     */
    @Autowired IMessageService messageService;
    private SettingAdapter settingAdapter;

    public static void start(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("设置");
        RecyclerView recyclerView = findViewById(R.id.setting_rv);
        settingAdapter = new SettingAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(settingAdapter);

        List<SettingEntry> list = new ArrayList<>();

        list.add(new SettingEntry(2, "隐私设置"));
        list.add(new SettingEntry(3, "用户设置"));
        // The size label is computed once, when the screen is built. It is the formatted sum of
        // image-cache bytes and FileCacheManager bytes, so it changes later only through the
        // clear-cache handler.
        list.add(new SettingEntry(7, "清空缓存",fileSize()));
        // The About row shows its tip marker when AppConfigCacheManager reports a newer version.
        list.add(new SettingEntry(10, "关于我们")
                .setMsgTips(AppConfigCacheManager.getInstance().isNewVersion()));

        settingAdapter.addData(list);
        settingAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated taps in quick succession are dropped, so a double tap does not open two
            // pages or two dialogs.
            if (ViewUtil.isFastDoubleClick()){
                return;
            }
            // The lookup reads the local list, not the adapter's data. After the cache row is
            // replaced in the adapter, this list still holds the original type-7 entry, so later
            // taps on that row still reach case 7.
            SettingEntry entry = list.get(position);
            switch (entry.getType()) {
                case 5:
                    BlackListActivity.start(mActivity);
                    break;
                case 3:
                    RouterMain.goToWeb(getString(R.string.user_agreement_url));
                    break;
                case 2:
                    RouterMain.goToWeb(getString(R.string.privacy_policy_url));
                    break;
                case 7:
                    AppDialogUtil.showNoTitleDialog(mActivity,mActivity.getString(R.string.setting_cache_label), mActivity.getString(R.string.cancel),
                            mActivity.getString(R.string.sure), new AppDialogUtil.DialogClickInterface() {
                        @Override
                        public void onSureClick() {
                            //清除Glide缓存
                            ImageLoadUtil.clearImageAllCache(mActivity);
                            //清除视频等文件
                            FileCacheManager.getInstance().deleteCacheFile();
                            ToastUtil.showMessage(R.string.str_clear_catch);
                            // The row is replaced at the index where the type-7 entry currently
                            // sits. It gets a new label and a fixed "0M" size rather than a
                            // recomputed fileSize().
                            settingAdapter.setData(getPosition(), new SettingEntry(7, mActivity.getString(R.string.setting_clear_catch), "0M"));
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    break;
                case 10:
                    AboutUsActivity.start(mActivity);
                    break;
            }
        });

        findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For this dialog the sure label is passed before the cancel label. All logout
                // work sits in onCancelClick, and onSureClick is empty.
                AppDialogUtil.showTitleDialog(mActivity, mActivity.getString(R.string.setting_exit_label),
                        getString(R.string.setting_exit_desc),
                        getString(R.string.sure), mActivity.getString(R.string.cancel),
                        new AppDialogUtil.DialogClickInterface() {
                            @Override
                            public void onSureClick() {

                            }

                            @Override
                            public void onCancelClick() {
                                // Order of teardown: end the message-service session, post
                                // ExitAppEvent on the RxBus for its subscribers, run
                                // RXingUtils.logout, then close this screen.
                                messageService.logout();
                                RxBus.getDefault().post(new ExitAppEvent());
                                RXingUtils.logout();
                                finish();
                            }
                        });


            }
        });


    }

    /**
     * Scans the adapter's current data for the first entry of type 7 and returns its index. With
     * the list built in installViews (types 2, 3, 7, 10) it returns 2. When no type-7 entry exists
     * it returns 7.
     */
    private int getPosition(){
        List<SettingEntry> settingList = settingAdapter.getData();

        int size = settingList.size();
        for (int i = 0; i<size;i++){
            if (settingList.get(i).getType() == 7){
                return i;
            }
        }
        return 7;
    }

    /**
     * Adds the image-loader cache size in bytes to FileCacheManager's file size, then turns the
     * total into a display string with FileUtils.getFormatSize.
     */
    public String fileSize() {
        long l = ImageLoadUtil.getCacheSizeByte(mActivity);
        l += FileCacheManager.getInstance().getFileSize();
        return FileUtils.getFormatSize(l);
    }
}
