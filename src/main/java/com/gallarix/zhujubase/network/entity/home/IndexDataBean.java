/*
 * Models one entry, keyed by a String indexId, as mutable fields plus two nested holders,
 * MomentBean and ActivityBean, each with plain accessors that store and return values unchanged.
 * The outer bean holds its nested beans by reference, and both stay null until set, so code
 * reading moment or activity must allow for null. The nested classes are static, so they can be
 * built on their own without an outer instance. Unset numbers read 0 and flags read false.
 */
package com.gallarix.zhujubase.network.entity.home;

import java.util.List;

public class IndexDataBean {
    private String indexId;
    /**
     * type is a plain int; nothing in this class chooses between moment and activity based on it,
     * so both may be set, or both null, at once.
     */
    private int type;
    private boolean check;
    /**
     * userId is an int here, while indexId is a String.
     */
    private int userId;
    private String avatar;
    private String info;
    private int fontSize;
    private boolean followed;
    private String location;
    /**
     * distance is a float stored as given, with no unit or rounding applied; it defaults to 0.0f.
     */
    private float distance;
    private int shareNum;
    private MomentBean moment;
    private ActivityBean activity;

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * Both this and isFollowed read followed, so they always agree, and setFollowed updates what
     * either returns.
     */
    public boolean getFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public MomentBean getMoment() {
        return moment;
    }

    public void setMoment(MomentBean moment) {
        this.moment = moment;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    /**
     * Holds text, a content type code, a background color string and media URLs, plus like and
     * comment counts that are stored rather than counted here.
     */
    public static class MomentBean {
        private String title;
        private String content;
        private int contentType;
        /**
         * bgColor is kept as a string and not parsed into a color.
         */
        private String bgColor;
        /**
         * momentUrls is held by reference and is null until set; its getter returns the stored
         * list itself.
         */
        private List<String> momentUrls;
        private boolean liked;
        /**
         * likeNum and commentNum are plain ints; setting liked does not change likeNum.
         */
        private int likeNum;
        private int commentNum;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public List<String> getMomentUrls() {
            return momentUrls;
        }

        public void setMomentUrls(List<String> momentUrls) {
            this.momentUrls = momentUrls;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }
    }

    /**
     * Holds two flags, a file URL with an int file type, and a display time string; all start at
     * false, null or 0.
     */
    public static class ActivityBean {
        private boolean show;
        /**
         * needToPay and show are independent; neither setter changes the other flag.
         */
        private boolean needToPay;
        private String activityFileUrl;
        private int activityFileType;
        /**
         * timeStr is text only and is not parsed as a time.
         */
        private String timeStr;

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isNeedToPay() {
            return needToPay;
        }

        public void setNeedToPay(boolean needToPay) {
            this.needToPay = needToPay;
        }

        public String getActivityFileUrl() {
            return activityFileUrl;
        }

        public void setActivityFileUrl(String activityFileUrl) {
            this.activityFileUrl = activityFileUrl;
        }

        public int getActivityFileType() {
            return activityFileType;
        }

        public void setActivityFileType(int activityFileType) {
            this.activityFileType = activityFileType;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }
    }
}
