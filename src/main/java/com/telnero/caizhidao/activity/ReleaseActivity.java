/*
 * Builds and publishes a post made of a text description plus at most one kind of attachment: up
 * to nine pictures, one video of at most 10 seconds, or one link. The kinds are kept apart by
 * checking the visibility of the link layout and video view and the size of mSelected before each
 * add button acts. Picked picture URIs go into mSelected for the grid, and their file paths go
 * into up_list in the same order; a video path also goes into up_list. Publishing first uploads
 * any media, then posts the content and media fields through sendMomentPic, and only when that
 * succeeds sends sendMoment with a type code and closes the screen. Cancel and back ask for
 * confirmation unless nothing has been entered.
 */
package com.telnero.caizhidao.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dev.rxnetmodule.base.ActivityLifeCycleEvent;
import com.dev.rxnetmodule.enity.CommitVideo;
import com.dev.rxnetmodule.enity.HttpResult;
import com.dev.rxnetmodule.enity.LinkCommitBean;
import com.dev.rxnetmodule.http.Api;
import com.dev.rxnetmodule.http.HttpUtil;
import com.dev.rxnetmodule.http.ProgressSubscriber;
import com.dev.rxnetmodule.upload.FileUploadObserver;
import com.dev.rxnetmodule.upload.UploadFileRequestBody;
import com.dev.rxnetmodule.upload.UploadHttpResult;
import com.dev.rxnetmodule.util.CacheMode;
import com.dev.rxnetmodule.util.SPUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.adapter.GridViewAdapter;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.customview.DialogListener;
import com.telnero.caizhidao.customview.SharedDialog;
import com.telnero.caizhidao.interfaces.ReleaseDelInterface;
import com.telnero.caizhidao.utils.InitUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Passes itself to GridViewAdapter as the ReleaseDelInterface; its delClickListen either opens the
 * image picker or removes one picked picture.
 */
public class ReleaseActivity  extends BaseActivity implements ReleaseDelInterface {

    @BindView(R.id.tv_release_cancel)
    TextView tvReleaseCancel;
    @BindView(R.id.tv_release_this)
    TextView tvReleaseThis;
    @BindView(R.id.id_editor_release)
    EditText idEditorRelease;
    @BindView(R.id.id_editor_release_count)
    TextView idEditorReleaseCount;

    @BindView(R.id.rl_release_pic)
    RelativeLayout rlReleasePic;

    @BindView(R.id.rl_release_link)
    RelativeLayout rlReleaseLink;

    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.tv_add_link)
    TextView tvAddLink;

    @BindView(R.id.ll_release_bottom)
    LinearLayout llReleaseBottom;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.rl_release)
    RelativeLayout rlRelease;

    @BindView(R.id.gv_release)
    GridView gvRelease;

    @BindView(R.id.iv_release_pic)
    ImageView ivReleasePic;
    @BindView(R.id.iv_release_link)
    ImageView ivReleaseLink;

    @BindView(R.id.rl_release_linkLayout)
    RelativeLayout rlReleaseLinkLayout;
    @BindView(R.id.iv_analysis_link)
    ImageView ivAnalysisLink;
    @BindView(R.id.tv_analysis_text)
    TextView tvAnalysisText;
    @BindView(R.id.iv_analysis_del)
    ImageView ivAnalysisDel;

    @BindView(R.id.loading_progress)
    ProgressBar loadingProgress;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.rl_progress_back)
    RelativeLayout rlProgressBack;
    @BindView(R.id.release_view)
    View releaseView;

    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_video_del)
    ImageView ivVideoDel;

    /**
     * Request code of the Matisse picker; onActivityResult accepts it only together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_CHOOSE = 1001;
    /**
     * Request code of AddLinkActivity; its result is accepted only with result code 1.
     */
    private static final int REQUEST_LINK_CHOOSE = 1002;
    private GridViewAdapter gridViewAdapter;
    /**
     * Picture URIs shown by the grid adapter, which holds this same list, so notifyDataSetChanged
     * after a change is enough to redraw it.
     */
    private ArrayList<Uri> mSelected = new ArrayList<>();
    /**
     * Paths handed to the uploads: picture paths in the same order as mSelected, or the single
     * video path that initCommitVideo reads from index 0.
     */
    private ArrayList<String> up_list = new ArrayList<>();
    /**
     * Mime set reused for each picker launch; it is cleared before being refilled.
     */
    private Set<MimeType> choose = new HashSet<>();
    /**
     * Set false by init and true at the end of each onResume, so only the first resume opens the
     * keyboard.
     */
    private boolean isFirst = true;
    /**
     * Picture slots still free, starting at 9; lowered by each pick and raised by each delete.
     */
    private int imgNum = 9;
    /**
     * Link chosen on AddLinkActivity; image and title are filled from its analysis and sent when a
     * link post is published.
     */
    private String linkUrl;
    private String image;
    private String title;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_release;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        // Makes the first onResume, which follows init, call openKeyBoard on the description
        // field.
        isFirst = false;
        gridViewAdapter = new GridViewAdapter(mSelected, ReleaseActivity.this, this);
        gvRelease.setAdapter(gridViewAdapter);
    }

    @Override
    protected void intData() {
        initClick();
        initAddPic();
        initAddLink();
    }


    private void initAddLink() {
        rlReleaseLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link screen opens only while no picture is picked and no video is attached.
                if ((mSelected.size() == 0 || mSelected.isEmpty()) && rlVideo.getVisibility() == View.GONE) {
                    Intent intent = new Intent(ReleaseActivity.this,AddLinkActivity.class);
                    startActivityForResult(intent,REQUEST_LINK_CHOOSE);
                    hideKeyboard();
                }
            }
        });

    }

    /**
     * 点击事件
     */
    private void initClick() {
        tvReleaseCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        tvReleaseThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branches are tried in order: video, pictures, text only when no link is
                // shown, then link. For example, text "hi" with two pictures calls initCommitPic,
                // while text with a link skips the text-only branch because the link layout is
                // visible. Empty or blank text only shows a toast.
                String trim1 = idEditorRelease.getText().toString();
                if (rlVideo.getVisibility() == View.VISIBLE && !trim1.trim().equals("")) {
                    rlProgressBack.setVisibility(View.VISIBLE);
                    rlProgress.setVisibility(View.VISIBLE);
                    // Returning true consumes every touch on the overlay, so the screen beneath
                    // can't be used while the upload runs; each error path hides the overlay
                    // again.
                    rlProgressBack.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                    hideKeyboard();
                    initCommitVideo();
                } else if (mSelected.size() != 0 && !trim1.trim().equals("")) {
                    rlProgressBack.setVisibility(View.VISIBLE);
                    rlProgress.setVisibility(View.VISIBLE);
                    rlProgressBack.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                    hideKeyboard();
                    initCommitPic();
                } else if (mSelected.size() == 0 && !trim1.trim().equals("") && rlReleaseLinkLayout.getVisibility() == View.GONE) {
                    rlProgressBack.setVisibility(View.VISIBLE);
                    rlProgress.setVisibility(View.VISIBLE);
                    rlProgressBack.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                    hideKeyboard();
                    initCommitWords();
                } else if (rlReleaseLinkLayout.getVisibility() == View.VISIBLE && !trim1.trim().equals("")) {
                    rlProgressBack.setVisibility(View.VISIBLE);
                    rlProgress.setVisibility(View.VISIBLE);
                    rlProgressBack.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                    hideKeyboard();
                    initCommitLink();
                } else if (trim1.trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "必须输入动态描述",Toast.LENGTH_SHORT).show();
                }
            }
        });
        idEditorRelease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Past 1000 characters only a toast appears and the counter keeps its last value;
                // the text itself is not cut.
                if (editable.length() > 1000) {
                    Toast.makeText(ReleaseActivity.this, "已达输入上限!", Toast.LENGTH_LONG).show();
                } else {
                    idEditorReleaseCount.setText(editable.length() + "/1000");
                }
            }
        });
    }

    private void initCommitLink() {
        // Type "3": images carries the preview image and title the preview title that initAnalysis
        // stored in the fields.
        initCommitBack(image,title,"3",linkUrl,"","","");
    }

    private void initCommitWords() {
        // Type "4": only the description is sent, with every other field empty.
        initCommitBack("","","4","","","","");
    }

    private void initCommitPic() {
        // Null paths, which getRealFilePath returns for URIs it can't resolve, are skipped, so
        // fewer files than pictures may be sent.
        List<File> list = new ArrayList<>();
        for (int i = 0; i < up_list.size(); i++) {
            String path = up_list.get(i);
            if (path == null) {
                continue;
            }
            File file = new File(path);
            list.add(file);
        }
        // The upload response is a list of maps; only each map's "imgPath" value is used.
        upLoadFiles(Api.url("https://upload.example/image/uploadimg"), list, new FileUploadObserver<UploadHttpResult<List<LinkedTreeMap<String, String>>>>() {
            @Override
            public void onUploadSuccess(UploadHttpResult<List<LinkedTreeMap<String, String>>> responseBody) {
                // Joins the returned paths with commas and drops the trailing one, e.g. "a.jpg"
                // and "b.jpg" give "a.jpg,b.jpg,", then "a.jpg,b.jpg", which is sent as images
                // with type "1".
                StringBuffer stringBuffer = new StringBuffer();
                for(int i = 0;i < responseBody.getData().size();i++) {
                    stringBuffer.append(responseBody.getData().get(i).get("imgPath"));
                    stringBuffer.append(",");
                }
                stringBuffer = stringBuffer.deleteCharAt(stringBuffer.length()-1);
                initCommitBack(stringBuffer.toString(),"","1","","","","");
            }

            @Override
            public void onUploadFail(Throwable e) {
                // On failure the overlay is hidden and the error is only logged; no message is
                // shown.
                rlProgressBack.setVisibility(View.GONE);
                rlProgress.setVisibility(View.GONE);
                Log.e("----------", String.valueOf(e.getMessage()));
            }

            @Override
            public void onProgress(int progress) {
                Log.e("----------", progress + "");

            }

            @Override
            public void onMultipleProgress(long bytesWritten, long contentLength) {
                Log.e("----------", "1111111");
            }
        });
    }

    public void initCommitVideo(){
        // The path-to-File step runs on the io scheduler; the request is built back on the main
        // thread and then sent through HttpUtil.
        Flowable.just(up_list.get(0))
                .observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return new File(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // The part is always labelled video/mp4, whatever suffix the picked file
                        // has.
                        RequestBody mediaType = RequestBody.create(MediaType.parse("video/mp4"), file);
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                        builder.addFormDataPart("video", file.getName(), mediaType);
                        builder.addFormDataPart("type","1");
                        // The phone number stored under "userphone" goes with the upload, as it
                        // does in filesToMultipartBody.
                        builder.addFormDataPart("login_phone",SPUtil.getFormKey(ReleaseActivity.this,"userphone"));

                        List<MultipartBody.Part> parts = builder.build().parts();
                        Observable<HttpResult<CommitVideo>> objectObservable = Api.getDefault().upCommitVideo(parts);
                        HttpUtil.getInstance().toSubscribe(objectObservable, new ProgressSubscriber<CommitVideo>(ReleaseActivity.this) {
                            @Override
                            protected void onSuccess(CommitVideo videoList) {
                                String duration = videoList.getDuration();
                                String video = videoList.getVideo();
                                String video_size = videoList.getVideo_size();
                                String image = videoList.getImage();
                                // Type "5": the cover image returned by the server goes in images,
                                // and duration, size and video URL fill the last three fields.
                                initCommitBack(image,"","5","",duration,video_size,video);
                            }

                            @Override
                            protected void onError(String msg) {
                                rlProgressBack.setVisibility(View.GONE);
                                rlProgress.setVisibility(View.GONE);
                                custromToast(ReleaseActivity.this, msg, 2000);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }
                        }, "uploadimg", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, CacheMode.NO_CACHE);
                    }
                });
    }

    /**
     * Asks the server to analyse linkUrl. On success it stores the preview image and title in the
     * fields that initCommitLink sends, and it shows them in the link layout with link_pic as the
     * placeholder and error image.
     */
    public void initAnalysis(){
        Map<String, String> params = new HashMap<>();
        params.put("url", linkUrl);
        Observable<HttpResult<LinkCommitBean>> objectObservable = Api.getDefault().analysisCommit(params);
        HttpUtil.getInstance().toSubscribe(objectObservable, new ProgressSubscriber<LinkCommitBean>(ReleaseActivity.this) {
            @Override
            protected void onSuccess(LinkCommitBean mBean) {
                image = mBean.getImage();
                title = mBean.getTitle();
                Glide.with(ReleaseActivity.this)
                        .load(image)
                        .placeholder(R.drawable.link_pic)
                        .error(R.drawable.link_pic)
                        .into(ivAnalysisLink);
                tvAnalysisText.setText(title);
            }

            @Override
            protected void onError(String msg) {
                rlProgressBack.setVisibility(View.GONE);
                rlProgress.setVisibility(View.GONE);
                Toast.makeText(ReleaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "sendAnalysis", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NET_FIRST);
    }

    /**
     * First of the two publish requests. Each argument maps to the field of the same name, except
     * type, which is not sent here but passed to initCommitBackLink once this request succeeds.
     */
    private void initCommitBack(String images,String title,String type,String url,String duration,String size,String video) {

        Map<String,String> params = new HashMap<>();
        // The description is sent untrimmed, although the publish checks used the trimmed text.
        params.put("content",idEditorRelease.getText().toString());
        params.put("images",images);

        params.put("title",title);
        params.put("url",url);

        params.put("duration",duration);
        params.put("size",size);
        params.put("video",video);

        Observable<HttpResult> objectObservable = Api.getDefault().sendMomentPic(params);
        HttpUtil.getInstance().toSubscribe(objectObservable, new ProgressSubscriber<Object>(ReleaseActivity.this) {
            @Override
            protected void onSuccess(Object mBean) {
                // The second request is sent only after the first succeeds; if the first fails, no
                // type is sent.
                initCommitBackLink(type);
            }

            @Override
            protected void onError(String msg) {
                rlProgressBack.setVisibility(View.GONE);
                rlProgress.setVisibility(View.GONE);
                Toast.makeText(ReleaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "sendMomend", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NET_FIRST);
    }

    /**
     * Second publish request, carrying only the type code: "1" pictures, "3" link, "4" text, "5"
     * video. On success the screen closes.
     */
    private void initCommitBackLink(String type) {
        Map<String,String> params = new HashMap<>();
        params.put("type",type);

        Observable<HttpResult> objectObservable = Api.getDefault().sendMoment(params);
        HttpUtil.getInstance().toSubscribe(objectObservable, new ProgressSubscriber<Object>(ReleaseActivity.this) {
            @Override
            protected void onSuccess(Object mBean) {
                // On success the activity finishes, so the overlay is not reset.
                rlProgress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "发布成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            protected void onError(String msg) {
                rlProgressBack.setVisibility(View.GONE);
                rlProgress.setVisibility(View.GONE);
                Toast.makeText(ReleaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, "sendMomendLink", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, true, true, CacheMode.NET_FIRST);
    }


    private void initAddPic() {
        rlReleasePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens, after the storage and camera permissions are granted, only
                // when neither a link nor a video is attached.
                if (rlReleaseLinkLayout.getVisibility() == View.GONE && rlVideo.getVisibility() == View.GONE) {
                    permissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        });
        // Removing the link resets the preview to its defaults and, because the layout is now
        // gone, addSetPic turns the picture button back to its active look.
        ivAnalysisDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlReleaseLinkLayout.setVisibility(View.GONE);
                ivAnalysisLink.setImageResource(R.drawable.link_pic);
                tvAnalysisText.setText(InitUtils.getString(R.string.analysis_text));
                addSetPic();
            }
        });

        // The video path is the only entry in up_list while a video is shown, so clearing the
        // whole list removes just that entry.
        ivVideoDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlVideo.setVisibility(View.GONE);
                up_list.clear();
                setImageClickVisible();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> dta = Matisse.obtainResult(data);
            // A single pick may be a video or one picture. Its path is appended to up_list before
            // the type is known, and it is removed again only when a video is rejected as too
            // long or its duration cannot be read.
            if (dta.size() == 1) {
                Uri uri = dta.get(0);
                String realFilePath = getRealFilePath(uri);
                if (realFilePath == null) {
                    return;
                }
                up_list.add(realFilePath);
                // Takes the text after the last dot, e.g. "/sdcard/a.MP4" gives "MP4", which the
                // check below matches without regard to case. A path with no dot gives index 0, so
                // the whole path is compared.
                String suffix = realFilePath.substring(realFilePath.lastIndexOf(".") + 1, realFilePath.length());

                if(suffix.equalsIgnoreCase("mp4") || suffix.equalsIgnoreCase("MKV") || suffix.equalsIgnoreCase("mpeg")
                        || suffix.equalsIgnoreCase("mov")   || suffix.equalsIgnoreCase("3gp")
                        || suffix.equalsIgnoreCase("3g2")   || suffix.equalsIgnoreCase("webm")
                        || suffix.equalsIgnoreCase("ts")    || suffix.equalsIgnoreCase("avi")) {
                    try {
                        MediaPlayer localMediaPlayer = new MediaPlayer();
                        localMediaPlayer.setDataSource(this, uri);
                        localMediaPlayer.prepare();
                        // The duration is in milliseconds: 10500 gives 10.5 and is rejected, while
                        // 10000 gives 10.0 and is accepted.
                        int i = localMediaPlayer.getDuration();
                        localMediaPlayer.release();
                        double k = i / 1000.0;
                        if (k > 10.0) {
                            Toast.makeText(getApplicationContext(), "视频不可超过10秒！",Toast.LENGTH_SHORT).show();
                            // Drops the path added above so up_list stays empty when the video is
                            // rejected.
                            up_list.remove(up_list.size() - 1);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        up_list.remove(up_list.size() - 1);
                        return;
                    }
                    // Showing the video view makes setImageClickVisible gray out both add buttons.
                    rlVideo.setVisibility(View.VISIBLE);
                    setImageClickVisible();
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(realFilePath);
                    // 取第1微秒附近的关键帧作为视频封面
                    Bitmap bitmap = media.getFrameAtTime(1L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    ivVideo.setImageBitmap(bitmap);
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A single picture: mSelected and up_list each gain one entry at the same
                    // index, and imgNum goes down by one.
                    mSelected.addAll(Matisse.obtainResult(data));
                    gridViewAdapter.notifyDataSetChanged();
                    imgNum = imgNum - Matisse.obtainResult(data).size();
                    addSetLink();
                }
            } else {
                // Several pictures: each path is appended even when it is null, so up_list indices
                // stay aligned with mSelected. For example, with imgNum at 9, picking 3 leaves 6.
                mSelected.addAll(Matisse.obtainResult(data));

                List<Uri> dtas = Matisse.obtainResult(data);
                for(int i = 0; i < dtas.size(); i++) {
                    Uri dtas_uri = dtas.get(i);
                    String dtas_realFilePath = getRealFilePath(dtas_uri);
                    up_list.add(dtas_realFilePath);
                }
                gridViewAdapter.notifyDataSetChanged();
                imgNum = imgNum - Matisse.obtainResult(data).size();
                addSetLink();
            }
        } else if(requestCode == REQUEST_LINK_CHOOSE && resultCode == 1){
            linkUrl = data.getStringExtra("linkUrl");
            // The layout must be visible before addSetPic runs, since addSetPic reads that
            // visibility to gray out the picture button.
            rlReleaseLinkLayout.setVisibility(View.VISIBLE);
            initAnalysis();
            addSetPic();
        }
    }


    @Override
    public void delClickListen(int position,int type) {
        // Type 1 opens the picker for images only. Any other type removes the picture at position.
        if (type == 1) {
            choose.clear();
            choose.addAll(MimeType.ofImage());
            selectPicClick(choose);
        } else {
            // Removes the same index from both lists so they stay aligned, and gives the slot back
            // to imgNum.
            mSelected.remove(position);
            up_list.remove(position);
            gridViewAdapter.notifyDataSetChanged();
            imgNum = imgNum +1;
            addSetLink();
        }

    }

    public void addSetLink() {
        // With pictures present, the link button looks disabled and the grid is shown; with none,
        // the button looks active and the grid is hidden.
        if(mSelected.size() == 0 || mSelected.isEmpty()) {
            ivReleaseLink.setImageResource(R.drawable.link_icon);
            tvAddLink.setTextColor(Color.parseColor("#666666"));
            gvRelease.setVisibility(View.GONE);
        } else {
            ivReleaseLink.setImageResource(R.drawable.link_gray_icon);
            tvAddLink.setTextColor(Color.parseColor("#D3D3D3"));
            gvRelease.setVisibility(View.VISIBLE);
        }
    }

    public  void addSetPic(){
        // The picture button looks disabled only while a link preview is shown.
        if(rlReleaseLinkLayout.getVisibility() == View.GONE) {
            ivReleasePic.setImageResource(R.drawable.photo_icon);
            tvAddPic.setTextColor(Color.parseColor("#666666"));
        } else {
            ivReleasePic.setImageResource(R.drawable.photo_gray_icon);
            tvAddPic.setTextColor(Color.parseColor("#D3D3D3"));
        }
    }

    public void selectPicClick(Set<MimeType> mimes){
        // Blocks the picker once all nine slots are used, e.g. after 9 single picks imgNum is 0.
        if(imgNum < 1) {
            Toast.makeText(getApplicationContext(), "您只能选择9张图片",Toast.LENGTH_SHORT).show();
            return;
        }
        // Lets the user pick up to imgNum images or one video, with numbered selection and no
        // camera capture.
        Matisse.from(ReleaseActivity.this)
                .choose(mimes)
                .countable(true)
                .maxSelectablePerMediaType(imgNum,1)
                .capture(false)
                .imageEngine(new PicassoEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    public void openKeyBoard(final EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();

        Handler handler = new Handler();
        // The 200 ms delay lets the field take focus before the soft keyboard is asked for and the
        // cursor is moved to the end.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText,0);
                //将光标移动到文本末尾
                editText.setSelection(editText.getText().length());
            }
        }, 200);
    }

    private void permissionRequest(final String... permissions) {
        AndPermission.with(this).
                permission(permissions)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> data) {
                        choose.clear();
                        // Once pictures are picked, only images are offered, so a video can't be
                        // added next to them; with none picked, all media types are offered.
                        if(mSelected.size() != 0 && !mSelected.isEmpty()) {
                            choose.addAll(MimeType.ofImage());
                        } else {
                            choose.addAll(MimeType.ofAll());
                        }

                        selectPicClick(choose);
                    }
                }).onDenied(new Action() {
            @Override
            public void onAction(@NonNull List<String> permissions) {
                Log.e("Main_Activity", "权限申请失败");
            }
        }).start();

    }

    /**
     * Sends the multipart body on the io scheduler and delivers the result to the observer on the
     * main thread.
     */
    public void upLoadFiles(String url, List<File> files, FileUploadObserver observer){
        Api.getDefault().uploadFile(url, filesToMultipartBody(files,observer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public MultipartBody filesToMultipartBody(List<File> files, FileUploadObserver<ResponseBody> responseBodyObserver) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        Gson gson = new Gson();
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);

            UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, responseBodyObserver);

            // Files become fields image[0], image[1] and so on, each part built with the observer
            // passed in.
            builder.addFormDataPart("image[" + i + "]", file.getName(), fileRequestBody);
        }
        // Type "2" marks this as the picture upload, while the video upload uses "1".
        builder.addFormDataPart("type","2");
        builder.addFormDataPart("login_phone",SPUtil.getFormKey(this,"userphone"));
        return builder.build();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // init sets isFirst to false, so only the first resume opens the keyboard; isFirst is then
        // set to true for all later resumes.
        if(!isFirst){
            openKeyBoard(idEditorRelease);
        }
        // On every resume after the first, the keyboard is hidden instead of opened, e.g. when
        // returning from the picker or the link screen.
        if(isFirst){
            hideKeyboard();
        }
        isFirst = true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when a view has focus and that view has a window token;
        // otherwise it does nothing.
        if (imm.isActive() && getCurrentFocus() != null){
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * Resolves a URI to a file path: a missing or file scheme gives the URI path, and a content
     * scheme reads the MediaStore DATA column, falling back to the URI path when that column is
     * absent. It returns null for other schemes, an empty cursor or a null cursor.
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

    /**
     * When a video is shown, both the picture and link buttons look disabled; when it is removed,
     * both look active again.
     */
    public void setImageClickVisible() {
        if(rlVideo.getVisibility() == View.GONE) {
            ivReleasePic.setImageResource(R.drawable.photo_icon);
            tvAddPic.setTextColor(Color.parseColor("#666666"));
            ivReleaseLink.setImageResource(R.drawable.link_icon);
            tvAddLink.setTextColor(Color.parseColor("#666666"));

        } else {
            ivReleasePic.setImageResource(R.drawable.photo_gray_icon);
            tvAddPic.setTextColor(Color.parseColor("#D3D3D3"));
            ivReleaseLink.setImageResource(R.drawable.link_gray_icon);
            tvAddLink.setTextColor(Color.parseColor("#D3D3D3"));
        }
    }
    public void onBack() {
        String trim1 = idEditorRelease.getText().toString().trim();
        // Closes at once only when the text is blank and no picture, link or video is attached;
        // otherwise a dialog asks the user to confirm.
        if ((trim1.equals("") || trim1.isEmpty()) && (mSelected.size() == 0 || mSelected.isEmpty()) && rlReleaseLinkLayout.getVisibility() == View.GONE && rlVideo.getVisibility() == View.GONE) {
            finish();
        } else {
            SharedDialog sharedDialog = new SharedDialog(ReleaseActivity.this, "", "内容尚未保存是否退出？", "退出编辑");
            sharedDialog.setDialogListener(new DialogListener() {
                @Override
                public void confirm(String value) {
                    // Confirming dismisses the dialog and finishes without publishing anything.
                    sharedDialog.dismiss();
                    finish();
                }
            });
            sharedDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same check as the cancel button.
        onBack();
    }
}
