package com.velmemex.live.adapter;

/**
 * Chooses the row type of an item and the layout of a row type.
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
