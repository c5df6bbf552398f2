/*
 * Holds the payload of the combined search request as three separate result lists, one per kind.
 * Each list element is a nested static class of plain fields with getters, setters and a debugging
 * toString. ApiService.search delivers it as the data of HttpResult<SearchBean>. There are no
 * serialized-name annotations, so a name-based mapper such as Gson reads each field from the key
 * spelled the same way, and renaming a field changes which key it reads. Values are stored and
 * returned exactly as given, and a list whose key is missing stays null rather than empty, so
 * callers must check before iterating.
 */
package com.dev.rxnetmodule.enity;

import java.util.List;

public class SearchBean {
   /**
    * Each list has its own element class, so the same key can carry different Java types in
    * different lists; is_answer, for example, is a String in QuestionBean but an int in
    * ArticleBean.
    */
   private List<QuestionBean> question;
    private List<ArticleBean> article;
    private List<LargevBean> largev;
    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean; the same holds for every list getter and setter in this file.
     */
    public List<QuestionBean> getQuestion() {
        return question;
    }

    /**
     * Stores the reference as given; passing null clears the question results, and a later
     * getQuestion then returns null.
     */
    public void setQuestion(List<QuestionBean> question) {
        this.question = question;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleBean> article) {
        this.article = article;
    }

    public List<LargevBean> getLargev() {
        return largev;
    }

    public void setLargev(List<LargevBean> largev) {
        this.largev = largev;
    }

    /**
     * Every field here is a String, counts and flags included, so numeric use needs parsing. A
     * like_num of "12" gives 12 through Integer.parseInt, while null or an empty string throws
     * NumberFormatException.
     */
    public static class QuestionBean {
        /**
         * id : 3 问题id
         * title : 第三个标题 问题标题
         * image : 配图，采用原图接口返回 封面图
         * short_content : 回答内容的简短展示 回答内容
         * like_num : 0 点赞数
         * av_id : 0 问题记录id
         * is_answer : 2 // 是否邀请我回答了（1：已回答，2：没回答）
         * issue_time :  提问时间，例 ：昨天16:10
         * accessory : ["卧室门边"] 版本，七情配图
         * comment_num : 5 评论数
         * img_num : 1 大V回答时的配图张数（0：无图，大于等于1：有图）
         * username : 搜索关键词可能在问题里或者用户名里
         * vid : 用户头像，如果大V会有值
         * signature : 用户个人签名名，如果大V会有值
         * vip_signature : 大V用户头衔
         * vip_status : 头像框 1：七情不语 2：音乐人 3：超V 4：明星
         * images
         */

        private String id;
        private String title;
        private String image;
        private String short_content;
        private String like_num;
        private String av_id;
        /**
         * Flag kept as text, so compare with "1".equals(getIs_answer()), which returns false
         * instead of throwing when the key was absent.
         */
        private String is_answer;
        /**
         * Display text such as a relative day plus clock time, not a timestamp, so it cannot be
         * sorted or compared chronologically as it stands.
         */
        private String issue_time;
        /**
         * Tags as a list of strings, null if absent; toString prints it between quotes, unlike
         * images.
         */
        private List<String> accessory;
        private String comment_num;
        /**
         * Count kept as text: "3" parses to 3, which is at least 1, so the item has images; "0"
         * parses to 0, meaning none.
         */
        private String img_num;
        private String username;
        private String vid;
        private String signature;
        private String vip_signature;
        private String vip_status;
        /**
         * Independent of the single image string above; nothing here ties the two together, so
         * either may be set without the other.
         */
        private List<String> images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getShort_content() {
            return short_content;
        }

        public void setShort_content(String short_content) {
            this.short_content = short_content;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getAv_id() {
            return av_id;
        }

        public void setAv_id(String av_id) {
            this.av_id = av_id;
        }

        public String getIs_answer() {
            return is_answer;
        }

        public void setIs_answer(String is_answer) {
            this.is_answer = is_answer;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
        }

        public List<String> getAccessory() {
            return accessory;
        }

        public void setAccessory(List<String> accessory) {
            this.accessory = accessory;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getImg_num() {
            return img_num;
        }

        public void setImg_num(String img_num) {
            this.img_num = img_num;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getVip_signature() {
            return vip_signature;
        }

        public void setVip_signature(String vip_signature) {
            this.vip_signature = vip_signature;
        }

        public String getVip_status() {
            return vip_status;
        }

        public void setVip_status(String vip_status) {
            this.vip_status = vip_status;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Builds a one-line debug text. Null fields print as 'null' in quotes, so a missing value
         * and the literal text null look alike. Lists print through List.toString, giving
         * accessory='[a, b]' but images=[a, b].
         */
        @Override
        public String toString() {
            return "QuestionBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", short_content='" + short_content + '\'' +
                    ", like_num='" + like_num + '\'' +
                    ", av_id='" + av_id + '\'' +
                    ", is_answer='" + is_answer + '\'' +
                    ", issue_time='" + issue_time + '\'' +
                    ", accessory='" + accessory + '\'' +
                    ", comment_num='" + comment_num + '\'' +
                    ", img_num='" + img_num + '\'' +
                    ", username='" + username + '\'' +
                    ", vid='" + vid + '\'' +
                    ", signature='" + signature + '\'' +
                    ", vip_signature='" + vip_signature + '\'' +
                    ", vip_status='" + vip_status + '\'' +
                    ", images=" + images +
                    '}';
        }
    }

    /**
     * Unlike QuestionBean, id, is_answer, av_id and img_num are ints, so an absent key leaves 0,
     * which cannot be told apart from a real 0. like_num, comment_num and vip_status stay Strings,
     * so the same counts are typed differently across the two beans.
     */
    public static class ArticleBean {
        /**
         * id : 1
         * image :
         * title :
         * from :
         * short_content :
         * issue_time : 今天
         * answer_content :
         * is_answer : 1
         * content :
         * av_id : 0
         * img_num : 1
         * like_num : 1点赞数
         * comment_num : 2评论数
         * username :
         * vid :
         * signature :
         * vip_signature :
         * vip_status : 1
         * images
         */

        private int id;
        private String image;
        private String title;
        private String from;
        private String short_content;
        private String issue_time;
        private String answer_content;
        /**
         * Compared as a number, e.g. getIs_answer() == 1; a missing key reads 0, which matches
         * neither code documented on QuestionBean (1 and 2).
         */
        private int is_answer;
        private String content;
        private int av_id;
        /**
         * An int, so a check like getImg_num() >= 1 works directly, where QuestionBean needs
         * parsing first; an absent key gives 0, meaning no images.
         */
        private int img_num;
        /**
         * Kept as a String although it holds a count; parse it before any arithmetic.
         */
        private String like_num;
        private String comment_num;
        private String username;
        private String vid;
        private String signature;
        private String vip_signature;
        /**
         * A String even though the sample value is 1, so compare against "1", not the int 1.
         */
        private String vip_status;
        private List<String> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getShort_content() {
            return short_content;
        }

        public void setShort_content(String short_content) {
            this.short_content = short_content;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
        }

        public String getAnswer_content() {
            return answer_content;
        }

        public void setAnswer_content(String answer_content) {
            this.answer_content = answer_content;
        }

        public int getIs_answer() {
            return is_answer;
        }

        public void setIs_answer(int is_answer) {
            this.is_answer = is_answer;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getAv_id() {
            return av_id;
        }

        public void setAv_id(int av_id) {
            this.av_id = av_id;
        }

        public int getImg_num() {
            return img_num;
        }

        public void setImg_num(int img_num) {
            this.img_num = img_num;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getVip_signature() {
            return vip_signature;
        }

        public void setVip_signature(String vip_signature) {
            this.vip_signature = vip_signature;
        }

        public String getVip_status() {
            return vip_status;
        }

        public void setVip_status(String vip_status) {
            this.vip_status = vip_status;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Int fields print unquoted (id=1) and String fields quoted (title='x'), which shows at a
         * glance which keys are typed as numbers.
         */
        @Override
        public String toString() {
            return "ArticleBean{" +
                    "id=" + id +
                    ", image='" + image + '\'' +
                    ", title='" + title + '\'' +
                    ", from='" + from + '\'' +
                    ", short_content='" + short_content + '\'' +
                    ", issue_time='" + issue_time + '\'' +
                    ", answer_content='" + answer_content + '\'' +
                    ", is_answer=" + is_answer +
                    ", content='" + content + '\'' +
                    ", av_id=" + av_id +
                    ", img_num=" + img_num +
                    ", like_num='" + like_num + '\'' +
                    ", comment_num='" + comment_num + '\'' +
                    ", username='" + username + '\'' +
                    ", vid='" + vid + '\'' +
                    ", signature='" + signature + '\'' +
                    ", vip_signature='" + vip_signature + '\'' +
                    ", vip_status='" + vip_status + '\'' +
                    ", images=" + images +
                    '}';
        }
    }

    /**
     * Every field is a String, and there are no lists or doc block. username, image, signature,
     * vip_signature and vip_status share names with the other two beans, while answer_num,
     * issue_num, active_time and reversion_rate appear only here.
     */
    public static class LargevBean {

        private String id;
        private String vip_status;
        private String username;
        private String image;
        private String signature;
        private String vip_signature;
        /**
         * Counts kept as text; parse them before comparing, since string order puts "10" before
         * "9".
         */
        private String answer_num;
        private String issue_num;
        private String active_time;
        /**
         * Stored as returned, with no format checks; any parsing is up to the caller.
         */
        private String reversion_rate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVip_status() {
            return vip_status;
        }

        public void setVip_status(String vip_status) {
            this.vip_status = vip_status;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getVip_signature() {
            return vip_signature;
        }

        public void setVip_signature(String vip_signature) {
            this.vip_signature = vip_signature;
        }

        public String getAnswer_num() {
            return answer_num;
        }

        public void setAnswer_num(String answer_num) {
            this.answer_num = answer_num;
        }

        public String getIssue_num() {
            return issue_num;
        }

        public void setIssue_num(String issue_num) {
            this.issue_num = issue_num;
        }

        public String getActive_time() {
            return active_time;
        }

        public void setActive_time(String active_time) {
            this.active_time = active_time;
        }

        public String getReversion_rate() {
            return reversion_rate;
        }

        public void setReversion_rate(String reversion_rate) {
            this.reversion_rate = reversion_rate;
        }

        /**
         * Same layout as the other toString methods; every field is quoted, since all of them are
         * Strings.
         */
        @Override
        public String toString() {
            return "LargevBean{" +
                    "id='" + id + '\'' +
                    ", vip_status='" + vip_status + '\'' +
                    ", username='" + username + '\'' +
                    ", image='" + image + '\'' +
                    ", signature='" + signature + '\'' +
                    ", vip_signature='" + vip_signature + '\'' +
                    ", answer_num='" + answer_num + '\'' +
                    ", issue_num='" + issue_num + '\'' +
                    ", active_time='" + active_time + '\'' +
                    ", reversion_rate='" + reversion_rate + '\'' +
                    '}';
        }
    }
}
