/*
 * Mutable record of one comment with its replies, held as a list of DynamicMsgChildBean. Each
 * field is set through a setter with no checks.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

import java.util.List;

public class DynamicMsgBean {
    private String commentId;
    private String commentUserId;
    private String avatar;
    private String nickName;
    private int gender;
    /**
     * author is a plain flag from whoever fills the bean; the class does not compare commentUserId
     * with anything.
     */
    private boolean author;
    /**
     * Kept as a String, so ordering by it depends on its text format.
     */
    private String createTime;
    private String content;
    /**
     * showAll is only stored and returned; the class itself does nothing with it, and it starts
     * false.
     */
    private boolean showAll;
    /**
     * Null until set. getCommentList returns the stored list itself, not a copy, so adding to it
     * changes this bean.
     */
    private List<DynamicMsgChildBean> commentList;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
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

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public List<DynamicMsgChildBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<DynamicMsgChildBean> commentList) {
        this.commentList = commentList;
    }
}
