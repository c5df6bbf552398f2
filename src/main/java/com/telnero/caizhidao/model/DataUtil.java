/*
 * Builds ChildBean comment records for display right after the current user posts. The sender's
 * name, id and avatar are read through SPUtil under the "nickname", "userUvid" and "userImage"
 * keys. Both methods start the comment unliked, with zero likes and a fixed display time text. The
 * reply variant also fills in the recipient from a CommentUser and marks the comment as not
 * deleted.
 */
package com.telnero.caizhidao.model;

import android.content.Context;

import com.dev.rxnetmodule.enity.ChildBean;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.enity.CommentUser;

public class DataUtil {
    private static int commentId;
    public static final CommentUser curUser = new CommentUser();//当前用户

    /**
     * 创建评论信息
     */
    public static ChildBean createPublicComment(String content, Context context, String circle_id) {
        ChildBean commentAllBean = new ChildBean();
        // The id set here is the circle id passed in, not an id generated for the comment.
        commentAllBean.setId(circle_id);
        commentAllBean.setContent(content);
        commentAllBean.setFrom_userName(SPUtil.getFormKey(context, "nickname"));
        commentAllBean.setFrom_userId(SPUtil.getFormKey(context, "userUvid"));
        commentAllBean.setCreate_time("刚刚");
        commentAllBean.setFrom_head(SPUtil.getFormKey(context, "userImage"));
        commentAllBean.setIs_like("0");
        commentAllBean.setLike_num("0");
        return commentAllBean;
    }

    /**
     * 从回复的评论中获取评论内容
     */
    public static ChildBean createReplyComment(CommentUser replyUser, String content, Context context, String circle_id) {
        ChildBean commentAllBean = new ChildBean();
        commentAllBean.setId(circle_id);
        commentAllBean.setContent(content);
        commentAllBean.setIs_del("0");
        commentAllBean.setFrom_userId(SPUtil.getFormKey(context, "userUvid"));
        commentAllBean.setFrom_userName(SPUtil.getFormKey(context, "nickname"));
        // replyUser is dereferenced, so passing null throws. Its name and id become the comment's
        // recipient.
        commentAllBean.setTo_userName(replyUser.getName());
        commentAllBean.setTo_userId(replyUser.getId());
        commentAllBean.setCreate_time("刚刚");
        commentAllBean.setFrom_head(SPUtil.getFormKey(context, "userImage"));
        commentAllBean.setIs_like("0");
        commentAllBean.setLike_num("0");
        return commentAllBean;
    }

}
