/*
 * Runs a feedback screen where the user writes an opinion, enters a phone number and may attach up
 * to two gallery images. On submit, when online, any chosen images are uploaded first as a
 * multipart form. The returned imgPath values are joined with commas and posted with the opinion,
 * and after that succeeds a second request sends the phone number and the screen closes. Images
 * are picked through a runtime permission request and then the Matisse picker. The chosen Uris
 * (mSelected), their file paths (upList) and the count of free slots (imgNum) are updated together
 * when images are added and when they are deleted.
 */
package com.telnero.caizhidao.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.ReturnNoneParams;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.upload.FileUploadObserver;
import com.dev.rxnetmodule.upload.UploadFileRequestBody;
import com.dev.rxnetmodule.upload.UploadHttpResult;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.LogUtils;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.UserFeedBackAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.interfaces.ReleaseDelInterface;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.NetworkUtils;
import com.telnero.caizhidao.utils.PhoneRegex;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * The activity is its own text watcher for the opinion box, its own click listener for the back,
 * submit and add-image views, and the grid adapter's delete callback.
 */
public class UserFeedbackActivity extends BaseActivity implements TextWatcher, View.OnClickListener, ReleaseDelInterface {

    @BindView(R.id.iv_back_view)
    ImageView ivBackView;
    @BindView(R.id.id_editor_detail_phone)
    EditText idEditorDetailPhone;
    @BindView(R.id.id_editor_detail_opinion)
    EditText idEditorDetailOpinion;
    @BindView(R.id.bt_commit_opinion)
    TextView btCommitOpinion;
    @BindView(R.id.feedback_grid)
    GridView feedbackGrid;
    @BindView(R.id.add_image)
    ImageView addImage;
    /**
     * The request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE = 1003;

    /**
     * The number of images that can still be added. It starts at 2, falls by the count picked in
     * each picker result and rises by one on each delete. selectPicClick refuses to open the
     * picker below 1 and otherwise passes this value as the picker's limit.
     */
    private int imgNum = 2;
    /**
     * The list given to the grid adapter. Every change to it is followed by notifyDataSetChanged.
     */
    private List<Uri> mSelected = new ArrayList<>();
    private UserFeedBackAdapter gridViewAdapter;
    /**
     * Upload paths, stored at the same index as their Uri in mSelected. An entry can be null when
     * a Uri could not be resolved to a path, and pushImage skips those entries.
     */
    private ArrayList<String> upList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_feedback;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        ivBackView.setOnClickListener(this);
        btCommitOpinion.setOnClickListener(this);
        idEditorDetailOpinion.addTextChangedListener(this);
        addImage.setOnClickListener(this);
    }

    @Override
    protected void intData() {
        // The grid stays hidden until the first image has been picked.
        feedbackGrid.setVisibility(View.GONE);
        gridViewAdapter = new UserFeedBackAdapter(mSelected, this, this);
        feedbackGrid.setAdapter(gridViewAdapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        LogUtils.d("跟随监听", count + "    " + after);

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtils.d("监听", count + "    ");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Going past 120 characters only shows a toast. The text is not cut, so a longer opinion
        // is still submitted.
        if (s.length() > 120) {
            Toast.makeText(this, "已达输入上限!", Toast.LENGTH_LONG).show();
        } else {
            int number = s.length();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_view:
                finish();
                break;
            case R.id.bt_commit_opinion:
                // When there is no connection the tap does nothing and shows no message.
                if (NetworkUtils.isConnected()) {
                    // With no images, the text is posted straight away with an empty image value.
                    // Otherwise the images are uploaded first and the text is posted from the
                    // upload callback.
                    if (mSelected.size() == 0) {
                        pushText("");
                    } else {
                        pushImage();
                    }
                }
                break;
            case R.id.add_image://添加图片
                // The picker opens only if all three permissions are granted. A denial is only
                // logged.
                permissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE);

                break;
        }
    }

    //文字提交
    private void pushText(String imagePaths) {
        // Checks run in order: empty opinion, empty phone, then phone format. The first failure
        // shows a toast and stops, so no request is sent.
        final String opinion = idEditorDetailOpinion.getText().toString();
        final String phoneText = idEditorDetailPhone.getText().toString();
        if (TextUtils.isEmpty(opinion)) {
            custromToast(this, "反馈意见不能为空!", 1000);
            return;
        }
        if (TextUtils.isEmpty(phoneText)) {
            custromToast(this, "手机号码不能为空!", 1000);
            return;
        }
        if (!PhoneRegex.isChinaPhoneLegal(phoneText)) {
            custromToast(this, "手机号码格式不正确!", 1000);
            return;
        }
        // The first request carries only the opinion and the comma-joined image paths. The phone
        // number goes in the second request, which is made only after this one succeeds.
        Map<String, String> map = new HashMap<>();
        map.put("content", opinion);
        map.put("image", imagePaths);
        Observable<HttpResult> subscription = Api.getDefault().feedbackfirst(map);
        HttpUtil.getInstance().toSubscribe(subscription, new ProgressSubscriber(this) {
            @Override
            protected void onSuccess(Object object) {
                lastFeesBack(phoneText);
            }

            @Override
            protected void onError(String errorMsg) {
                DeafultToast.show(errorMsg);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "commitopinion", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * Second step of a submit. On success it shows a toast and closes the activity. If either
     * request fails, the error is shown and the screen stays open, so the user can submit again.
     */
    private void lastFeesBack(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        Observable<HttpResult<ReturnNoneParams>> subscription = Api.getDefault().commitOpinion(map);
        HttpUtil.getInstance().toSubscribe(subscription, new ProgressSubscriber(this) {
            @Override
            protected void onSuccess(Object object) {
                DeafultToast.show("提交成功");
                finish();
            }

            @Override
            protected void onError(String errorMsg) {
                DeafultToast.show(errorMsg);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "lastFeed", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    //权限申请
    private void permissionRequest(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        selectPicClick();
                    }
                }).onDenied(new Action() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                Log.e("Main_Activity", "权限申请失败");
            }
        }).start();
    }

    public void selectPicClick() {
        // Once both slots are used, a toast is shown instead of opening the picker.
        if (imgNum < 1) {
            Toast.makeText(getApplicationContext(), "您只能选择2张图片", Toast.LENGTH_SHORT).show();
        } else {
            Matisse.from(this)
                    .choose(MimeType.ofImage())//显示的图片格式
                    .countable(true)//设置可以看到选择的张数，而不是（1，1，1）的 选择顺序
                    .maxSelectablePerMediaType(imgNum, 1)//图片和视频各自最多选择的数量
                    .capture(false)//设置相机拍摄图片
                    .imageEngine(new PicassoEngine())  // 使用Picasso加载图像流
                    .forResult(REQUEST_CODE_CHOOSE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves all state unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> mSelect = Matisse.obtainResult(data);
            // New picks are added after the existing ones, so earlier images are kept.
            mSelected.addAll(mSelect);
            gridViewAdapter.notifyDataSetChanged();
            // The grid is shown whenever there is at least one image. The add button is hidden
            // only when exactly two images are held, because then no slot is free.
            if (mSelected.size() == 0) {
                feedbackGrid.setVisibility(View.GONE);
                addImage.setVisibility(View.VISIBLE);
            } else if (mSelected.size() == 2) {
                feedbackGrid.setVisibility(View.VISIBLE);
                addImage.setVisibility(View.GONE);
            } else {
                feedbackGrid.setVisibility(View.VISIBLE);
                addImage.setVisibility(View.VISIBLE);
            }
            // Slots drop by the number just picked. For example, 2 free and 1 picked leaves 1.
            imgNum = imgNum - Matisse.obtainResult(data).size();
            // Paths are added in the same order as the Uris were appended, and null results are
            // still added. This keeps each upList index matched to its mSelected index.
            for (int i = 0; i < mSelect.size(); i++) {
                String imgPath = getRealFilePath(mSelect.get(i));
                upList.add(imgPath);

            }


        }


    }

    @Override
    public void delClickListen(int position, int subPosition) {
        // The same position is removed from both lists so the upload paths stay aligned with the
        // images shown in the grid.
        mSelected.remove(position);
        if (position < upList.size()) {
            upList.remove(position);
        }
        if (mSelected.size() == 0) {
            feedbackGrid.setVisibility(View.GONE);
        }
        if (mSelected.size() == 2) {
            addImage.setVisibility(View.GONE);
        } else {
            addImage.setVisibility(View.VISIBLE);

        }
        gridViewAdapter.notifyDataSetChanged();
        // The deleted image frees one slot. For example, with both slots used, imgNum goes from 0
        // to 1.
        imgNum += 1;
    }

    /**
     * Uris with no scheme or with the file scheme give their path part. Content Uris are queried
     * for the image data column, and the first row's value is used, or the Uri's path if the
     * column is absent. The result is null when the cursor is null or empty, or when the scheme is
     * anything else.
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
                cursor.close();
            }
        }
        return data;
    }

    //上传图片
    private void pushImage() {
        // Paths that could not be resolved are skipped. If none are left, the text is sent without
        // images rather than uploading an empty form.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < upList.size(); i++) {
            String filePa = upList.get(i);
            if (filePa == null) {
                continue;
            }
            File file = new File(filePa);
            files.add(file);
        }
        if (files.isEmpty()) {
            pushText("");
            return;
        }
        upLoadFiles(Api.url("https://api.example/image/upload"), files, new FileUploadObserver<UploadHttpResult<List<LinkedTreeMap<String, String>>>>() {
            @Override
            public void onUploadSuccess(UploadHttpResult<List<LinkedTreeMap<String, String>>> result) {
                // Joins each returned imgPath with a trailing comma and then drops the last comma.
                // For example, paths a and b become "a,b".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < result.getData().size(); i++) {
                    sb.append(result.getData().get(i).get("imgPath"));
                    sb.append(",");
                }
                StringBuffer stringBuffer = sb.deleteCharAt(sb.length() - 1);
                pushText(stringBuffer.toString());
            }

            @Override
            public void onUploadFail(Throwable e) {
                // An upload failure is logged and shown to the user, and the text is not sent.
                Log.e("----------", String.valueOf(e.getMessage()));
                DeafultToast.show("图片上传失败，请重试");
            }

            @Override
            public void onProgress(int progress) {
                Log.e("----------", progress + "");
            }

            @Override
            public void onMultipleProgress(long progress, long total) {
                Log.e("----------", "1111111");
            }
        });
    }

    /**
     * The request is subscribed on the io scheduler and observed on the main thread, so the
     * observer's callbacks can show toasts and touch the screen.
     */
    public void upLoadFiles(String path, List<File> fileList, FileUploadObserver observer) {
        Api.getDefault().uploadFile(
                path, filesToMultipartBody(fileList, observer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds a multipart form in which each file is sent as image[0], image[1] and so on, in list
     * order. Each file body is given the observer, and the form also carries a type field, the
     * login phone and the device's ANDROID_ID.
     */
    public MultipartBody filesToMultipartBody(List<File> fileList, FileUploadObserver<ResponseBody> upLoadCallBack) {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        Gson gson = new Gson();
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            UploadFileRequestBody fileRequestBody = new UploadFileRequestBody<ResponseBody>(file, upLoadCallBack);
            builder.addFormDataPart("image[" + i + "]", file.getName(), fileRequestBody);
        }
        builder.addFormDataPart("type", "1");
        // The login phone is read from stored preferences under "userphone". It is not the number
        // typed into the form.
        builder.addFormDataPart("login_phone",SPUtil.getFormKey(this,"userphone"));
        builder.addFormDataPart("device_number", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        return builder.build();
    }

}
