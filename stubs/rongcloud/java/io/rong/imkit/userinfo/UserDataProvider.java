/*
 * Stand-in for RongCloud IMKit's UserDataProvider (not served): where the kit asks the app for a
 * user's name and portrait.
 */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
