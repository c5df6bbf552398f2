/*
 * Read-only notice of a reply to the user's comment: the reply and who wrote it, the comment it
 * answered, and the content it sits under.
 */
package com.dev.rxnetmodule.enity;

/**
 * 评论消息：别人对我的评论的回复。
 */
public class MessageCommentBean {
    private String id;//消息id
    /**
     * Only meaningful together with type, which says what kind of content this id refers to.
     */
    private String oid;//所属内容id
    private String type;//所属内容类型
    private String nickname;//回复人昵称
    private String head;//回复人头像
    private String content;//回复内容
    private String create_time;
    private String title;//所属内容标题
    private String image;//所属内容配图
    private String to_nickname;//被回复人昵称
    private String to_content;//被回复的评论

    public String getId() {
        return id;
    }

    public String getOid() {
        return oid;
    }

    public String getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead() {
        return head;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_content() {
        return to_content;
    }
}
