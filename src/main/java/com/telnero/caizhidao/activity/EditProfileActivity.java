/*
 * Shows the stored profile and lets the user change one field at a time. onViewClicked routes each
 * row to a dialog, a date picker or the area screen. Each result ends in pushUserInfo, which skips
 * an unchanged value and posts the one field with no cache. On success it writes the value to
 * SPUtil and redraws the screen from storage. An avatar from the camera or the album is copied to
 * a file, uploaded as multipart, and the first address returned goes through pushUserInfo as the
 * image. Answers stop reaching the screen once it is destroyed.
 */
package com.telnero.caizhidao.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.UploadImageBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.customview.EditUserDialog;
import com.telnero.caizhidao.customview.EditUserListener;
import com.telnero.caizhidao.utils.GlideManager;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资料: shows the stored profile (avatar, nickname, sex, birthday, city) and edits one row at
 * a time. A changed nickname, sex, birthday or city is sent to my/edit and, once the server
 * accepts it, stored under the same SPUtil keys the login writes. A new avatar is uploaded first
 * and the address the server gives is sent to my/edit as the image.
 */
public class EditProfileActivity extends BaseActivity {
    /**
     * Request codes told apart in onActivityResult; they only need to differ from each other.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_ALBUM = 102;
    private static final int REQUEST_AREA = 103;

    /** EditUserDialog modes; each is also the dialog's title. */
    private static final String FLAG_NAME = "编辑昵称";
    private static final String FLAG_SEX = "性别选择";
    private static final String FLAG_PHOTO = "选择照片来源";

    @BindView(R.id.edit_user_back_image)
    ImageView editUserBackImage;
    @BindView(R.id.change_user_image_rl)
    RelativeLayout changeUserImageRl;
    @BindView(R.id.user_name_rl)
    RelativeLayout userNameRl;
    @BindView(R.id.user_sex_rl)
    RelativeLayout userSexRl;
    @BindView(R.id.user_age_rl)
    RelativeLayout userAgeRl;
    @BindView(R.id.user_ctry_rl)
    RelativeLayout userCtryRl;
    /** The avatar. */
    @BindView(R.id.iv_red_package)
    ImageView ivRedPackage;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.user_sex_text)
    TextView userSexText;
    @BindView(R.id.user_age_text)
    TextView userAgeText;
    @BindView(R.id.user_ctry_text)
    TextView userCtryText;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
    }

    @Override
    protected void intData() {
        // Reads only local settings, so the screen shows whatever the last login or edit stored.
        showProfile();
    }

    private void showProfile() {
        String image = SPUtil.getFormKey(this, "userImage");
        // getFormKey returns "" for a missing key, so an empty address means no avatar is stored
        // and the bundled default is shown.
        if (!"".equals(image)) {
            GlideManager.loadCircleImage(this, image, R.drawable.ordinary_user, R.drawable.ordinary_user, ivRedPackage);
        } else {
            ivRedPackage.setImageResource(R.drawable.ordinary_user);
        }
        userNameText.setText(SPUtil.getFormKey(this, "nickname"));
        String sex = SPUtil.getFormKey(this, "usersex");
        // Sex is stored as a code: "1" shows 男, "2" shows 女, and anything else, "" included, shows
        // blank.
        userSexText.setText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
        userAgeText.setText(SPUtil.getFormKey(this, "userage"));
        userCtryText.setText(SPUtil.getFormKey(this, "usercity"));
    }

    @OnClick({R.id.edit_user_back_image, R.id.change_user_image_rl, R.id.user_name_rl, R.id.user_sex_rl,
            R.id.user_age_rl, R.id.user_ctry_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_user_back_image:
                finish();
                break;
            case R.id.change_user_image_rl:
                // The photo dialog starts from an empty value; only the source the user picks
                // matters.
                showEditDialog(FLAG_PHOTO, "");
                break;
            case R.id.user_name_rl:
                showEditDialog(FLAG_NAME, SPUtil.getFormKey(this, "nickname"));
                break;
            case R.id.user_sex_rl:
                showEditDialog(FLAG_SEX, SPUtil.getFormKey(this, "usersex"));
                break;
            case R.id.user_age_rl:
                pickBirthday();
                break;
            case R.id.user_ctry_rl:
                // SelectionAreaActivity answers with result code 1 and "selectCity" ("省-市" or "海外").
                startActivityForResult(new Intent(this, SelectionAreaActivity.class), REQUEST_AREA);
                break;
        }
    }

    /**
     * value is the current nickname or sex code that the dialog starts from.
     */
    private void showEditDialog(final String flag, String value) {
        final EditUserDialog dialog = new EditUserDialog(this, flag, flag, value);
        dialog.setEditUserListener(new EditUserListener() {
            @Override
            public void confirm(String result) {
                // The name and sex dialogs close before the request, while the photo dialog is
                // left open as the picker starts.
                if (FLAG_NAME.equals(flag)) {
                    dialog.dismiss();
                    pushUserInfo("nickname", "nickname", result);
                } else if (FLAG_SEX.equals(flag)) {
                    dialog.dismiss();
                    // showProfile decodes only "1" and "2", so any other result is sent and stored
                    // but shows blank.
                    pushUserInfo("sex", "usersex", result);
                } else if ("相机拍照".equals(result)) {
                    openPicker(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA, Manifest.permission.CAMERA);
                } else {
                    openPicker(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                            REQUEST_ALBUM, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        });
        dialog.show();
    }

    private void openPicker(final Intent intent, final int requestCode, String permission) {
        // The picker starts only once the permission is granted; with no denied action set, a
        // refusal does nothing.
        AndPermission.with(this).permission(permission).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                startActivityForResult(intent, requestCode);
            }
        }).start();
    }

    private void pickBirthday() {
        Calendar now = Calendar.getInstance();
        // The picker opens on today's date, not on the stored birthday.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month arrives zero-based, so the picker's March comes in as 2 and is written as
                // 03; month and day are padded to two digits.
                pushUserInfo("birthday", "userage",
                        String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area screen marks a chosen city with result code 1, not RESULT_OK.
        if (requestCode == REQUEST_AREA && resultCode == 1) {
            pushUserInfo("district", "usercity", data.getStringExtra("selectCity"));
        } else if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            // The album hands a content uri, which uploadImage copies to a file before sending.
            uploadImage(data.getData());
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // Without EXTRA_OUTPUT the camera returns a small bitmap, kept in the app's files.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // The time in the name gives each capture its own file; the PNG saved here at full
            // quality is copied again by uploadImage.
            File file = new File(getFilesDir(), "avatar_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                uploadImage(Uri.fromFile(file));
            } catch (IOException e) {
                custromToast(this, "头像保存失败", 1000);
            }
        }
    }

    /**
     * Uploads a copy of the picture (the album may hand a content uri) to image/uploadimg, then
     * sends the picture's address to my/edit.
     */
    private void uploadImage(Uri uri) {
        // Each upload gets a fresh, time-named file in the cache folder, so a new pick never
        // overwrites a file already being sent.
        File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png");
        try (InputStream in = getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read signals the end of the stream with -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            custromToast(this, "头像保存失败", 1000);
            // Returning here keeps a partial or missing copy from being uploaded.
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part is named "image" and typed image/png whatever the source format was; the stored
        // userphone value goes along as login_phone.
        builder.addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        builder.addFormDataPart("login_phone", SPUtil.getFormKey(this, "userphone"));
        // parts() hands over the separate parts rather than one body, as the upload call takes a
        // list of parts.
        Observable<HttpResult<List<UploadImageBean>>> observable = Api.getDefault().upLoadingImage(builder.build().parts());
        // With isSave false and NO_CACHE, nothing is cached, and the DESTROY event ends the call
        // so no callback reaches a finished screen.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<UploadImageBean>>(this) {
            @Override
            protected void onSuccess(List<UploadImageBean> list) {
                // One file is sent, so its address is read from the first entry.
                pushUserInfo("image", "userImage", list.get(0).getImgPath());
            }

            @Override
            protected void onError(String message) {
                custromToast(EditProfileActivity.this, message, 1000);
            }

            // No disposable is kept; the DESTROY event given to toSubscribe is what ends the call.
            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "uploadAvatar", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }

    /**
     * Sends one changed field to my/edit (the signing interceptor adds the login data) and stores
     * it under spKey when the server accepts it. An unchanged value is not sent.
     */
    private void pushUserInfo(String param, final String spKey, final String value) {
        // Compares against storage, so re-picking the current nickname, sex, birthday or city
        // sends nothing and shows no toast.
        if (value.equals(SPUtil.getFormKey(this, spKey))) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(param, value);
        // The map holds only the one changed field.
        Observable<HttpResult> observable = Api.getDefault().pushUserInfo(map);
        // The cache key is never read in NO_CACHE mode.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(this) {
            @Override
            protected void onSuccess(Object result) {
                // The value is stored only on success, so a failed request leaves the old value on
                // screen; showProfile then redraws every row from storage.
                SPUtil.setValue(EditProfileActivity.this, spKey, value);
                showProfile();
                custromToast(EditProfileActivity.this, "修改成功", 1000);
            }

            @Override
            protected void onError(String message) {
                custromToast(EditProfileActivity.this, message, 1000);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "pushUserInfo", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
    }
}
