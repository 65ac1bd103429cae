/*
 * RecyclerView holder that caches child views by id after the first lookup, plus a helper that
 * loads an image URL into a child with Glide. get inflates a row with the parent's layout params
 * without attaching it, as RecyclerView expects.
 */
package com.velmemex.live.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Row holder that finds its child views once by id and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache keyed by view id and filled lazily by getView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public static ViewHolder get(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A cache miss falls back to findViewById; an id that is not found stores null, so later
        // calls search again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    public ViewHolder setImageByUrlWithLoadAndError(int viewId, String url, int errorResId) {
        ImageView view = getView(viewId);
        // The same resource shows while loading and on failure; returning this allows calls to be
        // chained.
        Glide.with(mContext).load(url).placeholder(errorResId).error(errorResId).into(view);
        return this;
    }
}
