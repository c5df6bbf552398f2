/*
 * Describes one article's detail page: the article, an optional big V comment on it with images,
 * the current user's like and collect state, a share link and recommended articles. Everything is
 * read-only. Flags at the top level are strings, while the nested entries use ints for id and
 * is_answer. A check therefore compares with "1" above and with 1 below.
 */
package com.dev.rxnetmodule.enity;

import java.util.List;

/**
 * 资讯详情（点评），with the recommended reading below it. is_answer, img_num are strings.
 */
public class DetailsBean {
    private String title;
    private String image;//点评人头像
    private String from;//来源
    private String issue_time;
    private String content;//资讯内容
    private String short_content;
    private String answer_content;//点评内容
    private String is_answer;//是否有点评（1：有）
    private String img_num;
    private List<String> images;
    private String username;
    private String vid;
    private String vip_signature;
    private String vip_status;
    private String like_num;
    /**
     * There are no setters for the like or collect state, so a changed state cannot be written
     * back into this object.
     */
    private String is_like;
    private String is_collect;
    private String like_source;//点赞来源
    private String collect_source;//收藏来源
    private String share_url;//分享链接
    /**
     * Null if the key is absent. Its entries are this class's RecommendReadBean, not the one in
     * MainContentBean, which uses a string id.
     */
    private List<RecommendReadBean> recommendRead;//推荐阅读

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getFrom() {
        return from;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public String getContent() {
        return content;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public String getIs_answer() {
        return is_answer;
    }

    public String getImg_num() {
        return img_num;
    }

    public List<String> getImages() {
        return images;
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
     * 推荐阅读条目：keys and types as SearchBean.ArticleBean (id and is_answer are ints).
     */
    public static class RecommendReadBean {
        /**
         * An int here, not a String as at the top level, so a missing key yields 0 instead of
         * null.
         */
        private int id;
        private String title;
        private String from;
        private String issue_time;
        private String comment_num;
        /**
         * Int flag: 1 means the article has a comment. A value of 0, which is also the default for
         * a missing key, means it has none.
         */
        private int is_answer;//1：有点评
        private String answer_content;
        /**
         * Null if the key is absent.
         */
        private List<String> images;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getFrom() {
            return from;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public String getComment_num() {
            return comment_num;
        }

        public int getIs_answer() {
            return is_answer;
        }

        public String getAnswer_content() {
            return answer_content;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
