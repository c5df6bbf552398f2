/*
 * Declares the two roles of the search screen. The presenter builds a DelegateAdapter for a
 * RecyclerView, plus one SearchAdapter section per result kind: labels, headers, questions,
 * articles and large-V users. The view receives row taps, either as a position in the matching
 * list or as a label name and key.
 */
package com.telnero.caizhidao.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dev.rxnetmodule.enity.SearchBean;

import java.util.List;
import java.util.Map;

public interface FindFragmentContract{
    interface Presenter{
        SearchAdapter initLabel(Map<Integer,String> tag);
        SearchAdapter initTitle(String title);
        SearchAdapter initQuestionList(List<SearchBean.QuestionBean> questionList);
        SearchAdapter initArticleList(List<SearchBean.ArticleBean> articleList);
        SearchAdapter initLargeVList(List<SearchBean.LargevBean> largevList);
        void bindActivity(Activity activity);
        DelegateAdapter initRecyclerView(RecyclerView recyclerView,String searchText);
    }
    interface View{
        void setOnAnswerlick(int position);//回答
        /**
         * i is the label's key from the map that was given to initLabel.
         */
        void setOnLabellick(String labelName, int i);//标签
        void setArticleClick(int position);
        void setLargeVClick(int position);
    }

}
