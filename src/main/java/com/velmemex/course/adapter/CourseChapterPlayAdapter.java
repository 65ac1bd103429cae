/*
 * Extends the binding-collection RecyclerView adapter to restyle two row types after the base
 * binding. Chapter rows get a down or right arrow from isExpand. Section rows get the theme or
 * normal title color from isSelected, a hidden download bar, and a play or pause icon from isPlay.
 * The context passed in is used only to look up colors.
 */
package com.velmemex.course.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.course.R;
import com.velmemex.course.databinding.CourseChapterItemBinding;
import com.velmemex.course.databinding.CoursePlaySectionViewBinding;
import com.velmemex.course.viewModel.CourseChapterViewModel;
import com.velmemex.course.viewModel.CoursePlaySectionViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class CourseChapterPlayAdapter<VM>extends BindingRecyclerViewAdapter<VM> {

    private Context mContext;
    public CourseChapterPlayAdapter(Context context) {
        mContext=context;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, VM item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        ViewDataBinding dataBinding= DataBindingUtil.getBinding(holder.itemView);
        // The two checks are independent; each binding type needs its matching view model in the
        // item list, or the cast throws ClassCastException.
        if (dataBinding instanceof CourseChapterItemBinding){
            CourseChapterItemBinding binding= (CourseChapterItemBinding) dataBinding;
            CourseChapterViewModel viewModel= (CourseChapterViewModel) getAdapterItem(position);
            if (viewModel.isExpand.get()){
                binding.expandView.setImageResource(R.mipmap.course_chapter_arrow_down);
            }else{
                binding.expandView.setImageResource(R.mipmap.course_chapter_arrow_right);
            }
        }

        if (dataBinding instanceof CoursePlaySectionViewBinding){
            CoursePlaySectionViewBinding binding= (CoursePlaySectionViewBinding) dataBinding;
            CoursePlaySectionViewModel viewModel= (CoursePlaySectionViewModel) getAdapterItem(position);
            if (viewModel.isSelected()){
                binding.sectionName.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
            }else{
                binding.sectionName.setTextColor(mContext.getResources().getColor(R.color.main_title_bar_text_color));
            }

            // INVISIBLE hides the bar but keeps its space in the layout, and it is reset on every
            // bind.
            binding.downloadProgressbar.setVisibility(View.INVISIBLE);
            // isPlay true shows the pause icon, false shows the play icon.
            if (viewModel.isPlay()) {
                binding.sectionPlay.setImageResource(R.mipmap.course_chapter_pause);
            } else {
                binding.sectionPlay.setImageResource(R.mipmap.course_capter_play);
            }
        }
    }

}
