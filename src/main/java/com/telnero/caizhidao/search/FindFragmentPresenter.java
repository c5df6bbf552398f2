/*
 * Builds the search result screen as a stack of vlayout sections. initRecyclerView installs a
 * VirtualLayoutManager and a DelegateAdapter. Each init* method returns a SearchAdapter subclass
 * whose onBindViewHolder fills one row from its list and routes taps to the view by position. All
 * of them share the activity from bindActivity, so it must be set first. The returned sections are
 * not added to the adapter here.
 */
package com.telnero.caizhidao.search;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dev.rxnetmodule.enity.SearchBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.GlideManager;
import com.telnero.caizhidao.utils.TextHighLight;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FindFragmentPresenter implements FindFragmentContract.Presenter {
    private FindFragmentContract.View mView;
    private Activity activity;
    /**
     * Read each time a row is bound, not when a section is created, so a later initRecyclerView
     * call changes the highlighting of every row bound after it.
     */
    private String searchText;
    private String tag;
    private int count;
    /**
     * flags and keys are parallel lists: index i holds the value and key of the i-th map entry.
     * Every label section reads these shared lists, so calling initLabel again also changes rows
     * of earlier label sections.
     */
    private List<String> flags = new ArrayList<>();
    private List<Integer> keys = new ArrayList<>();

    public FindFragmentPresenter(FindFragmentContract.View view){
        this.mView = view;
    }

    @Override
    public DelegateAdapter initRecyclerView(RecyclerView recyclerView, String searchText) {
        this.searchText = searchText;

        // activity is null here if bindActivity has not run yet.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        //为RecyclerView设置RecycledViewPool来实现复用
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the shared pool at 10 recycled views for view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        // Passing true tells vlayout that sections share one consistent set of item view types,
        // with no remapping. That is why every section below uses its own fixed type from 1 to 5.
        DelegateAdapter adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);

        return adapter;
    }

    //初始化搜索标签
    @Override
    public SearchAdapter initLabel(Map<Integer,String> tag) {
        keys.clear();
        flags.clear();
        // The label order follows the iteration order of the map passed in. A HashMap and a
        // LinkedHashMap with the same entries can therefore list labels differently.
        for (Integer key : tag.keySet()) {
            keys.add(key);
            flags.add(tag.get(key));
        }

        // View type 5, with one row per map entry. Example: for entries {3:"A", 7:"B"} in that
        // order, position 1 shows "B" and a tap calls setOnLabellick("B", 7).
        return new SearchAdapter(activity,new LinearLayoutHelper(), R.layout.search_label_layout,tag.size(),5) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder,final int position) {
                super.onBindViewHolder(holder,position);
                holder.setText(R.id.search_label,flags.get(position));
                holder.getView(R.id.search_tag_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       mView.setOnLabellick(flags.get(position),keys.get(position));

                    }
                });
            }
        };
    }
    //标签，问题，专栏，大V头部
    @Override
    public SearchAdapter initTitle(final String title) {
        // A single row of view type 4 that shows the given text.
        return new SearchAdapter(activity, new LinearLayoutHelper(),  R.layout.search_head_item,1,4) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                holder.setText(R.id.search_header, title);
            }
        };
    }

    //搜索问题
    @Override
    public SearchAdapter initQuestionList(final List<SearchBean.QuestionBean> questionList) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // View type 1. The row count is fixed at questionList.size() when the section is built, so
        // items added to the list later are not shown unless a new section is built.
        return new SearchAdapter(activity,linearLayoutHelper,R.layout.search_question_layout,questionList.size(),1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder,final int position) {
                super.onBindViewHolder(holder,position);
                //标题
                holder.setText(R.id.tv_item_title_is, TextHighLight.matcherSearchTitle(Color.rgb(116, 190, 255), questionList.get(position).getTitle(),searchText));
                //设置用户名
                holder.setText(R.id.tv_username_is, questionList.get(position).getUsername());
                //职业
                holder.setText(R.id.tv_userJob_is, TextHighLight.matcherSearchTitle(Color.rgb(116, 190, 255), questionList.get(position).getVip_signature(),searchText));
                //内容
                String shortContent = questionList.get(position).getShort_content().replaceAll("\r", "").replaceAll("\n", "");
                holder.setText(R.id.tv_content,TextHighLight.matcherSearchTitle(Color.rgb(116, 190, 255),shortContent,searchText));
                //点赞
                holder.setText(R.id.search_like_number,questionList.get(position).getLike_num());
                //回答
                holder.setText(R.id.search_number_answer,questionList.get(position).getComment_num());
                //问题图片
                ImageView questionImg = holder.getView(R.id.iv_main_item_is);
                // Only the first image is loaded, with a default picture as placeholder. An empty
                // list hides the view, and getImages() is dereferenced.
                if (questionList.get(position).getImages().size() == 0) {
                    questionImg.setVisibility(View.GONE);
                } else {
                    questionImg.setVisibility(View.VISIBLE);
                    GlideManager.loadImage(activity, questionList.get(position).getImages().get(0), R.drawable.default_pic_information, questionImg);
                }
                //用户头像
                SimpleDraweeView userImage = holder.getView(R.id.iv_user_is);
                userImage.setImageURI(questionList.get(position).getImage());

                //用户标签
                ((ImageView) holder.getView(R.id.iv_label_is)).setImageDrawable(null);
                if (questionList.get(position).getVip_status() != null) {
                    // Only statuses "1", "2" and "3" set an icon; other values leave the label
                    // image empty.
                    switch (questionList.get(position).getVip_status()) {
                        case "1":
                            //大v
                            holder.setImageResource(R.id.iv_label_is, R.drawable.big_v_icon);
                            break;
                        case "2":
                            //中v
                            holder.setImageResource(R.id.iv_label_is, R.drawable.middle_v_icon);
                            break;
                        case "3":
                            //蓝v
                            holder.setImageResource(R.id.iv_label_is, R.drawable.blue_v_icon);
                            break;
                    }
                }

                // position is captured when the row is bound and passed back as the index into
                // questionList.
                holder.getView(R.id.question_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mView.setOnAnswerlick(position);
                    }
                });
            }
        };
    }

    //搜索文章
    @Override
    public SearchAdapter initArticleList(final List<SearchBean.ArticleBean> articleList) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        // View type 2, with one row per article.
        return new SearchAdapter(activity,linearLayoutHelper, R.layout.search_arcitle_layout,articleList.size(),2) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                ImageView imageView = (ImageView) holder.getView(R.id.article_item_img);

                holder.setText(R.id.article_item_title, TextHighLight.matcherSearchTitle(Color.rgb(116, 190, 255),articleList.get(position).getTitle(),searchText));
                holder.setText(R.id.article_item_source,articleList.get(position).getFrom());
                // Shows the comment count after a fixed label prefix.
                holder.setText(R.id.search_answer_comment_num,"评论 "+articleList.get(position).getComment_num());
                holder.setText(R.id.search_answer_time, articleList.get(position).getIssue_time());

                // This follows the same rule as the question rows: show the first image, or hide
                // the view when there are none.
                if (articleList.get(position).getImages().size() == 0){
                    imageView.setVisibility(View.GONE);
                }else{
                    imageView.setVisibility(View.VISIBLE);
                    GlideManager.loadImage(activity,articleList.get(position).getImages().get(0),R.drawable.default_pic_information,imageView);
                }

                holder.getView(R.id.article_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mView.setArticleClick(position);
                    }
                });
            }
        };
    }

    //搜索专栏大V
    @Override
    public SearchAdapter initLargeVList(final List<SearchBean.LargevBean> largevList) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        // View type 3, with one row per large-V user.
        return new SearchAdapter(activity,linearLayoutHelper, R.layout.search_user_layout,largevList.size(),3) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                SimpleDraweeView userImg = (SimpleDraweeView) holder.getView(R.id.search_user_iv);
                userImg.setImageURI(largevList.get(position).getImage());
                holder.setText(R.id.search_user_tv_username,largevList.get(position).getUsername());
                holder.setText(R.id.search_user_tv_userJob, TextHighLight.matcherSearchTitle(Color.rgb(116, 190, 255), largevList.get(position).getVip_signature(),searchText));

                //用户标签
                ((ImageView) holder.getView(R.id.search_user_iv_label)).setImageDrawable(null);
                if (largevList.get(position).getVip_status() != null) {
                    switch (largevList.get(position).getVip_status()) {
                        case "1":
                            //大v
                            holder.setImageResource(R.id.search_user_iv_label, R.drawable.big_v_icon);
                            break;
                        case "2":
                            //中v
                            holder.setImageResource(R.id.search_user_iv_label, R.drawable.middle_v_icon);
                            break;
                        case "3":
                            //蓝v
                            holder.setImageResource(R.id.search_user_iv_label, R.drawable.blue_v_icon);
                            break;
                    }
                }

                // The tap reports the position as an index into largevList.
                holder.getView(R.id.search_user_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mView.setLargeVClick(position);
                    }
                });
            }
        };
    }

    @Override
    public void bindActivity(Activity activity) {
        // Must run before initRecyclerView and every init* method. The layout manager and each
        // SearchAdapter take this activity when constructed, and image loading reads it at bind
        // time.
        this.activity = activity;
    }



}
