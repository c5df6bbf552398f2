/*
 * Binds a list of MainItemBean into two row layouts through BaseQuickAdapter. A multi-type
 * delegate maps each item's `img_num` to a view type. "1" chooses the picture layout, and any
 * other value chooses the text-only layout. `convert` then fills that layout's views: title, user,
 * content with line breaks removed, counts (unless hidden with `setHideCounts`), avatar, a badge
 * from `vip_status`, and a child click on the avatar. Each branch is wrapped in a try/catch that
 * prints the exception, so a failure partway through leaves the rest of that row unfilled instead
 * of crashing the list.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dev.rxnetmodule.enity.MainItemBean;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.GlideManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MainItemAdapter extends BaseQuickAdapter<MainItemBean, BaseViewHolder> {


    private  static final int TYPE_IS_PIC = 0;
    private  static final int TYPE_NO_PIC = 1;
    private static final int TYPE_NO_INTENT = 2;

    private Context context;
    /**
     * Read on every `convert`, so a change through `setHideCounts` affects only rows bound
     * afterward. Rows already on screen keep their state until they are rebound.
     */
    private Boolean hideCounts = false;


    /**
     * Reassigned on each `convert` and used only within that call, so it always refers to the
     * avatar of the row being bound.
     */
    private CircleImageView ivUser;

    public MainItemAdapter(ArrayList<MainItemBean> list, Context context) {
        super(list);
        this.context = context;
        setMultiTypeDelegate(new MultiTypeDelegate<MainItemBean>() {
            @Override
            protected int getItemType(MainItemBean androidItem) {
                // `getImg_num` must be non-null because `equals` is called on it. For example, "0"
                // gives TYPE_NO_PIC, "1" gives TYPE_IS_PIC, and "3" also gives TYPE_NO_PIC.
                if (androidItem.getImg_num().equals("0")) {
                    return TYPE_NO_PIC;
                }else if (androidItem.getImg_num().equals("1")){
                    return TYPE_IS_PIC;
                }else {
                    return TYPE_NO_PIC;
                }
            }
        });
        // Links each type the delegate can return to its row layout. TYPE_NO_PIC uses the
        // text-only layout and TYPE_IS_PIC uses the picture layout.
        getMultiTypeDelegate().registerItemType(TYPE_NO_PIC, R.layout.mainfragment_item_layout)
        .registerItemType(TYPE_IS_PIC, R.layout.mainfragment_item_ispic_layout);
    }

    public void setHideCounts(Boolean hideCounts) {
        this.hideCounts = hideCounts;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainItemBean item) {

        switch (helper.getItemViewType()) {
            case TYPE_NO_PIC:
                try {
                    helper.setText(R.id.tv_item_title, item.getTitle());
                    helper.setText(R.id.tv_username, item.getUsername());
                    helper.setText(R.id.tv_userJob, item.getVip_signature());
                    // Removes every \r and \n so the content reads as one run of text. For
                    // example, "a\r\nb" becomes "ab". A null `short_content` throws here, and the
                    // catch below ends the binding for that row.
                    helper.setText(R.id.tv_content, item.getShort_content().replaceAll("\r", "").replaceAll("\n", ""));
                    if (hideCounts) {
                        // BaseViewHolder.setGone with false sets the view to GONE, so both
                        // counters take no space while hidden.
                        helper.setGone(R.id.tv_number, false);
                        helper.setGone(R.id.tv_number_answer, false);
                    } else {
                        helper.setText(R.id.tv_number, item.getLike_num());
                        helper.setText(R.id.tv_number_answer, item.getComment_num());
                    }


                    ivUser = helper.getView(R.id.iv_user);

                    // A non-empty image string is loaded by Glide, and an empty one shows the
                    // default head drawable. A null string throws, and the row's remaining views
                    // stay as they were.
                    if (!item.getImage().isEmpty()) {
                        Glide.with(context)
                                .load(item.getImage())
                                .into(ivUser);
                    } else {
                        ivUser.setImageResource(R.drawable.user_head_v);
                    }

                    // Only "1", "2" and "3" set a badge. Other values, or null, leave iv_label
                    // empty.
                    ((ImageView) helper.getView(R.id.iv_label)).setImageDrawable(null);
                    if (item.getVip_status() != null) {
                        switch (item.getVip_status()) {
                            case "1":
                                helper.setImageResource(R.id.iv_label, R.drawable.big_v_icon);
                                break;
                            case "2":
                                helper.setImageResource(R.id.iv_label, R.drawable.middle_v_icon);
                                break;
                            case "3":
                                helper.setImageResource(R.id.iv_label, R.drawable.blue_v_icon);
                                break;
                            default:
                                break;
                        }
                    }

                    // Registers the avatar with BaseQuickAdapter so taps on it reach the adapter's
                    // item child click listener.
                    helper.addOnClickListener(R.id.iv_user);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TYPE_IS_PIC:
                try {
                    helper.setText(R.id.tv_item_title_is, item.getTitle());
                    helper.setText(R.id.tv_username_is, item.getUsername());
                    helper.setText(R.id.tv_userJob_is, item.getVip_signature());
                    helper.setText(R.id.tv_content, item.getShort_content().replaceAll("\r", "").replaceAll("\n", ""));

                    // The picture type depends on `img_num`, not on the images list. An item with
                    // "1" but an empty list throws IndexOutOfBoundsException here, and that
                    // exception is caught below.
                    GlideManager.loadRoundedCornerImage(0, context,
                            item.getImages().get(0), R.drawable.default_pic_mainitem, helper.getView(R.id.iv_main_item_is));
                    if (hideCounts) {
                        // The picture layout uses its own counter ids, so hiding them here does
                        // not touch the text layout's counters.
                        helper.setGone(R.id.tv_number_is, false);
                        helper.setGone(R.id.tv_number_ask, false);
                    } else {
                        helper.setText(R.id.tv_number_is, item.getLike_num());
                        helper.setText(R.id.tv_number_ask, item.getComment_num());
                    }

                    ivUser = helper.getView(R.id.iv_user_is);

                    if (!item.getImage().isEmpty()) {
                        Glide.with(context)
                                .load(item.getImage())
                                .into(ivUser);
                    } else {
                        ivUser.setImageResource(R.drawable.user_head_v);
                    }

                    ((ImageView) helper.getView(R.id.iv_label_is)).setImageDrawable(null);
                    if (item.getVip_status() != null) {
                        switch (item.getVip_status()) {
                            case "1":
                                helper.setImageResource(R.id.iv_label_is, R.drawable.big_v_icon);
                                break;
                            case "2":
                                helper.setImageResource(R.id.iv_label_is, R.drawable.middle_v_icon);
                                break;
                            case "3":
                                helper.setImageResource(R.id.iv_label_is, R.drawable.blue_v_icon);
                                break;
                            default:
                                break;
                        }
                    }

                    // Same child-click registration as the text layout, but on this layout's
                    // avatar id.
                    helper.addOnClickListener(R.id.iv_user_is);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
