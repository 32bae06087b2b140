/*
 * Holds one group's id, name, member count and member list. The count is a separate int, not
 * derived from the list, so it can differ from groupMembers.size() when only one of them is set.
 */
package com.gallarix.zhujubase.network.entity.user;

import java.util.List;

public class GroupProfileList {
    private String groupId;
    private String groupName;
    private int groupMemberCount;
    /**
     * Returned by reference from getGroupMembers, and null until set.
     */
    private List<String> groupMembers;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public void setGroupMemberCount(int groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public List<String> getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(List<String> groupMembers) {
        this.groupMembers = groupMembers;
    }
}
