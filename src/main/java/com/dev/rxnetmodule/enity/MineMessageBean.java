/*
 * One page of notices together with the unread count. The count is a string, so it needs parsing
 * before numeric use.
 */
package com.dev.rxnetmodule.enity;

import java.util.List;

/**
 * 通知消息：未读数与一页消息。
 */
public class MineMessageBean {
    private String num;//未读消息数
    private List<ListBean> list;

    public String getNum() {
        return num;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One notice; id, reason and url are read as public fields.
     */
    public static class ListBean {
        public String id;//消息id
        public String reason;//审核未通过原因
        public String url;//系统消息链接
        /**
         * The content this notice refers to. It is used for push types 1 and 2, while type 5
         * relies on the public url instead.
         */
        private String oid;//相关内容id
        private String push_type;//1：问答 2：资讯 3~5：系统消息（5 打开 url）
        /**
         * With "1", the public reason field carries why the review failed.
         */
        private String check_status;//1：审核未通过
        private String title;
        private String q_title;//问题标题
        private String content;
        private String create_time;

        public String getOid() {
            return oid;
        }

        public String getPush_type() {
            return push_type;
        }

        public String getCheck_status() {
            return check_status;
        }

        public String getTitle() {
            return title;
        }

        public String getQ_title() {
            return q_title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
