/*
 * Presenter for the dynamic post list that forwards delete, like or unlike, and follow actions to
 * the biz layer. Its behaviour matches ActivityListPresenter line for line. The view in mView is
 * notified only from onSuccess, so failures produce no callback. The like and follow results carry
 * back the caller's position so the view can update that item.
 */
package com.gallarix.dynamicmodule.presenter;

import com.gallarix.dynamicmodule.contacts.DynamicListContacts;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.FollowUserStatusRequest;

import java.util.ArrayList;
import java.util.List;

public class DynamicListPresenter extends DynamicListContacts.Presenter {
    @Override
    public void delDynamic(String id) {
        BizLayer.getInstance().getDynamicModule().dynamicDel(id, new AresSubscriber<HttpResponse>() {
            @Override
            protected void onSuccess(HttpResponse httpResponse) {
                mView.delDynamic();
            }
        });
    }

    @Override
    public void dynamicLike(String dynamicId, boolean isThumb, int position) {
        // true sends a like and false an unlike. The same isThumb value is echoed to the view once
        // the request succeeds.
        if (isThumb){
            BizLayer.getInstance().getDynamicModule().dynamicLike(dynamicId, new AresSubscriber<HttpResponse>() {
                @Override
                protected void onSuccess(HttpResponse httpResponse) {
                    mView.dynamicLike(isThumb,position);
                }
            });
        }else {
            BizLayer.getInstance().getDynamicModule().dynamicUnLike(dynamicId, new AresSubscriber<HttpResponse>() {
                @Override
                protected void onSuccess(HttpResponse httpResponse) {
                    mView.dynamicLike(isThumb,position);
                }
            });
        }
    }

    @Override
    public void followUser(String uid, boolean isFollow,int position) {
        FollowUserStatusRequest request = new FollowUserStatusRequest();
        List<String> uidRels = new ArrayList<>();
        uidRels.add(uid);
        request.setUidRels(uidRels);
        // Status 1 means follow and 0 means unfollow. The request always carries exactly one uid.
        request.setStatus(isFollow?1:0);
        BizLayer.getInstance().getAccountModule().postFollowOrUnfollowUser(request, new AresSubscriber<HttpResponse>() {
            @Override
            protected void onSuccess(HttpResponse httpResponse) {
                // Only the position is reported, so the caller must remember which follow state it
                // requested.
                mView.followUser(position);
            }
        });
    }
}
