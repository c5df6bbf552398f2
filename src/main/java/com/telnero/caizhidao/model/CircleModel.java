package com.telnero.caizhidao.model;

import com.telnero.caizhidao.contract_listener.IDataRequestListener;

/**
 * Model behind CommentPresenter. The comment screens send their comments, likes and deletions to
 * the server themselves; the presenter calls this model only to update the list afterwards, so
 * each action reports success at once, with no data.
 */
public class CircleModel {

    public void deleteCircle(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }

    public void addComment(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }

    public void addOneLevelComment(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }

    public void deleteComment(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }

    public void agreeComment(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }

    public void LoadMoreChild(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }
}
