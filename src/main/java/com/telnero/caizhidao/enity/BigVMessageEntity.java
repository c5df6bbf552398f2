package com.telnero.caizhidao.enity;

/**
 * Sticky EventBus event: a new big V circle message was pushed; MessageActivity shows a dot.
 */
public class BigVMessageEntity {
    private String image;//推送消息的图片

    public BigVMessageEntity(String image) {
        this.image = image;
    }
}
