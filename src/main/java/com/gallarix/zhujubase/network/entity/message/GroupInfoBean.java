/*
 * Describes one group by rongGroupId and groupName plus two flags, created and muted, read through
 * is-prefixed getters.
 */
package com.gallarix.zhujubase.network.entity.message;

public class GroupInfoBean {
    private String rongGroupId;
    private String groupName;
    /**
     * Both flags are primitive booleans, so an absent value reads as false and cannot be told
     * apart from an explicit false.
     */
    private boolean created;
    private boolean muted;

    public String getRongGroupId() {
        return rongGroupId;
    }

    public void setRongGroupId(String rongGroupId) {
        this.rongGroupId = rongGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
