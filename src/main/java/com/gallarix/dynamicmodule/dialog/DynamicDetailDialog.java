/*
 * Bottom sheet that shows one dynamic post by id. bindView looks up the views, sends clicks from
 * the follow, like, comment, share and message views to this dialog's onClick, then fetches the
 * post. loadLocalData copies the fetched post into the views. onClick ignores taps until the post
 * has loaded. After that, a tap follows the author, toggles the like with a locally adjusted
 * count, opens the share dialog, or opens the comment dialog for the same id.
 */
package com.gallarix.dynamicmodule.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gallarix.dynamicmodule.R;
import com.gallarix.p_base.utils.ToastUtil;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.plugin_network.response.HttpResponse;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.dialog.BaseDialog;
import com.gallarix.zhujubase.dialog.BottomBaseDialog;
import com.gallarix.zhujubase.network.AresSubscriber;
import com.gallarix.zhujubase.network.biz.BizLayer;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean;
import com.gallarix.zhujubase.network.entity.user.FollowUserStatusRequest;
import com.gallarix.zhujubase.utils.FastClickUtils;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailDialog extends BottomBaseDialog {

    /**
     * Read from the arguments; it is used for the detail fetch and for likes, and passed on to the
     * comment dialog.
     */
    String dynamicId;

    private RoundImageView img_header;
    private TextView tv_user_name;
    private TUITextView tv_follow;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_time;
    private TUITextView tv_like;
    private TUITextView tv_msg;
    private TUITextView tv_share;

    /**
     * Null until getDetails succeeds; the like callbacks update it in place instead of fetching it
     * again.
     */
    private DynamicListBean detail;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_dynamic_detail;
    }

    @Override
    public void bindView(View rootView) {
        dynamicId = getArguments().getString("extra_dynamic_id");

        img_header = findViewById(R.id.img_header);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_follow = findViewById(R.id.tv_follow);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_time = findViewById(R.id.tv_time);
        tv_like = findViewById(R.id.tv_like);
        tv_msg = findViewById(R.id.tv_msg);
        tv_share = findViewById(R.id.tv_share);
        // Every view registers this dialog as its listener, so onClick tells them apart by view
        // id.
        findViewById(R.id.tv_follow).setOnClickListener(this);
        findViewById(R.id.tv_like).setOnClickListener(this);
        findViewById(R.id.tv_msg).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_message).setOnClickListener(this);

        getDetails();
    }

    private void getDetails() {
        BizLayer.getInstance().getDynamicModule().dynamicDetail(dynamicId, new AresSubscriber<DynamicListBean>() {
            @Override
            protected void onSuccess(DynamicListBean data) {
                detail = data;
                loadLocalData();
            }
        });
    }

    private void loadLocalData() {
        String currentUid = RXingUtils.getUserId();
        ImageLoadUtil.loadAvatar(mActivity, detail.getAvatar(), img_header);
        tv_user_name.setText(detail.getNickName());
        // The author id is turned into a string so it can be compared with the current user id.
        // The follow button shows only for another user who is not already followed.
        if ((detail.getUserId() + "").equals(currentUid)) {  // 自己
            tv_follow.setVisibility(View.GONE);
        } else {
            if (detail.isFollowed()) {
                // 是否已经关注过
                tv_follow.setVisibility(View.GONE);
            } else {
                tv_follow.setVisibility(View.VISIBLE);
            }
        }
        tv_time.setText("我是title?");
        tv_content.setText(detail.getContent());


        // Example: location "Park" with distance 3 shows "Park · 3km"; with distance 0 only "Park"
        // shows; a null location leaves the line empty.
        if (detail.getLocation() != null) {
            if (detail.getDistance() == 0) {
                tv_time.setText(detail.getLocation());
            } else {
                tv_time.setText(detail.getLocation() + " · " + detail.getDistance() + "km");
            }
        } else {
            tv_time.setText("");
        }

        // The selected state mirrors isLiked, and onClick reads it to choose between liking and
        // unliking.
        tv_like.setSelected(detail.isLiked());
        tv_like.setText(String.valueOf(detail.getLikeCount()));
        tv_msg.setText(String.valueOf(detail.getCommentCount()));
        tv_share.setText(String.valueOf(0));
    }

    @Override
    public void onClick(View v) {
        // The base handler runs before the debounce, so it sees every tap, including fast repeats.
        super.onClick(v);

        if (FastClickUtils.isFastClick()) {
            return;
        }

        // Taps made before the detail request succeeds are dropped.
        if (detail == null) {
            return;
        }
        if (v.getId() == R.id.tv_follow) {
            FollowUserStatusRequest request = new FollowUserStatusRequest();
            List<String> userid = new ArrayList<>();
            // The follow request holds a single user id with status 1.
            userid.add(detail.getUserId() + "");
            request.setUidRels(userid);
            request.setStatus(1);
            BizLayer.getInstance().getAccountModule().postFollowOrUnfollowUser(request, new AresSubscriber<HttpResponse>() {
                @Override
                protected void onSuccess(HttpResponse data) {
                    ToastUtil.showMessage(getString(R.string.user_follow_success));
                    tv_follow.setVisibility(View.GONE);
                }
            });
        }

        if (v.getId() == R.id.tv_like) {
            // Example: a post with 5 likes that is already liked calls unlike and drops to 4;
            // otherwise like raises it to 6. The count is changed only in the success callback.
            if (tv_like.isSelected()) {
                BizLayer.getInstance().getDynamicModule().dynamicUnLike(dynamicId, new AresSubscriber<HttpResponse>() {
                    @Override
                    protected void onSuccess(HttpResponse data) {
                        detail.setLiked(false);
                        tv_like.setSelected(false);
                        detail.setLikeCount(detail.getLikeCount() - 1);

                        ToastUtil.showMessage(getString(R.string.touch_like_uncheck));
                        tv_like.setText(String.valueOf(detail.getLikeCount()));
                    }
                });
            } else {
                BizLayer.getInstance().getDynamicModule().dynamicLike(dynamicId, new AresSubscriber<HttpResponse>() {
                    @Override
                    protected void onSuccess(HttpResponse data) {
                        detail.setLiked(true);
                        tv_like.setSelected(true);
                        detail.setLikeCount(detail.getLikeCount() + 1);

                        ToastUtil.showMessage(getString(R.string.touch_like_check));
                        tv_like.setText(String.valueOf(detail.getLikeCount()));
                    }
                });
            }
        }

        if (v.getId() == R.id.tv_share) {
            // Opens IndexShareDialog; its callback shows the same message whatever position is
            // picked.
            IndexShareDialog dialog = BaseDialog.showDialog(mActivity, IndexShareDialog.class);
            dialog.setListener(new IndexShareDialog.OnSelectOnClickListener() {
                @Override
                public void onShare(int pos) {
                    ToastUtil.showMessage("分享");
                }
            });
        }

        // The count view and the message view both open the comment dialog for this post.
        if (v.getId() == R.id.tv_msg || v.getId() == R.id.tv_message) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_dynamic_id", dynamicId);
            DynamicCommentDialog.showDialog(mActivity, DynamicCommentDialog.class,bundle);
        }
    }
}
