/*
 * Supplies user and group display data to the Rong IM kit by fetching profiles from the app's
 * account module. init registers a provider that returns nothing at once and instead queues the
 * requested ID. Queued IDs are gathered in a static set and flushed as one batch 500 ms after the
 * last request. Each batch is split by ID length into user and group lookups, whose results go
 * into the IM caches. Every successful non-empty result posts a MessageReLoadEvent.
 */
package com.gallarix.message;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.gallarix.message.common.ThreadManager;
import com.gallarix.message.util.MessageInfoUtil;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.event.RxBus;
import com.gallarix.zhujubase.event.main.MessageReLoadEvent;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.GroupProfileBase;
import com.gallarix.zhujubase.network.entity.user.GroupProfileList;
import com.gallarix.zhujubase.network.entity.user.UserProfileList;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class IMInfoProvider {

    public void init(Context context) {
        initInfoProvider();
    }

    private void initInfoProvider() {
        // 设置用户信息的提供者
        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                Log.e("imdev", "setUserInfoProvider1----->" + s);
                updateUserInfo(s);
                // No info is returned now; it reaches the kit later through the caches filled by
                // the loaders below.
                return null;
            }
        }, true);
    }

    /**
     * Pending IDs: as a set, repeated requests for one ID in a burst fetch it once, and
     * copy-on-write lets adds happen while the runnable takes its snapshot.
     */
    static CopyOnWriteArraySet<String> copyOnWriteArrayList = new CopyOnWriteArraySet<>();

    public static void updateUserInfo(String s) {
        // IDs that MessageInfoUtil filters are never queued or fetched.
        if (MessageInfoUtil.isNeedFilter(s)) {
            return;
        }
        copyOnWriteArrayList.add(s);
        // Removing and reposting debounces the flush: requests at 0, 200 and 400 ms give one run
        // at about 900 ms carrying all three IDs.
        ThreadManager.getInstance().removeCallbacks(runnable);
        ThreadManager.getInstance().runOnUIThreadDelayed(runnable, 500);
    }

    static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Snapshot, then remove only the snapshotted IDs, so the next burst starts a fresh batch.
            Object[] strings = copyOnWriteArrayList.toArray();
            copyOnWriteArrayList.removeAll(Arrays.asList(strings));

            // An empty snapshot, e.g. when an earlier run already drained the set, makes no
            // request.
            if (strings.length == 0) return;
            List<Object> userListString = new ArrayList<>();
            List<Object> groupListString = new ArrayList<>();
            for (Object s : strings) {
                // IDs longer than 10 characters go to the group lookup: a 32-character ID is a
                // group, while "10000" is a user.
                if (s.toString().length() > 10) {
                    groupListString.add(s);
                } else {
                    userListString.add(s);
                }
            }

            if (!userListString.isEmpty()) {
                loadUserProfileList(userListString.toArray());
            }
            if (!groupListString.isEmpty()) {
                loadGroupProfileList(groupListString.toArray());
            }
        }
    };


    /**
     * Same split as the batch runnable, but it runs at once, with no filter, no deduplication and
     * no delay.
     */
    public static void updateMessageListInfo(ArrayList<String> s) {
        List<Object> userListString = new ArrayList<>();
        List<Object> groupListString = new ArrayList<>();
        for (String ss : s) {
            if (ss.length() > 10) {
                groupListString.add(ss);
            } else {
                userListString.add(ss);
            }
        }

        if (!userListString.isEmpty()) {
            loadUserProfileList(userListString.toArray());
        }
        if (!groupListString.isEmpty()) {
            loadGroupProfileList(groupListString.toArray());
        }
    }


    private static void loadUserProfileList(Object[] strings) {
        BizLayer.getInstance().getAccountModule()
                .loadUserProfileList(strings, new AresSubscriber<UserProfileList>() {
                    @Override
                    protected void onSuccess(UserProfileList data) {
                        // A null or empty result leaves the cache unchanged and posts no reload
                        // event.
                        if (data != null && data.getUsers() != null && !data.getUsers().isEmpty()) {
                            for (UserProfileList.ListDTO users : data.getUsers()) {
                                // A failure on one entry is printed and skipped, so the remaining
                                // users are still cached.
                                try {
                                    IMManager.getInstance().updateUserInfoCache(users.getUserId(), users.getNickName(), Uri.parse(ImageLoadUtil.url2webp(users.getAvatar(), 150)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Posted once per batch, after every returned user has been processed.
                            RxBus.getDefault().post(new MessageReLoadEvent());
                        }
                    }

                });
    }


    private static void loadGroupProfileList(Object[] strings) {
        // The group loader takes strings, so the queued objects are converted with toString.
        List<String> ids = new ArrayList<>();
        for (Object s : strings) {
            ids.add(s.toString());
        }

        BizLayer.getInstance().getAccountModule()
                .loadGroupProfileList(ids, new AresSubscriber<GroupProfileBase>() {
                    @Override
                    protected void onSuccess(GroupProfileBase data) {
                        if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                            for (GroupProfileList users : data.getList()) {
                                try {
                                    // The member list is serialised to JSON and stored in the
                                    // Group's third constructor argument, a Uri.
                                    String json = JSON.toJSONString(users.getGroupMembers());
                                    Group group = new Group(users.getGroupId(), users.getGroupName(), Uri.parse(json));
                                    // Set to true again on each group, before its cache entry is
                                    // refreshed.
                                    RongIM.getInstance().setMessageAttachedUserInfo(true);
                                    RongIM.getInstance().refreshGroupInfoCache(group);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Posted once per batch, after every returned group has been
                            // refreshed.
                            RxBus.getDefault().post(new MessageReLoadEvent());
                        }
                    }

                });
    }



}
