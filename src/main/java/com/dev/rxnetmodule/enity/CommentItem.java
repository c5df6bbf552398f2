/*
 * Pairs a total comment count with a list of comments. Each comment is a nested CommentAllBean,
 * which shadows the top-level class of the same name in this package, so in this file the name
 * means the nested type. A nested comment keeps its replies in a ChildBean list that two accessor
 * pairs share: getChild/setChild and getData/setData read and write the same field, and getData
 * creates an empty list on first use. Each comment also has an int currentChildPager that starts
 * at 0 and changes only through its setter.
 */
package com.dev.rxnetmodule.enity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentItem implements Serializable{
   /**
    * Stored apart from comment_all, so it need not equal that list's size.
    */
   private int comment_num;
   private List<CommentAllBean> comment_all;

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public List<CommentAllBean> getComment_all() {
        return comment_all;
    }

    public void setComment_all(List<CommentAllBean> comment_all) {
        this.comment_all = comment_all;
    }

    /**
     * Static, so it can be created without a CommentItem. Its fields match the top-level
     * CommentAllBean except for the reply element type and the extra currentChildPager.
     */
    public static class CommentAllBean implements Serializable {

        private String to_userId;
        private String from_userId;
        private String content;
        private String id;
        private String create_time;
        private String is_del;
        private String like_num;
        private String is_like;
        private int child_num;
        private String is_user_comment;
        private String from_userName;
        private String to_userName;

        private List<ChildBean> child;

        private String from_head;

        /**
         * Starts at 0 because the constructor never sets it.
         */
        private int currentChildPager;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public int getChild_num() {
            return child_num;
        }

        public void setChild_num(int child_num) {
            this.child_num = child_num;
        }

        public String getIs_user_comment() {
            return is_user_comment;
        }

        public void setIs_user_comment(String is_user_comment) {
            this.is_user_comment = is_user_comment;
        }

        public String getFrom_userName() {
            return from_userName;
        }

        public void setFrom_userName(String from_userName) {
            this.from_userName = from_userName;
        }

        public String getTo_userName() {
            return to_userName;
        }

        public void setTo_userName(String to_userName) {
            this.to_userName = to_userName;
        }

        /**
         * Returns the same field as getData, but typed List<?>, so elements come back untyped and
         * only null can be added through it. Unlike getData, it returns null when no list has been
         * set.
         */
        public List<?> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }
        /**
         * When the field is null, creates an empty ArrayList and stores it. The first call on a
         * fresh object therefore returns a list that later getChild calls also see.
         */
        public List<ChildBean> getData() {
            if (child==null){
                child = new ArrayList<>();
                return child;
            }
          return child;
        }

        /**
         * Writes the same field as setChild. Passing null here makes the next getData call create
         * a new empty list.
         */
        public void setData(List<ChildBean> child) {
            this.child = child;
        }

        public String getTo_userId() {
            return to_userId;
        }

        public void setTo_userId(String to_userId) {
            this.to_userId = to_userId;
        }

        public String getFrom_userId() {
            return from_userId;
        }

        public void setFrom_userId(String from_userId) {
            this.from_userId = from_userId;
        }

        /**
         * This is the only constructor, so the class has no no-argument constructor. It fills nine
         * fields and leaves to_userId, to_userName, is_user_comment and the reply list null, with
         * child_num and currentChildPager at 0. The argument order differs from the field order:
         * from_head is the fifth argument, after create_time.
         */
        public CommentAllBean(String content, String from_userId, String from_userName, String create_time, String from_head, String is_del, String id, String is_like, String like_num) {
            this.content = content;
            this.from_userId = from_userId;
            this.from_userName = from_userName;
            this.from_head = from_head;
            this.create_time = create_time;
            this.is_del = is_del;
            this.id = id;
            this.is_like = is_like;
            this.like_num = like_num;
        }

        public String getFrom_head() {
            return from_head;
        }

        public void setFrom_head(String from_head) {
            this.from_head = from_head;
        }

        public int getCurrentChildPager() {
            return currentChildPager;
        }

        public void setCurrentChildPager(int currentChildPager) {
            this.currentChildPager = currentChildPager;
        }
    }

}
