/*
 * Lists the user's comment messages page by page, with swipe-to-refresh and adapter-driven
 * load-more. A row can be deleted after a confirmation, and tapping a row opens the article it
 * came from. The fragment acts as its own listener for refresh, load-more and both kinds of item
 * click. Every fetch goes through getIntentData, which appends to commentBeanList; onRefresh
 * empties the list first. isRefresh tells the callbacks whether the request was a refresh (0) or a
 * load-more (1). The empty-state layout commentLl replaces the list whenever the list has no rows.
 */
package com.telnero.caizhidao.messsagechildfragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.MessageCommentBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.adapter.CommentMessageAdapter;
import com.telnero.caizhidao.common.BaseFragment;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.SharedDialog;
import com.telnero.caizhidao.utils.DeafultToast;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCommentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.comment_rv)
    RecyclerView commentRv;
    @BindView(R.id.comment_ll)
    LinearLayout commentLl;
    @BindView(R.id.comment_swipeRefreshLayout)
    SwipeRefreshLayout commentSwipeRefreshLayout;

    /**
     * Last page requested: advanced before each load-more request and stepped back when that load
     * fails.
     */
    private int page = 1;
    private List<MessageCommentBean> commentBeanList;
    private CommentMessageAdapter commentMessageAdapter;
    /**
     * 0 while the last request came from init or onRefresh, 1 once a load-more is under way.
     */
    private int isRefresh=0;
    private Boolean isFirst=true;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_comment_message;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void init() {
        commentSwipeRefreshLayout.setOnRefreshListener(this);
        commentBeanList = new ArrayList<>();
        commentMessageAdapter = new CommentMessageAdapter(R.layout.message_comment_item, commentBeanList, getActivity());
        commentMessageAdapter.setOnItemChildClickListener(this);
        commentMessageAdapter.setOnItemClickListener(this);
        commentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentRv.setAdapter(commentMessageAdapter);
        commentMessageAdapter.setOnLoadMoreListener(this, commentRv);

        // intData is empty, so the first page is requested here, after the adapter and listeners
        // are in place.
        getIntentData(page);
    }
    public static android.support.v4.app.Fragment getInstance(){
        return new MessageCommentFragment();
    }
    private void getIntentData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        Observable<HttpResult<List<MessageCommentBean>>> observable = Api.getDefault().getCommentList(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MessageCommentBean>>(getActivity()) {
            @Override
            protected void onSuccess(List<MessageCommentBean> messageCommentBeans) {
                // Results that arrive after the host activity has started finishing are dropped
                // without touching the views.
                if (!getActivity().isFinishing()) {
                    commentBeanList.addAll(messageCommentBeans);
                    commentMessageAdapter.notifyDataSetChanged();
                    if (commentBeanList.size() == 0) {
                        commentRv.setVisibility(View.GONE);
                        commentLl.setVisibility(View.VISIBLE);
                    } else {
                        commentRv.setVisibility(View.VISIBLE);
                        commentLl.setVisibility(View.GONE);
                    }
                    // After a refresh, the spinner stops and the footer resets. After a load-more,
                    // an empty page ends paging; otherwise the next load-more can fire.
                    if (isRefresh==0){
                        commentSwipeRefreshLayout.setRefreshing(false);
                        commentMessageAdapter.loadMoreComplete();
                    }else if (messageCommentBeans.isEmpty()){
                        commentMessageAdapter.loadMoreEnd();
                    }else {
                        commentMessageAdapter.loadMoreComplete();
                    }

                }
            }

            @Override
            protected void onError(String message) {
                commentSwipeRefreshLayout.setRefreshing(false);
                // Only a failed load-more rolls page back: if page 3 fails, page returns to 2, so
                // the next request asks for 3 again. A failed refresh only stops the spinner,
                // leaving the list that onRefresh emptied.
                if (isRefresh==1){
                    MessageCommentFragment.this.page--;
                    commentMessageAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "messageComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh=0;
        // The list is emptied and redrawn before the request, because onSuccess only appends.
        commentBeanList.clear();
        commentMessageAdapter.notifyDataSetChanged();
        getIntentData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!isFirst){
            isFirst=false;
            return;
        }
        // Marks the request as a load-more, then advances page before passing it, so page 1 leads
        // to a request for page 2.
        isRefresh=1;
        getIntentData(++page);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Tapping a row's child view asks for confirmation; the server delete is sent only from
        // the dialog's confirm callback.
        SharedDialog sharedDialog = new SharedDialog(getActivity(), "", "确认删除吗？", "退出编辑");
        sharedDialog.setDialogListener(new DialogListener() {
            @Override
            public void confirm(String bid) {

                Map<String, String> map = new HashMap<>();
                // The bean is captured before the request, so onSuccess removes this object rather
                // than whatever sits at position once the list has changed.
                final MessageCommentBean commentBean = commentBeanList.get(position);
                map.put("id", commentBean.getId());
                Observable<HttpResult> observable = Api.getDefault().messageCommentDel(map);
                HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber(getActivity()) {


                    @Override
                    protected void onSuccess(Object o) {
                        commentBeanList.remove(commentBean);
                        commentMessageAdapter.notifyDataSetChanged();
                        DeafultToast.show("删除成功");

                    }

                    @Override
                    protected void onError(String message) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                }, "messageComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
                // The dialog closes as soon as the delete is sent, without waiting for the answer;
                // if the request fails, the row stays in the list.
                sharedDialog.dismiss();

            }
        });
        sharedDialog.show();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Type "1" opens MainContentActivity and type "2" opens
        // InformationSelectionDetailsActivity, both with the row's oid and source "5"; any other
        // type does nothing.
        if (commentBeanList.get(position).getType().equals("1")) {
            //类型1为大V原文详情
            Intent intent = new Intent(getActivity(), MainContentActivity.class);
            intent.putExtra("id", commentBeanList.get(position).getOid());
            intent.putExtra("sourceType", "5");
            startActivity(intent);
        } else if (commentBeanList.get(position).getType().equals("2")) {
            //类型2为精选详情
            Intent intent = new Intent(getActivity(), InformationSelectionDetailsActivity.class);
            intent.putExtra("oid", commentBeanList.get(position).getOid());
            intent.putExtra("type", "9");
            intent.putExtra("bid", "");
            intent.putExtra("source", "5");
            startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        isFirst=true;
        super.onDestroy();
    }
}
