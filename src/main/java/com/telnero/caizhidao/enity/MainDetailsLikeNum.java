package com.telnero.caizhidao.enity;

/**
 * EventBus event: the like state of a comment changed in the comment detail page.
 */
public class MainDetailsLikeNum {
    private String id;//评论id
    private String isLike;
    private String likeNum;
    private String type;//1：热门评论 2：全部评论

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
