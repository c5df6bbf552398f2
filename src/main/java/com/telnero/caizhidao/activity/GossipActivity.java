/*
 * Shows one question item passed as JSON in the intent extra "gossipEntity". It splits the issue
 * time into weekday, date and time, and fills in the title and content. When the item is answered
 * it also shows the answerer's avatar, name, signature and answer. init sets only the title style
 * and two click listeners, while intData parses the extra and fills the bound views. The scroll
 * view's rendered content is captured as a bitmap, either to share or, after storage permission is
 * granted, to save to the gallery.
 */
package com.telnero.caizhidao.activity;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dev.rxnetmodule.enity.AskItemBean;
import com.google.gson.Gson;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.ResourceUtils;
import com.telnero.caizhidao.utils.ScreenShootUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class GossipActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.ll_interpreter)
    LinearLayout llInterpreter;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_wechat_frends)
    ImageView ivWechatFrends;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.sc_picture)
    ScrollView scPicture;


    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
        // Only the back and download views get this activity as their click listener here.
        ivBack.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
    }


    @Override
    protected void intData() {
        String stringExtra = getIntent().getStringExtra("gossipEntity");
        // A missing or empty extra leaves every view as the layout defines it.
        if (stringExtra != null && !"".equals(stringExtra)) {
            Gson gson = new Gson();
            AskItemBean askItemBean = gson.fromJson(stringExtra, AskItemBean.class);
            String issue_time = askItemBean.getIssue_time();
            if (issue_time != null) {
                // issue_time is expected as yyyy-MM-dd HH:mm; the substrings below rely on that
                // exact layout.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                Date date = null;
                try {
                    date = formatter.parse(issue_time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The weekday is worked out in GMT+8, the same zone the parse uses.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                calendar.setTime(date);
                // The first ten characters are the yyyy-MM-dd part and index 10 is the space, so
                // the time runs from index 11 to the end, giving HH:mm for a well-formed value.
                String date2 = issue_time.substring(0, 10);
                String time = issue_time.substring(11, issue_time.length());
                String week = "";
                // Each Calendar day constant maps to its own string resource; week stays empty
                // only if no case matches.
                switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        week = ResourceUtils.getString(this, R.string.sunday);
                        break;
                    case Calendar.MONDAY:
                        week = ResourceUtils.getString(this, R.string.monday);
                        break;
                    case Calendar.TUESDAY:
                        week = ResourceUtils.getString(this, R.string.tuesday);
                        break;
                    case Calendar.WEDNESDAY:
                        week = ResourceUtils.getString(this, R.string.wednesday);
                        break;
                    case Calendar.THURSDAY:
                        week = ResourceUtils.getString(this, R.string.thursday);
                        break;
                    case Calendar.FRIDAY:
                        week = ResourceUtils.getString(this, R.string.friday);
                        break;
                    case Calendar.SATURDAY:
                        week = ResourceUtils.getString(this, R.string.saturday);
                        break;
                }
                tvWeek.setText(week);
                tvDate.setText(date2);
                tvTime.setText(time);
            }
            tvTitle.setText(askItemBean.getTitle());
            tvContent.setText(askItemBean.getContent());
            // is_answer is compared as a string. "0" hides the answerer and answer sections, "1"
            // shows and fills them, and any other value, or null, leaves their visibility as it
            // was.
            if ("0".equals(askItemBean.getIs_answer())) {
                llInterpreter.setVisibility(View.GONE);
                llDiscuss.setVisibility(View.GONE);
            } else if ("1".equals(askItemBean.getIs_answer())) {
                llInterpreter.setVisibility(View.VISIBLE);
                llDiscuss.setVisibility(View.VISIBLE);
                String image = askItemBean.getImage();
                // The avatar is loaded only for a non-empty URL, so otherwise civHead keeps
                // whatever the layout gives it.
                if (image!=null&&!"".equals(image)){
                    Glide.with(this).load(askItemBean.getImage()).into(civHead);
                }
                tvName.setText(askItemBean.getUsername());
                tvSignature.setText(askItemBean.getSignature());
                tvDiscuss.setText(askItemBean.getAnswer_content());
            }
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_gossip;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_wechat:
                //微信分享
                WXsharePic("Li", true, ScreenShootUtils.getBitmapByView(scPicture), null);
                break;
            case R.id.iv_wechat_frends:
                WXsharePic("Li", false, ScreenShootUtils.getBitmapByView(scPicture), null);
                break;
            case R.id.iv_download:
                // Saving goes through the permission request, so the screenshot is taken only
                // inside the granted callback.
                permissionRequest("android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            default:
        }
    }

    //动态获取权限
    private void permissionRequest(String... permissons) {
        //调用动态申请权限 接口
        AndPermission.with(this)
                //权限组或单个权限
                .permission(permissons)
                .onGranted(new Action() {
                    //获取到权限后执行
                    @Override
                    public void onAction(List<String> permissions) {
                        // The bitmap is captured when permission is granted, so it reflects the
                        // screen at that moment; the boolean result picks the saved or not-saved
                        // toast.
                        boolean b = ScreenShootUtils.saveImageToGallery(GossipActivity.this, ScreenShootUtils.getBitmapByView(scPicture));
                        if (b) {
                            DeafultToast.show(R.string.save);
                        } else {
                            DeafultToast.show(R.string.no_save);
                        }
                    }
                })
                .onDenied(new Action() {
                    //没有获取到权限后执行
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // Denial only logs and shows the user nothing.
                        Log.e("Main_Activity", "权限申请失败");
                    }
                })
                .start();
    }
}
