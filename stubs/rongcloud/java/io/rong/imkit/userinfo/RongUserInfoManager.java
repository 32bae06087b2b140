/*
 * Stand-in for RongCloud IMKit's RongUserInfoManager (not served): the kit's cache of user and
 * group names and portraits. A user not in the cache is asked of the app's provider; what the app
 * puts in later (refresh...Cache) reaches the kit's lists through their change listeners.
 */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private UserDataProvider.UserInfoProvider provider;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info = users.get(userId);
        if (info == null && provider != null) {
            info = provider.getUserInfo(userId);
            if (info != null) {
                users.put(userId, info);
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            users.put(info.getUserId(), info);
            changed();
        }
    }

    public void refreshGroupInfoCache(Group group) {
        if (group != null && group.getId() != null) {
            groups.put(group.getId(), group);
            changed();
        }
    }

    /** Forgets every user and group (a new login). */
    public void clear() {
        users.clear();
        groups.clear();
    }

    public void addChangeListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private void changed() {
        for (Runnable r : listeners) {
            r.run();
        }
    }
}
