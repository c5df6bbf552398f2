/*
 * Shows one top-level comment with its replies and lets the user page in more replies, post a
 * reply, like, copy and delete. The parent comment, the first page of replies, the page number and
 * a list position come in through the Intent and are kept in fatherComment and childList. Those
 * same objects are handed to CommentDetailsAdapter. Presenter callbacks from CircleContract.View
 * and the direct network calls here change these objects, then notify the adapter. EventBus
 * row-tap events choose which of two popups to open. Both exit paths post a RunRefreshingBean
 * carrying the possibly changed parent, replies and location.
 */
package com.telnero.caizhidao.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.ChildBean;
import com.dev.rxnetmodule.enity.CommentItem;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.RequestResult;
import com.dev.rxnetmodule.enity.RequestResultString;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.CommentDetailsAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.contract_listener.CircleContract;
import com.telnero.caizhidao.enity.CommentConfig;
import com.telnero.caizhidao.enity.CommentDialogBeanOther;
import com.telnero.caizhidao.enity.RunRefreshingBean;
import com.telnero.caizhidao.enity.TouchFatherCommentOther;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.presenter.CommentPresenter;
import com.telnero.caizhidao.utils.CommonUtils;
import com.telnero.caizhidao.utils.LogUtil;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter reports its results back through the update2* and update* methods below, so most
 * list changes happen there or in the network callbacks rather than in click handlers.
 */
public class LoadCommentDetailsActivity extends BaseActivity implements CircleContract.View {
    private CommentPresenter commentPresenter;
    private CommentItem.CommentAllBean fatherComment;
    /**
     * Reply page last requested. It is raised before each load-more request and lowered again when
     * that request fails, so a retry asks for the same page.
     */
    private int current_page;
    /**
     * List position from the Intent, -1 when absent. It is passed to the adapter and presenter and
     * posted back unchanged on exit.
     */
    private int current_location;
    private CommentDetailsAdapter ada;
    /**
     * Whether the reply input bar is open. updateEditTextBodyVisible flips it, and while it is
     * true any call to that method closes the bar.
     */
    private boolean isShow;
    /**
     * Picks which tapped bean the popups act on. It is true after a parent-row event
     * (commentFatherBean) and false after a reply-row event (commentDialogBean).
     */
    private boolean isFather = false;
    /**
     * Target of the next reply. A commentPosition of -1 means the parent comment; any other value
     * is an index into childList.
     */
    private CommentConfig commentConfig;
    private String right_id;
    /**
     * pop_one offers copy only; pop_two offers copy and delete and is shown only for the user's
     * own comments.
     */
    private EasyPopup pop_one, pop_two;
    private TextView copy_single;
    private TextView copy_double, delete_double;
    private CommentDialogBeanOther commentDialogBean;
    private TouchFatherCommentOther commentFatherBean;
    private String device;
    private String name;
    private List<ChildBean> childList;
    /**
     * Chooses the adapter row count. It is true gives childList.size() + 2 rows, and false gives
     * size + 1.
     */
    private boolean showMore;
    private String oid;
    private String bid;
    private String source;

    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.details_recycler)
    RecyclerView details_recycler;
    @BindView(R.id.send_comment_dialogs)
    RelativeLayout send_comment_dialogs;
    @BindView(R.id.dialog_comment_content)
    EditText dialog_comment_content;
    @BindView(R.id.dialog_comment_send)
    TextView dialog_comment_send;

    @Override
    protected int getLayoutResource() {
        return R.layout.loadcommentdetails_activity;
    }

    @Override
    protected void init() {
        // The popups are built before registering for EventBus, because the two subscribers open
        // pop_one or pop_two as soon as an event arrives.
        setTitleStyle(R.color.white,R.color.white);
        popWindowInit();
        registerEventBus(this);
        initListener();
        // Reads the system ANDROID_ID into device.
        device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        commentPresenter = new CommentPresenter(LoadCommentDetailsActivity.this, this);
        commonTitle.setText("评论详情");
        nextStep.setVisibility(View.GONE);
        // Must run before loadMoreBuild, which calls childList.size() and would fail if childList
        // were still null.
        getIntentData();
        loadMoreBuild();
    }


    /**
     * EditText监听器
     */
    private void initListener() {
        dialog_comment_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled while any text is present. Whitespace alone still
                // enables it, because trimming happens only in onclick.
                if (s.toString().length() > 0) {
                    dialog_comment_send.setTextColor(getResources().getColor(R.color.information_ask_textColor));
                    dialog_comment_send.setEnabled(true);
                } else {
                    dialog_comment_send.setTextColor(getResources().getColor(R.color.deleteStatus));
                    dialog_comment_send.setEnabled(false);
                }
            }
        });
    }

    /**
     * 加载更多函数
     */
    private void loadMoreBuild() {
        // Fewer than 10 replies switches load-more off from the start. intData uses the same
        // threshold of 10 to set showMore.
        if (childList.size() < 10) {
            smart_refresh.setEnableLoadMore(false);
        }
        // Only pulling up to load more is used; pull-down refresh stays off.
        smart_refresh.setEnableRefresh(false);//是否启用下拉刷新功能
        smart_refresh.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no network the footer is closed at once and current_page is left unchanged,
                // so the next attempt asks for the same page.
                if (!NetworkUtils.isConnected()) {
                    smart_refresh.finishLoadMore(true);
                    custromToast(LoadCommentDetailsActivity.this, "请检查您的网络连接", 1000);
                    return;
                }
                // Example: from page 1 this requests page 2. If that request fails,
                // updateMoreComments puts current_page back to 1.
                current_page += 1;
                commentPresenter.LoadMoreChildComments(current_page, current_location, false);
            }
        });
    }

    /**
     * 获取传递过来的Intent数据
     */
    private void getIntentData() {
        // The caller must supply childList; both loadMoreBuild and intData call size() on it
        // without a null check.
        fatherComment = (CommentItem.CommentAllBean) getIntent().getSerializableExtra("fatherComment");
        childList = (List<ChildBean>) getIntent().getSerializableExtra("childList");
        // Defaults are page 1 and location -1 when the extras are missing.
        current_page = getIntent().getIntExtra("current_page", 1);
        current_location = getIntent().getIntExtra("current_location", -1);
        oid = getIntent().getStringExtra("oid");
        bid = getIntent().getStringExtra("bid");
        source = getIntent().getStringExtra("source");
        getIntent().getStringExtra("like_source");//用不到
        getIntent().getStringExtra("type");//用不到
    }

    @Override
    protected void intData() {
        // Uses fatherComment, childList and current_location, so it needs getIntentData to have
        // run first.
        ada = new CommentDetailsAdapter(LoadCommentDetailsActivity.this, fatherComment, childList, current_location);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        details_recycler.setLayoutManager(manager);
        ada.setCirclePresenter(commentPresenter);
        // showMore decides the row count used everywhere else. When it is true, the adapter
        // gets childList.size() + 2 rows; otherwise it gets childList.size() + 1.
        if (childList.size() < 10) {
            showMore = true;
            ada.setShowMore(showMore, 0);
        } else {
            showMore = false;
            ada.setShowMore(showMore, 0);
        }
        // RecyclerView rejects setHasStableIds once an adapter has observers, so this has to come
        // before setAdapter.
        ada.setHasStableIds(true);
        details_recycler.setAdapter(ada);
        details_recycler.setItemAnimator(new DefaultItemAnimator());

        //recyclerView触摸监听
        details_recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the list while the input bar is open closes it and consumes the touch.
                // The passed type 0 equals View.VISIBLE, but isShow is true while the bar is open,
                // so updateEditTextBodyVisible takes its hide branch.
                if (send_comment_dialogs != null && send_comment_dialogs.getVisibility() == View.VISIBLE) {
                    int type = 0;
                    updateEditTextBodyVisible(type, commentConfig);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.back_layout, R.id.dialog_comment_send})
    public void onclick(View view) {
        // An empty stored userUuid means the user is not logged in. In that case sending opens
        // LoginActivity instead.
        String user_uuid = SPUtil.getFormKey(this, "userUuid");

        switch (view.getId()) {
            case R.id.back_layout:
                // Posts the current parent, replies and location on EventBus before finishing, the
                // same as onBackPressed does.
                EventBus.getDefault().post(new RunRefreshingBean(fatherComment, childList, current_location));
                finish();
                break;
            case R.id.dialog_comment_send:
                if (commentPresenter != null) {
                    String content = dialog_comment_content.getText().toString().trim();
                    if (TextUtils.isEmpty(user_uuid)) {
                        startActivity(new Intent(LoadCommentDetailsActivity.this, LoginActivity.class));
                        // The early returns for login and network skip the lines after the switch,
                        // so the bar stays open and the typed text is kept for another try.
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        custromToast(LoadCommentDetailsActivity.this, "请检查您的网络连接", 1000);
                        return;
                    }
                    // Starts the two-request send. Both requests run asynchronously, so the lines
                    // below hide the bar and clear the text before any reply arrives.
                    SendOneLevelOneStep(content);

                }
                int type = 0;
                updateEditTextBodyVisible(type, commentConfig);
                dialog_comment_content.setText("");
                break;
        }
    }

    /**
     * 返回键的监听处理方法
     */
    @Override
    public void onBackPressed() {
        // Posts the same event as the back button, so both ways out report the current state.
        EventBus.getDefault().post(new RunRefreshingBean(fatherComment, childList, current_location));
        super.onBackPressed();
    }

    /**
     * *********************************************发送二级评论之第 一 步***************************************************
     */
    private void SendOneLevelOneStep(final String content) {
        // The first request carries only the text. The second request runs only when this one
        // succeeds; a failure here is silent and nothing is added to the list.
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        Observable<HttpResult<Object>> observable = Api.getDefault().sendCommentOne(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onSuccess(Object result) {
                SendOneLevelTwoStep(content);
            }

            @Override
            protected void onError(String message) {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "SendOneLevelOneStep", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * *********************************************发送二级评论第二步***************************************************
     */
    private void SendOneLevelTwoStep(final String content) {
        // Second request: oid, type "2" and cid, the id of the comment being replied to.
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("type", "2");
        // With no commentConfig no request is sent, so the content from step one gets no follow-up
        // here.
        if (commentConfig != null) {
            // Example: commentPosition -1 replies to fatherComment's id; commentPosition 3 replies
            // to childList.get(3).getId().
            if (commentConfig.commentPosition == -1) {
                right_id = fatherComment.getId();
            } else {
                right_id = childList.get(commentConfig.commentPosition).getId();
            }
            map.put("cid", right_id);
            Observable<HttpResult<RequestResultString>> observable = Api.getDefault().sendCommentTwo(map);
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<RequestResultString>(this) {
                @Override
                protected void onSuccess(RequestResultString result) {
                    // The id returned by the server goes to the presenter with the text and
                    // config. pointToServer then records status "2" for a sent reply.
                    String comm_session_id = result.getId();
                    commentPresenter.addComment(content, commentConfig, comm_session_id);
                    pointToServer("2");
                }

                @Override
                protected void onError(String message) {
                    custromToast(LoadCommentDetailsActivity.this, "评论失败,请您稍后重试", 1000);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            }, "SendOneLevelTwoStep", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
        }
    }

    /**
     * 弹出框一些设置监听方法
     */
    private void popWindowInit() {
        // Both popups are created once here and reused for every tap. Only their anchor view
        // changes.
        pop_one = EasyPopup.create().setContentView(this, R.layout.popupwindow_one).setFocusAndOutsideEnable(true).apply();
        pop_two = EasyPopup.create().setContentView(this, R.layout.popupwindow_two).setFocusAndOutsideEnable(true).apply();
        //设置控件id
        copy_single = (TextView) pop_one.findViewById(R.id.copy_single);
        copy_double = (TextView) pop_two.findViewById(R.id.copy_double);
        delete_double = (TextView) pop_two.findViewById(R.id.delete_double);
        //为控件设置监听事件
        SetOnClickListener();

        // On dismiss the tapped row gets its select_change_back background again. isFather decides
        // which bean's view that is. The bean is always set before a popup opens, because only the
        // two subscribers open them.
        pop_one.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isFather) {
                    commentFatherBean.getView().setBackground(LoadCommentDetailsActivity.this.getResources().getDrawable(R.drawable.select_change_back));
                } else {
                    commentDialogBean.getView().setBackground(LoadCommentDetailsActivity.this.getResources().getDrawable(R.drawable.select_change_back));
                }
            }
        });
        pop_two.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isFather) {
                    commentFatherBean.getView().setBackground(LoadCommentDetailsActivity.this.getResources().getDrawable(R.drawable.select_change_back));
                } else {
                    commentDialogBean.getView().setBackground(LoadCommentDetailsActivity.this.getResources().getDrawable(R.drawable.select_change_back));
                }
            }
        });
    }

    /**
     * 控件的监听方法
     */
    private void SetOnClickListener() {
        copy_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses android.text.ClipboardManager. The success toast is shown even when the
                // chosen bean has no comment object and nothing was copied.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (!isFather) {
                    if (commentDialogBean.getChildBean() != null) {
                        cmb.setText(commentDialogBean.getChildBean().getContent());
                    }
                } else {
                    if (commentFatherBean.getCommentAllBean() != null) {
                        cmb.setText(commentFatherBean.getCommentAllBean().getContent());
                    }
                }
                custromToast(LoadCommentDetailsActivity.this, "复制成功", 1000);
                pop_one.dismiss();
            }
        });
        copy_double.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (!isFather) {
                    if (commentDialogBean.getChildBean() != null) {
                        cmb.setText(commentDialogBean.getChildBean().getContent());
                    }
                } else {
                    if (commentFatherBean.getCommentAllBean() != null) {
                        cmb.setText(commentFatherBean.getCommentAllBean().getContent());
                    }
                }
                custromToast(LoadCommentDetailsActivity.this, "复制成功", 1000);
                pop_two.dismiss();
            }
        });
        delete_double.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the popup closes and no delete is sent.
                if (!NetworkUtils.isConnected()) {
                    custromToast(LoadCommentDetailsActivity.this, "请检查您的网络连接", 1000);
                    pop_two.dismiss();
                    return;
                }
                if (!isFather) {
                    if (commentDialogBean.getPresenter() != null && commentDialogBean.getChildBean() != null) {
                        // A reply is deleted through the presenter carried in the event bean. It
                        // passes that bean's positions, the reply id and its reply-count view.
                        commentDialogBean.getPresenter().deleteComment(commentDialogBean.getmCirclePosition(), commentDialogBean.getChildBean().getId(),
                                commentDialogBean.getCommentPosition(), commentDialogBean.isHaveHot(), commentDialogBean.getTextView());
                    }
                } else {
                    if (commentFatherBean.getCommentPresenter() != null) {
                        // The parent is deleted with deleteCircle, using the parent's id and
                        // circle position and false for the hot flag.
                        commentFatherBean.getCommentPresenter().deleteCircle(commentFatherBean.getCommentAllBean().getId(), commentFatherBean.getCirclePosition(), false);
                    }
                }
                pop_two.dismiss();
            }
        });
    }

    /**
     * 显示Pop对话框(父布局的点击事件              回调)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCopyOrDeleteFather(TouchFatherCommentOther commentFatherBean) {
        this.commentFatherBean = commentFatherBean;
        isFather = true;
        // pop_two (with delete) opens only when the parent's author id matches the stored userUvid
        // and is_del is "0". A parent already marked deleted gets copy only.
        if (commentFatherBean.getCommentAllBean().getFrom_userId().equals(SPUtil.getFormKey(this, "userUvid"))
                && commentFatherBean.getCommentAllBean().getIs_del().equals("0")) {
            pop_two.showAtAnchorView(commentFatherBean.getView(), 1, 0, 0, 0);
        } else {
            pop_one.showAtAnchorView(commentFatherBean.getView(), 1, 0, 0, 0);
        }
    }

    /**
     * 显示Pop对话框(子布局的点击事件              回调)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCopyOrDelete(CommentDialogBeanOther commentDialogBean) {
        this.commentDialogBean = commentDialogBean;
        isFather = false;
        // A reply gets the delete option only when its author matches the stored userUvid. A null
        // ChildBean falls back to copy only.
        if (commentDialogBean.getChildBean() != null
                && SPUtil.getFormKey(this, "userUvid").equals(commentDialogBean.getChildBean().getFrom_userId())) {
            pop_two.showAtAnchorView(commentDialogBean.getView(), 1, 0, 0, 0);
        } else {
            pop_one.showAtAnchorView(commentDialogBean.getView(), 1, 0, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering row-tap events to this activity after it is destroyed.
        unregisterEventBus(this);
    }

    @Override
    public void update2DeleteCircle(String id, int circlePosition, boolean isHaveHot) {
        // Passing -1 as the position makes deleteChildForClient mark the parent as deleted in
        // place instead of removing a row.
        deleteChildForClient(circlePosition, id, -1, isHaveHot, null);
    }

    @Override
    public void update2AddComment(int circlePosition, ChildBean addItem, boolean isHaveHot) {
        if (addItem != null) {
            // The new reply is appended after all loaded replies.
            childList.add(childList.size(), addItem);
            if (showMore) {
                // The row count is recomputed from the new list size. The extra row depends on
                // showMore, as in intData.
                ada.setCurrentSize(childList.size() + 2);
            } else {
                ada.setCurrentSize(childList.size() + 1);
            }
            // Row 0 holds the parent, so reply index n sits at row n + 1. Example: 4 replies grow
            // to 5, and the new one at index 4 is inserted at row 5, which equals the new size.
            ada.notifyItemInserted(childList.size());
        }
        // The input is cleared even when addItem is null.
        dialog_comment_content.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, String id, int deleteposition, boolean isHaveHot, TextView ReplyCount) {
        deleteChildForClient(circlePosition, id, deleteposition, isHaveHot, ReplyCount);
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // The config is stored on every call, including hide calls, and SendOneLevelTwoStep reads
        // it later.
        this.commentConfig = commentConfig;
        // The method acts as a toggle: while the bar is open, any call closes it whatever
        // visibility says. Opening needs visibility == View.VISIBLE and a non-null commentConfig.
        if (isShow) {
            send_comment_dialogs.setVisibility(View.GONE);
            CommonUtils.hideSoftInput(dialog_comment_content.getContext(), dialog_comment_content);
            isShow = false;
        } else {
            if (visibility == View.VISIBLE) {
                isShow = true;
                if (commentConfig.commentPosition == -1) {
                    name = fatherComment.getFrom_userName();
                } else {
                    name = childList.get(commentConfig.commentPosition).getFrom_userName();
                }

                // Phone-number names are masked, keeping the first three and the last four of
                // eleven characters. Example: 13800001111 becomes 138****1111.
                if (PhoneRegex.isChinaPhoneLegal(name)) {
                    name = name.substring(0, 3) + "****" + name.substring(7, 11);
                }
                dialog_comment_content.setHint("回复 " + name + ":");
                dialog_comment_content.requestFocus();
                CommonUtils.showSoftInput(dialog_comment_content.getContext(), dialog_comment_content);
                send_comment_dialogs.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateAgreeComment(CommentItem.CommentAllBean bean, boolean isHaveHot) {
        // Likes are changed locally before the server call. Example: is_like "0" with like_num "5"
        // becomes "1" and "6"; pressing again gives "0" and "5".
        if (bean.getIs_like().equals("0")) {
            bean.setIs_like("1");
            bean.setLike_num(String.valueOf(Integer.parseInt(bean.getLike_num())+1));
        } else {
            bean.setIs_like("0");
            bean.setLike_num(String.valueOf(Integer.parseInt(bean.getLike_num())-1));
        }
        ada.notifyDataSetChanged();
        // Records statistics status "1" for a new like and "6" for a removed one.
        if (bean.getIs_like().equals("1")) {
            pointToServer("1");
        } else if (bean.getIs_like().equals("0")) {
            pointToServer("6");
        }
        // Sends type "4" with this comment's id as cid.
        requestToServer("4", true, oid, bean.getId(), bean.getIs_like());
    }

    @Override
    public void updateAgreeChildComment(ChildBean bean, boolean isHaveHot) {
        // Same local toggle as updateAgreeComment, applied to a reply. Example: is_like "1" with
        // like_num "3" becomes "0" and "2".
        if (bean.getIs_like().equals("0")) {
            bean.setIs_like("1");
            bean.setLike_num(String.valueOf(Integer.parseInt(bean.getLike_num())+1));
        } else {
            bean.setIs_like("0");
            bean.setLike_num(String.valueOf(Integer.parseInt(bean.getLike_num())-1));
        }

        ada.notifyDataSetChanged();
        if (bean.getIs_like().equals("1")) {
            pointToServer("1");
        } else if (bean.getIs_like().equals("0")) {
            pointToServer("6");
        }
        requestToServer("4", true, oid, bean.getId(), bean.getIs_like());
    }

    @Override
    public void updateMoreChildComments(int currentPage, int heightPosition, boolean isHaveHot) {
        // The page number arrives from the presenter and is passed on unchanged.
        updateMoreComments(currentPage, heightPosition, isHaveHot);

    }

    @Override
    public void update2loadData(int loadType, List<CommentItem> datas) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void updateOneLevelComment(CommentItem.CommentAllBean bean) {

    }

    /**
     * 统计是否喜欢的接口(更新服务器的点赞,喜欢(userAgree))
     */
    private void requestToServer(String type, boolean isHaveHot, String oid, String id, String isLike) {     //是否赞同统计
        // The request carries oid, type, source and, only when id is non-empty, cid. The result is
        // only logged.
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("type", type);
        if(!TextUtils.isEmpty(id)){
            map.put("cid", id);
        }
        map.put("source", source);
        Observable<HttpResult<RequestResult>> observable = Api.getDefault().userAgree(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<RequestResult>(this) {
            @Override
            protected void onSuccess(RequestResult response) {
                LogUtil.e("Success---"+response);
            }

            @Override
            protected void onError(String message) {
                LogUtil.e("onError---"+message);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, "About_User_Details", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);

    }

    /**
     * *******************************服务器和客户端删除对应的评论(Details)****************************
     */
    private void deleteChildForClient(final int circlePosition, String deleteid, final int commentPosition, boolean isHaveHot, final TextView ReplyCount) {
        // The local list changes only after the server confirms the delete. On error nothing
        // changes.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("id", deleteid);
        Observable<HttpResult<Object>> observable = Api.getDefault().childDelete(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onSuccess(Object response) {
                // A deleted parent stays as row 0, showing placeholder text with is_del "1". That
                // is-del value also makes later taps on it offer copy only.
                if (commentPosition == -1) {
                    fatherComment.setContent("该评论已删除");
                    fatherComment.setIs_del("1");
                    ada.notifyDataSetChanged();
                } else {
                    // Removes by index. commentPosition must be a current index in childList.
                    childList.remove(commentPosition);
                    // When the last reply is gone, load-more is switched off and showMore is
                    // forced to true. That way the row count below uses the +2 form.
                    if (childList.size() == 0) {
                        if (smart_refresh.isEnableLoadMore()) {
                            smart_refresh.setEnableLoadMore(false);
                        }
                        showMore = true;
                        ada.setShowMore(showMore, 1);
                    }
                    if (showMore) {
                        ada.setCurrentSize(childList.size() + 2);
                    } else {
                        ada.setCurrentSize(childList.size() + 1);
                    }
                    // Row offset of one for the parent. Example: deleting index 2 removes row 3.
                    ada.notifyItemRemoved(commentPosition + 1);
                }
            }

            @Override
            protected void onError(String message) {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "deleteChildForClient_Details", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * 回复的加载更多操作(找二级评论)
     */
    private void updateMoreComments(int currentPage, int heightPosition, boolean isHaveHot) {
        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Map<String, String> map = new HashMap<>();
        // Requests the given page of replies to the parent comment.
        map.put("page", String.valueOf(currentPage));
        map.put("cid", fatherComment.getId());
        Observable<HttpResult<List<ChildBean>>> observable = Api.getDefault().commentTwo(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<ChildBean>>(this) {
            @Override
            protected void onSuccess(List<ChildBean> response) {
                if (response.size() > 0) {
                    // 去掉已经加载过的评论
                    for (int i = response.size() - 1; i >= 0; i--) {
                        for (int j = 0; j < childList.size(); j++) {
                            if (response.get(i).getId().equals(childList.get(j).getId())) {
                                response.remove(i);
                                break;
                            }
                        }
                    }
                    // A page made only of already-loaded replies is treated as the end of the
                    // data.
                    if (response.size() > 0) {
                        childList.addAll(response);
                        // After a load the adapter always gets size + 1 rows, whatever
                        // showMore holds.
                        ada.setCurrentSize(childList.size() + 1);
                        ada.notifyDataSetChanged();
                        smart_refresh.finishLoadMore(true);
                    } else {
                        //设置之后，加载更多永久消失,下拉刷新也没用
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // An empty page also ends load-more for good.
                    smart_refresh.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            protected void onError(String message) {
                smart_refresh.finishLoadMore(false);
                // Rolls back the increment made in onLoadMore, so the next pull asks for the same
                // page.
                current_page -= 1;
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "updateMoreComments", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * 同上记录热门数据---点击时记录热点新闻状态
     */
    private void pointToServer(String status) {
        // The source is sent as type. The status codes used here are "1" for like, "6" for unlike
        // and "2" for a sent reply. The response and any error are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("type", source);
        map.put("bid", bid);
        map.put("status",status);
        Observable<Object> observable = Api.getDefault().toBackstatistics(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onSuccess(Object response) {
            }

            @Override
            protected void onError(String message) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "pointToServer", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }
}
