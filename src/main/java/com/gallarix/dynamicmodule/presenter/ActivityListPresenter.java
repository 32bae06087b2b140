/*
 * Presenter for a list of activity posts that forwards delete, like or unlike, and follow actions
 * to the biz layer. Each success is reported back to the view held in mView. The view is told only
 * in onSuccess, so a failed request leaves the view untouched. The like and follow callbacks pass
 * back the position the caller supplied.
 */
package com.gallarix.dynamicmodule.presenter;

import com.gallarix.dynamicmodule.contacts.DynamicListContacts;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.user.FollowUserStatusRequest;

import java.util.ArrayList;
import java.util.List;

public class ActivityListPresenter extends DynamicListContacts.Presenter {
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
    public void dynamicLike(String activityId, boolean isThumb, int position) {
        // isThumb picks the endpoint: true calls dynamicLike and false calls dynamicUnLike. Either
        // way the view gets the same flag and position back.
        if (isThumb){
            BizLayer.getInstance().getDynamicModule().dynamicLike(activityId, new AresSubscriber<HttpResponse>() {
                @Override
                protected void onSuccess(HttpResponse httpResponse) {
                    mView.dynamicLike(isThumb,position);
                }
            });
        }else {
            BizLayer.getInstance().getDynamicModule().dynamicUnLike(activityId, new AresSubscriber<HttpResponse>() {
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
        // Follow is sent as status 1 and unfollow as 0. The single uid is wrapped in a one-element
        // list because the request takes a list.
        request.setStatus(isFollow?1:0);
        BizLayer.getInstance().getAccountModule().postFollowOrUnfollowUser(request, new AresSubscriber<HttpResponse>() {
            @Override
            protected void onSuccess(HttpResponse httpResponse) {
                // The view receives only the position, not the new follow state, so it must work
                // out that state itself.
                mView.followUser(position);
            }
        });
    }
}
