/*
 * Extends the binding-collection RecyclerView adapter so that chapter rows get their expand arrow
 * after the normal binding. Each bind reads isExpand from the row's CourseChapterViewModel and
 * sets the down or right arrow; other item types are left as the base adapter binds them.
 */
package com.velmemex.course.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.course.R;
import com.velmemex.course.databinding.CourseChapterItemBinding;
import com.velmemex.course.viewModel.CourseChapterViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class CourseChapterAdapter<VM>extends BindingRecyclerViewAdapter<VM> {

    public CourseChapterAdapter() {

    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, VM item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        ViewDataBinding dataBinding= DataBindingUtil.getBinding(holder.itemView);
        // Only rows bound with CourseChapterItemBinding are touched; their items must be
        // CourseChapterViewModel, or the cast throws ClassCastException.
        if (dataBinding instanceof CourseChapterItemBinding){
            CourseChapterItemBinding binding= (CourseChapterItemBinding) dataBinding;
            CourseChapterViewModel viewModel= (CourseChapterViewModel) getAdapterItem(position);
            if (viewModel.isExpand.get()){
                binding.expandView.setImageResource(R.mipmap.course_chapter_arrow_down);
            }else{
                binding.expandView.setImageResource(R.mipmap.course_chapter_arrow_right);
            }
        }
    }

}
