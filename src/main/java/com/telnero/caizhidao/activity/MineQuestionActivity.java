/*
 * Lists the user's own questions page by page, with pull-to-refresh and load-more, and opens a
 * different screen per question status. onResume and onRefresh reset to page 1, clear the list and
 * request it; onLoadMoreRequested raises page and requests the next one. Each reply is appended to
 * the shared list, and isRefresh tells the callbacks whether to end the refresh spinner or a
 * load-more. A failed later page rolls page back so the next attempt asks for the same page.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.MineQuestionBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.MineQuestionAdapter;
import com.telnero.caizhidao.common.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :我的提问
 */
public class MineQuestionActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back_view)
    ImageView ivBackView;
    @BindView(R.id.mine_question_rv)
    RecyclerView mineQuestionRv;
    @BindView(R.id.mine_question_swipeRefreshLayout)
    SwipeRefreshLayout mineQuestionSwipeRefreshLayout;
    @BindView(R.id.mine_put_question)
    TextView minePutQuestion;

    @BindView(R.id.mine_question_empty_img)
    LinearLayout emptyImageLl;
    private MineQuestionAdapter mineQuestionAdapter;
    private List<MineQuestionBean> questionBeanList;
    /**
     * Number of the last requested page; reset to 1 on every resume and refresh.
     */
    private int page = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_mine_question;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        ivBackView.setOnClickListener(this);
    }

    @Override
    protected void intData() {
        questionBeanList = new ArrayList<>();
        mineQuestionAdapter = new MineQuestionAdapter(R.layout.mine_question_item, questionBeanList, this);
        mineQuestionRv.setLayoutManager(new LinearLayoutManager(this));
        mineQuestionRv.setAdapter(mineQuestionAdapter);
        mineQuestionAdapter.setEnableLoadMore(true);//开启
        mineQuestionAdapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter notice scrolling to the end and call
        // onLoadMoreRequested.
        mineQuestionAdapter.setOnLoadMoreListener(this, mineQuestionRv);
        mineQuestionSwipeRefreshLayout.setOnRefreshListener(this);

        mineQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while a refresh runs, because the list is cleared when a
                // refresh starts and the tapped position may no longer match a held item.
                if (!mineQuestionSwipeRefreshLayout.isRefreshing()) {
                    // Statuses are compared as text; a status other than the four cases below does
                    // nothing, and a null status would make the string switch throw
                    // NullPointerException.
                    String status = questionBeanList.get(position).getStatus();
                    switch (status) {
                        case "已回答": {//已回答
                            Intent intentFail = new Intent(MineQuestionActivity.this, MainContentActivity.class);
                            intentFail.putExtra("id", questionBeanList.get(position).getId());
                            intentFail.putExtra("sourceType", "");
                            startActivity(intentFail);
                            break;
                        }
                        case "审核中": {//审核中不跳转
                            break;
                        }
                        case "未回答": {//回答问题
                            Intent intent = new Intent(MineQuestionActivity.this, QuestionAnswerActivity.class);
                            intent.putExtra("wid", questionBeanList.get(position).getId());
                            startActivity(intent);
                            break;
                        }
                        case "审核未通过": {//审核未通过
                            Intent intent = new Intent(MineQuestionActivity.this, FailedPassActivity.class);
                            intent.putExtra("flag", "mineQuestion");
                            intent.putExtra("title", questionBeanList.get(position).getTitle());
                            intent.putExtra("content", questionBeanList.get(position).getContent());
                            intent.putExtra("q_title", "");
                            // Appending an empty string sends rebut as a String extra whatever its
                            // field type.
                            intent.putExtra("rebut", questionBeanList.get(position).rebut + "");
                            startActivity(intent);
                            break;
                        }
                    }
                }
            }
        });
    }

    private void getIntentData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // The request map carries only the page number as a decimal string, e.g. page 3 sends "3".
        Observable<HttpResult<List<MineQuestionBean>>> observable = Api.getDefault().myQuestion(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MineQuestionBean>>(this) {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onError(String errorMsg) {
                // Replies can arrive after the activity starts finishing; views are touched only
                // while it is not.
                if (!isFinishing()) {
                    // isRefresh is read when the reply arrives, so it reflects the most recent
                    // request started, not necessarily the one this reply answers.
                    if (isRefresh == 0) {
                        mineQuestionSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        // Rolling back means the failed page is requested again: a failure on page
                        // 3 leaves page at 2, and the next load-more raises it to 3 once more.
                        MineQuestionActivity.this.page--;
                        mineQuestionAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            protected void onSuccess(List<MineQuestionBean> mineQuestionBeans) {
                if (!isFinishing()) {
                    try {
                        // Rows are appended, so a fresh list requires clearing questionBeanList
                        // before requesting page 1, as onResume and onRefresh do.
                        questionBeanList.addAll(mineQuestionBeans);
                        mineQuestionAdapter.notifyDataSetChanged();
                        // The empty view appears only when no rows are held at all, so an empty
                        // later page keeps the existing list visible.
                        if (questionBeanList.size() == 0) {
                            mineQuestionRv.setVisibility(View.GONE);
                            emptyImageLl.setVisibility(View.VISIBLE);
                        } else {
                            mineQuestionRv.setVisibility(View.VISIBLE);
                            emptyImageLl.setVisibility(View.GONE);
                        }
                        // 0 means a page-1 load: stop the spinner and allow more loading. 1 means
                        // a load-more page: an empty page ends load-more, otherwise more loading
                        // stays allowed.
                        if (isRefresh == 0) {
                            mineQuestionSwipeRefreshLayout.setRefreshing(false);
                            mineQuestionAdapter.loadMoreComplete();
                        } else if (mineQuestionBeans.isEmpty()) {
                            mineQuestionAdapter.loadMoreEnd();
                        } else {
                            mineQuestionAdapter.loadMoreComplete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "myQuestion", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back_view) {
            finish();
        }
    }

    /**
     * The first load-more trigger is answered by loadMoreEnd without fetching; it is set back to
     * true only in onDestroy.
     */
    private Boolean isFirst = true;
    /**
     * 0 while the current request is page 1 (resume or refresh), 1 while it is a later page from
     * load-more.
     */
    private int isRefresh = 0;

    @Override
    public void onLoadMoreRequested() {
        // After this first loadMoreEnd, the next successful page-1 reply calls loadMoreComplete,
        // so later triggers fetch pages.
        if (isFirst) {
            mineQuestionAdapter.loadMoreEnd();
            isFirst = false;
        } else {
            isRefresh = 1;
            // E.g. after page 1, the first fetching load-more asks for page 2.
            page++;
            getIntentData(page);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = 0;
        // Clearing before the request keeps the appended reply from duplicating rows already
        // shown.
        questionBeanList.clear();
        mineQuestionAdapter.notifyDataSetChanged();
        getIntentData(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is reloaded on every return to this screen. The spinner is turned on by hand
        // because setRefreshing(true) does not call onRefresh.
        page = 1;
        isRefresh = 0;
        mineQuestionSwipeRefreshLayout.setRefreshing(true);
        questionBeanList.clear();
        mineQuestionAdapter.notifyDataSetChanged();
        getIntentData(page);
    }

    @Override
    public void onDestroy() {
        isFirst = true;
        super.onDestroy();
    }

    @OnClick(R.id.mine_put_question)
    public void onViewClicked() {
        Intent intent = new Intent(this, ProblemSupplementActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }
}
