/*
 * Builds and posts a question, then shows the list of people who can be invited to answer it. init
 * reads the intent extras. intData then takes one of two paths. If "wid" is non-empty, it loads
 * the invite list for that existing question id. Otherwise it shows the local question and posts
 * it in a chain: optional image compression and upload, then httpCommitOne, then httpCommitTwo,
 * then the invite list and questionRecord. The adapter reports each picked id through sendComing,
 * and leaving the screen sends the collected ids in one invite request.
 */
package com.telnero.caizhidao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.InviteListBean;
import com.dev.rxnetmodule.enity.RequestResult;
import com.dev.rxnetmodule.enity.TypeBeanHighLevel;
import com.dev.rxnetmodule.enity.UploadImageBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.Question_StatusAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.enity.QuestionBean;
import com.telnero.caizhidao.utils.LogUtil;
import com.telnero.caizhidao.utils.WeiboDialogUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class QuestionAnswerActivity extends BaseActivity implements Question_StatusAdapter.sendIdListener{
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.changeableTextView)
    TextView textView;
    @BindView(R.id.about_question)
    TextView question;
    @BindView(R.id.answer_view)
    View view;
    @BindView(R.id.answer_text)
    TextView answer_text;
    @BindView(R.id.answer_linear)
    LinearLayout answer_linear;
    @BindView(R.id.question_recycler)
    RecyclerView question_recycler;
    @BindView(R.id.question_answer_scroll)
    NestedScrollView scroll;
    @BindView(R.id.error_image)
    ImageView error_image;
    private Dialog myDialog;
    private QuestionBean questionBean;
    private TypeBeanHighLevel typeBean;
    private String image;
    /**
     * Only the "wid" path uses wid; when non-empty it must be numeric text, since intData parses
     * it. The "type" value is sent as-is by questionRecord.
     */
    private String vid,wid,type;
    /**
     * Invite candidates from the last invite-list response; the adapter is built from this list.
     */
    private List<InviteListBean.LargevBean> largev;
    /**
     * Ids picked in the adapter, each followed by a comma (for example "3,7,"); intData creates
     * it, so sendComing and sendInviting depend on intData having run.
     */
    private StringBuilder str_ids;
    /**
     * Question id used by questionRecord and sendInviting, taken either from wid or from the id
     * returned by httpCommitTwo.
     */
    private int answer_id;

    @Override
    protected int getLayoutResource() {
        return R.layout.questionanswer_activity;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        myDialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");
        commonTitle.setText("问答");
        nextStep.setVisibility(View.GONE);
        Intent intent = getIntent();
        questionBean = (QuestionBean) intent.getSerializableExtra("question");
        typeBean = (TypeBeanHighLevel) intent.getSerializableExtra("kind");
        image = intent.getStringExtra("image");
        type = intent.getStringExtra("type");
        vid = intent.getStringExtra("vid");
        wid = intent.getStringExtra("wid");
    }

    /**
     * Builds a fresh adapter over largev on each call and passes this activity as the listener, so
     * selections arrive in sendComing. It also closes the loading dialog, which ends the success
     * path.
     */
    private void initAdapter(){
        Question_StatusAdapter adapter = new Question_StatusAdapter(QuestionAnswerActivity.this, largev,QuestionAnswerActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        question_recycler.setLayoutManager(layoutManager);
        question_recycler.setAdapter(adapter);
        // Lets the list scroll along with the enclosing NestedScrollView instead of scrolling on
        // its own.
        question_recycler.setNestedScrollingEnabled(false);
        WeiboDialogUtils.closeDialog(myDialog);
    }

    private void addText() {
        // An empty or null description hides the description view, so no bare label is shown.
        if(TextUtils.isEmpty(questionBean.getDescription())){
            textView.setVisibility(View.GONE);
        } else {
            textView.setText("问题描述: "+questionBean.getDescription());
        }
    }

    @Override
    protected void intData() {
        scroll.requestFocus();
        // Resets the picked ids each time data is loaded, so sendInviting only sends selections
        // made after this point.
        str_ids = new StringBuilder();
        if(!TextUtils.isEmpty(wid)){
            // For example, wid "42" gives answer_id 42. No post is made on this path, only the
            // invite list is fetched.
            answer_id = Integer.parseInt(wid);
            getInviteList(answer_id);
        }else{
            // The local question is shown before any network call, so the text is visible while
            // the post is in flight.
            question.setText(questionBean.getQuestion());
            addText();
            updateShow();
            // With an image path, posting waits for compression and upload; without one, it posts
            // straight away with an empty image.
            if(!TextUtils.isEmpty(image)){
                imageMake();
            }else{
                httpCommitOne(false,"");
            }
        }
    }

    private void imageMake() {
        // Compression runs in map after observeOn(io), so it happens off the main thread. The
        // second observeOn brings the compressed File back to the main thread for the upload.
        Flowable.just(image)
                .observeOn(Schedulers.io())//在IO线程进行压缩操作
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return Luban.with(QuestionAnswerActivity.this)
                                .load(s)         //传人要压缩的图片
                                .get(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//回到主线程上传
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        updateImageToServer(file);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("ERROR---");
                        // As after a failed upload, the question is submitted with an empty image.
                        httpCommitOne(false,"");
                    }
                });

    }

    /*保存图片为png文件,返回路径*/
    public static String savePhoto(Bitmap photo, String spath,String name) {
        String stringPath = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //检测sd是否可用
        if (!sdCardExist)
            return null;
        File file = new File(spath);
        if(!file.exists()){
            file.mkdirs();
        }
        File mFile = new File(spath, name+".png");
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(mFile);
            if (photo != null) {
                if (photo.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {                  //转换完成
                    stringPath = mFile.getPath();
                    outputStream.flush();
                }
            }
        } catch (FileNotFoundException e) {
            mFile.delete();
            e.printStackTrace();
        } catch (IOException e) {
            mFile.delete();
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringPath;
    }

    /*上传图片*/
    private void updateImageToServer(File file) {
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //获取到的手机号
        String userphone = SPUtil.getFormKey(QuestionAnswerActivity.this, "userphone");
        builder.addFormDataPart("image", file.getName(), photoRequestBody);
        builder.addFormDataPart("type", "5");
        builder.addFormDataPart("login_phone",userphone);
        List<MultipartBody.Part> parts = builder.build().parts();
        Observable<HttpResult<List<UploadImageBean>>> observable = Api.getDefault().upLoadingImage(parts);
        ProgressSubscriber<List<UploadImageBean>> subscriber = new ProgressSubscriber<List<UploadImageBean>>(QuestionAnswerActivity.this) {
            @Override
            protected void onSuccess(List<UploadImageBean> list) {
               // Only the first entry of the returned list is used.
               httpCommitOne(true,list.get(0).getImgPath());
            }

            @Override
            protected void onError(String message) {
                Log.e("onError", "Error");
                custromToast(QuestionAnswerActivity.this,"今日图片上传已达上限",1000);
                httpCommitOne(false,"");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        };
        HttpUtil.getInstance().toSubscribe(observable, subscriber, "updateImageToServer", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * Fetches invite candidates for the given id. On error it only closes the loading dialog, so
     * the list stays empty.
     */
    private void getInviteList(int id){
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(id));
        Observable<HttpResult<InviteListBean>> observable = Api.getDefault().inviteList(map);
        ProgressSubscriber<InviteListBean> subscriber = new ProgressSubscriber<InviteListBean>(QuestionAnswerActivity.this) {
            @Override
            protected void onSuccess(InviteListBean bean) {
                // Title and description are filled from the response only on the wid path. On the
                // other path intData has already set them from questionBean.
                if(!TextUtils.isEmpty(wid)){
                    question.setText(bean.getTitle());
                    if(TextUtils.isEmpty(bean.getContent())){
                        textView.setVisibility(View.GONE);
                    }else{
                        textView.setText("问题描述: "+bean.getContent());
                    }
                    largev = bean.getLargev();
                    initAdapter();
                }else{
                    largev = bean.getLargev();
                    initAdapter();
                }
            }

            @Override
            protected void onError(String message) {
                WeiboDialogUtils.closeDialog(myDialog);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        };
        HttpUtil.getInstance().toSubscribe(observable, subscriber, "InviteList", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);

    }
    /**
     * First post step: sends title, content and image. When entrance is false the image is always
     * the empty string, whatever url holds. Only success moves on to httpCommitTwo; failure goes
     * to the error screen.
     */
    private void httpCommitOne(boolean entrance,String url) {
        Map<String,String> map = new HashMap<>();
        map.put("title",questionBean.getQuestion());
        map.put("content",questionBean.getDescription());
        if(entrance){
           map.put("image",url);
        }else{
           map.put("image","");
        }
        Observable<HttpResult<RequestResult>> rxObservable = Api.getDefault().commitOne(map);
        ProgressSubscriber<RequestResult> paramPp = new ProgressSubscriber<RequestResult>(this) {
            @Override
            protected void onSuccess(RequestResult requestResult) {
                LogUtil.e("SUCCESS---");
                httpCommitTwo();
            }

            @Override
            protected void onError(String message) {
                LogUtil.e("ERROR---");
                showCommitError();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        };
        HttpUtil.getInstance().toSubscribe(rxObservable, paramPp, "TestOne", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false,CacheMode.NO_CACHE);
    }

    /**
     * The null checks cover views that unbind has already cleared. The error image replaces the
     * whole scroll area.
     */
    private void showCommitError() {
        WeiboDialogUtils.closeDialog(myDialog);
        if(error_image != null && scroll != null){
            error_image.setVisibility(View.VISIBLE);
            scroll.setVisibility(View.GONE);
        }
        custromToast(QuestionAnswerActivity.this,"提问失败",1000);
    }

    private void updateShow(){
        // Only the tag "其他" shows the extra answer views; any other tag leaves them as the layout
        // sets them.
        if(typeBean.getTag().equals("其他")){
            view.setVisibility(View.VISIBLE);
            answer_text.setVisibility(View.VISIBLE);
            answer_linear.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Second post step: sends the stored user id and typeBean's id as "vid", not the vid field.
     * is_open is "0" when isCommon() is true and "1" otherwise.
     */
    private void httpCommitTwo() {
        String input = SPUtil.getFormKey(QuestionAnswerActivity.this, "userUuid");
        Map<String,String> map = new HashMap<>();
        map.put("uid",input);
        map.put("vid",typeBean.getId());
        if(questionBean.isCommon()){
            map.put("is_open","0");
        }else{
            map.put("is_open","1");
        }
        Observable<HttpResult<RequestResult>> rxObservable = Api.getDefault().commit(map);
        ProgressSubscriber<RequestResult> paramPp = new ProgressSubscriber<RequestResult>(this) {
            @Override
            protected void onSuccess(RequestResult requestResult) {
                // answer_id must be set before the next two calls, because both read it:
                // getInviteList through its argument and questionRecord through the field.
                answer_id = requestResult.getId();
                getInviteList(answer_id);
                LogUtil.e("SUCCESS---");
                questionRecord();
            }

            @Override
            protected void onError(String message) {
                LogUtil.e("ERROR---");
                showCommitError();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        };
        HttpUtil.getInstance().toSubscribe(rxObservable, paramPp, "Test", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false,CacheMode.NO_CACHE);
    }

    /**
     * Records the question under the intent's type and answer_id. Both callbacks are empty, so its
     * outcome does not change the screen.
     */
    private void questionRecord(){
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        map.put("oid",String.valueOf(answer_id));
        Observable<HttpResult<RequestResult>> rxObservable = Api.getDefault().questionRecord(map);
        ProgressSubscriber<RequestResult> paramPp = new ProgressSubscriber<RequestResult>(this) {
            @Override
            protected void onSuccess(RequestResult requestResult) {

            }

            @Override
            protected void onError(String message) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        };
        HttpUtil.getInstance().toSubscribe(rxObservable, paramPp, "questionRecord", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false,CacheMode.NO_CACHE);
    }

    @OnClick({R.id.back_layout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                // The EventBus post and the invite request come before finish, the same order as
                // in onBackPressed, so both exits behave alike.
                EventBus.getDefault().post(true);
                sendInviting();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(true);
        sendInviting();
        super.onBackPressed();
    }

    /**
     * Does nothing when no id was picked. Otherwise it drops the trailing comma, for example
     * "3,7," becomes "3,7", and sends it with answer_id.
     */
    private void sendInviting(){
        if(!TextUtils.isEmpty(str_ids.toString())){
            Map<String,String> map = new HashMap<>();
            String string = str_ids.toString();
            String substring = string.substring(0, string.length() - 1);
            map.put("id",String.valueOf(answer_id));
            map.put("ids",substring);
            Observable<HttpResult<String>> observable = Api.getDefault().invite(map);
            ProgressSubscriber<String> subscriber = new ProgressSubscriber<String>(QuestionAnswerActivity.this) {
                @Override
                protected void onSuccess(String s) {
                    LogUtil.e("SUCCESS"+s);
                }

                @Override
                protected void onError(String message) {
                    LogUtil.e("ERROR");
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            };
            HttpUtil.getInstance().toSubscribe(observable, subscriber, "invite", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
        }
    }

    @Override
    public void sendComing(String id) {
        str_ids.append(id+",");
    }
}
