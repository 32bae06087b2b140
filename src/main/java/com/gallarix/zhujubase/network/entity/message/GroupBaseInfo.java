/*
 * Pairs a member list with a separate total count.
 */
package com.gallarix.zhujubase.network.entity.message;

import java.util.List;

public class GroupBaseInfo {
    private List<GroupUserInfo> memberList;
    /**
     * Set independently of memberList; nothing here keeps it equal to memberList.size().
     */
    private int total;

    public List<GroupUserInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<GroupUserInfo> memberList) {
        this.memberList = memberList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
