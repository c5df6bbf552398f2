/*
 * Shows hot words as a list with one TextView per word and reports a tap on a word to a
 * RecycleViewItemListener by its position in list.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dev.rxnetmodule.enity.HotWordBean;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.contract_listener.RecycleViewItemListener;

import java.util.List;

public class HotQuestionAdapter extends RecyclerView.Adapter<HotQuestionAdapter.BeautyViewHolder> {
    private View convertView;
    private Context context;
    private List<HotWordBean> list;
    /**
     * Must be set before any word is tapped, since onClick calls it with no null check.
     */
    private RecycleViewItemListener recycleViewItemListener;

    public HotQuestionAdapter(List<HotWordBean> mlist , Context context) {
        list = mlist;
        this.context = context;
    }
    public void setRecycleViewItemListener(RecycleViewItemListener RecycleViewItemListener) {
        recycleViewItemListener = RecycleViewItemListener;
    }

    @NonNull
    @Override
    public BeautyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each call inflates a new row and keeps it in convertView, overwriting the previous one.
        convertView = View.inflate(context, R.layout.hot_question_item, null);
        return new BeautyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull BeautyViewHolder holder, final int position) {

        // The click listener is replaced on every bind, so a recycled row reports the position it
        // was last bound to.
        holder.hotTv.setText(list.get(position).getWord());
        holder.hotTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                recycleViewItemListener.onItemClick(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Ids equal positions; RecyclerView uses them only when stable ids are enabled on the adapter.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class BeautyViewHolder extends RecyclerView.ViewHolder{
        TextView hotTv;
        public BeautyViewHolder(View itemView) {
            super(itemView);
            hotTv = (TextView) itemView.findViewById(R.id.hot_question_text);
        }
    }
}
