/*
 * Shows the user's notice messages in a paged list with swipe-to-refresh and load-more. Tapping a
 * notice marks it read and opens its target screen. getIntentData fetches a MineMessageBean and
 * appends its inner list to messageBeanList, which MessageAdapter displays. onRefresh clears that
 * list before asking for page 1. isRefresh tells the callbacks whether the request was a refresh
 * (0) or a load-more (1), and the empty-state layout messageLl stands in for the list when it has
 * no rows.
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
import com.dev.rxnetmodule.enity.MineMessageBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.WebPicActivity;
import com.telnero.caizhidao.adapter.MessageAdapter;
import com.telnero.caizhidao.common.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageNoticeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    @BindView(R.id.message_ll)
    LinearLayout messageLl;
    @BindView(R.id.message_swipeRefreshLayout)
    SwipeRefreshLayout messageSwipeRefreshLayout;

    /**
     * Current page: reset to 1 on refresh, advanced before each load-more and decremented when
     * that load fails.
     */
    private int page = 1;
    private List<MineMessageBean.ListBean> messageBeanList;
    private MessageAdapter messageAdapter;
    private Boolean isFirst=true;
    private int isRefresh=0;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_notice_message;
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void init() {
        messageSwipeRefreshLayout.setOnRefreshListener(this);
        messageBeanList = new ArrayList<>();
        messageAdapter = new MessageAdapter(R.layout.message_item, messageBeanList, getActivity());
        messageRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageRv.setAdapter(messageAdapter);
        messageAdapter.setEnableLoadMore(true);
        messageAdapter.setOnLoadMoreListener(this, messageRv);
        messageAdapter.setOnItemClickListener(this);
        // Page 1 is requested from init, since intData does nothing here.
        getIntentData(page);
    }
    public static android.support.v4.app.Fragment getInstance(){
        return new MessageNoticeFragment();
    }

    private void getIntentData(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        Observable<HttpResult<MineMessageBean>> observable = Api.getDefault().messageList(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MineMessageBean>(getActivity()) {


            @Override
            protected void onSuccess(MineMessageBean mineMessageBean) {
                // Skips all view updates if the host activity is already finishing.
                if (!getActivity().isFinishing()) {
                    messageBeanList.addAll(mineMessageBean.getList());
                    if (messageBeanList.size() == 0) {
                        messageRv.setVisibility(View.GONE);
                        messageLl.setVisibility(View.VISIBLE);
                    } else {
                        messageRv.setVisibility(View.VISIBLE);
                        messageLl.setVisibility(View.GONE);
                    }
                    messageAdapter.notifyDataSetChanged();
                    // After a refresh, the spinner stops and the footer resets. After a load-more,
                    // an empty returned list ends paging: page 4 with no rows shows the end
                    // footer, while any rows allow another load.
                    if (isRefresh==0){
                        messageSwipeRefreshLayout.setRefreshing(false);
                        messageAdapter.loadMoreComplete();
                    } else if (mineMessageBean.getList().size() == 0) {
                        messageAdapter.loadMoreEnd();
                    } else {
                        messageAdapter.loadMoreComplete();
                    }
                }

            }

            @Override
            protected void onError(String message) {
                messageSwipeRefreshLayout.setRefreshing(false);
                // A failed load-more moves page back by one, so the same page is requested next
                // time. A failed refresh redraws the list that onRefresh already emptied.
                if (isRefresh == 1) {
                    MessageNoticeFragment.this.page--;
                    messageAdapter.loadMoreFail();
                } else {
                    messageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "messageList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh=0;
        // Clearing first is needed because onSuccess only appends; without it, a refresh would add
        // page 1 again below the old rows.
        messageBeanList.clear();
        messageAdapter.notifyDataSetChanged();
        getIntentData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!isFirst){
            isFirst=false;
            return;
        }
        // isRefresh becomes 1 before the request, and page is advanced before being passed, so
        // page 1 leads to a request for page 2.
        isRefresh=1;
        getIntentData(++page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // Taps are ignored while the refresh spinner is showing.
        if (!messageSwipeRefreshLayout.isRefreshing()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", messageBeanList.get(position).id);
            // Marks the notice read on the server. Both callbacks are empty, so the navigation
            // below neither waits for nor depends on the outcome.
            Observable<HttpResult> observable = Api.getDefault().messageLetterread(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber(getActivity()) {

                @Override
                protected void onSuccess(Object o) {
                }

                @Override
                protected void onError(String message) {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, "messageLetterread", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
            // A notice whose check_status is "1" is only marked read; any other notice is routed
            // by its push_type.
            if (!messageBeanList.get(position).getCheck_status().equals("1")) {
                // Type "1" opens MainContentActivity, "2" opens
                // InformationSelectionDetailsActivity with type "11", and "5" opens WebPicActivity
                // with the notice url; other push types open nothing.
                switch (messageBeanList.get(position).getPush_type()) {
                    case "1":
                        Intent intent = new Intent(getActivity(), MainContentActivity.class);
                        intent.putExtra("id", messageBeanList.get(position).getOid());
                        intent.putExtra("sourceType", "5");
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent1 = new Intent(getActivity(), InformationSelectionDetailsActivity.class);
                        intent1.putExtra("oid", messageBeanList.get(position).getOid());
                        intent1.putExtra("type", "11");
                        intent1.putExtra("bid", "");
                        intent1.putExtra("source", "5");
                        startActivity(intent1);
                        break;
                    case "5":
                        Intent intent2 = new Intent(getActivity(), WebPicActivity.class);
                        intent2.putExtra("url", messageBeanList.get(position).url);
                        startActivity(intent2);
                        break;
                }


            }
        }

    }

    @Override
    public void onDestroy() {
        isFirst=true;
        super.onDestroy();
    }

}
