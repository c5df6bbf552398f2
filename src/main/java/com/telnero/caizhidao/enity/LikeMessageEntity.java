package com.telnero.caizhidao.enity;

/**
 * EventBus event: the like count of an answer or article when its detail page is left.
 */
public class LikeMessageEntity {
    private String id;
    private String likeNum;

    public LikeMessageEntity(String id, String likeNum) {
        this.id = id;
        this.likeNum = likeNum;
    }

    public String getId() {
        return id;
    }

    public String getLikeNum() {
        return likeNum;
    }
}
