/*
 * Caches user detail objects in a LitePal table keyed by user ID, stored as JSON with an update
 * timestamp, and prunes stale rows. Both methods need LitePal to be initialized first, which
 * SDKInitManager does before it calls deleteAWeekBefore.
 */
package com.gallarix.zhujubase.utils;

import com.alibaba.fastjson.JSONObject;
import com.gallarix.zhujubase.network.entity.PersonalDetailDbEntity;
import com.gallarix.zhujubase.network.entity.user.PersonalDetailBasic;

import org.litepal.LitePal;

public class PersonalDetailCacheManager {
    /**
     * 添加用户详情
     */
    public static boolean addPersonalDetail(PersonalDetailBasic personalDetailBasic) {
        // Works as an upsert: an existing row for the user is updated in place, otherwise a new
        // row is saved. Returns true if the insert succeeded or at least one row changed.
        boolean isAdd = false;
        boolean isUpdate = false;
        PersonalDetailDbEntity dbEntity = LitePal.where("userId = ?", String.valueOf(personalDetailBasic.getUserId())).
                findFirst(PersonalDetailDbEntity.class);
        if (dbEntity == null) {
            dbEntity = new PersonalDetailDbEntity();
        } else {
            isUpdate = true;
        }
        dbEntity.setUserId(personalDetailBasic.getUserId());
        // Refreshing updateTime on every write keeps recently seen users out of the weekly
        // cleanup.
        dbEntity.setUpdateTime(System.currentTimeMillis());
        String personalDetail = JSONObject.toJSONString(personalDetailBasic);
        dbEntity.setPersonalDetail(personalDetail);
        if (isUpdate) {
            int count = dbEntity.updateAll("userId = ?", dbEntity.getUserId());
            isAdd = count > 0;
        } else {
            isAdd = dbEntity.save();
        }
        return isAdd;
    }

    /**
     * 删除一个星期之前的数据
     */
    public static void deleteAWeekBefore() {
        // The cutoff is now minus 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. That product fits in
        // an int, so it does not overflow before the subtraction.
        LitePal.deleteAll(PersonalDetailDbEntity.class, "updateTime < ?", String.valueOf(System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000)));
    }

}
