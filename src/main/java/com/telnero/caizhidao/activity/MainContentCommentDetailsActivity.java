/*
 * Shows one top-level comment with its paged list of replies, and lets the user reply to, like or
 * delete items at both levels. intData reads the parent comment and its context from the launching
 * Intent and binds the shared reply list to the adapter. After a two-second delay it fetches page
 * 1, and load-more then requests later pages. Adapter callbacks send user actions to network calls
 * through HttpUtil. On success the list is edited in place, the adapter is notified, and an
 * EventBus event carrying fatherPosition and types is posted so the screen holding the parent
 * comment can apply the same change.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.CommentAllBean;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.MainAnswerChildBean;
import com.dev.rxnetmodule.enity.RequestResult;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.internal.LinkedTreeMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.MainContentCommentDetailsAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.SendCommentDialog;
import com.telnero.caizhidao.customview.SharedDialog;
import com.telnero.caizhidao.enity.MainDetailsChildAdd;
import com.telnero.caizhidao.enity.MainDetailsChildDel;
import com.telnero.caizhidao.enity.MainDetailsFatherDel;
import com.telnero.caizhidao.interfaces.MainContentDetailsChildClickListen;
import com.telnero.caizhidao.interfaces.MainContentDetailsFatherClickListen;
import com.telnero.caizhidao.utils.LogUtil;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.telnero.caizhidao.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 展开二级评论页面
 */
public class MainContentCommentDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_main_content_back)
    ImageView ivMainContentBack;
    @BindView(R.id.ll_comment_details)
    LinearLayout llCommentDetails;
    @BindView(R.id.view_comment_details)
    View viewCommentDetails;
    @BindView(R.id.rl_comment_details)
    RecyclerView rlCommentDetails;
    @BindView(R.id.smart_main_content)
    SmartRefreshLayout smartMainContent;
    /**
     * Id of the parent comment, copied from commentAllbean in intData.
     */
    private String id;
    /**
     * Reply page number sent to the server. It starts at 1, is raised before each load-more
     * request and is lowered again when that request fails.
     */
    private int PAGE = 1;

    private MainContentCommentDetailsAdapter mainContentCommentDetailsAdapter;
    //服务器请求集合
    private ArrayList<MainAnswerChildBean> list;
    /**
     * Holds whichever request Observable was built last; each request method overwrites it before
     * subscribing.
     */
    private Observable ob;
    /**
     * Index of the parent comment in the previous screen's list, read from the Intent with default
     * 0. Every EventBus event posted here echoes it so that screen can find the item.
     */
    private int fatherPosition;
    private int childPosition;
    /**
     * Id of the object the comments belong to, sent as oid in reply, like and statistics requests.
     */
    private String oid;
    /**
     * Value of the "type" extra, handed to the adapter and echoed in events as the read type.
     */
    private String types;
    private CommentAllBean commentAllbean;
    private String device;
    /**
     * Sent as the type field of the toBack statistics request.
     */
    private String toBackType;

    @Override
    protected int getLayoutResource() {
        // Layout resource supplied for this screen.
        return R.layout.activity_main_content_answer;
    }

    private String TAG = "MainContentCommentDetailsActivity";
    /**
     * Chooses the flag passed to the adapter constructor. It is cleared right after the adapter is
     * built and set back to true in onDestroy.
     */
    private boolean isFirst = true;
    /**
     * Main-thread handler for the delayed first load; onDestroy removes its pending callbacks.
     */
    private final Handler handler = new Handler();

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        // The back arrow goes through onClick, which closes the screen.
        ivMainContentBack.setOnClickListener(this);
    }

    @Override
    protected void intData() {
        // Stores the Settings.Secure ANDROID_ID string of this device in device.
        device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        list = new ArrayList<>();

        Intent intent = getIntent();
        types = intent.getStringExtra("type");
        oid = intent.getStringExtra("oid");
        toBackType = intent.getStringExtra("toBackType");
        fatherPosition = intent.getIntExtra("fatherPosition", 0);
        childPosition = intent.getIntExtra("childPosition", 0);
        // The Intent must carry a CommentAllBean under "commentAllBean". Without it this cast
        // yields null and the getId call on the next line throws.
        commentAllbean = (CommentAllBean) intent.getSerializableExtra("commentAllBean");
        id = commentAllbean.getId();

        // The adapter receives the list field that this activity later fills and edits, and each
        // edit below is followed by notifyDataSetChanged.
        if (isFirst) {
            mainContentCommentDetailsAdapter = new MainContentCommentDetailsAdapter(true, list, commentAllbean, this, types);
        } else {
            mainContentCommentDetailsAdapter = new MainContentCommentDetailsAdapter(false, list, commentAllbean, this, types);
        }
        isFirst = false;

        rlCommentDetails.setLayoutManager(new LinearLayoutManager(this));
        rlCommentDetails.setAdapter(mainContentCommentDetailsAdapter);

        // The first page loads two seconds after setup. onDestroy removes this pending runnable,
        // so it cannot fire after the activity is gone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initGetSonCommitList(commentAllbean.getId());
            }
        }, 2000);

        // The listeners are set up after the adapter exists, because initAdapterClick calls
        // setters on it.
        initAdapterClick();
        initSetSmart();
    }

    private void initSetSmart() {
        // Only pull-up loading is used. Pull-down refresh stays off, so the list is never reset
        // and pages only append.
        smartMainContent.setEnableRefresh(false);
        smartMainContent.setEnableLoadMore(true);
        smartMainContent.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        smartMainContent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // PAGE is raised before the request, and initGetSonCommitList lowers it again on
                // failure. So if page 3 fails, PAGE drops back to 2 and the next pull asks for
                // page 3 again.
                PAGE++;
                initGetSonCommitList(commentAllbean.getId());
            }
        });

    }

    /**
     * 点击事件
     */

    private void initAdapterClick() {
        //回复，并且把回复信息加载到最前端
        mainContentCommentDetailsAdapter.setFatherCommentInterface(new MainContentDetailsFatherClickListen() {
            // Replying to the parent opens an input dialog. The text goes to initCommentForFather,
            // and the resulting reply is inserted at the top of the list.
            @Override
            public void MainContentDetailsAnswerClickListen(final CommentAllBean commentAllBean) {
                String from_userName = commentAllBean.getFrom_userName();
                // A user name matching the phone pattern is masked before display: the first three
                // and the last four of eleven characters are kept, with four asterisks in between.
                // substring(7, 11) needs at least 11 characters.
                if (PhoneRegex.isChinaPhoneLegal(from_userName)) {
                    from_userName = from_userName.substring(0, 3) + "****" + from_userName.substring(7, 11);
                }
                SendCommentDialog sendCommentDialog = new SendCommentDialog("回复" + from_userName + "：", new SendCommentDialog.SendListener() {
                    @Override
                    public void sendComment(String commentText) {
                        initCommentForFather(commentAllBean, commentText);
                    }
                });

                sendCommentDialog.show(getSupportFragmentManager(), "fatherAnswerClickListen");
            }

            // Deleting needs confirmation in a SharedDialog; only confirm sends the request and
            // dismisses the dialog.
            @Override
            public void MainContentDetailsDelListen(final CommentAllBean commentAllBean) {
                final SharedDialog dialog = new SharedDialog(MainContentCommentDetailsActivity.this, "", "是否删除？", "退出编辑");
                dialog.setDialogListener(new DialogListener() {
                    @Override
                    public void confirm(String name) {
                        delFatherComment(commentAllBean);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            // Every like toggle is sent to the server with the comment id. The statistics call
            // toBack("1") is made only when islike is true.
            @Override
            public void MainContentDetailsLikeListen(CommentAllBean commentAllBean, boolean islike) {
                String id = commentAllBean.getId();
                requestCommit(id);
                if (islike) {
                    toBack("1");
                }
            }
        });

        /**
         * 回复子评论，只是评论，更新到下面去
         */
        mainContentCommentDetailsAdapter.setChildCommentInterface(new MainContentDetailsChildClickListen() {
            // Handles answering a reply. Unlike the parent path, the new item also records the
            // answered user's id.
            @Override
            public void MainContentChildDetailsAnswerClickListen(final MainAnswerChildBean mainAnswerChildBean) {
                String from_userName = mainAnswerChildBean.getFrom_userName();
                if (PhoneRegex.isChinaPhoneLegal(from_userName)) {
                    from_userName = from_userName.substring(0, 3) + "****" + from_userName.substring(7, 11);
                }
                // Replying to one's own reply is refused. If the stored "userUvid" equals the
                // reply's author id, a toast is shown and no dialog opens.
                if (SPUtil.getFormKey(MainContentCommentDetailsActivity.this, "userUvid").equals(mainAnswerChildBean.getFrom_userId())) {
                    Toast.makeText(getApplicationContext(), ResourceUtils.getString(MainContentCommentDetailsActivity.this, R.string.commit_mine_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                SendCommentDialog sendCommentDialog = new SendCommentDialog("回复" + from_userName + "：", new SendCommentDialog.SendListener() {
                    @Override
                    public void sendComment(String commentText) {
                        initCommentForChild(mainAnswerChildBean, commentText);
                    }
                });
                sendCommentDialog.show(getSupportFragmentManager(), "fatherAnswerClickListen");
            }

            // Uses the same confirmation flow as the parent delete. It passes both the reply and
            // the parent so the success handler can decide whether the screen stays open.
            @Override
            public void MainContentChildDetailsDelListen(final MainAnswerChildBean mainAnswerChildBean, final CommentAllBean commentAllBean) {
                final SharedDialog dialog = new SharedDialog(MainContentCommentDetailsActivity.this, "", "是否删除？", "退出编辑");
                dialog.setDialogListener(new DialogListener() {
                    @Override
                    public void confirm(String name) {
                        delChildComment(mainAnswerChildBean, commentAllBean);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            // Same as the parent like handler, using the reply's id.
            @Override
            public void MainContentChildDetailsLikeListen(MainAnswerChildBean mainAnswerChildBean, boolean islike) {
                String id = mainAnswerChildBean.getId();
                requestCommit(id);
                if (islike) {
                    toBack("1");
                }
            }
        });
    }

    /**
     * 删除一级评论
     *
     * @param commentAllBean
     */
    private void delFatherComment(final CommentAllBean commentAllBean) {
        // Sends the comment id with type "1" to deleteComment.
        Map<String, String> map = new HashMap<>();
        map.put("id", commentAllBean.getId());
        map.put("type", "1");
        Observable<HttpResult> infoObservable = Api.getDefault().deleteComment(map);
        HttpUtil.getInstance().toSubscribe(infoObservable, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            protected void onSuccess(LinkedTreeMap linkedTreeMap) {
                // If replies are still listed, the parent stays as a placeholder: its text becomes
                // the deleted message, is_del becomes "1", and event flag "0" tells the previous
                // screen to keep the item. If no replies are listed, flag "1" is posted and the
                // screen closes.
                if (list.size() != 0) {
                    commentAllBean.setContent(ResourceUtils.getString(MainContentCommentDetailsActivity.this, R.string.comment_has_bean_deleted));
                    commentAllBean.setIs_del("1");
                    mainContentCommentDetailsAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new MainDetailsFatherDel("0", fatherPosition, types));
                } else {
                    EventBus.getDefault().post(new MainDetailsFatherDel("1", fatherPosition, types));
                    finish();
                }
            }

            @Override
            protected void onError(String errorMsg) {
                // Failures are only logged, and the list is left unchanged.
                Log.e("AnswerFragmentVCircle", "onError: " + errorMsg);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "deleteComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, CacheMode.CACHE_FIRST);
    }

    /**
     * 删除二级评论
     *
     * @param mainAnswerChildBean
     * @param commentAllBean
     */
    private void delChildComment(final MainAnswerChildBean mainAnswerChildBean, final CommentAllBean commentAllBean) {
        // Deletes a reply with the same request shape as delFatherComment, using the reply's id.
        Map<String, String> map = new HashMap<>();
        map.put("id", mainAnswerChildBean.getId());
        map.put("type", "1");
        Observable<HttpResult> infoObservable = Api.getDefault().deleteComment(map);
        HttpUtil.getInstance().toSubscribe(infoObservable, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            protected void onSuccess(LinkedTreeMap linkedTreeMap) {
                // Removing the reply has three outcomes. If replies remain, flag "0" is posted. If
                // none remain and the parent is already deleted (is_del "1"), flag "1" is posted
                // and the screen closes. If none remain but the parent is live, flag "0" is posted
                // and the adapter hides the reply area. If the list was already empty, nothing is
                // removed.
                if(list.size()!=0){
                    list.remove(mainAnswerChildBean);
                    if(list.size()!=0){
                        EventBus.getDefault().post(new MainDetailsChildDel(mainAnswerChildBean, commentAllBean, "0", fatherPosition, types));
                    }else {
                        if("1".equals(commentAllBean.getIs_del())){
                            EventBus.getDefault().post(new MainDetailsChildDel(mainAnswerChildBean, commentAllBean, "1", fatherPosition, types));
                            finish();
                        }else {
                            EventBus.getDefault().post(new MainDetailsChildDel(mainAnswerChildBean, commentAllBean, "0", fatherPosition, types));
                            mainContentCommentDetailsAdapter.setVisible("GONE");
                        }
                    }
                }
                // The adapter refresh runs in every branch, including after finish.
                mainContentCommentDetailsAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(String errorMsg) {
                Log.e("AnswerFragmentVCircle", "onError: " + errorMsg);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "deleteComment", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, true, CacheMode.CACHE_FIRST);

    }

    /**
     * 一级评论回复,请求评论接口
     * 参数：oid
     * 参数：cid
     * 参数：content
     */
    private void initCommentForFather(final CommentAllBean commentAllBean, final String content) {
        // The reply is built locally first, so it can be shown as soon as the server confirms it
        // without reloading the page.
        final MainAnswerChildBean mainAnswerChildBean = new MainAnswerChildBean();
        mainAnswerChildBean.setFrom_userName(SPUtil.getFormKey(this, "nickname"));
        mainAnswerChildBean.setFrom_userId(SPUtil.getFormKey(this, "userUvid"));
        mainAnswerChildBean.setTo_userName(commentAllBean.getFrom_userName());
        // A reply to the parent carries an empty target user id; only the reply-to-reply path
        // fills it.
        mainAnswerChildBean.setTo_userId("");
        mainAnswerChildBean.setIs_user_comment("1");
        mainAnswerChildBean.setIs_del("0");
        // "刚刚" stands in as the display time until the list is reloaded.
        mainAnswerChildBean.setCreate_time("刚刚");
        mainAnswerChildBean.setContent(content);
        if (!"".equals(SPUtil.getFormKey(this, "userImage"))) {
            mainAnswerChildBean.setFrom_head(SPUtil.getFormKey(this, "userImage"));
        } else {
            mainAnswerChildBean.setFrom_head("");
        }
        mainAnswerChildBean.setIs_like("0");
        mainAnswerChildBean.setLike_num("0");

        // Posting takes two requests in sequence. commentFirst sends only the content, and its
        // success triggers initCommentForFatherLast with oid, type and cid. A failure at this
        // first step ends the flow with no message.
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        ob = Api.getDefault().commentFirst(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            protected void onSuccess(LinkedTreeMap linkedTreeMap) {
                initCommentForFatherLast(commentAllBean, mainAnswerChildBean);
            }

            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "commitFirst", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }


    /**
     * 请求接口
     *
     * @param commentAllBean
     */
    private void initCommentForFatherLast(final CommentAllBean commentAllBean, final MainAnswerChildBean mainAnswerChildBean) {
        Map<String, String> map = new HashMap<>();
        // The second step sends oid, type "1" and the parent's id as cid; the content is not part
        // of this map.
        map.put("oid", oid);
        map.put("type", "1");
        map.put("cid", commentAllBean.getId());

        ob = Api.getDefault().comment(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            protected void onSuccess(LinkedTreeMap linkedTreeMap) {
                // The server's "id" field becomes the new reply's id, and the cast expects a
                // String there.
                mainAnswerChildBean.setId((String) linkedTreeMap.get("id"));
                // Inserting at index 0 puts the newest reply first.
                list.add(0, mainAnswerChildBean);
                // Makes the reply area visible again in case deleting the last reply had hidden
                // it.
                mainContentCommentDetailsAdapter.setVisible("VISIBLE");
                mainContentCommentDetailsAdapter.notifyDataSetChanged();
                MainDetailsChildAdd mainDetailsChildAdd = new MainDetailsChildAdd();
                mainDetailsChildAdd.setMainAnswerChildBean(mainAnswerChildBean);
                mainDetailsChildAdd.setPosition(fatherPosition);
                mainDetailsChildAdd.setReadType(types);
                // The event carries the new reply together with fatherPosition and types, so the
                // previous screen can attach it to the matching parent.
                EventBus.getDefault().post(mainDetailsChildAdd);
                Toast.makeText(MainContentCommentDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onError(String errorMsg) {
                Toast.makeText(MainContentCommentDetailsActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "commit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }

    /**
     * 回复子评论
     *
     * @param mainAnswerChildBeans
     * @param content
     */
    private void initCommentForChild(final MainAnswerChildBean mainAnswerChildBeans, final String content) {
        // Built the same way as in initCommentForFather, except that the target user id is the
        // answered reply's author.
        final MainAnswerChildBean mainAnswerChildBean = new MainAnswerChildBean();
        mainAnswerChildBean.setFrom_userName(SPUtil.getFormKey(this, "nickname"));
        mainAnswerChildBean.setFrom_userId(SPUtil.getFormKey(this, "userUvid"));
        mainAnswerChildBean.setTo_userName(mainAnswerChildBeans.getFrom_userName());
        mainAnswerChildBean.setTo_userId(mainAnswerChildBeans.getFrom_userId());
        mainAnswerChildBean.setIs_user_comment("1");
        mainAnswerChildBean.setIs_del("0");
        mainAnswerChildBean.setCreate_time("刚刚");
        mainAnswerChildBean.setContent(content);
        if (!"".equals(SPUtil.getFormKey(this, "userImage"))) {
            mainAnswerChildBean.setFrom_head(SPUtil.getFormKey(this, "userImage"));
        } else {
            mainAnswerChildBean.setFrom_head("");
        }
        mainAnswerChildBean.setIs_like("0");
        mainAnswerChildBean.setLike_num("0");

        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        // Uses the same two-step flow as the parent reply, passing the answered reply to the
        // second step.
        ob = Api.getDefault().commentFirst(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            protected void onSuccess(LinkedTreeMap linkedTreeMap) {
                initCommentForChildLast(mainAnswerChildBeans, mainAnswerChildBean);
            }

            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "commitFirst", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }

    /**
     * 二级评论请求接口
     *
     * @param commentAllBean
     * @param mainAnswerChildBean
     */
    private void initCommentForChildLast(final MainAnswerChildBean commentAllBean, final MainAnswerChildBean mainAnswerChildBean) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("type", "1");
        // Here cid is the id of the reply being answered, not of the parent comment.
        map.put("cid", commentAllBean.getId());

        ob = Api.getDefault().comment(map);

        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<LinkedTreeMap>(this) {
            @Override
            protected void onSuccess(LinkedTreeMap linkedTreeMap) {
                // Success handling matches initCommentForFatherLast, except that setVisible is not
                // called.
                mainAnswerChildBean.setId((String) linkedTreeMap.get("id"));
                list.add(0, mainAnswerChildBean);
                mainContentCommentDetailsAdapter.notifyDataSetChanged();
                MainDetailsChildAdd mainDetailsChildAdd = new MainDetailsChildAdd();
                mainDetailsChildAdd.setMainAnswerChildBean(mainAnswerChildBean);
                mainDetailsChildAdd.setPosition(fatherPosition);
                mainDetailsChildAdd.setReadType(types);
                EventBus.getDefault().post(mainDetailsChildAdd);
                Toast.makeText(MainContentCommentDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onError(String errorMsg) {
                Toast.makeText(MainContentCommentDetailsActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "commit", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }


    @Override
    public void onClick(View view) {
        // Only the back arrow is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_main_content_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 子评论列表
     *
     * @param commentId
     */
    public void initGetSonCommitList(String commentId) {

        // Requests one page of replies to commentId using the current PAGE.
        Map map = new HashMap<>();
        map.put("page", "" + PAGE);
        map.put("cid", commentId);
        ob = Api.getDefault().commitChildList(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<List<MainAnswerChildBean>>(this) {
            @Override
            protected void onSuccess(List<MainAnswerChildBean> searchHistoryEntities) {

                // smartMainContent is null-checked before use. The footer's pending load is
                // finished first, then load-more is switched on or off from the page size.
                if (smartMainContent != null) {
                    if (smartMainContent.isEnableLoadMore()) {
                        smartMainContent.finishLoadMore();
                    }
                    // A page of 10 or more items keeps load-more on, and fewer items turns it off.
                    // For example, 7 items on page 2 disables load-more, so page 3 is never
                    // requested.
                    if (searchHistoryEntities.size() >= 10) {
                        smartMainContent.setEnableLoadMore(true);
                    } else {
                        smartMainContent.setEnableLoadMore(false);
                    }
                }

                // New items are appended after the ones already shown, so earlier pages and
                // locally inserted replies stay ahead of them.
                list.addAll(searchHistoryEntities);
                // After a successful load the adapter is told it is no longer in its first state.
                mainContentCommentDetailsAdapter.setIsFirst(false);
                mainContentCommentDetailsAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(String errorMsg) {
                Log.e(TAG, errorMsg);
                if (smartMainContent != null) {
                    smartMainContent.finishLoadMore(false);
                }
                // Undoes the increment made in onLoadMore. Page 1 is never lowered, so PAGE stays
                // at least 1.
                if (PAGE > 1) {
                    PAGE--;
                }
            }
            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "commitChildList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NO_CACHE);
    }


    /**
     * Sends a like toggle with oid, the comment or reply id as cid, type "3" and source "1". The
     * response is only logged.
     */
    private void requestCommit(String commitId) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("cid", commitId);
        map.put("type", "3");
        map.put("source", "1");

        ob = Api.getDefault().userAgree(map);
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<RequestResult>(this) {
            @Override
            protected void onSuccess(RequestResult result) {
                LogUtil.e("Success---" + result);
            }

            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "About_Users", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed first-page load.
        handler.removeCallbacksAndMessages(null);
        // Resets isFirst to its initial value.
        isFirst = true;
    }

    /**
     * Reports a statistics event with toBackType, oid and status. bid is sent empty, and both
     * outcomes are ignored.
     */
    public void toBack(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("bid", "");
        map.put("type", toBackType);
        map.put("oid", oid);
        map.put("status", status);
        Observable<Object> statistics = Api.getDefault().toBackstatistics(map);
        HttpUtil.getInstance().toSubscribe(statistics, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onSuccess(Object mapBean) {
            }

            @Override
            protected void onError(String errorMsg) {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "TitleTwo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }
}
