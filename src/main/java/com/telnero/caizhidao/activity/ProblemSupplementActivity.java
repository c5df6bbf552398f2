/*
 * Lets the user write a question title, an optional description, one optional picture and a
 * checkbox flag, then sends them to ChooseTypeActivity. At start it restores a draft from the
 * SPUtil keys current_question, current_description, current_image and current_status, and it
 * posts one entry-click statistics record to the server. Both the system back key and back_layout
 * open a confirmation dialog, which can save the same four keys before finishing. A picture picked
 * through Matisse sets imgPath, shows a preview and disables the add-photo area; the delete button
 * undoes each of these steps. Any Boolean posted on EventBus closes the screen.
 */
package com.telnero.caizhidao.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.customview.DefaultRationale;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.SharedDialog;
import com.telnero.caizhidao.enity.QuestionBean;
import com.telnero.caizhidao.utils.PermissionSetting;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题补充和图片补充界面
 *
 */
public class ProblemSupplementActivity extends BaseActivity {
    /**
     * Title field. The watcher set up in intData appends a question mark to it once.
     */
    @BindView(R.id.question_show)
    EditText textView;
    @BindView(R.id.question_description)
    EditText editText;
    @BindView(R.id.choose)
    CheckBox choose;
    @BindView(R.id.add_picture)
    ImageView add_picture;
    @BindView(R.id.about_image)
    ImageView about_image;
    @BindView(R.id.about_text)
    TextView about_text;
    @BindView(R.id.add_photos_linear)
    RelativeLayout add_photos_linear;
    @BindView(R.id.relative_image)
    RelativeLayout relative_image;
    @BindView(R.id.view_location)
    View view_location;//空白占位View
    @BindView(R.id.current_linear)
    LinearLayout current_linear;
    /**
     * Read from the "vId" extra. It goes into QuestionBean and the "vid" extra, and is sent as
     * dt_2 in statistics when type is "3".
     */
    private String vid;
    /**
     * Request code given to Matisse forResult and matched again in onActivityResult.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2; // 从相册中选择
    /**
     * Restored from the draft by checking whether the saved title ends with "?", so a restored
     * title that already has one does not get a second.
     */
    private boolean isChar=false;//是否已在标题后补上问号
    /**
     * Local file path of the chosen picture. Delete sets it to "", and it is restored from the
     * draft and forwarded as the "image" extra.
     */
    private String imgPath;
    private PermissionSetting mSetting;
    private DefaultRationale mRationale;
    /**
     * Entry type from the "type" extra. It picks the statistics key and is forwarded to
     * ChooseTypeActivity.
     */
    private String type;


    @Override
    protected int getLayoutResource() {
        return R.layout.problemsupplement_activity;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        //注册订阅者
        registerEventBus(this);
        mSetting = new PermissionSetting(this);
        mRationale = new DefaultRationale();
        EditTextBuild();

        vid = getIntent().getStringExtra("vId");//主题VId
        type = getIntent().getStringExtra("type");//入口类型，用于统计
    }

    /**
     * Sets the hint and refills the title, description, picture and checkbox from the saved draft,
     * using the same layout changes as onActivityResult when a picture path is present.
     */
    private void EditTextBuild() {
        SpannableString s = new SpannableString("请输入问题标题(清晰描述疑问)");
        // The true flag makes 14 a dip size. The span covers the whole hint string, so only the
        // hint is drawn smaller, not typed text.
        AbsoluteSizeSpan spanSizeKey = new AbsoluteSizeSpan(14, true);
        s.setSpan(spanSizeKey, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setHint(s);

        String current_question = SPUtil.getFormKey(this, "current_question");
        String current_description = SPUtil.getFormKey(this, "current_description");
        imgPath = SPUtil.getFormKey(this, "current_image");
        boolean status = SPUtil.getBooleanFromKey(this,"current_status");

        if (!TextUtils.isEmpty(current_question)){
            isChar = current_question.endsWith("?");
            textView.setText(current_question);
            // Moving the selection to the text length puts the cursor after the restored text.
            textView.setSelection(textView.getText().toString().length());
        }

        if (!TextUtils.isEmpty(current_description)){
            editText.setText(current_description);
            editText.setSelection(editText.getText().toString().length());
        }

        if(!TextUtils.isEmpty(imgPath)){
            Glide.with(this).load(new File(imgPath)).into(add_picture);
            relative_image.setVisibility(View.VISIBLE);
            view_location.setVisibility(View.GONE);//占位View设置为Gone
            current_linear.setVisibility(View.GONE);//文字描述隐藏
            // Disables add_photos_linear so a second picture cannot be added while one is shown.
            updateBottomShow(true);
        }

        if (status){
            choose.setChecked(true);
        }
    }

    /**
     * 收到事件后关闭界面--订阅者方法
     *
     * @param isHidden
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void controlBack(Boolean isHidden) {
        finish();
    }

    @Override
    protected void intData() {
        Question_entry_hits_statistics();
        //监听文本的改变
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // On the first change while isChar is false, "?" is appended and the cursor is
                // placed just before it, so later typing goes ahead of the mark. Example: typing
                // "a" into an empty field gives "a?" with the cursor at index 1. The inner setText
                // fires this callback again, but isChar is already true by then, so it does not
                // loop.
                if (!isChar) {
                    isChar = true;
                    textView.setText(textView.getText().toString() + "?");
                    textView.setSelection(textView.getText().toString().length() - 1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * 应用统计：问题录入入口点击
     * data :    数据集，采用json字符串格式排列
     * gd_1     ：触发时的时间戳(毫秒)
     * type为3时另附dt_1(时间戳)、dt_2(主题vid)、dt_3
     */
    private void Question_entry_hits_statistics() {
        Map<String,String> problem = new HashMap<>();
        List<Map<String,String>> parent = new ArrayList<>();
        Map<String,String> grandfa = new HashMap<>();
        // One timestamp is shared by gd_1 and dt_1, so both entries carry the same time.
        long time = System.currentTimeMillis();
        grandfa.put("gd_1", String.valueOf(time));

        if (type.equals("1")){
            grandfa.put("gd_37","1");
        }else if(type.equals("2")){
            grandfa.put("gd_39","1");
        }else if (type.equals("3")){
            grandfa.put("gd_38","1");
            Map<String,String> son = new HashMap<>();
            son.put("dt_1", String.valueOf(time));
            son.put("dt_2", vid);
            son.put("dt_3", "1");
            parent.add(son);
        }else {
            grandfa.put("gd_40","1");
        }
        parent.add(grandfa);
        problem.put("data", new Gson().toJson(parent));
        Observable<Object> add_problem = Api.getDefault().censusToServer(problem);
        /**
         * 请求订阅
         */
        HttpUtil.getInstance().toSubscribe(add_problem, new ProgressSubscriber<Object>(this) {//此处的泛型一定要与接口定义中的泛型保持一致
            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onError(String errorMsg) {//错误回调

            }
            @Override
            public void onSubscribe(Disposable d) {
            }
        }, "censusToServer", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false,false, CacheMode.NO_CACHE);
    }

    @OnClick({R.id.next_step,R.id.back_layout,R.id.current_linear,R.id.add_photos_linear,R.id.error_image})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_layout://返回
                dialogShow();
                break;
            case R.id.add_photos_linear://添加图片
                // The picker opens only after all three permissions are granted.
                intentDefaultPhoto(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.next_step://下一步
                // The length limits of 5 to 30 characters count the automatically added "?".
                // Example: "abcd?" has length 5 and passes.
                String question = textView.getText().toString();
                if (TextUtils.isEmpty(question)){
                    custromToast(ProblemSupplementActivity.this,"您的问题不能为空",1000);
                    break;
                }else if (question.length() < 5) {
                    custromToast(ProblemSupplementActivity.this,"问题长度不得低于5字",1000);
                    return;
                } else if (question.length() > 30) {
                    custromToast(ProblemSupplementActivity.this,"问题长度大于30字,请精简您的问题!",1000);
                    return;
                }
                String describe = editText.getText().toString();
                boolean checked = choose.isChecked();
                // imgPath may be empty here. vid and type are also sent as separate extras
                // alongside the bean.
                QuestionBean q = new QuestionBean(question,describe,checked,vid);
                Intent intent = new Intent(ProblemSupplementActivity.this, ChooseTypeActivity.class);
                intent.putExtra("question",q);
                intent.putExtra("image",imgPath);
                intent.putExtra("vid",vid);
                intent.putExtra("type",type);
                startActivity( intent);
                break;
            case R.id.current_linear://文描述框
                editText.requestFocus();
                break;
            case R.id.error_image://图片删除按钮

                // Reverses the picture display. Clearing imgPath means both the next step and a
                // saved draft carry an empty path, and updateBottomShow(false) lets the user pick
                // again.
                add_picture.setImageResource(R.drawable.none_picture);
                relative_image.setVisibility(View.GONE);
                view_location.setVisibility(View.VISIBLE);//占位View设置为Visible
                current_linear.setVisibility(View.VISIBLE);//文字描述显示
                imgPath = "";
                updateBottomShow(false);
                break;
        }
    }

    /**
     * Saved texts are trimmed, and current_status stores the checkbox state, which EditTextBuild
     * reads back on the next start.
     */
    private void dialogShow() {
        //返回非空时保存草稿并关闭界面，否则只关闭对话框
        final SharedDialog dialog = new SharedDialog(this, "", "放弃提问？", "提问提示");
        dialog.setDialogListener(new DialogListener() {
            @Override
            public void confirm(String mail) {
                if (!TextUtils.isEmpty(mail)) {
                    SPUtil.setValue(ProblemSupplementActivity.this,"current_question",textView.getText().toString().trim());
                    SPUtil.setValue(ProblemSupplementActivity.this,"current_description",editText.getText().toString().trim());
                    SPUtil.setValue(ProblemSupplementActivity.this,"current_image",imgPath);
                    SPUtil.setBooleanValue(ProblemSupplementActivity.this,"current_status",choose.isChecked());
                    dialog.dismiss();
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        dialogShow();
    }

    /**
     * 显示默认的相册
     */
    private void intentDefaultPhoto(String... permissions) {
        AndPermission.with(this).permission(permissions).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                Matisse.from(ProblemSupplementActivity.this)
                        .choose(MimeType.ofImage())//图片类型
                        .countable(true)//true:选中后显示数字;false:选中后显示对号
                        .maxSelectable(1)//最大选择数量
                        .capture(false)//是否显示相机
                        .captureStrategy(new CaptureStrategy(true, "photoPath"))
                        .imageEngine(new PicassoEngine())
                        .forResult(PHOTO_REQUEST_GALLERY);
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                // A refusal is only logged, and the screen stays unchanged.
                Log.e("Main_Activity", "权限申请失败");
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果是直接从相册获取
                case PHOTO_REQUEST_GALLERY:
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    String path = getRealFilePath(mSelected.get(0));
                    if (path == null) {
                        break;
                    }
                    imgPath = path;
                    Glide.with(this).load(new File(imgPath)).into(add_picture);
                    relative_image.setVisibility(View.VISIBLE);
                    view_location.setVisibility(View.GONE);//占位View设置为Gone
                    current_linear.setVisibility(View.GONE);//文字描述隐藏
                    updateBottomShow(true);
                    break;
            }
        }
    }

    /**
     * 根据uri获取文件地址
     *
     * @param uri
     * @return
     */
    public String getRealFilePath(final Uri uri) {
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    } else {
                        data = uri.getPath();
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * true means a picture is present: grey icon, image_back text colour and the add area
     * disabled. false restores the active icon, color_c6 and clicks.
     */
    private void updateBottomShow(boolean isTrue) {
        if (isTrue) {
            about_image.setImageResource(R.drawable.photo_gray_icon);
            about_text.setTextColor(getResources().getColor(R.color.image_back));
            add_photos_linear.setEnabled(false);
        } else {
            about_image.setImageResource(R.drawable.photo_icon);
            about_text.setTextColor(getResources().getColor(R.color.color_c6));
            add_photos_linear.setEnabled(true);
        }
    }


    @Override
    public void onDestroy() {
        // Matches registerEventBus in init, so closed screens no longer receive EventBus events.
        super.onDestroy();
        //解绑注册
        unregisterEventBus(this);
    }
}
