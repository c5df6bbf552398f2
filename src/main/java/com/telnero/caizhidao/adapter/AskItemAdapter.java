/*
 * Shows question items in a list with four row layouts, chosen by whether an item has an answer
 * and whether it has pictures. The delegate set up in the constructor maps each item to a type
 * code, and convert switches on that code to fill the matching layout's views. Answered rows also
 * get a touch listener that shows a cover over the row while a finger is down. Rows with pictures
 * load the first image through GlideManager into an image view kept in a field.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dev.rxnetmodule.enity.AskItemBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.GlideManager;

import java.util.ArrayList;

public class AskItemAdapter extends BaseQuickAdapter<AskItemBean, BaseViewHolder>{

    /**
     * View-type codes: the delegate returns them, each is registered with a layout below, and
     * convert switches on them.
     */
    private static final int TYPE_NOPICISASK = 0;
    private static final int TYPE_ISPICNOASK = 1;
    private static final int TYPE_NOASKNOPIC = 2;
    private static final int TYPE_ISASKISPIC = 3;
    private Context context;
    private SimpleDraweeView ask_item_userIcon_is_no;
    private ImageView iv_ask_item_pic_no_is;
    private ImageView iv_ask_item_pic;

    public AskItemAdapter(ArrayList<AskItemBean> askItemBeans, Context context) {
        super(askItemBeans);
        this.context = context;
        // Both flags are compared as strings, so a null is_answer or img_num throws here.
        setMultiTypeDelegate(new MultiTypeDelegate<AskItemBean>() {
            @Override
            protected int getItemType(AskItemBean askItemBean) {
                //根据配图和回答来区分类型
                if (askItemBean.getIs_answer().equals("0") && askItemBean.getImg_num().equals("0")) {
                    // Not answered and no pictures.
                    return TYPE_NOASKNOPIC;
                } else if (askItemBean.getIs_answer().equals("1") && askItemBean.getImg_num().equals("0")) {
                    // Answered, no pictures.
                    return TYPE_NOPICISASK;
                } else if (!askItemBean.getIs_answer().equals("1") && !askItemBean.getImg_num().equals("0")) {
                    // Any is_answer other than "1" with pictures, e.g. is_answer "0" and img_num
                    // "2".
                    return TYPE_ISPICNOASK;
                } else if (askItemBean.getIs_answer().equals("1") && !askItemBean.getImg_num().equals("0")) {
                    // Answered with pictures, e.g. is_answer "1" and img_num "3": the third check
                    // fails on is_answer, this one matches.
                    return TYPE_ISASKISPIC;
                }
                // Reached for an is_answer that is neither "0" nor "1" when img_num is "0", e.g.
                // is_answer "2".
                return TYPE_NOASKNOPIC;
            }
        });
        // Every value getItemType can return, including the fallback, has a layout here.
        getMultiTypeDelegate().registerItemType(TYPE_NOPICISASK, R.layout.ask_moreitem_isask_nopic_layout)
                .registerItemType(TYPE_ISPICNOASK, R.layout.ask_moreitem_noask_ispic_layout)
                .registerItemType(TYPE_NOASKNOPIC, R.layout.ask_moreitem_noask_nopic_layout)
                .registerItemType(TYPE_ISASKISPIC, R.layout.ask_moreitem_isask_ispic_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, AskItemBean item) {
        // The type code is the one the delegate returned for this item, so each case reads only
        // ids from its own layout.
        switch (helper.getItemViewType()) {
            case TYPE_NOPICISASK: //无配图有回答
                // A new listener is set on every bind, replacing the one left by the item this
                // recycled row last showed.
                helper.getView(R.id.rl_item).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        View viewById = view.findViewById(R.id.v_cover_no);
                        // On press the cover is shown and sized to the row's measured width and
                        // height; any other action, such as move, up or cancel, hides it.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            viewById.setVisibility(View.VISIBLE);
                            viewById.setLayoutParams(new RelativeLayout.LayoutParams(helper.getView(R.id.rl_item).getMeasuredWidth(), helper.getView(R.id.rl_item).getMeasuredHeight()));
                        } else {
                            viewById.setVisibility(View.GONE);
                        }
                        // Returning false leaves the event unconsumed, so the row's own touch and
                        // click handling still runs.
                        return false;
                    }
                });
                helper.setText(R.id.ask_item_title_is_no, item.getTitle());
                helper.setText(R.id.ask_item_place_is_no, item.getFrom());
                // The comment count is shown with the 评论 suffix, e.g. 12 gives 12评论.
                helper.setText(R.id.ask_item_ask_is_no, item.getComment_num() + "评论");
                helper.setText(R.id.ask_item_time_is_no, item.getIssue_time());
                helper.setText(R.id.tv_ask_label_readContent_is_no, item.getAnswer_content());
                break;
            case TYPE_ISPICNOASK://有配图无回答
                helper.setText(R.id.ask_item_title_no_is, item.getTitle());
                helper.setText(R.id.ask_item_place_no_is, item.getFrom());
                helper.setText(R.id.ask_item_ask_no_is, item.getComment_num() + "评论");//评论数
                // Example: a from of 8 characters, a count of 2 digits and a time of 10 characters
                // give 20, over 16, so the time and its divider line are hidden.
                if ((item.getFrom()+ item.getComment_num() + item.getIssue_time()).length() > 16) {
                    helper.getView(R.id.ask_item_time_no_is).setVisibility(View.GONE);
                    helper.getView(R.id.view_answer_line1).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ask_item_time_no_is).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_answer_line1).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ask_item_time_no_is, item.getIssue_time());
                }
                // The field holds whichever image view was bound last; it is shared by all rows.
                iv_ask_item_pic_no_is = (ImageView) helper.getView(R.id.iv_ask_item_pic_no_is);
                // Items of this type have a non-zero img_num, and getImages must hold at least one
                // entry or get(0) throws.
                GlideManager.loadRoundedCornerImage(0, context, item.getImages().get(0), R.drawable.default_pic_information, iv_ask_item_pic_no_is);
                break;
            case TYPE_NOASKNOPIC://无回答无配图
                helper.setText(R.id.ask_item_title_no_no, item.getTitle());
                helper.setText(R.id.ask_item_place_no_no, item.getFrom());
                helper.setText(R.id.ask_item_ask_no_no, item.getComment_num() + "评论");
                helper.setText(R.id.ask_item_time_no_no, item.getIssue_time());
                break;
            case TYPE_ISASKISPIC://有回答有配图
                // Same press cover as the answered no-picture case, but with this layout's cover
                // id.
                helper.getView(R.id.rl_item).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        View viewById = view.findViewById(R.id.v_cover_is);
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            viewById.setVisibility(View.VISIBLE);
                            viewById.setLayoutParams(new RelativeLayout.LayoutParams(helper.getView(R.id.rl_item).getMeasuredWidth(), helper.getView(R.id.rl_item).getMeasuredHeight()));
                        } else {
                            viewById.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
                helper.setText(R.id.ask_item_title, item.getTitle());
                helper.setText(R.id.ask_item_place, item.getFrom());
                helper.setText(R.id.ask_item_ask, item.getComment_num() + "评论");
                //判断地址和评论和发布时间的长度，若长度大于16则隐藏时间和分隔线
                String locationAskTime = item.getFrom() + item.getComment_num() + item.getIssue_time();
                if (locationAskTime.length() > 16) {
                    helper.getView(R.id.ask_item_time).setVisibility(View.GONE);
                    helper.getView(R.id.view_answer_line).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ask_item_time).setVisibility(View.VISIBLE);
                    helper.getView(R.id.view_answer_line).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ask_item_time, item.getIssue_time());
                }
                helper.setText(R.id.tv_ask_label_readContent, item.getAnswer_content());
                iv_ask_item_pic = (ImageView) helper.getView(R.id.iv_ask_item_pic);
                // Like the picture-only case, this needs at least one entry in getImages.
                GlideManager.loadRoundedCornerImage(0, context, item.getImages().get(0), R.drawable.default_pic_information, iv_ask_item_pic);
                break;
        }

    }
}
