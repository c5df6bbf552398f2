/*
 * Drives a profile page. The avatar, nickname, registration-year row and unread-message badge come
 * from SPUtil values, with a non-empty userUuid meaning logged in. Row clicks open other
 * activities, most only once the user is logged in. Several clicks are recorded through
 * GDataUtils. StatisticsToBack times each visit to bottom position "2", stores one GreenDao row
 * per visit and uploads the stored rows on the next entry. init must run before intData, which
 * writes to the popup text created there, and intData reruns on every onResume.
 */
package com.telnero.caizhidao.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.MineMessageBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.CollectionActivity;
import com.telnero.caizhidao.activity.EditProfileActivity;
import com.telnero.caizhidao.activity.MessageActivity;
import com.telnero.caizhidao.activity.MineQuestionActivity;
import com.telnero.caizhidao.activity.SharedLinkActivity;
import com.telnero.caizhidao.activity.SystemSettingActivity;
import com.telnero.caizhidao.activity.UserFeedbackActivity;
import com.telnero.caizhidao.common.BaseFragment;
import com.telnero.caizhidao.db.GreenDaoSearchStatistics;
import com.telnero.caizhidao.enity.StatisticsBean;
import com.telnero.caizhidao.enity.StatisticsEventBusBean;
import com.telnero.caizhidao.loginmvp.LoginActivity;
import com.telnero.caizhidao.utils.DraggableFlagView;
import com.telnero.caizhidao.utils.GDataUtils;
import com.telnero.caizhidao.utils.GlideManager;
import com.telnero.caizhidao.utils.GreenDaoStatisticsOperate;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.user_imageView)
    ImageView userImageView;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.question_ll)
    LinearLayout questionLl;
    @BindView(R.id.collection_ll)
    LinearLayout collectionLl;
    @BindView(R.id.message_ll)
    LinearLayout messageLl;//我的消息
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.view_Line1)
    View viewLine1;
    @BindView(R.id.iv_point_praise)
    ImageView ivPointPraise;
    @BindView(R.id.point_praise_rl)
    RelativeLayout pointPraiseRl;
    @BindView(R.id.iv_shared)
    ImageView ivShared;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.shared_rl)
    RelativeLayout sharedRl;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;
    @BindView(R.id.view_Line2)
    View viewLine2;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.tv_userFeedBack)
    TextView tvUserFeedBack;
    @BindView(R.id.user_feedback_rl)
    RelativeLayout userFeedbackRl;
    @BindView(R.id.user_setting_rl)
    RelativeLayout userSettingRl;
    @BindView(R.id.login_after_ll)
    LinearLayout loginAfterLl;
    @BindView(R.id.login_ll)
    LinearLayout loginLl;
    @BindView(R.id.user_year_text)
    TextView userYearText;
    @BindView(R.id.user_year_rl)
    RelativeLayout userYearRl;
    @BindView(R.id.message_draggable)
    DraggableFlagView draggableView;
    Unbinder unbinder;
    /**
     * Start and end of the current visit as millisecond strings; StatisticsToBack sets them and
     * copies them into the stored row on exit.
     */
    private String endTime;
    private String createTime;
    /**
     * True while no visit to bottom position "2" is being timed; StatisticsToBack flips it on
     * entry and on exit.
     */
    private boolean FIRSTIN = true;

    @Override
    protected void init() {
        registerEventBus(this);
        // The cached count gives a badge at once, before the server count from getIntentData
        // arrives; a stored 3 shows "3", and 0 hides the badge.
        int count = SPUtil.getIntValue(getActivity(), "count");
        if (count > 0) {
            showNumber(count);//显示
        } else {
            hideNumber();//隐藏
        }
        // Created before the click listeners are attached, because a tap on the year row calls
        // hideControl.
        hideControl = new HideControl();
        loginLl.setOnClickListener(this);
        questionLl.setOnClickListener(this);
        collectionLl.setOnClickListener(this);
        messageLl.setOnClickListener(this);
        pointPraiseRl.setOnClickListener(this);
        sharedRl.setOnClickListener(this);
        userFeedbackRl.setOnClickListener(this);
        userSettingRl.setOnClickListener(this);
        userYearRl.setOnClickListener(this);
        userImageView.setOnClickListener(this);
        loginAfterLl.setOnClickListener(this);

        // The popup and its text view must exist before intData runs, since intData sets
        // promptYear for registration sources "1" and "3", and HideControl shows and dismisses
        // this popup.
        mCirclePop = EasyPopup.create()
                .setContentView(getActivity(), R.layout.popupwindow_message)
                .setFocusAndOutsideEnable(true)
                .apply();
        promptYear = (TextView) mCirclePop.findViewById(R.id.user_prompt_text);

        ShowOrHide();
    }

    /**
     * Reads the stored count again; a positive value is written on the badge and shown, and zero
     * or less hides it.
     */
    private void ShowOrHide() {
        int count = SPUtil.getIntValue(getActivity(), "count");
        if (count > 0) {
            draggableView.setVisibility(View.VISIBLE);
            draggableView.setText(count + "");
        } else {
            draggableView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void intData() {
        // A non-empty userUuid is the logged-in test used throughout this class; the final else
        // resets the page to the logged-out look.
        if (!SPUtil.getFormKey(getContext(), "userUuid").equals("")) {
            // The request is asynchronous, so the badge changes only when its result arrives.
            getIntentData();//获取消息数
            // With no stored image URL the default avatar is set directly; otherwise GlideManager
            // loads the URL as a circle, with the default avatar passed for both fallback slots.
            if (!SPUtil.getFormKey(getContext(), "userImage").equals("")) {
                GlideManager.loadCircleImage(getContext(),
                        SPUtil.getFormKey(getContext(), "userImage"),
                        R.drawable.ordinary_user,
                        R.drawable.ordinary_user,
                        userImageView);
            } else {
                userImageView.setImageDrawable(getResources().getDrawable(R.drawable.ordinary_user));
            }
            loginLl.setVisibility(View.GONE);
            userYearRl.setVisibility(View.VISIBLE);
            loginAfterLl.setVisibility(View.VISIBLE);
            // A nickname that matches the phone pattern is shown masked through
            // PhoneRegex.HideMobile instead of in full.
            if (PhoneRegex.isChinaPhoneLegal(SPUtil.getFormKey(getContext(), "nickname"))) {
                userNameText.setText(PhoneRegex.HideMobile(SPUtil.getFormKey(getContext(), "nickname")));
            } else {
                userNameText.setText(SPUtil.getFormKey(getContext(), "nickname"));
            }
            String ss = SPUtil.getFormKey(getContext(), "registerfrom");
            // The registration source decides the year row: "1" and "3" show it with different
            // prompt wording, "2" hides it, and any other value leaves it visible as set above. A
            // stored year of "0" is shown as one year, so "0" gives "1年" and "4" gives "4年".
            switch (ss) {
                case "1":
                    userYearRl.setVisibility(View.VISIBLE);
                    if (SPUtil.getFormKey(getContext(), "registeryear").equals("0")) {
                        userYearText.setText("1年");
                        promptYear.setText("您已加入融贝1年");
                    } else {
                        userYearText.setText(SPUtil.getFormKey(getContext(), "registeryear") + "年");
                        promptYear.setText("您已加入融贝" + SPUtil.getFormKey(getContext(), "registeryear") + "年");
                    }
                    break;
                case "2":
                    userYearRl.setVisibility(View.GONE);
                    break;
                case "3":
                    userYearRl.setVisibility(View.VISIBLE);
                    if (SPUtil.getFormKey(getContext(), "registeryear").equals("0")) {
                        userYearText.setText("1年");
                        promptYear.setText("您已加入有盈1年");
                    } else {
                        userYearText.setText(SPUtil.getFormKey(getContext(), "registeryear") + "年");
                        promptYear.setText("您已加入有盈" + SPUtil.getFormKey(getContext(), "registeryear") + "年");
                    }
                    break;
            }
        } else {
            // Logged out: default avatar, login row shown, profile and year rows hidden. The badge
            // is left as init or the last request set it.
            userImageView.setImageDrawable(getResources().getDrawable(R.drawable.ordinary_user));
            loginLl.setVisibility(View.VISIBLE);
            loginAfterLl.setVisibility(View.GONE);
            userYearRl.setVisibility(View.GONE);
        }
    }
    /**
     * Asks the message list endpoint with type "1" for a count. On success the string num is
     * parsed and drives the badge by the same rule as the cached count; errors are ignored and
     * leave the badge as it was. The call is bound to lifecycleSubject with the DESTROY event and
     * uses CacheMode.NO_CACHE.
     */
    private void getIntentData() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        Observable<HttpResult<MineMessageBean>> observable = Api.getDefault().messageList(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MineMessageBean>(getActivity()) {
            @Override
            protected void onSuccess(MineMessageBean mineMessageBean) {
                int num = Integer.valueOf(mineMessageBean.getNum());
                if (num > 0) {
                    showNumber(num);
                } else {
                    hideNumber();
                }
            }

            @Override
            protected void onError(String errorCode) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        }, "messageList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.mine_fragment;
    }
    @Override
    public void onClick(View v) {
        // The login row, the post-login row and the avatar share one branch: logged in opens
        // profile editing, otherwise login, and a click record is pushed either way. Questions,
        // collection, messages and sharing need login; without it they show a toast and open
        // login. Likes, feedback and settings open with no login check.
        Intent intent;
        switch (v.getId()) {
            case R.id.login_after_ll:
            case R.id.login_ll:
            case R.id.user_imageView:
                if (!SPUtil.getFormKey(getContext(), "userUuid").equals("")) {
                    startActivity(new Intent(getActivity(), EditProfileActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));

                }
                minePushData("gd_1", "gd_19", "1");
                break;
            // Unlike most rows, questions, messages and feedback push no click record.
            case R.id.question_ll://我的问题
                if (!SPUtil.getFormKey(getContext(), "userUuid").equals("")) {
                    startActivity(new Intent(getActivity(), MineQuestionActivity.class));
                } else {
                    custromToast(getActivity(), "请先登录!", 1000);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.collection_ll://我的收藏
                // Recorded before the login check, so the click counts even when the user is sent
                // to login instead.
                minePushData("gd_1", "gd_24", "1");
                if (!SPUtil.getFormKey(getContext(), "userUuid").equals("")) {
                    intent = new Intent(getActivity(), CollectionActivity.class);
                    intent.putExtra("tagLayout", "收藏");
                    startActivity(intent);
                } else {
                    custromToast(getActivity(), "请先登录!", 1000);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.message_ll:
                if (!SPUtil.getFormKey(getContext(), "userUuid").equals("")) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    custromToast(getActivity(), "请先登录!", 1000);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.point_praise_rl://我的点赞
                minePushData("gd_1", "gd_25", "1");
                intent = new Intent(getActivity(), CollectionActivity.class);
                intent.putExtra("tagLayout", "我的点赞");
                startActivity(intent);
                break;
            case R.id.shared_rl://我的分销
                minePushData("gd_1", "gd_33", "1");
                if (!SPUtil.getFormKey(getContext(), "userUuid").equals("")) {
                    startActivity(new Intent(getActivity(), SharedLinkActivity.class));//分享
                } else {
                    custromToast(getActivity(), "请先登录!", 1000);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.user_feedback_rl://用户反馈
                startActivity(new Intent(getActivity(), UserFeedbackActivity.class));
                break;
            case R.id.user_setting_rl://系统设置
                minePushData("gd_1", "gd_27", "1");
                startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                break;
            case R.id.user_year_rl://用户年份显示
                minePushData("gd_1", "gd_22", "1");
                // Shows the year prompt popup and schedules it to close; see HideControl.
                hideControl.startHideTimer();
                break;
        }

    }

    //栏目点击统计
    public void minePushData(String s, String onClick_switch, String types) {
        // Builds one record with two entries: key s mapped to the current time in milliseconds,
        // and onClick_switch mapped to types. For example, ("gd_1", "gd_24", "1") sends a list
        // holding one map {gd_1: <now>, gd_24: "1"}.
        List<Map<String, String>> listOne = new ArrayList<>();
        Map<String, String> mapOne = new HashMap<>();
        mapOne.put(s, System.currentTimeMillis() + "");
        mapOne.put(onClick_switch, types);
        listOne.add(mapOne);
        GDataUtils.pushData(listOne, getActivity());
    }

    public void hideNumber() {
        // These can run from the message-count callback, so they do nothing when draggableView is
        // null.
        if (draggableView != null) {
            draggableView.setVisibility(View.GONE);
        }
    }

    public void showNumber(int num) {
        if (draggableView != null) {
            draggableView.setVisibility(View.VISIBLE);
            draggableView.setText(num + "");
        }
    }

    /**
     * @param event 点击统计接收底部点击
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StatisticsToBack(StatisticsEventBusBean event) {
        // With FIRSTIN true, an event with bottom position "2" reads every stored statistics row.
        // If there are any, they are deleted locally and then sent by setDataToBack, and
        // createTime is stamped. A later event with another position stamps endTime and stores one
        // row of type "yb5", count 1, spanning that visit; it is uploaded on the next entry.
        // Repeat events in the same state do nothing.
        if (FIRSTIN && "2".equals(event.getBottomPosition())) {
            List<Map<String, String>> data = GreenDaoStatisticsOperate.selectData(getActivity());
            if (data.size() != 0 && data != null) {
                GreenDaoSearchStatistics.deleteAllData(getActivity());
                setDataToBack(data);
            }
            createTime = System.currentTimeMillis() + "";
            FIRSTIN = false;
        } else if (!FIRSTIN && !"2".equals(event.getBottomPosition())) {
            endTime = System.currentTimeMillis() + "";
            FIRSTIN = true;
            StatisticsBean statisticsBean = new StatisticsBean();
            statisticsBean.setType("yb5");
            statisticsBean.setCreateTime(createTime);
            statisticsBean.setEndTime(endTime);
            statisticsBean.setCount(1);
            GreenDaoSearchStatistics.insertData(getActivity(), statisticsBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning intData here refreshes the login state, nickname, avatar and message count
        // after returning from activities such as login or profile editing.
        intData();
    }


    private EasyPopup mCirclePop;
    private HideControl hideControl;
    private TextView promptYear;

    /**
     * Hide Control
     */
    public class HideControl {
        public static final int MSG_HIDE = 1;
        /**
         * Created when init builds HideControl; the no-argument Handler binds to that thread's
         * Looper, and the dismiss runs there.
         */
        private HideHandler mHideHandler = new HideHandler();

        /**
         * Cancels any pending hide first. If the popup is closed, it is shown anchored to the year
         * row. Either way a hide is posted 2000 ms ahead, so a tap while the popup is open moves
         * the close to 2000 ms after that tap.
         */
        public void startHideTimer() {
            mHideHandler.removeCallbacks(hideRunable);
            if (!mCirclePop.isShowing()) {
                mCirclePop.showAtAnchorView(userYearRl, 2, 0, 0, 0);
                resetHideTimer();
            }
            mHideHandler.postDelayed(hideRunable, 2000);
        }

        /**
         * Cancels a pending hide without closing the popup.
         */
        public void endHideTimer() {
            mHideHandler.removeCallbacks(hideRunable);
        }

        public void resetHideTimer() {
            mHideHandler.removeCallbacks(hideRunable);
            mHideHandler.postDelayed(hideRunable, 2000);
        }

        /**
         * Does not dismiss directly; it sends MSG_HIDE, which HideHandler turns into a dismiss.
         */
        private Runnable hideRunable = new Runnable() {

            @Override
            public void run() {
                mHideHandler.obtainMessage(HideControl.MSG_HIDE).sendToTarget();
            }
        };

        public class HideHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only MSG_HIDE is acted on; other message codes have no effect.
                switch (msg.what) {
                    case MSG_HIDE:
                        mCirclePop.dismiss();
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches registerEventBus in init, so StatisticsToBack stops receiving events once the
        // view is gone.
        unregisterEventBus(this);
    }

    /**
     * Serializes the rows with Gson into one JSON string under the parameter "data" and posts it
     * to censusToServer. The success and error callbacks are empty, so nothing on the page changes
     * either way.
     */
    public void setDataToBack(List<Map<String, String>> data) {
        Map<String, String> params = new HashMap<>();
        params.put("data", new Gson().toJson(data));
        Observable<Object> observable = Api.getDefault().censusToServer(params);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(getActivity()) {
            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onError(String errorCode) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        }, "setDataToBack", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }
}
