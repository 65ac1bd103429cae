/*
 * Builds a list-changed callback that translates each ObservableList change into the matching
 * RecyclerView.Adapter notification; attach it with addOnListChangedCallback so the adapter
 * updates as the list is edited.
 */
package com.velmemex.base.utils;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards ObservableList changes to a RecyclerView adapter's notify methods.
 */
public class AdapterNotifyUtils {

    public static <T> ObservableList.OnListChangedCallback<ObservableList<T>> getListChangedCallback(final RecyclerView.Adapter adapter) {
        return new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                // A change that carries no position details can only be answered by rebinding
                // everything.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                // notifyItemMoved moves a single item only, so a moved range of any size falls
                // back to a full refresh.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        };
    }
}
