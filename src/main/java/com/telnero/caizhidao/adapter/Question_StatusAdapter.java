/*
 * Shows a RecyclerView list of users who can be invited to a question, each row with a name,
 * signature, active time, avatar, optional badge and invite button. onBindViewHolder fills a row
 * from lis and picks the button's look from invitedIds, the ids already invited through this
 * adapter. Tapping the button adds the id, switches the button to its invited look and reports the
 * id through sendIdListener. Each holder records the button's layout defaults when it is created,
 * so a recycled row can be reset.
 */
package com.telnero.caizhidao.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dev.rxnetmodule.enity.InviteListBean;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.GlideManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Question_StatusAdapter extends RecyclerView.Adapter<Question_StatusAdapter.viewHolder> {
  
    private Context context;
    private LayoutInflater inflater;
    private List<InviteListBean.LargevBean> lis;
    private sendIdListener sendIdListener;
    /**
     * Invite state lives here, keyed by item id rather than stored in the views, so it survives
     * row recycling. It only grows and is never filled from the data list.
     */
    private Set<String> invitedIds = new HashSet<>();

    /**
     * Callback that receives the id of each user the button invites.
     */
    public interface sendIdListener{
      void sendComing(String id);
    }

    public Question_StatusAdapter(Context context, List<InviteListBean.LargevBean> lis, Question_StatusAdapter.sendIdListener sendIdListener){
        this.context = context;
        this.lis = lis;
        this.sendIdListener = sendIdListener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.question_status_item, null);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, final int position) {
        // vip_status may be null; only "1", "2" and "3" set an icon, and null or any other value
        // leaves bigVImage without an icon.
        holder.bigVImage.setImageDrawable(null);
        if (lis.get(position).getVip_status() != null){
            switch (lis.get(position).getVip_status()){
                case "1":
                    holder.bigVImage.setImageResource(R.drawable.big_v_icon);
                    break;
                case "2":
                    holder.bigVImage.setImageResource(R.drawable.middle_v_icon);
                    break;
                case "3":
                    holder.bigVImage.setImageResource(R.drawable.blue_v_icon);
                    break;
            }
        }
        holder.userNames.setText(lis.get(position).getUsername());
        holder.userTag.setText(lis.get(position).getSignature());
        // Puts a fixed label in front of the item's active time.
        holder.user_activity_description.setText("最常活跃时段 " + lis.get(position).getActive_time());
        GlideManager.loadCircleImage(context,lis.get(position).getImage(),R.drawable.user_head_v,R.drawable.user_head_v,holder.userPhotos);
        // An invited row must get the invited look here and any other row must get its original
        // look back, since the holder may come from either kind of row.
        if (invitedIds.contains(lis.get(position).getId())){
            holder.invite_now.setText("已邀请");
            holder.invite_now.setTextColor(context.getResources().getColor(R.color.deleteStatus));
            holder.invite_now.setBackground(context.getResources().getDrawable(R.drawable.invite_style_other));
        } else {
            // Restores the text, colors and background captured in the holder's constructor.
            holder.invite_now.setText(holder.inviteText);
            holder.invite_now.setTextColor(holder.inviteColors);
            holder.invite_now.setBackground(holder.inviteBackground);
        }

        holder.invite_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text marks an invite on this row, so a second tap returns here
                // and sendComing fires at most once for this bound view.
                if (holder.invite_now.getText().equals("已邀请")){
                    return;
                }
                String id = lis.get(position).getId();
                // Recorded before the look changes, so any later bind of this id also shows the
                // row as invited.
                invitedIds.add(id);
                holder.invite_now.setText("已邀请");
                holder.invite_now.setTextColor(context.getResources().getColor(R.color.deleteStatus));
                holder.invite_now.setBackground(context.getResources().getDrawable(R.drawable.invite_style_other));
                sendIdListener.sendComing(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lis.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, and it must run before the
     * default invite look is read from invite_now.
     */
    class viewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.user_photos)
        ImageView userPhotos;
        @BindView(R.id.user_names)
        TextView userNames;
        @BindView(R.id.user_tag)
        TextView userTag;
        @BindView(R.id.invite_now)
        TextView invite_now;
        @BindView(R.id.user_activity_description)
        TextView user_activity_description;
        @BindView(R.id.big_v_image)
        ImageView bigVImage;

        /**
         * Defaults of invite_now, read right after binding and before any bind changes them.
         */
        CharSequence inviteText;
        ColorStateList inviteColors;
        Drawable inviteBackground;

        public viewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            inviteText = invite_now.getText();
            inviteColors = invite_now.getTextColors();
            inviteBackground = invite_now.getBackground();
        }
    }
}
