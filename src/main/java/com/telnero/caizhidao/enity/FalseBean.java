/*
 * Flat holder for one comment's display data. Every field is a String, including the like count,
 * the time and the isDel and isLike flags, so callers must parse or compare these values
 * themselves. Fields are set only through setters, because the class has no constructor with
 * arguments.
 */
package com.telnero.caizhidao.enity;

public class FalseBean {
    /**
     * Several fields start with a capital letter, but the accessors still use standard names such
     * as getCommentContent, so bean-style tools see normal property names.
     */
    private String CommentContent;
    private String UserImage;
    private String CommentLikeNum;
    private String CommentTime;
    /**
     * Stored as a String rather than a boolean, so its meaning depends on the exact value the
     * caller puts in.
     */
    private String isDel;
    private String fromUserName;
    private String toUserName;
    private String isLike;


    public String getCommentContent() {
        return CommentContent;
    }

    public void setCommentContent(String commentContent) {
        CommentContent = commentContent;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public String getCommentLikeNum() {
        return CommentLikeNum;
    }

    public void setCommentLikeNum(String commentLikeNum) {
        CommentLikeNum = commentLikeNum;
    }

    public String getCommentTime() {
        return CommentTime;
    }

    public void setCommentTime(String commentTime) {
        CommentTime = commentTime;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }
}
