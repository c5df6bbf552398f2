/*
 * Invitation-code screen. It shows the user's own code fetched from the server, displays the
 * invite rules, copies the shown code to the clipboard, and opens WXSharedImageActivity with the
 * code. It also lets the user submit a code from someone else through a dialog. The
 * shared-preference key userinvitationcode links the two paths. init hides the fill-code prompt
 * when that key is non-empty, and a successful submission writes the key and hides the prompt.
 * intData's response sets the code field, which jumpIntent later sends on.
 */
package com.telnero.caizhidao.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.InvitationCodeBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.customview.FillnvitationCodeDialog;
import com.telnero.caizhidao.customview.FillnvitationInterface;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.GDataUtils;
import com.telnero.caizhidao.utils.OnTVGlobalLayoutListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class SharedLinkActivity extends BaseActivity {
    @BindView(R.id.back_image)
    ImageView backImage;
    /**
     * The prompt that opens the fill-code dialog, despite the field's name.
     */
    @BindView(R.id.fill_invitation_code_text)
    TextView invitationRuleText;
    @BindView(R.id.go_applyCode)
    TextView goApplyCode;
    @BindView(R.id.invitation_code)
    TextView invitationCode;
    @BindView(R.id.copy_invitation_code)
    Button copyInvitationCode;
    @BindView(R.id.inviting_rules)
    TextView invitingRules;
    private HashMap<String, Boolean> map = new HashMap<>();
    private List<Button> buttons = new ArrayList<>();
    /**
     * The user's own code from getInvitationCode. It stays null until that request succeeds, so an
     * earlier tap on go_applyCode passes null to WXSharedImageActivity.
     */
    private String code;
    /**
     * Code this user already submitted, as stored in preferences; compared with the empty string
     * to decide whether the prompt is shown.
     */
    private String userInvitationCode;
    /**
     * Rule lines, each starting with a 1、 style number; init inspects that prefix.
     */
    private String content = "1、 把邀请码发送给您的好友，好友注册并填写邀请码，即为邀请成功。\n2、 邀请用户越多，获得的融贝网加息券越多,活动结束后统一发放。";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_shared_link;
    }
    private ClipboardManager mClipboardManager;
    @Override
    protected void init() {

        setTitleStyle(R.color.white, R.color.white);
        userInvitationCode = SPUtil.getFormKey(this, "userinvitationcode");
        // INVISIBLE, rather than GONE, hides the prompt but keeps its layout space.
        if (!userInvitationCode.equals("")) {
            invitationRuleText.setVisibility(View.INVISIBLE);
        } else {
            invitationRuleText.setVisibility(View.VISIBLE);
        }
       invitingRules.setText(content);
        // Picks the numbering marker the rules text starts with. With the current content this is
        // 1、; text matching none of the checks falls back to a、.
        String string = "";
        if (content.startsWith("1、")) {
            string = "1、";
        } else if (content.startsWith("1.")) {
            string = "1.";
        } else if (content.startsWith("a.")) {
            string = "a.";
        } else {
            string = "a、";
        }
        ViewTreeObserver vto = invitingRules.getViewTreeObserver();
        // The listener runs after layout, when the TextView's line breaks are known, and is given
        // the chosen marker.
        vto.addOnGlobalLayoutListener(new OnTVGlobalLayoutListener(invitingRules,string));
        mClipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @Override
    protected void intData() {
        // The request carries no parameters.
        HashMap<String, String> httpMap = new HashMap<>();
        Observable<HttpResult<InvitationCodeBean>> observable = Api.getDefault().getInvitationCode(httpMap);
        // Fetched with NO_CACHE, so each call goes to the network; on success the code is stored
        // and shown.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<InvitationCodeBean>(this) {
            @Override
            protected void onSuccess(InvitationCodeBean result) {
                code = result.getInvitation_code();
                invitationCode.setText(code);
            }

            // Failures are silent: the code field and the text view keep their previous values.
            @Override
            protected void onError(String message) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "getInvitationCode", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);

    }
    /**
     * Records one analytics entry, with the current time in milliseconds under gd_1 and gd_34 set
     * to 1, then opens the share screen with request code 5.
     */
    private void jumpIntent(String code){
        List<Map<String,String>> datalist = new ArrayList<>();
        HashMap<String,String> map = new HashMap<>();
        map.put("gd_1",System.currentTimeMillis() + "");
        map.put("gd_34","1");
        datalist.add(map);
        GDataUtils.pushData(datalist,this);
        Intent intent  =new Intent(this,WXSharedImageActivity.class);
        intent.putExtra("code",code);
        startActivityForResult(intent,5);
    }
    @OnClick({R.id.go_applyCode, R.id.copy_invitation_code, R.id.back_image,R.id.fill_invitation_code_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fill_invitation_code_text:
                // Declared final so the success callback can dismiss this dialog.
                final FillnvitationCodeDialog fillnvitationCodeDialog = new FillnvitationCodeDialog(SharedLinkActivity.this);
                fillnvitationCodeDialog.setFillnvitationInterface(new FillnvitationInterface() {
                    @Override
                    public void commit(final String code) {
                        Map<String, String> httpMap = new HashMap<>();
                        httpMap.put("code", code);
                        Observable<HttpResult> observable = Api.getDefault().addInvitationCode(httpMap);
                        // Submits the typed code using the NET_FIRST cache mode.
                        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber(SharedLinkActivity.this) {
                            @Override
                            protected void onSuccess(Object result) {
                                DeafultToast.show("提交成功");
                                // Persisting the code makes init hide the prompt on later visits
                                // too.
                                SPUtil.setValue(SharedLinkActivity.this, "userinvitationcode", code);
                                invitationRuleText.setVisibility(View.INVISIBLE);
                                fillnvitationCodeDialog.dismiss();
                            }

                            @Override
                            protected void onError(String message) {
                                // On failure the dialog stays open with the server's message
                                // shown, so the user can retry.
                                DeafultToast.show(message);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        }, "addinvitation", ActivityLifeCycleEvent.DESTROY,
                                lifecycleSubject, true, true, CacheMode.NET_FIRST);

                    }
                });
                fillnvitationCodeDialog.show();

                break;
            case R.id.go_applyCode:
                jumpIntent(code);
                break;
            case R.id.copy_invitation_code:
                // Copies whatever the text view currently shows. Before the fetch succeeds, that
                // is the layout's initial text rather than a code.
                ClipData clipData = ClipData.newPlainText("copy from demo",invitationCode.getText());
                mClipboardManager.setPrimaryClip(clipData);
                custromToast(this,"复制成功",2000);
                break;
            case R.id.back_image:
                finish();
                break;
        }
    }
}
