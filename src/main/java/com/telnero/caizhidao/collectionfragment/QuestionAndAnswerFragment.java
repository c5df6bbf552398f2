/*
 * Shows the questions (request type 1) that the user has liked or collected, as a paged list with
 * pull-to-refresh and load-more. getInstance stores a label in flag, and that label picks the like
 * or collection endpoint, the empty-state texts and the sourceType sent when a row is clicked.
 * init only wires the adapter and listeners. The first request comes from intData, and onRefresh
 * and onLoadMoreRequested reuse getIntentData with page 1 or the next page. Replies are appended
 * to questionAndAnswerList, which the adapter displays directly.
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
import com.dev.rxnetmodule.enity.QuestionAndAnswerBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.adapter.QuestionAndAnswerAdapter;
import com.telnero.caizhidao.common.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAndAnswerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.qa_rv)
    RecyclerView qaRV;
    @BindView(R.id.qa_srl)
    SwipeRefreshLayout qaSrl;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_text_two)
    TextView emptyTextTwo;
    @BindView(R.id.mine_question_empty_img)
    LinearLayout emptyImageLl;
    Unbinder unbinder;
    /**
     * This is the adapter's backing list, handed over in init. It is changed only in place and
     * then the adapter is notified, so it must stay the same object.
     */
    private List<QuestionAndAnswerBean> questionAndAnswerList = new ArrayList<>();
    private QuestionAndAnswerAdapter questionAndAnswerAdapter;
    Unbinder unbinder1;
    /**
     * Any value other than "我的点赞", the empty default included, selects the collection endpoint, so
     * a request is always sent.
     */
    private String flag = "";
    /**
     * It starts at 1 and goes up before each load-more. onError lowers it again when a load-more
     * fails.
     */
    private int page = 1;
    /**
     * Holds the endpoint observable chosen on the last call. It is raw-typed and passed straight
     * to toSubscribe.
     */
    private Observable httpResultObservable;
    /**
     * 0 for the first load or a pull refresh, 1 once a load-more has run. It stays 1 until
     * onRefresh resets it, and onError uses it to choose between stopping the spinner and rolling
     * page back.
     */
    private int isRefresh = 0;
    /**
     * 第一次加载的时候会自动加载的一次数据，这儿设置一个标志位，过滤一次刷新。
     */
    private Boolean isFirst = true;

    @Override
    protected void init() {
        // Only setup happens here. The data request is left to intData.
        qaRV.setLayoutManager(new LinearLayoutManager(getContext()));
        questionAndAnswerAdapter = new QuestionAndAnswerAdapter(R.layout.qa_item, questionAndAnswerList, getContext(), 1);
        qaRV.setAdapter(questionAndAnswerAdapter);
        questionAndAnswerAdapter.setEnableLoadMore(true);
        questionAndAnswerAdapter.setOnLoadMoreListener(this, qaRV);
        qaSrl.setOnRefreshListener(this);
        questionAndAnswerAdapter.setOnItemClickListener(this);
    }

    public static Fragment getInstance(String s) {
        QuestionAndAnswerFragment questionAndAnswerFragment = new QuestionAndAnswerFragment();
        questionAndAnswerFragment.flag = s;
        return questionAndAnswerFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.question_answer_fragment;
    }

    /**
     * 根据不同的网络请求，获取不同的数据
     *
     * @param page
     */
    private void getIntentData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("page", page + "");
        if (flag.equals("我的点赞")) {
            emptyText.setText("暂时没有任何点赞");
            emptyTextTwo.setText("（鼓励他人也是一种心意）");
            emptyImage.setBackground(getActivity().getResources().getDrawable(R.drawable.no_praise));
            httpResultObservable = Api.getDefault().myLike(map);
        } else {
            emptyText.setText("暂时没有任何收藏");
            emptyTextTwo.setText("（把您感兴趣的东西收藏起来）");
            emptyImage.setBackground(getActivity().getResources().getDrawable(R.drawable.collection_blank_pic));
            httpResultObservable = Api.getDefault().myCollection(map);
        }
        HttpUtil.getInstance().toSubscribe(httpResultObservable,
                new ProgressSubscriber<List<QuestionAndAnswerBean>>(getContext()) {
                    @Override
                    protected void onError(String message) {
                        // Nothing is touched once the activity is gone or finishing.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        questionAndAnswerAdapter.notifyDataSetChanged();
                        // Example: with isRefresh 1, a failure on page 4 sets page to 3 and shows
                        // the adapter's retry, so the next load-more asks for 4 again. With
                        // isRefresh 0, only the spinner stops.
                        if (isRefresh == 0) {
                            qaSrl.setRefreshing(false);
                        } else {
                            QuestionAndAnswerFragment.this.page--;
                            questionAndAnswerAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(List<QuestionAndAnswerBean> acList) {
                        if (getActivity().isFinishing()){
                            return;
                        }
                        // onRefresh cleared the list beforehand, so appending also covers a
                        // refresh. The total size then decides whether the list or the empty view
                        // is shown.
                        questionAndAnswerList.addAll(acList);
                        questionAndAnswerAdapter.notifyDataSetChanged();
                        // The visibility switch is wrapped, so an exception there is only logged
                        // and the load-more state below is still updated.
                        try {
                            if (questionAndAnswerList.size()==0){
                                qaSrl.setVisibility(View.GONE);
                                emptyImageLl.setVisibility(View.VISIBLE);
                            }else {
                                qaSrl.setVisibility(View.VISIBLE);
                                emptyImageLl.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isRefresh == 0)
                            qaSrl.setRefreshing(false);
                        // An empty batch ends paging until the next refresh. A non-empty one lets
                        // the adapter ask again.
                        if (acList.size() > 0) {
                            questionAndAnswerAdapter.loadMoreComplete();
                        } else {
                            questionAndAnswerAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                }, "questionAndAnswer", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }


    @Override
    protected void intData() {
        getIntentData(page);
    }

    @Override
    public void onRefresh() {
        // Clearing before requesting page 1 makes the new reply replace the old rows instead of
        // adding to them. isRefresh 0 lets that reply stop the spinner.
        page = 1;
        isRefresh = 0;
        questionAndAnswerList.clear();
        questionAndAnswerAdapter.notifyDataSetChanged();
        getIntentData(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks are ignored during a refresh, when the list may be empty and position would not
        // match a row.
        if (!qaSrl.isRefreshing()) {
            Intent intent = new Intent(getContext(), MainContentActivity.class);
            if (flag.equals("我的点赞")) {
                intent.putExtra("sourceType", "8");
            } else {
                intent.putExtra("sourceType", "7");
            }
            // The clicked row's qid is sent as "id", with sourceType 8 for the like list and 7
            // otherwise.
            intent.putExtra("id", questionAndAnswerList.get(position).getQid());
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The first call only completes the load-more state, as the field's note describes. Later
        // calls fetch the next page.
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
