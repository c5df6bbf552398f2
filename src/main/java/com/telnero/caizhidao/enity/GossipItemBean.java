package com.telnero.caizhidao.enity;

/**
 * EventBus event: the tab of the answer page that was tapped again (0：资讯 1：大V圈), so that
 * its list scrolls back to the top.
 */
public class GossipItemBean {
    private int item;

    public GossipItemBean(int item) {
        this.item = item;
    }

    public int getItem() {
        return item;
    }
}
