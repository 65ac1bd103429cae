/*
 * Binds a list of course names through the binding library, then restyles each row's courseName
 * text by its item's isSelected flag. The selected entry is drawn at size 18 in the main theme
 * colour, and every other entry at size 16 in the grey color_666666. The style is set again on
 * every bind, so a recycled row never keeps the previous item's highlight. A change of selection
 * shows only once the row is rebound.
 */
package com.velmemex.course.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.course.databinding.CourseNameItemBinding;
import com.velmemex.course.viewModel.CourseNameViewModel;
import com.velmemex.res.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class CourseNameAdapter<VM> extends BindingRecyclerViewAdapter<VM> {
    private Context mContext;
    public CourseNameAdapter(Context context){
        mContext = context;
    }
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position,VM item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // getBinding returns the binding attached to the row's root view, and the cast assumes
        // every row uses the course name item layout.
        CourseNameItemBinding courseNameItemBinding = (CourseNameItemBinding)DataBindingUtil.getBinding(holder.itemView);
        CourseNameViewModel courseNameViewModel = (CourseNameViewModel)getAdapterItem(position);
        if(courseNameViewModel.isSelected.get()){
            // setTextSize with a single number uses scaled pixels, so 18 here means 18sp.
            courseNameItemBinding.courseName.setTextSize(18);
            courseNameItemBinding.courseName.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
        }else {
            courseNameItemBinding.courseName.setTextSize(16);
            courseNameItemBinding.courseName.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
    }
}
