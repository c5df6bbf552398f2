package com.telnero.caizhidao.enity;

/**
 * EventBus event: the like state of a big V moment changed in its detail page.
 */
public class BigVLikeChangeEntity {
    private String id;//动态id
    private String isLike;//0：未点赞 1：已点赞
    private String likeNum;//点赞数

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
}
