/*
 * Pairs the comment-circle screen's View with its Presenter. The View extends BaseView with update
 * callbacks for loaded pages, deletions, likes, added comments, more child comments and the input
 * box's visibility. The Presenter extends BasePresenter with page loading and deletion requests.
 */
package com.telnero.caizhidao.contract_listener;

import android.widget.TextView;

import com.dev.rxnetmodule.enity.ChildBean;
import com.dev.rxnetmodule.enity.CommentItem;
import com.telnero.caizhidao.enity.CommentConfig;

import java.util.List;

public interface CircleContract {
    interface View extends BaseView {
        //删除一级评论之后
        void update2DeleteCircle(String circleId, int circlePosition, boolean isCircle);

        // 点赞/取消点赞一级评论之后
        void updateAgreeComment(CommentItem.CommentAllBean commentItem, boolean isSuccess);

        // 点赞/取消点赞二级评论评论之后
        void updateAgreeChildComment(ChildBean childItem, boolean isSuccess);

        //"首页"数据加载回调
        void update2loadData(int loadType, List<CommentItem> datas);

        //更新已经删除评论之后
        void update2DeleteComment(int circlePosition, String contentId, int commentPosition, boolean isTwoComment, TextView deleteTv);

        //更新评论List界面之后 添加一级评论啦
        void updateOneLevelComment(CommentItem.CommentAllBean commentAllItem);

        //更新评论List界面之后 有更多二级评论
        void updateMoreChildComments(int circlePosition, int commentPosition, boolean isLoadMore);

        /**
         * Takes a visibility value together with a CommentConfig for the comment edit area.
         */
        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

        void update2AddComment(int circlePosition, ChildBean commentAllItem, boolean isReply2One);
    }

    interface Presenter extends BasePresenter {
        void loadData(int page);

        /**
         * Takes the same position, id, two-level flag and delete TextView that
         * View.update2DeleteComment receives.
         */
        void deleteComment(final int circlePosition, String contentId, final int commentPosition, final boolean isTwoComment, final TextView deleteTv);

        void deleteCircle(final String contentId, final int circlePosition, boolean isDelete);
    }
}
