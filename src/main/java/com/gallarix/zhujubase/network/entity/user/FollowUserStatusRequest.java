/*
 * Request body naming the users to follow or unfollow plus a status value; getUidRels creates an
 * empty list on first use, so callers can add IDs right away.
 */
package com.gallarix.zhujubase.network.entity.user;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注或取消关注用户请求
 */
public class FollowUserStatusRequest {
    /**
     * 要关注或者取消关注的用户ID列表
     */
    private List<String> uidRels;
    /**
     * 关注状态
     */
    private int status;

    public List<String> getUidRels() {
        // A null list, whether never set or set to null, is replaced here by a new empty one that
        // is then kept.
        if (uidRels == null) {
            uidRels = new ArrayList<>();
        }

        return uidRels;
    }

    public void setUidRels(List<String> uidRels) {
        this.uidRels = uidRels;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
