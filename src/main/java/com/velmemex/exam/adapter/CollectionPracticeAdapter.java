/*
 * Adapter for the favourites list that lets rows expand and collapse. After the library binds a
 * row, the adapter checks whether the item is a PracticeViewModel of type 1. If so, the row's
 * height is set to the item_height dimension when childIsShow is 0, or to zero otherwise. All
 * other rows, of any item type, keep their layout height.
 */
package com.velmemex.exam.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.PracticeViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 收藏夹列表
 */
public class CollectionPracticeAdapter<VM> extends BindingRecyclerViewAdapter<VM> {
    private Context mContext;

    public CollectionPracticeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, VM item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        //增加数据绑定后回调，处理展开收起
        if (getAdapterItem(position) instanceof PracticeViewModel) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            PracticeViewModel item = (PracticeViewModel) getAdapterItem(position);
            if (item.mType == 1) {
                // Worked case: type 1 with childIsShow 0 gets item_height, while childIsShow 1 (or
                // any other non-zero value) gets a height of 0 and is hidden.
                if (item.childIsShow.get() == 0) {
                    params.height = (int) mContext.getResources().getDimension(R.dimen.item_height);
                } else {
                    params.height = 0;
                }
            }
        }
    }

}
