/*
 * Mutable record of one comment action: where it applies (circlePosition and commentPosition), its
 * type, the isHaveHot flag and the user being replied to. toString joins all of these into one
 * line.
 */
package com.telnero.caizhidao.enity;

public class CommentConfig {

    public Type commentType;
    public int circlePosition;
    public int commentPosition;
    public boolean isHaveHot;
    /**
     * May be null, for example when the comment is not a reply; toString checks for that.
     */
    public CommentUser replyUser;

    /**
     * 评论类型：直接点击整条说说
     * 回复**
     *
     */
    public enum Type {
        PUBLIC("public"), REPLY("reply");
        private String value;

        /**
         * The private constructor stores the label given to each constant, "public" or "reply"; no
         * other member of the enum reads it.
         */
        private Type(String value) {
            this.value = value;
        }
    }

    @Override
    public String toString() {
        // A null replyUser prints as an empty string rather than "null", so toString never throws
        // on a missing reply target.
        String replyUserStr = replyUser != null ? replyUser.toString() : "";
        return "circlePosition = " + circlePosition + "; commentPosition = " + commentPosition
                + "; commentType ＝ " + commentType
                + "; replyUser = " + replyUserStr + "; isHaveHot =" + isHaveHot;
    }
}
