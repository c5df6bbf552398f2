package com.telnero.caizhidao.enity;

/**
 * EventBus event: a top-level comment was deleted in the comment detail page. Sibling of
 * MainDetailsChildDel.
 */
public class MainDetailsFatherDel {
    private String isReallyDel;//0：只标记为已删除（还有子评论） 1：整条移除
    private int position;
    private String type;//1：热门评论 2：全部评论

    public MainDetailsFatherDel(String isReallyDel, int position, String type) {
        this.isReallyDel = isReallyDel;
        this.position = position;
        this.type = type;
    }

    public String getIsReallyDel() {
        return isReallyDel;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }
}
