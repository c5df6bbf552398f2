/*
 * Describes one question and its big V answer for the detail screen: the question text and
 * attached images, the answer as html with its own images, the answerer, and whether the question
 * is public. It also holds the like and collect state, a share link and recommended questions. All
 * fields are read-only, so a like or collect made on screen cannot be written back here.
 */
package com.dev.rxnetmodule.enity;

import java.util.List;

/**
 * 问答详情（问题与大V回答），with the recommended reading below it.
 */
public class MainContentBean {
    private String title;//问题标题
    private String content;//问题描述
    /**
     * These images belong to the question, while images holds the answer's pictures.
     */
    private List<String> accessory;//问题配图
    private String short_content;
    /**
     * Holds markup, so it has to be rendered as html rather than shown as plain text.
     */
    private String answer_content;//回答内容（html）
    private String answer_time;//回答时间
    private String image;//回答人头像
    private String username;
    private String vid;
    private String vip_signature;
    private String vip_status;
    /**
     * A count kept as text, so it must be parsed before any numeric comparison.
     */
    private String img_num;
    private List<String> images;
    private String is_open;//是否公开
    private String like_num;
    private String is_like;
    private String is_collect;
    private String like_source;//点赞来源
    private String collect_source;//收藏来源
    private String share_url;//分享链接
    /**
     * Null if the key is absent. Its entries are this class's RecommendReadBean, not the
     * DetailsBean class of the same name.
     */
    private List<RecommendReadBean> recommendRead;//推荐阅读

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getAccessory() {
        return accessory;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public String getImage() {
        return image;
    }

    public String getUsername() {
        return username;
    }

    public String getVid() {
        return vid;
    }

    public String getVip_signature() {
        return vip_signature;
    }

    public String getVip_status() {
        return vip_status;
    }

    public String getImg_num() {
        return img_num;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIs_open() {
        return is_open;
    }

    public String getLike_num() {
        return like_num;
    }

    public String getIs_like() {
        return is_like;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getLike_source() {
        return like_source;
    }

    public String getCollect_source() {
        return collect_source;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<RecommendReadBean> getRecommendRead() {
        return recommendRead;
    }

    /**
     * 推荐阅读条目：keys and types as SearchBean.QuestionBean.
     */
    public static class RecommendReadBean {
        /**
         * A String id, unlike DetailsBean.RecommendReadBean, whose id is an int.
         */
        private String id;
        private String title;
        private String image;
        private String short_content;
        private String like_num;
        private String comment_num;
        private String username;
        private String vid;
        private String vip_signature;
        private String vip_status;
        private List<String> images;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getShort_content() {
            return short_content;
        }

        public String getLike_num() {
            return like_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getUsername() {
            return username;
        }

        public String getVid() {
            return vid;
        }

        public String getVip_signature() {
            return vip_signature;
        }

        public String getVip_status() {
            return vip_status;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
