/*
 * A LitePal row: extending LitePalSupport lets an instance save itself and be found by LitePal
 * queries, with each field stored as a column.
 */
package com.gallarix.zhujubase.network.entity;

import org.litepal.crud.LitePalSupport;

public class PersonalDetailDbEntity extends LitePalSupport {
    private String userId;
    private long updateTime;
    /**
     * Held as a single String, not as structured fields.
     */
    private String personalDetail;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getPersonalDetail() {
        return personalDetail;
    }

    public void setPersonalDetail(String personalDetail) {
        this.personalDetail = personalDetail;
    }
}
