/*
 * Holds one comment under a big V circle moment, naming its author and, for a reply, the user
 * replied to. Every field can be set, so a comment can be assembled on the client and added to a
 * moment's list.
 */
package com.dev.rxnetmodule.enity;

/**
 * 大V圈动态下的一条评论；toUserName is null for a comment on the moment itself.
 */
public class CommentBean {
    private String id;//评论id
    private String content;
    /**
     * The author's id, which is separate from the display name below, so comparisons against the
     * current user should use this value.
     */
    private String fromUserId;//评论人id
    private String fromUserName;//评论人名称
    private String toUserId;//被回复人id
    private String toUserName;//被回复人名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
