/*
 * Sits between a CircleContract.View and a CircleModel for comment actions. Each action method
 * hands the model a listener. That listener's loadSuccess forwards the arguments captured at call
 * time to the matching view update, ignoring the model's result object. Comments shown after
 * posting are built locally from stored user data. Every path checks the view for null first, and
 * recycle() nulls it, so results that arrive after recycling are dropped.
 */
package com.telnero.caizhidao.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dev.rxnetmodule.enity.ChildBean;
import com.dev.rxnetmodule.enity.CommentItem;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.contract_listener.CircleContract;
import com.telnero.caizhidao.contract_listener.IDataRequestListener;
import com.telnero.caizhidao.enity.CommentConfig;
import com.telnero.caizhidao.model.CircleModel;
import com.telnero.caizhidao.model.DataUtil;

import java.util.ArrayList;

public class CommentPresenter implements CircleContract.Presenter {
    private CircleContract.View view;
    private CircleModel circleModel = new CircleModel();
    /**
     * Used only to read the stored user values when building the comments that are shown.
     */
    private Context context;

    public CommentPresenter(CircleContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void loadData(int page) {
        // The model is not called here; the view always gets the requested page with an empty
        // list.
        if (view != null)
            view.update2loadData(page, new ArrayList());
    }

    @Override
    public void deleteCircle(final String circleId, final int circlePosition, final boolean haveHot) {
        circleModel.deleteCircle(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null)
                    view.update2DeleteCircle(circleId, circlePosition, haveHot);
            }
        });
    }

    /**
     * 增加评论或回复
     */
    public void addComment(final String content, final CommentConfig config, final String circle_id) {
        // A null config returns before the model is called, so nothing is posted or shown.
        if (null == config)
            return;
        circleModel.addComment(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                // If commentType is neither PUBLIC nor REPLY, comment stays null and the view
                // still receives that null.
                ChildBean comment = null;
                if (config.commentType == CommentConfig.Type.PUBLIC)
                    comment = DataUtil.createPublicComment(content, context, circle_id);
                else if (config.commentType == CommentConfig.Type.REPLY)
                    comment = DataUtil.createReplyComment(config.replyUser, content, context, circle_id);
                if (view != null)
                    view.update2AddComment(config.circlePosition, comment, config.isHaveHot);
            }
        });
    }

    public void addOneLevelComment(final String content, final String circle_id) {
        circleModel.addOneLevelComment(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    // The displayed top-level comment is built from the content, the stored user
                    // id, nickname and avatar, the fixed time text and circle_id. The remaining
                    // fields are set to "0".
                    CommentItem.CommentAllBean commentAllBean = new CommentItem.CommentAllBean(
                            content,
                            SPUtil.getFormKey(context, "userUvid"),
                            SPUtil.getFormKey(context, "nickname"),
                            "刚刚",
                            SPUtil.getFormKey(context, "userImage"),
                            "0",
                            circle_id,
                            "0",
                            "0");
                    view.updateOneLevelComment(commentAllBean);
                }
            }
        });
    }

    @Override
    public void deleteComment(final int circlePosition, final String commentId, final int commentPosition, final boolean haveHot, final TextView tvCommentCount) {
        circleModel.deleteComment(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    view.update2DeleteComment(circlePosition, commentId, commentPosition, haveHot, tvCommentCount);
                }
            }
        });
    }

    public void showEditTextBody(CommentConfig config) {
        // Only the view is updated here; the model is not involved.
        if (view != null)
            view.updateEditTextBodyVisible(View.VISIBLE, config);
    }

    public void agreeComment(final CommentItem.CommentAllBean commentAllBean, final boolean agree) {
        circleModel.agreeComment(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null)
                    view.updateAgreeComment(commentAllBean, agree);
            }
        });
    }

    public void agreeChildComment(final ChildBean childBean, final boolean agree) {
        // Uses the same model call as agreeComment. Only the view update differs, since it targets
        // a child reply instead of a top-level comment.
        circleModel.agreeComment(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null)
                    view.updateAgreeChildComment(childBean, agree);
            }
        });
    }

    /**
     * 加载更多回复
     */
    public void LoadMoreChildComments(final int curent_page, final int circlePosition, final boolean isHaveHotComment) {
        // The model is not told which page to load. curent_page and the position flags are only
        // echoed back to the view.
        circleModel.LoadMoreChild(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null)
                    view.updateMoreChildComments(curent_page, circlePosition, isHaveHotComment);
            }
        });
    }

    /**
     * Call this when the view goes away. Any callbacks still pending then see a null view and do
     * nothing.
     */
    public void recycle() {
        view = null;
    }
}
