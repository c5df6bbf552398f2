/*
 * Lists search history entries with BaseQuickAdapter. convert sets each row's text and wires its
 * delete icon to report the row's position to a RecycleViewItemListener.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.contract_listener.RecycleViewItemListener;
import com.telnero.caizhidao.enity.SearchHistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean,BaseViewHolder> {

    private RecycleViewItemListener recycleViewItemListener;
    private Context context;

    /**
     * Must be called before any delete icon is tapped, because the click handler calls the
     * listener without a null check.
     */
    public void setRecycleViewItemListener(RecycleViewItemListener recycleViewItemListener) {
        this.recycleViewItemListener = recycleViewItemListener;
    }

    public SearchHistoryAdapter(int layoutResId, @Nullable List<SearchHistoryBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        // The position is captured at bind time, so a tap reports this value and not the row's
        // position at the moment of the tap.
        final int layoutPosition = helper.getLayoutPosition();
        helper.setText(R.id.history_text,item.getHistory());
        helper.setOnClickListener(R.id.de_history_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewItemListener.onItemClick(layoutPosition);
            }
        });
    }
}
