/*
 * Supplies category cells for a selectable list of question types, each showing its entry's tag.
 * The position held in current is drawn with the selected card style and white text, and the rest
 * use the normal style. Callers pick the selected cell with notifly, then refresh the adapter for
 * the change to show.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.rxnetmodule.enity.TypeBeanHighLevel;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.InitUtils;

import java.util.List;

/**
 * 问题分类适配器。
 */

public class QuestionTypeAdapter extends BaseAdapter {
    private List<TypeBeanHighLevel> li;
    private Context context;
    /**
     * Starts at 0, so the first category appears selected until notifly is called.
     */
    private int current;

    public QuestionTypeAdapter(List<TypeBeanHighLevel> li, Context context) {
        this.li = li;
        this.context = context;
    }

    @Override
    public int getCount() {
        return li.size();
    }

    @Override
    public Object getItem(int position) {
        return li.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        holder myholder = null;
        // The first use inflates the cell and caches its two child views in a holder tag; recycled
        // views reuse that holder.
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.question_type_item, null);
            myholder = new holder();
            myholder.text = (TextView) contentView.findViewById(R.id.type_text);
            myholder.card = (LinearLayout) contentView.findViewById(R.id.type_card);
            contentView.setTag(myholder);
        } else {
            myholder = (holder) contentView.getTag();
        }
        // Both branches set background and text colour, so a recycled view never keeps the other
        // state.
        if (position == current) {
            myholder.card.setBackground(InitUtils.getResource().getDrawable(R.drawable.select_card_style));
            myholder.text.setTextColor(InitUtils.getResource().getColor(R.color.white));
        } else {
            myholder.card.setBackground(InitUtils.getResource().getDrawable(R.drawable.card_style));
            myholder.text.setTextColor(InitUtils.getResource().getColor(R.color.type_text_color));
        }
        myholder.text.setText(li.get(position).getTag());
        return contentView;
    }

    /**
     * Tagged on each inflated cell so findViewById runs only once per view.
     */
    class holder {
        TextView text;
        LinearLayout card;
    }

    /**
     * Only stores the index; nothing redraws until the views are bound again, e.g. after
     * notifyDataSetChanged.
     */
    public void notifly(int pos) {
        current = pos;
    }
}
