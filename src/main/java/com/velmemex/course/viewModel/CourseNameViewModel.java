/*
 * Item view model for one course name in a list held by the parent CourseViewModel. Tapping an
 * unselected item makes it the only selected entry in observableNameList and broadcasts its index
 * under the token "course_change_refresh". Tapping the item that is already selected does nothing.
 * The name and courseId are fixed at construction, and selectSize derives a value from the current
 * selection state.
 */
package com.velmemex.course.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * Describe: 课程list
 */

public class CourseNameViewModel extends ItemViewModel<CourseViewModel> {

    public ObservableField<String> courseName = new ObservableField<>("");
    public ObservableBoolean isSelected = new ObservableBoolean(false);
    private int courseId;//课程id

    //点击事件
    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The position of this item in the parent list is both the entry switched on below and
            // the payload sent to listeners.
            int index = viewModel.observableNameList.indexOf(CourseNameViewModel.this);
            //点击已选中的不请求
            if (((CourseNameViewModel) viewModel.observableNameList.get(index)).isSelected.get())
                return;
            // Every entry's flag is reset and the entry is written back into its own slot, so only
            // index stays selected; for example, tapping position 2 of 4 leaves positions 0, 1 and
            // 3 false.
            for (int i = 0; i < viewModel.observableNameList.size(); i++) {
                CourseNameViewModel courseNameViewModel = (CourseNameViewModel) viewModel.observableNameList.get(i);
                if (index == i) {
                    courseNameViewModel.isSelected.set(true);
                    viewModel.observableNameList.set(i, courseNameViewModel);
                } else {
                    courseNameViewModel.isSelected.set(false);
                    viewModel.observableNameList.set(i, courseNameViewModel);
                }
            }
            Messenger.getDefault().send(index, "course_change_refresh");
        }
    });

    public CourseNameViewModel(CourseViewModel viewModel, String courseName, int courseId, boolean isSelected) {
        super(viewModel);
        this.courseName.set(courseName);
        this.isSelected.set(isSelected);
        this.courseId = courseId;
    }

    public String getCurrentCourseName() {
        return courseName.get();
    }

    public int getCourseId() {
        return courseId;
    }

    public int selectSize() {
        if (isSelected.get())
            return 18;
        return 16;
    }
}
