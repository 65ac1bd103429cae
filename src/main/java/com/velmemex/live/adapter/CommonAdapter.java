/*
 * Generic RecyclerView adapter with a single row layout: every view type inflates mLayoutId
 * through ViewHolder.get. Binding hands the item at the row's position to the subclass's convert.
 * The list is kept as passed, not copied, so changes to it show only after the adapter is
 * notified.
 */
package com.velmemex.live.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list: each row inflates mLayoutId and is filled by convert().
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout.
        return ViewHolder.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The subclass fills the row from the item only, without seeing the position.
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so it must stay in step with the notifications sent to
        // the adapter.
        return mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T t);
}
