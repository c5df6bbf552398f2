/*
 * Runs the search screen, which shows server-supplied hot words and locally stored search history
 * until a query is submitted from the keyboard, a hot word or a history entry. Each of these paths
 * puts the trimmed text in the shared content field and calls goSearch. goSearch validates the
 * text, stores it in the history database and requests results from the server. On success the
 * question, article and largev lists are refilled, and initRecyclerView builds a stack of section
 * adapters on searchRv through the presenter. The click callbacks later index into those same
 * lists. onResume shows a login overlay and blocks touches on the results whenever no userUuid is
 * stored, and onDestroy pushes exit statistics before the activity is torn down.
 */
package com.telnero.caizhidao.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HotCensusBean;
import com.dev.rxnetmodule.enity.HotWordBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.SearchBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.BigVPageActivity;
import com.telnero.caizhidao.activity.InformationSelectionDetailsActivity;
import com.telnero.caizhidao.activity.MainActivity;
import com.telnero.caizhidao.activity.MainContentActivity;
import com.telnero.caizhidao.activity.ProblemSupplementActivity;
import com.telnero.caizhidao.adapter.HotQuestionAdapter;
import com.telnero.caizhidao.adapter.SearchHistoryAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.contract_listener.RecycleViewItemListener;
import com.telnero.caizhidao.db.GreenDaoOpe;
import com.telnero.caizhidao.db.GreenDaoSearchHistory;
import com.telnero.caizhidao.enity.GreenDaoBean;
import com.telnero.caizhidao.enity.SearchHistoryBean;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.GDataUtils;
import com.telnero.caizhidao.utils.PhoneRegex;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 搜索页面
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener, FindFragmentContract.View {
    @BindView(R.id.backs_ima)
    ImageView backsma;
    @BindView(R.id.search_step)
    TextView searchtep;
    @BindView(R.id.hot_question_lv)
    RecyclerView hotQuestionLv;
    @BindView(R.id.ask_question_btn)
    Button askQuestionBtn;
    @BindView(R.id.del_search_content)
    ImageView delSearchContent;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.hot_ll)
    ScrollView hotLl;
    @BindView(R.id.search_result_rl)
    RelativeLayout searchResultRl;
    @BindView(R.id.none_content_text)
    TextView noneContentText;
    @BindView(R.id.empty_lin)
    LinearLayout emptyLin;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.history_text)
    TextView bigHistoryText;
    @BindView(R.id.hot_text)
    TextView hotText;
    @BindView(R.id.history_rv)
    RecyclerView historyRv;
    @BindView(R.id.search_login_rl)
    RelativeLayout searchLoginRl;
    @BindView(R.id.search_login_btn)
    Button searchLoginBtn;
    /**
     * Hold the latest non-empty search result. setOnAnswerlick, setArticleClick and setLargeVClick
     * read them by index, so they must be replaced only together with the adapters built from them
     * in initRecyclerView.
     */
    private List<SearchBean.QuestionBean> question = new ArrayList<>();
    private List<SearchBean.ArticleBean> article = new ArrayList<>();
    private List<SearchBean.LargevBean> largev = new ArrayList<>();
    /**
     * The HotQuestionAdapter is given this same list, so showHotWord refills it in place instead
     * of reassigning it.
     */
    private List<HotWordBean> hotList = new ArrayList<>();
    /**
     * initRvData replaces this with the database query before creating SearchHistoryAdapter. Every
     * later refresh clears it and calls addAll, so the adapter keeps seeing the same list object.
     */
    private List<SearchHistoryBean> searchHistoryBeans = new ArrayList<>();
    /**
     * Maps a row's index in the GreenDaoOpe list to its title, for titles that contain the current
     * query.
     */
    private Map<Integer, String> tags = new HashMap<>();
    /**
     * Built with this at field initialisation; init later calls bindActivity on it as well.
     */
    private FindFragmentContract.Presenter presenter = new FindFragmentPresenter(this);
    private HotQuestionAdapter hotQuestionAdapter;
    /**
     * The trimmed query last submitted. goSearch and its success callback read this field, not a
     * parameter, so the empty-result text shows whatever content holds when the response arrives.
     */
    private String content;
    private SearchHistoryAdapter searchHistoryAdapter;
    private View footerView;
    /**
     * Created in intData, so it is still null until then. Each successful search clears and
     * refills it.
     */
    private List<DelegateAdapter.Adapter> mAdapters;

    @Override
    protected int getLayoutResource() {
        return R.layout.searchresult_activity;
    }

    /**
     * Registers this activity as the single click handler for the buttons; onClick tells them
     * apart by view id.
     */
    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        backsma.setOnClickListener(this);
        searchtep.setOnClickListener(this);
        askQuestionBtn.setOnClickListener(this);
        delSearchContent.setOnClickListener(this);
        presenter.bindActivity(this);
        searchLoginBtn.setOnClickListener(this);

    }

    /**
     * initRvData must run before showHotWord, because the hot-word success callback calls
     * notifyDataSetChanged on hotQuestionAdapter, which initRvData creates.
     */
    @Override
    protected void intData() {
        hotLl.setVisibility(View.VISIBLE);
        initRvData();
        mAdapters = new LinkedList<>();
        showHotWord();
        //搜索框文字内容改变监听
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear button is visible exactly when the box holds at least one character,
            // including spaces.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    delSearchContent.setVisibility(View.GONE);
                } else {
                    delSearchContent.setVisibility(View.VISIBLE);
                }
            }
        });
        //软键盘搜索监听
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed (true). Any other action
                // returns false so the default behaviour still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimming makes whitespace-only input count as empty, so a toast is shown
                    // instead of a search.
                    content = searchEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        DeafultToast.show("输入框为空，请输入");
                    } else {
                        /*数据收集*/
                        List<Map<String, String>> mapList = new ArrayList<>();
                        Map<String, String> map = new HashMap<>();
                        // Statistics record: a millisecond timestamp plus a flag value, handed to
                        // GDataUtils as a one-element list.
                        map.put("yb_1", System.currentTimeMillis() + "");
                        map.put("yb_6", "1");
                        mapList.add(map);
                        GDataUtils.pushData(mapList, SearchResultActivity.this);
                        goSearch();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initRvData() {
        // The footer is inflated without a parent because SearchHistoryAdapter attaches it. Its
        // click clears the whole history.
        footerView = LayoutInflater.from(SearchResultActivity.this).inflate(R.layout.del_search_history_layout, null);
        //绑定点击事件
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GreenDaoSearchHistory.deleteAllData(SearchResultActivity.this);
                searchHistoryBeans.clear();
                // Reloads from the database after the delete instead of only clearing, so the list
                // mirrors what is actually stored.
                List<SearchHistoryBean> searchHistoryList = GreenDaoSearchHistory.queryAll(SearchResultActivity.this);
                searchHistoryBeans.addAll(searchHistoryList);
                hideOrShowHistory();
                searchHistoryAdapter.notifyDataSetChanged();
            }
        });
        //热门搜索
        LinearLayoutManager managers = new LinearLayoutManager(this) {
            // Vertical scrolling is turned off for this list's layout manager.
            public boolean canScrollVertically() {
                return false;
            }
        };
        hotQuestionLv.setLayoutManager(managers);
        hotQuestionAdapter = new HotQuestionAdapter(hotList, this);
        hotQuestionLv.setAdapter(hotQuestionAdapter);
        hotQuestionAdapter.setRecycleViewItemListener(new RecycleViewItemListener() {
            @Override
            public void onItemClick(int position) {
                // A hot-word tap fills the box, moves the cursor to the end and reports the word's
                // id. It then follows the same empty check, statistics push and goSearch as the
                // keyboard path.
                searchEdit.setText(hotList.get(position).getWord());
                //设置光标在文末
                Editable editable = searchEdit.getText();
                Spannable charSequence = (Spannable) editable;
                Selection.setSelection(charSequence, editable.length());
                pushHotWord(hotList.get(position).getId());
                content = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    DeafultToast.show("输入框为空，请输入");
                } else {
                    /*数据收集*/
                    List<Map<String, String>> mapList = new ArrayList<>();
                    Map<String, String> map = new HashMap<>();
                    map.put("yb_1", System.currentTimeMillis() + "");
                    map.put("yb_6", "1");
                    mapList.add(map);
                    GDataUtils.pushData(mapList, SearchResultActivity.this);
                    goSearch();
                }
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
        //历史搜索
        searchHistoryBeans = GreenDaoSearchHistory.queryAll(SearchResultActivity.this);
        hideOrShowHistory();
        LinearLayoutManager history = new LinearLayoutManager(this) {
            public boolean canScrollVertically() {
                return false;
            }
        };
        historyRv.setLayoutManager(history);
        searchHistoryAdapter = new SearchHistoryAdapter(R.layout.search_history_item, searchHistoryBeans, this);
        //设置Footer
        searchHistoryAdapter.addFooterView(footerView);
        historyRv.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history tap searches like a hot-word tap, but pushes no statistics record and
                // reports no id.
                searchEdit.setText(searchHistoryBeans.get(position).getHistory());
                //设置光标在文末
                Editable editable = searchEdit.getText();
                Spannable charSequence = (Spannable) editable;
                Selection.setSelection(charSequence, editable.length());
                content = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    DeafultToast.show("输入框为空，请输入");
                } else {
                    goSearch();
                }
            }
        });
        searchHistoryAdapter.setRecycleViewItemListener(new RecycleViewItemListener() {
            @Override
            public void onItemClick(int position) {
                // This listener is the per-item delete: remove the entry by its id, then reload
                // the list and update the heading and footer.
                GreenDaoSearchHistory.deleteByKeyData(SearchResultActivity.this, searchHistoryBeans.get(position).getId());
                searchHistoryBeans.clear();
                List<SearchHistoryBean> searchHistoryList = GreenDaoSearchHistory.queryAll(SearchResultActivity.this);
                searchHistoryBeans.addAll(searchHistoryList);
                hideOrShowHistory();
                searchHistoryAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(int position) {
                return false;
            }
        });
    }

    /**
     * Zero entries hide both the heading and the delete-all footer. One or two entries show the
     * heading only, and three or more show both. For example, with 2 entries bigHistoryText is
     * VISIBLE and footerView is GONE.
     */
    private void hideOrShowHistory() {
        if (searchHistoryBeans.size() == 0) {
            bigHistoryText.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        } else {
            bigHistoryText.setVisibility(View.VISIBLE);
            if (searchHistoryBeans.size() > 2) {
                footerView.setVisibility(View.VISIBLE);
            } else {
                footerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // backs_ima and search_step both just close the screen.
        switch (v.getId()) {
            case R.id.backs_ima:
                finish();
                break;
            case R.id.search_step:
                finish();
                break;
            case R.id.ask_question_btn:
                // Pushes a statistics record, then opens ProblemSupplementActivity with type "4".
                List<Map<String, String>> mapLists = new ArrayList<>();
                Map<String, String> maps = new HashMap<>();
                maps.put("gd_1", System.currentTimeMillis() + "");
                maps.put("gd_40", "1");
                mapLists.add(maps);
                GDataUtils.pushData(mapLists, SearchResultActivity.this);
                Intent intent = new Intent(this, ProblemSupplementActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case R.id.del_search_content:
                // Setting empty text also triggers afterTextChanged, which hides the button too.
                searchEdit.setText("");
                delSearchContent.setVisibility(View.GONE);
                break;
            case R.id.search_login_btn:
                startActivity(new Intent(SearchResultActivity.this, LoginActivity.class));
                break;
        }
    }

    /**
     * Pushes two statistics records in one list, each with its own timestamp. onDestroy calls this
     * when the screen is closed.
     */
    public void closeurrentLayout() {
        /*数据收集*/
        List<Map<String, String>> mapList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("yg_1", System.currentTimeMillis() + "");
        map.put("yg_2", "1");
        mapList.add(map);

        Map<String, String> map2 = new HashMap<>();
        map2.put("yg_1", System.currentTimeMillis() + "");
        map2.put("yg_3", "1");
        mapList.add(map2);
        GDataUtils.pushData(mapList, SearchResultActivity.this);
    }


    /**
     * @describe 热搜词汇
     */
    private void showHotWord() {
        // Sends an empty parameter map. On success the response replaces hotList, and an empty
        // result hides both the heading and the list. Errors are ignored, so on failure the
        // section stays as it was.
        HashMap<String, String> map = new HashMap<>();
        Observable<HttpResult<List<HotWordBean>>> observable = Api.getDefault().getHotSearch(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HotWordBean>>(this) {
            @Override
            protected void onSuccess(List<HotWordBean> hotListBean) {
                hotList.clear();
                hotList.addAll(hotListBean);
                if (hotList.size() == 0) {
                    hotText.setVisibility(View.GONE);
                    hotQuestionLv.setVisibility(View.GONE);
                } else {
                    hotText.setVisibility(View.VISIBLE);
                    hotQuestionLv.setVisibility(View.VISIBLE);
                }
                hotQuestionAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(String error) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, "hotSearch", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * @param id 热搜词id
     * @describe 提交热搜词统计
     */
    private void pushHotWord(String id) {
        // The response and any error are ignored; this only reports which hot word was tapped.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        Observable<HttpResult<HotCensusBean>> observable = Api.getDefault().pushHotCensus(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<HotCensusBean>(this) {
            @Override
            protected void onError(String error) {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void onSuccess(HotCensusBean hotCensusBean) {
            }
        }, "hotCensus", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    private void goSearch() {
        // Queries rejected by PhoneRegex.isSearchEdit stop here, with no history write and no
        // request.
        if (!PhoneRegex.isSearchEdit(content)) {
            DeafultToast.show("搜索格式有误");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("title", content);
        // Every stored row with the same text is deleted before the new entry is inserted, so each
        // text is stored once. This happens before the request, whatever its outcome, and the
        // on-screen history list is not refreshed here.
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean(null, content);
        //插入数据库
        List<SearchHistoryBean> searchHistoryList = GreenDaoSearchHistory.querySingleData(SearchResultActivity.this, content);
        if (searchHistoryList.size() == 0) {
            GreenDaoSearchHistory.insertData(SearchResultActivity.this, searchHistoryBean);
        } else {
            for (int i = 0; i < searchHistoryList.size(); i++) {
                GreenDaoSearchHistory.deleteByKeyData(SearchResultActivity.this, searchHistoryList.get(i).getId());
            }
            GreenDaoSearchHistory.insertData(SearchResultActivity.this, searchHistoryBean);
        }
        Observable<HttpResult<SearchBean>> observable = Api.getDefault().search(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<SearchBean>(this) {
            @Override
            protected void onSuccess(SearchBean searchBean) {
                // Clearing removes the sections of an earlier search, so repeated searches don't
                // stack them.
                if (mAdapters != null) {
                    mAdapters.clear();
                }
                // Only when all three result lists are empty is the empty view shown, with the
                // query text. Otherwise the hot and history area is hidden and the three lists are
                // refilled.
                if (searchBean.getQuestion().size() == 0 && searchBean.getArticle().size() == 0 && searchBean.getLargev().size() == 0) {
                    hotLl.setVisibility(View.GONE);
                    searchResultRl.setVisibility(View.GONE);
                    emptyLin.setVisibility(View.VISIBLE);
                    noneContentText.setText(content);
                } else {
                    hotLl.setVisibility(View.GONE);
                    emptyLin.setVisibility(View.GONE);
                    searchResultRl.setVisibility(View.VISIBLE);
                    question.clear();
                    article.clear();
                    largev.clear();
                    question.addAll(searchBean.getQuestion());
                    article.addAll(searchBean.getArticle());
                    largev.addAll(searchBean.getLargev());
                    initRecyclerView(content);
                }
            }

            @Override
            protected void onError(String error) {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "search", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);

    }

    /**
     * Sections are added in a fixed order: labels, then 问答, 资讯 and 用户, each a title plus its list
     * and each only when its list is non-empty. A label entry's key is its index in the
     * GreenDaoOpe list. For example, titles [A, B, AB] with query "B" give tags {1: B, 2: AB}. The
     * label section is added whenever that table has any rows, even if no title matches and tags
     * is empty.
     */
    private void initRecyclerView(String content) {
        final DelegateAdapter delegateAdapter = presenter.initRecyclerView(searchRv, content);
        List<GreenDaoBean> greenDaoList = GreenDaoOpe.queryAll(this);
        if (greenDaoList.size() > 0) {
            tags.clear();
            for (int i = 0; i < greenDaoList.size(); i++) {
                if (greenDaoList.get(i).getTitle().contains(content)) {
                    tags.put(i, greenDaoList.get(i).getTitle());
                }
            }
            final SearchAdapter labelAdapter = presenter.initLabel(tags);
            mAdapters.add(labelAdapter);
        }
        if (question.size() > 0) {
            final SearchAdapter titleAdapter = presenter.initTitle("问答");
            mAdapters.add(titleAdapter);
            final SearchAdapter answerAdapter = presenter.initQuestionList(question);
            mAdapters.add(answerAdapter);
        }
        if (article.size() > 0) {
            final SearchAdapter titleAdapter = presenter.initTitle("资讯");
            mAdapters.add(titleAdapter);
            final SearchAdapter articleAdapter = presenter.initArticleList(article);
            mAdapters.add(articleAdapter);
        }
        if (largev.size() > 0) {
            final SearchAdapter titleAdapter = presenter.initTitle("用户");
            mAdapters.add(titleAdapter);
            final SearchAdapter largeVAdapter = presenter.initLargeVList(largev);
            mAdapters.add(largeVAdapter);
        }
        // The DelegateAdapter comes from the presenter for searchRv. It receives the finished
        // list, and requestLayout makes the view re-measure the new sections.
        delegateAdapter.setAdapters(mAdapters);
        searchRv.requestLayout();
    }

    //获得焦点监听
    @Override
    protected void onResume() {
        // Runs on every return to the screen, for example after LoginActivity, so the login state
        // is rechecked each time.
        super.onResume();
        // With no stored userUuid, the overlay is shown and the listener returns true, consuming
        // every touch on searchRv so the results can be neither scrolled nor tapped. Otherwise it
        // returns false and touches pass through.
        if (SPUtil.getFormKey(SearchResultActivity.this, "userUuid").equals("")) {
            searchLoginRl.setVisibility(View.VISIBLE);
            searchRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            searchLoginRl.setVisibility(View.GONE);
            searchRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }


    //结束本页面时，调用并给出退出时间
    @Override
    public void onDestroy() {
        /*数据收集*/
        closeurrentLayout();
        super.onDestroy();
    }

    @Override
    public void setOnLabellick(String label, int position) {
        // Opens MainActivity with the position given by the label callback as titlePosition.
        Intent intent = new Intent(SearchResultActivity.this, MainActivity.class);
        intent.putExtra("titlePosition", position);
        startActivity(intent);
    }

    @Override
    public void setOnAnswerlick(int tag) {
        Intent intent = new Intent(SearchResultActivity.this, MainContentActivity.class);
        // tag is used directly as an index into question, so it must match the order in which
        // initRecyclerView passed the list to the presenter.
        intent.putExtra("id", question.get(tag).getId());
        intent.putExtra("userId", question.get(tag).getVid());
        intent.putExtra("userName", question.get(tag).getUsername());
        intent.putExtra("sourceType", "4");
        startActivity(intent);
    }

    @Override
    public void setArticleClick(int tag) {
        Intent intent = new Intent(SearchResultActivity.this, InformationSelectionDetailsActivity.class);
        // The article id is converted to a string, and bid is sent as an empty string.
        intent.putExtra("oid", article.get(tag).getId() + "");
        intent.putExtra("type", "4");
        intent.putExtra("bid", "");
        intent.putExtra("source", "5");
        startActivity(intent);
    }

    @Override
    public void setLargeVClick(int tag) {
        Intent intent = new Intent(SearchResultActivity.this, BigVPageActivity.class);
        // tag indexes largev, which initRecyclerView handed to initLargeVList.
        intent.putExtra("userId", largev.get(tag).getId());
        intent.putExtra("userName", largev.get(tag).getUsername());
        intent.putExtra("source", "1");
        startActivity(intent);
    }
}
