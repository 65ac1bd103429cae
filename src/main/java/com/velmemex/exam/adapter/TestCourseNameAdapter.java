/*
 * After the library binds each course-name row, this adapter sets the row's text colour from the
 * item's isSelected flag. A selected item gets the main theme colour and an unselected one gets
 * the 666666 grey. Both colours come from the shared res module's R class, not the exam module's.
 * The context is kept only to resolve those colours.
 */
package com.velmemex.exam.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.exam.databinding.TestCourseNameItemBinding;
import com.velmemex.exam.viewModel.TestCourseNameViewModel;
import com.velmemex.res.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 科目名称绑定适配器
 * 定义改变科目名称字体颜色
 */
public class TestCourseNameAdapter<VM> extends BindingRecyclerViewAdapter<VM> {
    private Context mContext;

    public TestCourseNameAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBindBinding(@NonNull ViewDataBinding binding, int variableId, int layoutRes, int position, VM item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // This fetches the binding the library attached to the row view. Every row must use the
        // TestCourseNameItemBinding layout, and every item must be a TestCourseNameViewModel.
        TestCourseNameItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        TestCourseNameViewModel item = (TestCourseNameViewModel) getAdapterItem(position);
        // Both branches set a colour, so a recycled row never keeps the colour of the item it
        // showed before.
        if (item.isSelected.get()) {
            binding.courseName.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
        } else {
            binding.courseName.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
    }
}
