/*
 * Describes one big V circle moment for its detail screen: the author, the content in the forms
 * the type selects, and the current user's like and delete rights. Unlike MomentBean, it carries
 * the list of likers and has neither a like count nor comments. Only isLike and likeEntities can
 * change, so a like toggle updates both in place.
 */
package com.dev.rxnetmodule.enity;

import java.util.List;

/**
 * 大V圈动态详情，with the users who liked it.
 */
public class DetailMomentBean {
    private String id;//动态id
    private String vId;//大V id
    private String userName;
    private String image;//头像
    private String vipStatus;//头像框类型
    private String vipSignature;//大V头衔
    /**
     * Decides which of url, video and images a screen uses. This class does not clear the fields
     * that do not apply.
     */
    private String type;//动态类型
    private String title;
    private String content;
    private String url;//链接地址
    private String video;//视频地址
    private List<String> images;//配图
    private String createTime;
    private String isLike;//当前用户是否点赞（0：否 1：是）
    /**
     * Text flag. Anything other than "1", including null, gives no delete right.
     */
    private String canDelete;//当前用户能否删除（1：能）
    private List<LikeEntity> likeEntities;//点赞人列表

    public String getId() {
        return id;
    }

    public String getvId() {
        return vId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImage() {
        return image;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getVipSignature() {
        return vipSignature;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    public List<String> getImages() {
        return images;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getCanDelete() {
        return canDelete;
    }

    public List<LikeEntity> getLikeEntities() {
        return likeEntities;
    }

    /**
     * Replacing the whole list is how the current user is added to or dropped from the likers.
     * isLike should be flipped in the same step, for example from "0" to "1".
     */
    public void setLikeEntities(List<LikeEntity> likeEntities) {
        this.likeEntities = likeEntities;
    }

    /**
     * A user who liked the moment.
     */
    public class LikeEntity {
        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
