/*
 * Mutable record of one reply inside DynamicMsgBean.commentList. It has the same user and content
 * fields as DynamicMsgBean but no nested list, so replies in this shape are a single level deep.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

public class DynamicMsgChildBean {
    /**
     * Held as a String, the same type as DynamicMsgBean.commentId; nothing in these classes checks
     * it against any comment.
     */
    private String replyCommentId;
    private String commentUserId;
    private String avatar;
    private String nickName;
    private int gender;
    /**
     * author, gender and the other fields are stored as given, with no defaults beyond false, 0
     * and null.
     */
    private boolean author;
    private String createTime;
    private String content;

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isAuthor() {
        return author;
    }

    public void setAuthor(boolean author) {
        this.author = author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
