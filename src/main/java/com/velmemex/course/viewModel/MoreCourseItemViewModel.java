/*
 * One row on the more-course page. visible holds View.VISIBLE for the selected course and
 * View.INVISIBLE for the others. A tap makes this row the only visible one and sends its index on
 * "more_course_change_refresh", where CourseViewModel selects the course at that same index. The
 * constructor casts the parent to MoreCourseViewModel, so rows must be created by that type.
 */
package com.velmemex.course.viewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.velmemex.course.bean.ClassCourseInfoBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;

public class MoreCourseItemViewModel extends ItemViewModel {

    public ObservableField<ClassCourseInfoBean> course = new ObservableField<>();
    public ObservableInt visible = new ObservableInt(View.INVISIBLE);
    public MoreCourseViewModel moreCourseViewModel;

    public MoreCourseItemViewModel(@NonNull BaseViewModel viewModel, ClassCourseInfoBean courseName,int visible) {
        super(viewModel);
        this.course.set(courseName);
        this.visible.set(visible);
        moreCourseViewModel=(MoreCourseViewModel)viewModel;
    }

    public BindingCommand chooseCourseCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Finds this row's index in the parent list; tapping the row that is already selected
            // does nothing and sends no message.
            int position=moreCourseViewModel.observableList.indexOf(MoreCourseItemViewModel.this);
            MoreCourseItemViewModel itemViewModel=(MoreCourseItemViewModel) moreCourseViewModel.observableList.get(position);
            if(itemViewModel.visible.get()==View.VISIBLE){
                return;
            }
            for (int i=0;i<moreCourseViewModel.observableList.size();i++){
                MoreCourseItemViewModel moreCourseItemViewModel=(MoreCourseItemViewModel)moreCourseViewModel.observableList.get(i);
                if(position==i){
                    moreCourseItemViewModel.visible.set(View.VISIBLE);
                    // Setting each row back at its index fires an item-changed event so the
                    // adapter redraws its marker.
                    moreCourseViewModel.observableList.set(i,moreCourseItemViewModel);
                }else {
                    moreCourseItemViewModel.visible.set(View.INVISIBLE);
                    moreCourseViewModel.observableList.set(i,moreCourseItemViewModel);
                }
            }
            // Sends the raw index, which only names the right course while this list has the same
            // order as the course strip.
            Messenger.getDefault().send(position,"more_course_change_refresh");
        }
    });
}
