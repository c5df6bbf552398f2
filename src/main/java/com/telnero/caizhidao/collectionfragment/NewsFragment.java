/*
 * Shows a paged list of the news items (request type 2) that the user has liked or collected, with
 * pull-to-refresh and load-more. getInstance stores a label in flag, and that label picks the like
 * or collection endpoint, the empty-state texts and the "type" extra sent when a row is clicked.
 * init wires the adapter and listeners and requests page 1. onRefresh goes back to page 1 and
 * onLoadMoreRequested moves to the next page, and both go through the same getIntentData. Each
 * reply for the current page is appended to questionAndAnswerList, the list the adapter displays
 * directly.
 */
package com.telnero.caizhidao.collectionfragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.QuestionAndAnswerBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.adapter.QuestionAndAnswerAdapter;
import com.telnero.caizhidao.common.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own refresh, item-click and load-more listener, so all three paths share
 * page, isRefresh and the list below.
 */
public class NewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.news_rl)
    RecyclerView newsRl;
    @BindView(R.id.news_srl)
    SwipeRefreshLayout newsSrl;
    @BindView(R.id.news_empty_image)
    ImageView newsEmptyImage;
    @BindView(R.id.news_empty_text)
    TextView newsEmptyText;
    @BindView(R.id.news_empty_text_two)
    TextView newsEmptyTextTwo;
    @BindView(R.id.mine_question_empty_img)
    LinearLayout emptyImageLl;
    Unbinder unbinder, unbinder1;
    /**
     * This is the adapter's own backing list, handed over in init. It is only changed in place
     * (addAll, clear) and then the adapter is notified, so it must not be replaced by a new list.
     */
    private List<QuestionAndAnswerBean> questionAndAnswerList = new ArrayList<>();
    private QuestionAndAnswerAdapter questionAndAnswerAdapter;
    /**
     * Set only through getInstance. "我的点赞" selects the like endpoint and any other non-empty value
     * selects the collection endpoint. The empty default builds a request but never subscribes it.
     */
    private String flag = "";
    /**
     * The page currently wanted. It starts at 1, goes up before each load-more, goes down when
     * that load-more fails, and is compared against every reply to drop stale ones.
     */
    private int page = 1;
    private Observable<HttpResult<List<QuestionAndAnswerBean>>> httpResultObservable;
    /**
     * The first onLoadMoreRequested only completes the load-more state without sending a request.
     * Later calls fetch the next page.
     */
    private Boolean isFirst = true;
    /**
     * 0 while the pending request came from init or a pull refresh, 1 after any load-more.
     * onSuccess stops the refresh spinner only when it is 0.
     */
    private int isRefresh = 0;

    @Override
    protected void init() {
        newsSrl.setOnRefreshListener(this);
        newsRl.setLayoutManager(new LinearLayoutManager(getContext()));
        questionAndAnswerAdapter = new QuestionAndAnswerAdapter(R.layout.qa_item, questionAndAnswerList, getContext(), 2);
        newsRl.setAdapter(questionAndAnswerAdapter);
        questionAndAnswerAdapter.setEnableLoadMore(true);
        questionAndAnswerAdapter.setOnLoadMoreListener(this, newsRl);
        // The request goes out only after the adapter exists, because the reply callbacks notify
        // questionAndAnswerAdapter.
        getIntentData(page);
        questionAndAnswerAdapter.setOnItemClickListener(this);
    }

    /**
     * The label is kept only in the instance field, not in fragment arguments.
     */
    public static Fragment getInstance(String s) {
        NewsFragment newsFragment = new NewsFragment();
        newsFragment.flag = s;
        return newsFragment;
    }

    /**
     * Left empty because this fragment starts loading from init.
     */
    @Override
    protected void intData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.news_fragment;
    }

    /**
     * The page parameter is final so the callbacks can compare the page they asked for with the
     * field. Example: after two load-mores the field is 3, so a late reply for page 2 fails the
     * check and is ignored.
     */
    private void getIntentData(final int page) {
        Map<String, String> map = new HashMap<>();
        // Type 2 separates this list from the question list, which sends type 1 to the same
        // endpoints.
        map.put("type", "2");
        map.put("page", page + "");
        if (flag.equals("我的点赞")) {
            newsEmptyText.setText("暂时没有任何点赞");
            newsEmptyTextTwo.setText("（鼓励他人也是一种心意）");
            newsEmptyImage.setBackground(getActivity().getResources().getDrawable(R.drawable.no_praise));
            httpResultObservable = Api.getDefault().myLike(map);
        } else {
            newsEmptyText.setText("暂时没有任何收藏");
            newsEmptyTextTwo.setText("（把您感兴趣的东西收藏起来）");
            newsEmptyImage.setBackground(getActivity().getResources().getDrawable(R.drawable.collection_blank_pic));
            httpResultObservable = Api.getDefault().myCollection(map);
        }
        // With an empty flag nothing is subscribed, so the list stays empty and no callback runs.
        if (!flag.equals("")) {
            HttpUtil.getInstance().toSubscribe(httpResultObservable,
                    new ProgressSubscriber<List<QuestionAndAnswerBean>>(getContext()) {
                        @Override
                        protected void onError(String message) {
                            // Replies that arrive after the activity is gone, or for a page that
                            // is no longer current, return here. They then cannot touch views or
                            // roll page back twice.
                            if (getActivity() == null || getActivity().isFinishing() || page != NewsFragment.this.page) {
                                return;
                            }
                            newsSrl.setRefreshing(false);
                            // Only a failed load-more rolls page back and tells the adapter to
                            // offer a retry. Example: page 3 fails, page becomes 2, and the next
                            // load-more asks for 3 again.
                            if (page > 1) {
                                NewsFragment.this.page--;
                                questionAndAnswerAdapter.loadMoreFail();
                            }
                        }

                        @Override
                        protected void onSuccess(List<QuestionAndAnswerBean> acList) {
                            if (getActivity() == null || getActivity().isFinishing() || page != NewsFragment.this.page) {
                                return;
                            }
                            // Appending works for refreshes too, because onRefresh already cleared
                            // the list. The total size, not this batch, decides between the list
                            // and the empty view.
                            questionAndAnswerList.addAll(acList);
                            if (questionAndAnswerList.size() == 0) {
                                newsSrl.setVisibility(View.GONE);
                                emptyImageLl.setVisibility(View.VISIBLE);
                            } else {
                                newsSrl.setVisibility(View.VISIBLE);
                                emptyImageLl.setVisibility(View.GONE);
                            }
                            questionAndAnswerAdapter.notifyDataSetChanged();
                            if (isRefresh == 0) {
                                newsSrl.setRefreshing(false);
                            }
                            // An empty batch marks the end of the data, so the adapter stops
                            // asking for more until the next refresh.
                            if (acList.size() > 0) {
                                questionAndAnswerAdapter.loadMoreComplete();
                            } else {
                                questionAndAnswerAdapter.loadMoreEnd();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    }, "news", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
        }
    }

    @Override
    public void onRefresh() {
        // Paging is reset and the list emptied before page 1 is requested, so the new page
        // replaces the old content instead of being added after it.
        page = 1;
        isRefresh = 0;
        questionAndAnswerList.clear();
        questionAndAnswerAdapter.notifyDataSetChanged();
        getIntentData(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks are ignored while a refresh runs, since the list may have just been cleared and
        // position would not match a row.
        if (!newsSrl.isRefreshing()) {
            Intent intent = new Intent(getContext(), InformationSelectionDetailsActivity.class);
            // The detail screen gets the row's aid as oid, "type" 8 for the like list and 7
            // otherwise, a fixed source of 5 and an empty bid.
            intent.putExtra("oid", questionAndAnswerList.get(position).getAid());
            if (flag.equals("我的点赞")) {
                intent.putExtra("type", "8");
            } else {
                intent.putExtra("type", "7");
            }
            intent.putExtra("source", "5");//（我的收藏我的点赞显示为5）
            intent.putExtra("bid", "");
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (isFirst) {
            isFirst = false;
            questionAndAnswerAdapter.loadMoreComplete();
        } else {
            isRefresh = 1;
            // page is advanced before the request and is rolled back if the request fails.
            getIntentData(++page);
        }
    }
}
