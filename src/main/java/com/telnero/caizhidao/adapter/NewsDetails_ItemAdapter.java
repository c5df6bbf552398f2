/*
 * Shows recommended-reading items below a single header row in a RecyclerView. Adapter position 0
 * is always the header, and positions 1 onward map to list index position - 1, which is why
 * getItemCount adds one. Each item row shows title, source, time, comment count, an optional
 * answer block and the first image. Taps are reported through OnItemClickListener with the list
 * index, not the adapter position. The listener must be set before rows are bound, because
 * onBindViewHolder attaches click handlers only when one is present.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.rxnetmodule.enity.DetailsBean;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.GlideManager;

import java.util.List;

public class NewsDetails_ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DetailsBean.RecommendReadBean> li;
    private Context mcontext;
    private LayoutInflater inflater;
    /**
     * Read at bind time only; while it is null, bound rows get no click handlers.
     */
    private OnItemClickListener mOnItemClickListener;
    public NewsDetails_ItemAdapter(List<DetailsBean.RecommendReadBean> li, Context context) {
        this.li=li;
        this.mcontext=context;
        inflater=LayoutInflater.from(mcontext);
    }

    /**
     * Both callbacks receive the index into the recommended list, that is, adapter position minus
     * one.
     */
    public  interface OnItemClickListener {
        void onClick(int pos);
        void onLongClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener =listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //实例化View
        RecyclerView.ViewHolder viewHolder=null;
        // viewType 1 comes from getItemViewType for every position but 0. Inflating with a null
        // parent means the root's XML layout_* attributes are not applied.
        if(viewType==1){
            View view=inflater.inflate(R.layout.news_item_buju,null);
            viewHolder=new MyViewHolder(view);
        }else{
            View view=inflater.inflate(R.layout.new_recyclerview_headerlayout, null);
            viewHolder=new headViewHolder(view);
        }
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For adapter position 3 this gives list index 2. On the header it is -1, but it is never
        // used there because the item branch is skipped.
        final   int pos=position-1;
        if(getItemViewType(position)==1){
            //初始化item数据
            MyViewHolder myViewHolder=(MyViewHolder)holder;
            // is_answer 1 shows the answer block with its content; any other value hides it.
            if (li.get(pos).getIs_answer() == 1) {
                myViewHolder.star_layout.setVisibility(View.VISIBLE);
                myViewHolder.answer_content.setText(li.get(pos).getAnswer_content());
            } else {
                myViewHolder.star_layout.setVisibility(View.GONE);
            }
            myViewHolder.comment_num.setText("评论 " + li.get(pos).getComment_num());
            myViewHolder.news_title.setText(li.get(pos).getTitle().trim());
            myViewHolder.news_type.setText(li.get(pos).getFrom());
            myViewHolder.news_time.setText(li.get(pos).getIssue_time());
            // The three fields are joined as strings and measured. A source of 8 characters, a
            // 3-digit comment count and a 10-character time give 21, which is over 19, so the time
            // and its view_line2 divider are hidden.
            if ((li.get(pos).getFrom()+li.get(pos).getComment_num()+li.get(pos).getIssue_time()).length()>19){
                myViewHolder.news_time.setVisibility(View.GONE);
                myViewHolder.view.setVisibility(View.GONE);
            } else {
                myViewHolder.news_time.setVisibility(View.VISIBLE);
                myViewHolder.view.setVisibility(View.VISIBLE);
            }

            final List<String> images = li.get(pos).getImages();
            // Only the last list item hides its bottom divider view_line.
            if(pos==li.size()-1){
                myViewHolder.view_line.setVisibility(View.GONE);
            } else {
                myViewHolder.view_line.setVisibility(View.VISIBLE);
            }
            // A null or empty images list throws here, and the catch shows the default picture
            // instead.
            try {
                GlideManager.loadRoundedCornerImage(0,mcontext,images.get(0),R.drawable.default_pic_information,myViewHolder.news_image);
            }catch (Exception e){
                myViewHolder.news_image.setImageResource(R.drawable.default_pic_information);
            }

            // The handlers capture pos as a final local, so each keeps the index of the row it was
            // bound to until the holder is bound again.
            if(mOnItemClickListener!=null){
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onClick(pos);
                    }
                });
                //长按监听
                myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning false leaves the event unconsumed, so the click callback also
                        // fires when the long press is released.
                        mOnItemClickListener.onLongClick(pos);
                        //返回true 会导致onClick事件失效
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Holds the header layout; no data is bound to it.
     */
    class headViewHolder extends  RecyclerView.ViewHolder{
        public headViewHolder(View view){
            super(view);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.news_title)
        TextView news_title;
        @BindView(R.id.news_type)
        TextView news_type;
        @BindView(R.id.news_time)
        TextView news_time;
        @BindView(R.id.view_line2)
        View view;
        @BindView(R.id.about_star_layout)
        RelativeLayout star_layout;
        @BindView(R.id.news_image)
        ImageView news_image;
        @BindView(R.id.type_layout)
        RelativeLayout type_layout;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.answer_content)
        TextView answer_content;
        @BindView(R.id.comment_num)
        TextView comment_num;

        /**
         * ButterKnife.bind fills the annotated fields through
         * NewsDetails_ItemAdapter$MyViewHolder_ViewBinding, which throws if any id is missing from
         * the row.
         */
        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return li.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is type 0, the header; every other position is type 1, an item.
        if(position==0)
            return 0;
        else
            return 1;
    }

}
