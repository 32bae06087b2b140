/*
 * Binds the messages of a game room conversation, where each GameConversationBean's msgType string
 * picks one of several bubbles in the same row layout: punishment card, red packet,
 * red-packet-opened tip, gift, next-mission card, picture or emoji. Each bind first hides every
 * bubble and the sender header. It then decides whether to show the sender's avatar and name, and
 * finally shows the bubble that matches the type. The current user's identity comes from
 * RXingUtils, both for the header decision and for aligning each bubble to the end (own) or the
 * start (others). Each type check compares against a distinct string, so at most one bubble is
 * shown per row.
 */
package com.gallarix.dynamicmodule.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.plugin_widget.RoundImageView;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.network.entity.game.GameConversationBean;
import com.gallarix.zhujubase.widget.tuiview.TUILinearLayout;
import com.gallarix.zhujubase.widget.widget.ImageLoadManger;

public class ActivityGameContentAdapter extends BaseQuickAdapter<GameConversationBean, BaseViewHolder> {

    public ActivityGameContentAdapter() {
        // A single layout holds every bubble kind, and convert switches between them by visibility
        // rather than by view type.
        super(R.layout.item_game_room_conversation);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameConversationBean item) {

        // Every bubble starts hidden because rows are recycled. Without this, a row reused for a
        // different msgType would still show the previous message's bubble.
        LinearLayout mllGameEmoji = helper.findView(R.id.view_game_emoji);
        mllGameEmoji.setVisibility(View.GONE);

        LinearLayout mllGameImg = helper.findView(R.id.view_game_img);
        mllGameImg.setVisibility(View.GONE);

        LinearLayout mllGameGift = helper.findView(R.id.view_game_gift);
        mllGameGift.setVisibility(View.GONE);

        //证据卡
        LinearLayout mllGamePunish = helper.findView(R.id.view_game_punish);
        mllGamePunish.setVisibility(View.GONE);

        //红包
        LinearLayout mllRedPackage = helper.findView(R.id.view_red_package);
        mllRedPackage.setVisibility(View.GONE);
        //红包TIP
        LinearLayout mllRedPackageTip = helper.findView(R.id.view_red_package_tip);
        mllRedPackageTip.setVisibility(View.GONE);

        //下一关
        LinearLayout mllGameTemp = helper.findView(R.id.view_game_temp);
        mllGameTemp.setVisibility(View.GONE);




        RoundImageView mIvSendAvatar = helper.findView(R.id.iv_upload);
        TextView mTvSendName = helper.findView(R.id.tv_send_name);
        // The header is off by default and is shown only when one of the branches below finds the
        // message to be another user's.
        mIvSendAvatar.setVisibility(View.GONE);
        mTvSendName.setVisibility(View.GONE);

        //判断展示
        //头像只显示别人的
        if (RXingUtils.getPersonDetail()==null||RXingUtils.getPersonDetail().getUserBasic()==null){

        }else if (item.getUserId() != null
                && !item.getUserId().equals(RXingUtils.getPersonDetail().getUserBasic().getUserId())
                && !item.getMsgType().equals("OCM:NextMission")){

            // The first branch tests getUserId. When that is null or equals the current user's id,
            // the second branch tests getSendUserId the same way. Next-mission messages are
            // excluded from both branches, and with no loaded profile neither branch runs, so the
            // header stays hidden.
            ImageLoadManger.loadIv(getContext(), item.getAvatar(), mIvSendAvatar);
            mTvSendName.setText(item.getSendNickName());
            // The send nickname is used first, and nickName is the fallback when it is null. For
            // example, a message with only nickName set shows that name.
            if (item.getSendNickName()==null){
                mTvSendName.setText(item.getNickName());
            }

            mIvSendAvatar.setVisibility(View.VISIBLE);
            mTvSendName.setVisibility(View.VISIBLE);
        }else if (item.getSendUserId() != null
                && !item.getSendUserId().equals(RXingUtils.getPersonDetail().getUserBasic().getUserId())
                && !item.getMsgType().equals("OCM:NextMission")){

            ImageLoadManger.loadIv(getContext(), item.getAvatar(), mIvSendAvatar);
            mTvSendName.setText(item.getSendNickName());
            if (item.getSendNickName()==null){
                mTvSendName.setText(item.getNickName());
            }
            mIvSendAvatar.setVisibility(View.VISIBLE);
            mTvSendName.setVisibility(View.VISIBLE);
        }
        else {
            mIvSendAvatar.setVisibility(View.GONE);
            mTvSendName.setVisibility(View.GONE);
        }

        if (item.getMsgType().equals("OCM:GamePunishCard")) {
            mllGamePunish.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_punish_user_name,item.getTargetNickName());

            RoundImageView mIvPic = helper.findView(R.id.img_pic);
            ImageLoadManger.loadIv(getContext(), item.getPicUrl(), mIvPic);

            //如果别人的头像显示，则居左
            if (mIvSendAvatar.getVisibility()==View.VISIBLE){
                mllGamePunish.setGravity(Gravity.START);
            }else {
                mllGamePunish.setGravity(Gravity.END);
            }

            helper.setText(R.id.tv_punish_content, item.getDes());

            TUILinearLayout mllTargetUserInfo = helper.findView(R.id.ll_target_user_info);
            // The target user row needs a non-empty target nickname; both null and "" hide it.
            if (item.getTargetNickName() != null && !item.getTargetNickName().equals("")) {
                mllTargetUserInfo.setVisibility(View.VISIBLE);
            } else {
                mllTargetUserInfo.setVisibility(View.GONE);
            }

        }

        //红包显示
        if (item.getMsgType().equals("OCM:GameRedPacket")) {
            mllRedPackage.setVisibility(View.VISIBLE);

            LinearLayout mllRedPackageContainer = helper.findView(R.id.ll_red_package_container);

            helper.setText(R.id.tv_red_package_title, item.getMsgContent());

            //已领取
            if (item.isReceive()==true) {
                helper.setText(R.id.tv_red_package_content, "已领取");
                mllRedPackageContainer.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_message_red_pkg_bg_time_out));
            }else {
                mllRedPackageContainer.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_message_red_pkg_bg));
                if (item.getRedPacketType()==1){
                    helper.setText(R.id.tv_red_package_content, "拼手气红包");
                    //拼手气
                }else {
                    // This overwrites the title set from msgContent above, so an unreceived
                    // exclusive packet shows the target's name instead.
                    helper.setText(R.id.tv_red_package_title, item.getTargetNickName()+"的专属红包");
                    helper.setText(R.id.tv_red_package_content, "专属红包");
                    //专属
                }
            }

            // Red-packet messages need a sendUserId, which is dereferenced here without a check.
            // The own id comes from the login, so a profile still loading does not matter.
            if (item.getSendUserId().equals(RXingUtils.getUserId())){
                mllRedPackage.setGravity(Gravity.END);
            } else {
                mllRedPackage.setGravity(Gravity.START);
            }

        }
        if (item.getMsgType().equals("OCM:GameRedPacketOpen")) {
            //红包领取详情
            mIvSendAvatar.setVisibility(View.GONE);
            mTvSendName.setVisibility(View.GONE);

            mllRedPackageTip.setVisibility(View.VISIBLE);


            // There are three wordings by perspective: the current user opened it ("你领取了X的"), the
            // current user owns the packet as targetUserId ("Y领取了你的"), or neither ("Y领取了X的"). The
            // userId test runs first, so a user opening their own packet gets the first wording.
            if (item.getUserId().equals(RXingUtils.getUserId())) {
                helper.setText(R.id.tv_red_package_tip_content,"你领取了"+item.getTargetNickName()+"的");
            }else if (item.getTargetUserId().equals(RXingUtils.getUserId())){
                helper.setText(R.id.tv_red_package_tip_content, item.getNickName()+"领取了你的");
            }else {
                helper.setText(R.id.tv_red_package_tip_content, item.getNickName()+"领取了"+item.getTargetNickName()+"的");
            }

        }

        //礼物发放
        if (item.getMsgType().equals("OCM:GameGift")) {
            mllGameGift.setVisibility(View.VISIBLE);
            ImageView mIvGiftCover = helper.findView(R.id.img_gift_cover);
            ImageLoadManger.loadIv(getContext(), item.getGiftIcon(), mIvGiftCover);

            helper.setText(R.id.tv_gift_name, "·赠送 " + item.getGiftName() + "·")
                    .setText(R.id.tv_gift_content, item.getSendNickName() + "送礼物「" + item.getGiftName() + "」给" + item.getTargetNickName());

            // Gift alignment compares getUserId with the logged-in id, whereas picture messages
            // compare getSendUserId.
            if (item.getUserId().equals(RXingUtils.getUserId())) {
                mllGameGift.setGravity(Gravity.END);
            } else {
                mllGameGift.setGravity(Gravity.START);
            }

        }

        //下一关
        if (item.getMsgType().equals("OCM:NextMission")) {
            // Next-mission cards never get a sender header, because both header branches above
            // exclude this type.
            mllGameTemp.setVisibility(View.VISIBLE);
            // The card shows the raw msgContent as its count text, and its cover image is loaded
            // from gameVideoUrl through the image loader.
            helper.setText(R.id.tv_temp_count, item.getMsgContent() );

            ImageView mIvTempCover = helper.findView(R.id.img_temp_cover);
            ImageLoadManger.loadIv(getContext(), item.getGameVideoUrl(), mIvTempCover);


        }

        //图片显示
        if (item.getMsgType().equals("OCM:GamePic")) {
            mllGameImg.setVisibility(View.VISIBLE);
            ImageView mIvGameImg = helper.findView(R.id.img_game_img);
            ImageLoadManger.loadIv(getContext(), item.getPicUrl(), mIvGameImg);
            if (item.getSendUserId().equals(RXingUtils.getUserId())) {
                mllGameImg.setGravity(Gravity.END);
            } else {
                mllGameImg.setGravity(Gravity.START);
            }
        }

        //表情显示
        if (item.getMsgType().equals("OCM:GamePiText")) {
            // Shows the image at picUrl, aligned by getUserId in the same way as gifts.
            mllGameEmoji.setVisibility(View.VISIBLE);
            ImageView mIvEmoji = helper.findView(R.id.img_emoji);
            ImageLoadManger.loadIv(getContext(), item.getPicUrl(), mIvEmoji);

            if (item.getUserId().equals(RXingUtils.getUserId())) {
                mllGameEmoji.setGravity(Gravity.END);
            } else {
                mllGameEmoji.setGravity(Gravity.START);
            }
        }
    }

}
