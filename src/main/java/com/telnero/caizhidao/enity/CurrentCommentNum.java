package com.telnero.caizhidao.enity;

/**
 * EventBus event: the comment count of an article when its detail page is left.
 */
public class CurrentCommentNum {
    private String oid;//资讯id
    private int number;//评论数

    public CurrentCommentNum(String oid, int number) {
        this.oid = oid;
        this.number = number;
    }

    public String getOid() {
        return oid;
    }

    public int getNumber() {
        return number;
    }
}
