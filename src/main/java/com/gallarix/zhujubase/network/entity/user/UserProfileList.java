/*
 * Wraps a list of ListDTO users, each with a user id, nickname and avatar String. getUsers returns
 * the stored list, which is null until setUsers is called.
 */
package com.gallarix.zhujubase.network.entity.user;

import java.util.List;

public class UserProfileList {
    private List<ListDTO> users;

    public List<ListDTO> getUsers() {
        return users;
    }

    public void setUsers(List<ListDTO> users) {
        this.users = users;
    }

    /**
     * One user row; its three fields are Strings that start null and are stored as given.
     */
    public static class ListDTO {
        private String userId;
        private String nickName;
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
