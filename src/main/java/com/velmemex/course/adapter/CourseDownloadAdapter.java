/*
 * Binds a list of download rows through the binding library, then adjusts each row's height after
 * the library has bound it. Items of type 1 get the download_item_height dimension when their
 * childIsShow value is 0 and a height of zero for any other value, so those rows disappear without
 * being removed from the list. Rows of other types keep whatever height their layout gives them.
 */
package com.velmemex.course.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.course.R;
import com.velmemex.course.viewModel.DownloadItemViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class CourseDownloadAdapter<VM> extends BindingRecyclerViewAdapter<VM> {
    private Context mContext;
    public CourseDownloadAdapter(Context context){
        mContext = context;
    }
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position,VM item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(viewHolder, position, payloads);
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Every item is cast to DownloadItemViewModel, so a list holding any other item type
        // throws ClassCastException here.
        DownloadItemViewModel itemViewModel = (DownloadItemViewModel)getAdapterItem(position);
        // child rows collapse to zero height while hidden
        if(itemViewModel.mType == 1 ){
            if(itemViewModel.childIsShow.get() == 0){
                // getDimension returns pixels as a float, and the cast drops the fraction, e.g.
                // 48.75 becomes 48.
                layoutParams.height = (int)mContext.getResources().getDimension(R.dimen.download_item_height) ;
            }else {
                layoutParams.height = 0;
            }
        }
    }
}
