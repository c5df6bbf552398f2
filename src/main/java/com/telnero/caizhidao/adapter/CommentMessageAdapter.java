/*
 * Binds each MessageCommentBean to a row through BaseQuickAdapter's convert callback. The row
 * shows the sender's nickname (masked by PhoneRegex.HideMobile when it passes the phone check),
 * comment, avatar and time. It then shows one of two target blocks: the commented item's title and
 * image when to_content is empty, or the other user's nickname and message plus the title and
 * image. The delete button is registered as a child click, so handling it falls to the listener
 * set on the adapter.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dev.rxnetmodule.enity.MessageCommentBean;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.GlideManager;
import com.telnero.caizhidao.utils.PhoneRegex;

import java.util.List;

public class CommentMessageAdapter extends BaseQuickAdapter<MessageCommentBean, BaseViewHolder> {

    private Context context;

    public CommentMessageAdapter(int layoutResId, @Nullable List<MessageCommentBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MessageCommentBean bean) {

        // setGone(id, true) shows a view and false hides it, so top_line1 is hidden on the first
        // row and shown on all others.
        if (holder.getLayoutPosition() == 0) {
            holder.setGone(R.id.top_line1, false);
        }else {
            holder.setGone(R.id.top_line1, true);
        }

        //昵称 手机号正则判断
        if (PhoneRegex.isChinaPhoneLegal(bean.getNickname())) {
            holder.setText(R.id.message_my_nickname, PhoneRegex.HideMobile(bean.getNickname()));
        } else {
            holder.setText(R.id.message_my_nickname, bean.getNickname());
        }

        holder.setText(R.id.message_my_comment, bean.getContent());

        ImageView headImage = holder.getView(R.id.message_my_image);
        // An empty head string sets the ordinary_user drawable directly; otherwise GlideManager
        // loads the URL as a circle, with ordinary_user passed for both drawable arguments.
        if (!bean.getHead().equals("")){
            GlideManager.loadCircleImage(context, bean.getHead(), R.drawable.ordinary_user, R.drawable.ordinary_user, headImage);
        }else {
            headImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ordinary_user));
        }

        holder.setText(R.id.message_my_time, bean.getCreate_time());
        TextView toInformation = holder.getView(R.id.to_information);
        ImageView toHead = holder.getView(R.id.to_information_image);
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) toHead.getLayoutParams();
        // An empty to_content selects the plain block: to_message_info_ll is hidden and
        // to_content_ll shows the title, with its image hidden when the image string is empty.
        if (bean.getTo_content().equals("")) {
            holder.setGone(R.id.to_message_info_ll, false);
            holder.setGone(R.id.to_content_ll, true);
            //资讯的标题
            holder.setText(R.id.to_content_information,bean.getTitle());
            if (bean.getImage().equals("")) {
                holder.setGone(R.id.to_content_information_image, false);
            }else {
                holder.setGone(R.id.to_content_information_image, true);
                GlideManager.loadRoundedCornerImage(3, context, bean.getImage(),
                        R.drawable.default_pic_information, holder.getView(R.id.to_content_information_image));
            }
        }else {
            // The reply block shows the other user's nickname and message, and puts the title in
            // to_information with its image loaded unless the image string is empty.
            holder.setGone(R.id.to_message_info_ll, true);
            holder.setGone(R.id.to_content_ll, false);
            //昵称， 手机号正则判断
            holder.setText(R.id.to_nickname, bean.getTo_nickname());
            if (PhoneRegex.isChinaPhoneLegal(bean.getTo_nickname())) {
                holder.setText(R.id.to_nickname, PhoneRegex.HideMobile(bean.getTo_nickname()));
            } else {
                holder.setText(R.id.to_nickname, bean.getTo_nickname());
            }
            holder.setText(R.id.to_message, bean.getTo_content());
            toInformation.setText(bean.getTitle());
            if (bean.getImage().equals("")) {
                holder.setGone(R.id.to_information_image, false);
            }else {
                holder.setGone(R.id.to_information_image, true);
                GlideManager.loadRoundedCornerImage(3, context, bean.getImage(), R.drawable.default_pic_information, holder.getView(R.id.to_information_image));
            }
        }

        // Registers message_delete for BaseQuickAdapter's child-click callback; the click is
        // handled by whatever listener is set on the adapter.
        holder.addOnClickListener(R.id.message_delete);
    }
}
