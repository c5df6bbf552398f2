/*
 * Binds question-and-answer rows for two screens that share one layout, chosen by flag. Flag 1
 * shows the collect block and 2 shows the my-like block, each hiding the other. Collect rows build
 * one styled line of bold username, a fixed-size VIP icon and the short content. My-like rows show
 * source and comment count, plus the time when the text is short enough. Both load the item's
 * first image when it has one; flag values other than 1 and 2 only set the top divider.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dev.rxnetmodule.enity.QuestionAndAnswerBean;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.CenterAlignImageSpan;
import com.telnero.caizhidao.utils.DensityUtil;
import com.telnero.caizhidao.utils.GlideManager;

import java.util.List;

/**
 * 问答适配器。（包含我的喜欢和精选收藏）
 */

public class QuestionAndAnswerAdapter extends BaseQuickAdapter<QuestionAndAnswerBean, BaseViewHolder> {

    private Context context;
    /**
     * Fixed at construction, so one adapter instance serves only one of the two screens.
     */
    private int flag;//1精选收藏，2我的喜欢

    public QuestionAndAnswerAdapter(@LayoutRes int layoutResId, @Nullable List<QuestionAndAnswerBean> data, Context context, int flag) {
        super(layoutResId, data);
        this.flag = flag;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAndAnswerBean item) {
        // Only the first row hides top_line; later rows show it, which also resets recycled views.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.top_line, false);
        } else {
            helper.setGone(R.id.top_line, true);
        }
        ImageView mylikeimg = helper.getView(R.id.my_like_item_img);
        ImageView qaimage = helper.getView(R.id.qa_image);
        switch (flag) {
            case 1:
                helper.setGone(R.id.collect_content_ll, true);
                helper.setGone(R.id.my_like_ll, false);
                // An empty images list hides the picture. Otherwise the view is made visible
                // again, because a recycled row may have been hidden.
                if (item.getImages().size() == 0) {
                    qaimage.setVisibility(View.GONE);
                } else {
                    qaimage.setVisibility(View.VISIBLE);
                    GlideManager.loadRoundedCornerImage(6, context, item.getImages().get(0), R.drawable.default_pic_information, qaimage);
                }
                helper.setText(R.id.qa_title, item.getTitle());
                // The separator is two spaces and a full-width colon; the second space is later
                // covered by the VIP icon.
                SpannableString spannableString = new SpannableString(item.getUsername() + "  ：" + item.getShort_content());
                Drawable drawable = context.getResources().getDrawable(R.drawable.middle_v_icon);

                // The icon defaults to the middle V. vip_status 1 and 3 swap in the big and blue
                // icons, and any other value keeps the default.
                switch (item.getVip_status()) {
                    case "1":
                        drawable = context.getResources().getDrawable(R.drawable.big_v_icon);
                        break;
                    case "2":
                        drawable = context.getResources().getDrawable(R.drawable.middle_v_icon);
                        break;
                    case "3":
                        drawable = context.getResources().getDrawable(R.drawable.blue_v_icon);
                        break;
                }
                //此处更改图标大小（dp--》px）
                drawable.setBounds(0, 0, DensityUtil.dip2px(context, 14), DensityUtil.dip2px(context, 14));//第一0是距左边距离，第二0是距上边距离，后两个分别是长宽
                // CenterAlignImageSpan draws the 14dp icon in the text line in place of the
                // character it covers.
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(drawable);
                //样式设置
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, item.getUsername().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // For username "abc" the text is "abc  ：…". Bold covers indices 0 to 3, and the
                // image replaces index 4, the second space, leaving one space between name and
                // icon.
                spannableString.setSpan(imageSpan, item.getUsername().length() + 1, item.getUsername().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.qa_content, spannableString);
                helper.setText(R.id.qa_like_text, item.getLike_num());
                helper.setText(R.id.qa_comment_num, item.comment_num);

                break;
            case 2:

                helper.setGone(R.id.collect_content_ll, false);
                helper.setGone(R.id.my_like_ll, true);
                if (item.getImages().size() == 0) {
                    mylikeimg.setVisibility(View.GONE);
                } else {
                    mylikeimg.setVisibility(View.VISIBLE);
                    GlideManager.loadRoundedCornerImage(6, context, item.getImages().get(0), R.drawable.default_pic_information, mylikeimg);
                }
                helper.setText(R.id.my_like_item_title, item.getTitle());
                helper.setText(R.id.my_like_item_source, item.getFrom());
                helper.setText(R.id.my_like_item_comment_num, "评论 " + item.comment_num);
                // The three strings are joined and measured. A 6-character source, a 2-digit count
                // and a 10-character time make 18, which is over 16, so the time and its divider
                // are hidden. The time text is set only when it is shown.
                if ((item.getFrom() + item.comment_num + item.getCreate_time()).length() > 16) {
                    helper.getView(R.id.my_like_item_time).setVisibility(View.GONE);
                    helper.getView(R.id.view_answer_line1).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.my_like_item_time).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_answer_line1).setVisibility(View.VISIBLE);
                    helper.setText(R.id.my_like_item_time, item.getCreate_time());
                }
                break;


        }

    }
}
