/*
 * Holds a list of SystemMessageData entries with an int count and an int system-notice read
 * status. Nothing here keeps count equal to the list size.
 */
package com.gallarix.zhujubase.network.entity.message;

import java.util.List;

public class SystemMessageBase {
    private int count;
    private int systemNoticeReadStatus;
    private List<SystemMessageData> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSystemNoticeReadStatus() {
        return systemNoticeReadStatus;
    }

    public void setSystemNoticeReadStatus(int systemNoticeReadStatus) {
        this.systemNoticeReadStatus = systemNoticeReadStatus;
    }

    public List<SystemMessageData> getList() {
        return list;
    }

    /**
     * Stores the reference given, so null is accepted and later changes to the list are shared.
     */
    public void setList(List<SystemMessageData> list) {
        this.list = list;
    }
}
