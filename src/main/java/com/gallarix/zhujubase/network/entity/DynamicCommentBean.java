/*
 * Mutable record filled wholly through its one constructor. status and the fields that have
 * getters can be changed later through setters.
 */
package com.gallarix.zhujubase.network.entity;

public class DynamicCommentBean {
    /**
     * status is an int with no range check.
     */
    private int status;
    private String commentId;
    private String content;
    private String replyUid;
    private String replyCommentId;

    /**
     * Arguments take replyCommentId before replyUid, the reverse of the field order, so swapping
     * the two String values compiles without warning.
     */
    public DynamicCommentBean(int status, String commentId, String content, String replyCommentId, String replyUid) {
        this.status = status;
        this.commentId = commentId;
        this.content = content;
        this.replyCommentId = replyCommentId;
        this.replyUid = replyUid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyUid() {
        return replyUid;
    }

    public void setReplyUid(String replyUid) {
        this.replyUid = replyUid;
    }
}
