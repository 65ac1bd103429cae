/*
 * Binds a list of extra course names, then colours each row's courseName text by its item's
 * visible field. A value of 0 gives the main theme colour, and any other value gives the title bar
 * text colour. The colour is set on every bind, so recycled rows always show the current item's
 * state.
 */
package com.velmemex.course.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.course.databinding.MoreCourseItemLayoutBinding;
import com.velmemex.course.viewModel.MoreCourseItemViewModel;
import com.velmemex.res.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class MoreCourseNameAdapter<VM> extends BindingRecyclerViewAdapter<VM> {
    private Context mContext;
    public MoreCourseNameAdapter(Context context){
        mContext = context;
    }
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position,VM item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        MoreCourseItemLayoutBinding db = (MoreCourseItemLayoutBinding)DataBindingUtil.getBinding(holder.itemView);
        MoreCourseItemViewModel courseNameViewModel = (MoreCourseItemViewModel)getAdapterItem(position);
        // visible holds an int, not a boolean, and only exactly 0 picks the theme colour; a value
        // such as 1 falls to the else branch.
        if(courseNameViewModel.visible.get() == 0){
            db.courseName.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
        }else {
            db.courseName.setTextColor(mContext.getResources().getColor(R.color.main_title_bar_text_color));
        }
    }
}
