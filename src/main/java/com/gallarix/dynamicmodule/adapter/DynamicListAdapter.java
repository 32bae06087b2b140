/*
 * Binds feed posts: author avatar, name, verification and VIP badges, gender icon, age and post
 * time, follow state, text, location, and comment and like counts. Media goes through loadImage,
 * which only shows or hides the image area depending on whether the post has pictures. loadVideo
 * sizes a full-width video card and uses the first list entry both as the video source and as the
 * poster image.
 */
package com.gallarix.dynamicmodule.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.view.DynamicImageView;
import com.gallarix.dynamicmodule.view.DynamicVideoView;
import com.gallarix.p_base.utils.DisplayUtils;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.arouter.RouterDynamic;
import com.gallarix.zhujubase.network.entity.dynamic.DynamicListBean;
import com.gallarix.zhujubase.utils.DimensUtils;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;

import java.util.List;

public class DynamicListAdapter extends BaseQuickAdapter<DynamicListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed to "123" in the constructor. convert compares post authors against the same literal
     * rather than reading this field.
     */
    private final String userId;

    public DynamicListAdapter() {
        super(R.layout.item_dynamic_list);
        this.userId = "123";
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean item) {

        ImageLoadUtil.loadAvatar(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.img_header));

        helper.setText(R.id.tv_user_name, item.getNickName());

        // setGone hides the view when given true. So the auth badge shows only for authed users,
        // and the VIP badge only for a non-zero membership level.
        helper.setGone(R.id.img_auth, !item.isAuthed());
        helper.setGone(R.id.img_vip, item.getMembershipLevel() == 0);

        TUIImageView mIvGender = helper.findView(R.id.img_gender);
        // The selected state switches the gender icon; gender 0 selects it.
        mIvGender.setSelected(item.getGender() == 0);

        helper.setText(R.id.tv_time, item.getAge() + "·" + item.getCreateTime());

        TUIImageView tvFollow = helper.findView(R.id.tv_follow);

        // Posts whose user id is "123" get no follow button. The literal comes first, so a null
        // user id compares false instead of throwing.
        if ("123".equals(item.getUserId())) {
            helper.setVisible(R.id.tv_follow, false);
        } else {
            helper.setVisible(R.id.tv_follow, true);
            tvFollow.setSelected(item.isFollowed());
        }

        helper.setText(R.id.tv_content, item.getContent());

        DynamicImageView dynamicImgView = helper.findView(R.id.dynamic_img);
        CardView cardVideoView = helper.findView(R.id.card_video);

        // Both media views are reset to hidden because rows are recycled. The image view is then
        // shown and loadImage decides its final state, while the video card stays hidden on this
        // path.
        dynamicImgView.setVisibility(View.GONE);
        cardVideoView.setVisibility(View.GONE);

        dynamicImgView.setVisibility(View.VISIBLE);
        loadImage(helper, item);

        TUITextView tvYd = helper.findView(R.id.tv_yd);
        // The tv_yd and tv_city views both show the same location string.
        tvYd.setText(item.getLocation());

        TextView tvCity = helper.findView(R.id.tv_city);
        tvCity.setText(item.getLocation());

        helper.setText(R.id.tv_msg, String.valueOf(item.getCommentCount()));


        TUITextView tvLike = helper.findView(R.id.tv_like);
        tvLike.setSelected(item.isLiked());

        helper.setText(R.id.tv_like, String.valueOf(item.getLikeCount()));


    }

    /**
     * 加载图片
     *
     * @param helper
     * @param item
     */
    public void loadImage(BaseViewHolder helper, DynamicListBean item) {
        DynamicImageView dynamicImgView = helper.findView(R.id.dynamic_img);

        // An empty picture list hides the image view; otherwise it stays visible. Only visibility
        // is set here.
        if (item.getPicList().isEmpty()) {
            dynamicImgView.setVisibility(View.GONE);
        } else {
            dynamicImgView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载视频
     * @param helper
     * @param item
     */
    private void loadVideo(BaseViewHolder helper, DynamicListBean item) {
        CardView cardVideoView = helper.findView(R.id.card_video);

        List<String> picList = item.getPicList();

        // The first entry must be a non-empty string. A null or empty list, or a blank first
        // entry, hides the card instead.
        if (picList != null && picList.size() > 0 && !TextUtils.isEmpty(picList.get(0))) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) cardVideoView.getLayoutParams();
            // The width is the screen width minus 32dp and the height a fixed 216dp. For example,
            // at 3 pixels per dp on a 1080px-wide screen, this is 984 by 648 pixels.
            layoutParams1.width = DisplayUtils.getScreenWidth(getContext()) - DimensUtils.dp2px(getContext(), 32);
            layoutParams1.height = DimensUtils.dp2px(getContext(), 216);
            cardVideoView.setLayoutParams(layoutParams1);
            cardVideoView.setVisibility(View.VISIBLE);


            DynamicVideoView videoPlayer = helper.findView(R.id.videoplayer);

            if (videoPlayer != null) {
                videoPlayer.setVolume();

                // Tapping the video passes this item to RouterDynamic.DynamicDetailActivity.
                videoPlayer.setOnScreenClickListener(() -> {
                    RouterDynamic.DynamicDetailActivity(item);
                });

                videoPlayer.setUp(picList.get(0),"",0);

                // Glide loads the same URL into the player's poster image, center-cropped. The
                // placeholder is shown both while loading and on error.
                RequestBuilder requestBuilder = Glide.with(getContext())
                        .load(picList.get(0))
                        .placeholder(R.mipmap.icon_placeholder)
                        .error(R.mipmap.icon_placeholder)
                        .centerCrop();
                requestBuilder.into(videoPlayer.posterImageView);

            }
        } else {
            if (cardVideoView != null) {
                cardVideoView.setVisibility(View.GONE);
            }
        }
    }


}
