/*
 * Extends the binding-collection RecyclerView adapter so that rows can expand and collapse. Each
 * row is first bound by the library. If the row's item has type 1, its height is then set to the
 * item_height dimension when childIsShow is 0, or to zero otherwise. Rows of any other type keep
 * their layout height, and the context is kept only to read that dimension.
 */
package com.velmemex.exam.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.exam.R;
import com.velmemex.exam.viewModel.PracticeItemViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 章节练习适配器
 */
public class ChapterPracticeAdapter<VM> extends BindingRecyclerViewAdapter<VM> {
    private Context mContext;

    public ChapterPracticeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, VM item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The library binding runs first, so the row's data is in place before its height is
        // adjusted.
        super.onBindViewHolder(holder, position, payloads);
        //增加数据绑定后回调，处理展开收起
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Every item in the list must be a PracticeItemViewModel, because any other type makes
        // this cast throw ClassCastException.
        PracticeItemViewModel item = (PracticeItemViewModel) getAdapterItem(position);
        if (item.mType == 1) {
            // A childIsShow of 0 gives full height and any other value collapses the row. The
            // height is written into the row's existing LayoutParams object.
            if (item.childIsShow.get() == 0) {
                params.height = (int) mContext.getResources().getDimension(R.dimen.item_height);
            } else {
                params.height = 0;
            }
        }
    }

}
