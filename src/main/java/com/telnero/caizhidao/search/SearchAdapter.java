/*
 * A section adapter for vlayout's DelegateAdapter with exactly one view type. It reports a fixed
 * item count and view type, inflates one layout for that type, and returns the LayoutHelper it was
 * given. Binding does nothing here, so subclasses override onBindViewHolder to fill the inflated
 * rows.
 */
package com.telnero.caizhidao.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchAdapter extends DelegateAdapter.Adapter<BaseViewHolder>{
    private int mCount = -1;
    private int mLayoutId = -1;
    private Context mContext;
    private int mViewTypeItem = -1;

    private LayoutHelper mLayoutHelper;

    protected SearchAdapter(Context context,LayoutHelper layoutHelper,int layoutId,int count,int viewType) {
        super();
        mContext = context;

        this.mCount = count;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.mViewTypeItem = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than this section's own returns null, so the parent adapter must
        // route only this section's type here.
        if (viewType == mViewTypeItem) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId,parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        // The count given at construction; nothing here changes it afterwards.
        return mCount;
    }



}
