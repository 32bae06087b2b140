/*
 * Data holder pairing a list of DynamicMsgBean comments with a comment count. The count is stored
 * as a String of its own and is not worked out from the list's size, so the two can differ.
 */
package com.gallarix.zhujubase.network.entity.dynamic;

import java.util.List;

public class DynamicMsgBaseBean {


    private List<DynamicMsgBean> commentList;
    private String commentCount;

    public List<DynamicMsgBean> getCommentList() {
        return commentList;
    }
    public void setCommentList(List<DynamicMsgBean> commentList) {
        this.commentList = commentList;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
