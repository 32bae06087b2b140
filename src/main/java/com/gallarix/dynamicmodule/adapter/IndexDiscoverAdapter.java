/*
 * Binds each discover-feed entry into the single item_index_discover row. An entry is shown from
 * its moment when one is present, and otherwise from its activity. convert first resets the parts
 * of the view that an earlier bind may have changed. It then picks one of three media areas (image
 * banner, video container or text container) and fills in the parts every entry shares: avatar,
 * follow button, location, like and comment counts, and share count. The two initBanner overloads
 * load a list of image URLs into the MZBannerView and keep the page indicator in step with the
 * selected page. The moment overload also updates an "n/total" counter.
 */
package com.gallarix.dynamicmodule.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallarix.dynamicmodule.R;
import com.gallarix.dynamicmodule.banner.IndexBannerViewHolder;
import com.gallarix.dynamicmodule.view.IndexPageIndicatorView;
import com.gallarix.plugin_imageloader.ImageLoadUtil;
import com.gallarix.zhujubase.RXingUtils;
import com.gallarix.zhujubase.network.entity.home.IndexDataBean;
import com.gallarix.zhujubase.utils.FormatUtils;
import com.gallarix.zhujubase.widget.tuiview.TUIImageView;
import com.gallarix.zhujubase.widget.tuiview.TUITextView;
import com.gallarix.zhujubase.widget.widget.RCImageView;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class IndexDiscoverAdapter extends BaseQuickAdapter<IndexDataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Every entry kind uses this one layout, so kinds differ only in which views convert shows or
     * hides and what it writes into them.
     */
    public IndexDiscoverAdapter() {
        super(R.layout.item_index_discover);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexDataBean data) {
        FrameLayout flParentContainer = holder.getView(R.id.fl_parent_container);
        LinearLayout ll_left_bottom = holder.getView(R.id.ll_left_bottom);
        MZBannerView bannerView = holder.getView(R.id.banner_view);
        IndexPageIndicatorView indicator = holder.getView(R.id.indicator);
        FrameLayout videoContainer = holder.getView(R.id.video_container);
        TextView tvContentInfo = holder.getView(R.id.tv_contentInfo);
        FrameLayout textContainer = holder.getView(R.id.text_container);

        // Reset first, because a recycled holder may still hide this row or keep the background of
        // a text-only item bound earlier.
        ll_left_bottom.setVisibility(View.VISIBLE);
        // Black is the default because the text-only branch below replaces the background with the
        // moment's own color.
        flParentContainer.setBackgroundColor(Color.BLACK);
        // The page counter starts hidden; only an image moment with a URL list turns it back on.
        holder.setVisible(R.id.tv_banner_count, false);
        // Both pay labels start gone; only an activity whose isShow() is true reveals one of them.
        holder.setGone(R.id.tv_not_pay, true);
        holder.setGone(R.id.tv_need_pay, true);
        // Only image moments (content type 1) show the indicator; activity images still go through
        // initBanner, but the indicator stays gone for them.
        indicator.setVisibility(data.getMoment() != null && data.getMoment().getContentType() == 1 ? View.VISIBLE : View.GONE);

        // A moment takes precedence: if an entry carries both a moment and an activity, the
        // activity fields are never read.
        if (data.getMoment() != null) {
            if (data.getMoment().getContentType() == 1) {
                bannerView.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);
                textContainer.setVisibility(View.GONE);
                initBanner(bannerView, data, holder, indicator);
                holder.setText(R.id.tv_title, data.getMoment().getTitle());
                holder.setText(R.id.tv_content, data.getMoment().getContent());
                // The counter starts on the first page; for example, three URLs give "1/3". The
                // page listener set up in initBanner then rewrites it as the user swipes.
                if (data.getMoment().getMomentUrls() != null) {
                    holder.setVisible(R.id.tv_banner_count, true);
                    holder.setText(R.id.tv_banner_count, "1/" + data.getMoment().getMomentUrls().size());
                }
            } else if (data.getMoment().getContentType() == 2) {
                // Content type 2 switches to the video container; this branch sets only the title
                // and content text.
                bannerView.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
                textContainer.setVisibility(View.GONE);
                holder.setText(R.id.tv_title, data.getMoment().getTitle());
                holder.setText(R.id.tv_content, data.getMoment().getContent());

            } else {
                // Any content type other than 1 or 2 is drawn as text only: the bottom-left row is
                // hidden and the whole item takes the moment's background color.
                bannerView.setVisibility(View.GONE);
                videoContainer.setVisibility(View.GONE);
                textContainer.setVisibility(View.VISIBLE);
                ll_left_bottom.setVisibility(View.GONE);
                tvContentInfo.setText(data.getMoment().getContent());
                // Color.parseColor throws IllegalArgumentException for strings that are not in a
                // form it accepts, such as #RRGGBB.
                flParentContainer.setBackgroundColor(Color.parseColor(data.getMoment().getBgColor()));
                // This is an exact string match, so only "#000000" gets white text; every other
                // value, including other dark colors, gets black text.
                if (data.getMoment().getBgColor().equals("#000000")) {
                    tvContentInfo.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvContentInfo.setTextColor(Color.parseColor("#000000"));
                }
                if (data.getFontSize() == 16) {
                    // getDimension returns pixels, which is why the unit is COMPLEX_UNIT_PX. A
                    // font size of 16 maps to dp_16, and any other value, including 0, maps to
                    // dp_24.
                    tvContentInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.dp_16));
                } else {
                    tvContentInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.dp_24));
                }
            }
        } else if (data.getActivity() != null) {
            // When isShow() is false, the pay labels are left as the reset set them, with both
            // gone.
            if (data.getActivity().isShow()) {
                // 活动状态，是否付费
                if (data.getActivity().isNeedToPay()) {
                    holder.setGone(R.id.tv_not_pay, true);
                    holder.setGone(R.id.tv_need_pay, false);
                } else {
                    holder.setGone(R.id.tv_not_pay, false);
                    holder.setGone(R.id.tv_need_pay, true);
                }
            }
            textContainer.setVisibility(View.GONE);
            String activityFileUrl = data.getActivity().getActivityFileUrl();
            // The check is case-sensitive on exactly two spellings, so a URL ending in "Mp4" goes
            // down the image path.
            if (activityFileUrl.endsWith("mp4") || activityFileUrl.endsWith("MP4")) {
                bannerView.setVisibility(View.GONE);
                videoContainer.setVisibility(View.VISIBLE);
            } else {
                bannerView.setVisibility(View.VISIBLE);
                videoContainer.setVisibility(View.GONE);
                // The single activity file is wrapped in a one-element list so it can reuse the
                // banner as a one-page gallery.
                List<String> banner_urls = new ArrayList<>();
                banner_urls.add(activityFileUrl);
                initBanner(bannerView, banner_urls, indicator);
                // The counter is hidden because a one-page banner has nothing to count.
                holder.setVisible(R.id.tv_banner_count, false);
            }
            // 视频占位图上的标题
            holder.setText(R.id.tv_title, data.getInfo());
            // 视频下方的标题
            holder.setText(R.id.tv_content, data.getActivity().getTimeStr());
        }

        RCImageView rivAvatar = holder.getView(R.id.riv_avatar);
        ImageLoadUtil.loadAvatar(getContext(), data.getAvatar(), rivAvatar, R.mipmap.icon_placeholder_long);
        TUIImageView imgAdd = holder.getView(R.id.img_add);
        // The selected state carries the followed flag, so the view's state drawable can show
        // followed and not-followed differently.
        imgAdd.setSelected(data.isFollowed());
        // 自己不能关注自己
        if (RXingUtils.getPersonDetail() != null && RXingUtils.getPersonDetail().getUserBasic() != null
                && String.valueOf(data.getUserId()).equals(RXingUtils.getPersonDetail().getUserBasic().getUserId())) {
            // The user id is turned into a string before it is compared with the profile's id.
            // INVISIBLE keeps the button's space in the row. If no profile is loaded, the button
            // stays visible.
            imgAdd.setVisibility(View.INVISIBLE);
        } else {
            imgAdd.setVisibility(View.VISIBLE);
        }
        // The address row is shown by default and hidden only when the distance is exactly zero
        // and the location is null or empty.
        holder.setVisible(R.id.ll_address_container, true);
        if (data.getDistance() != 0.0f) {
            // A nonzero distance is added to the location as " · " plus the
            // FormatUtils.formatKeepOne result plus "km".
            holder.setText(R.id.tv_position, data.getLocation() + " · " + FormatUtils.formatKeepOne(data.getDistance()) + "km");
        } else {
            holder.setText(R.id.tv_position, data.getLocation());
            if (data.getLocation() == null || data.getLocation().equals("")) {
                holder.setVisible(R.id.ll_address_container, false);
            }
        }

        TUITextView tvLike = holder.findView(R.id.tv_like);
        TUITextView tvComment = holder.findView(R.id.tv_comment);
        // Only moments have like and comment counts. Activities hide them with INVISIBLE so the
        // row layout does not shift.
        if (data.getMoment() != null) {
            holder.setText(R.id.tv_like, String.valueOf(data.getMoment().getLikeNum()));
            tvLike.setSelected(data.getMoment().isLiked());
            holder.setText(R.id.tv_comment, String.valueOf(data.getMoment().getCommentNum()));
            tvLike.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.VISIBLE);
        } else {
            tvLike.setVisibility(View.INVISIBLE);
            tvComment.setVisibility(View.INVISIBLE);
        }
        // Zero or negative share counts show a fixed label instead of the number.
        if (data.getShareNum() > 0) {
            holder.setText(R.id.tv_share, String.valueOf(data.getShareNum()));
        } else {
            holder.setText(R.id.tv_share, "转发");
        }
    }

    /**
     * Returns at once for a missing or empty URL list, leaving the banner with whatever pages it
     * already had. The listener is registered before setPages, and looping is turned off
     * afterwards.
     */
    private void initBanner(MZBannerView bannerView, IndexDataBean data, BaseViewHolder holder, IndexPageIndicatorView indicator) {
        if (data.getMoment() == null || data.getMoment().getMomentUrls() == null || data.getMoment().getMomentUrls().isEmpty()) {
            return;
        }
        bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting the second of four images shows "2/4".
                // The size is read from the captured entry each time the callback runs.
                holder.setText(R.id.tv_banner_count, (position + 1) + "/" + data.getMoment().getMomentUrls().size());
                indicator.setPersonalSelectedPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bannerView.setIndicatorVisible(false);
        bannerView.setPages(data.getMoment().getMomentUrls(), () -> new IndexBannerViewHolder());
        // The indicator gets one dot per URL so it can mark the page reported by onPageSelected.
        indicator.initPersonalIndicator(data.getMoment().getMomentUrls().size());
        // With looping off, the banner stops at the first and last image.
        bannerView.setCanLoop(false);
    }

    /**
     * Activity variant: there is no empty check and no page counter, and the listener moves only
     * the indicator.
     */
    private void initBanner(MZBannerView bannerView, List<String> urls, IndexPageIndicatorView indicator) {
        bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicator.setPersonalSelectedPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bannerView.setIndicatorVisible(false);
        bannerView.setPages(urls, () -> new IndexBannerViewHolder());
        indicator.initPersonalIndicator(urls.size());
        bannerView.setCanLoop(false);
    }
}
