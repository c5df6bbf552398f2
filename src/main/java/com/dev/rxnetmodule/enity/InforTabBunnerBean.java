package com.dev.rxnetmodule.enity;

/**
 * 轮播图条目（banner）。url_type and type decide where a tap leads; all fields are strings.
 */
public class InforTabBunnerBean {
    private String id;//目标内容id
    private String bid;//banner id
    private String type;//目标类型（1：问答 2：资讯 3：列表）
    private String url_type;//1：网页 2：应用内内容
    private String banner_img;//图片
    private String banner_url;//链接地址
    private String banner_file;
    private String banner_title;
    private String banner_content;
    private String is_can_share;//能否分享
    private String is_login_see;//是否登录后可看（1：是）

    public String getId() {
        return id;
    }

    public String getBid() {
        return bid;
    }

    public String getType() {
        return type;
    }

    public String getUrl_type() {
        return url_type;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public String getBanner_file() {
        return banner_file;
    }

    public String getBanner_title() {
        return banner_title;
    }

    public String getBanner_content() {
        return banner_content;
    }

    public String getIs_can_share() {
        return is_can_share;
    }

    public String getIs_login_see() {
        return is_login_see;
    }
}
