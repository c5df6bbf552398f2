/*
 * Binds each row of a message list: a type label drawn beside the status title, the question
 * title, the time, and a reason button. The row's push_type picks the label icon. Its check_status
 * both colours the end of the title and decides whether the reason button is shown. Status "1"
 * wires that button to open FailedPassActivity with the message's fields as extras, using the
 * Context kept from the constructor.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dev.rxnetmodule.enity.MineMessageBean;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.activity.FailedPassActivity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MineMessageBean.ListBean, BaseViewHolder> {


    /**
     * Used both to load the label drawables and to start FailedPassActivity from the button's
     * click listener.
     */
    private Context context;

    public MessageAdapter(@LayoutRes int layoutResId, @Nullable List<MineMessageBean.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineMessageBean.ListBean item) {
        // Only the row at layout position 0 hides top_line2. The else branch shows it again, so a
        // recycled first row does not pass a hidden line on to later rows.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.top_line2, false);
        } else {
            helper.setGone(R.id.top_line2, true);
        }
        Drawable drawable = null;
        TextView textView = helper.getView(R.id.message_status_text);
        // Types 3, 4 and 5 share the system label; any other value leaves drawable null.
        switch (item.getPush_type()) {
            case "1":
                drawable = context.getResources().getDrawable(R.drawable.label_question);
                break;
            case "2":
                drawable = context.getResources().getDrawable(R.drawable.label_information);
                break;
            case "3":
                drawable = context.getResources().getDrawable(R.drawable.label_system);
                break;
            case "4":
                drawable = context.getResources().getDrawable(R.drawable.label_system);
                break;
            case "5":
                drawable = context.getResources().getDrawable(R.drawable.label_system);
                break;
        }

        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // intrinsic minimum first.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // This runs even when drawable is null, which clears any left icon a recycled row still
        // carries.
        textView.setCompoundDrawables(drawable, null, null, null);
        // The coloured span covers the last three characters: for a 10-character title it runs
        // from index 7 to 10. A title shorter than three characters gives a negative start, and
        // setSpan throws.
        if (item.getCheck_status().equals("1")) {
            //字符串 spannableString
            SpannableString spannableString = new SpannableString(item.getTitle());
            //样式设置
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#bd9b61")), spannableString.length() - 3, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.message_status_text, spannableString);
        } else {
            helper.setText(R.id.message_status_text, item.getTitle());
        }
        helper.setText(R.id.message_title_text, item.getQ_title());
        helper.setText(R.id.message_time_text, item.getCreate_time());

        // Only status 1 shows the reason button. Every other value hides it again, so a recycled
        // row never keeps a button it was given earlier.
        switch (item.getCheck_status()) {
            case "1":
                helper.setVisible(R.id.message_find_reason, true);
                helper.setOnClickListener(R.id.message_find_reason, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is captured as final, so the listener reads the message bound
                        // at this moment. The extras carry q_title, content and reason, with flag
                        // set to "message".
                        Intent intent = new Intent(mContext, FailedPassActivity.class);
                        intent.putExtra("flag", "message");
                        intent.putExtra("q_title", item.getQ_title());
                        intent.putExtra("content", item.getContent());
                        intent.putExtra("title", item.getContent());
                        intent.putExtra("reason", item.reason);
                        context.startActivity(intent);
                    }
                });

                break;
            case "2":
                helper.setVisible(R.id.message_find_reason, false);
                break;
            case "3":
                helper.setVisible(R.id.message_find_reason, false);
                break;
            default:
                helper.setVisible(R.id.message_find_reason, false);
        }

    }
}
