/*
 * Lets one CommonAdapter show several row layouts by asking a MultiItemTypeSupport for a view type
 * per item and for the layout id of each view type. The base is given layout id -1, since
 * onCreateViewHolder picks the layout from the type.
 */
package com.velmemex.live.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/**
 * 支持多种条目布局的CommonAdapter
 */

public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    private MultiItemTypeSupport<T> mMultiItemTypeSupport;

    protected MultiItemCommonAdapter(Context mContext, List<T> mDatas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(mContext, -1, mDatas);
        this.mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, type 0 is returned without asking the support; a position past the end
        // uses the previous item, e.g. with 5 items position 5 passes item 4.
        if (mDatas.size() == 0)
            return 0;
        return mMultiItemTypeSupport.getItemViewType(position,position<mDatas.size() ? mDatas.get(position):mDatas.get(position-1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
        return ViewHolder.get(mContext, parent, layoutId);
    }

}
