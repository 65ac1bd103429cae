/*
 * Holds one course tab's name, id and selected state inside CourseNameBaseViewModel's tab list. A
 * tap does not change the tab's own isSelected; it only posts a message.
 */
package com.velmemex.exam.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * One course tab. Tapping a tab that is not selected sends its position under
 * "TEXT_COURSE_CHANGE_REFRESH"; the screen's view model then marks it selected and reloads.
 */
public class TestCourseNameViewModel extends ItemViewModel<CourseNameBaseViewModel> {

    public ObservableField<String> courseName = new ObservableField<>("");
    public ObservableBoolean isSelected = new ObservableBoolean(false);
    private int courseId;

    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Tapping the tab already selected sends nothing, so the screen does not reload.
            if (isSelected.get()) {
                return;
            }
            // Sends the tab's index in observableNameList, not its course id. The receiver looks
            // the tab up by that index, so the third tab sends 2.
            Messenger.getDefault().send(viewModel.observableNameList.indexOf(TestCourseNameViewModel.this), "TEXT_COURSE_CHANGE_REFRESH");
        }
    });

    public TestCourseNameViewModel(CourseNameBaseViewModel viewModel, String courseName, int courseId, boolean isSelected) {
        super(viewModel);
        this.courseName.set(courseName);
        this.courseId = courseId;
        this.isSelected.set(isSelected);
    }

    /**
     * Lets the receiver of the message read the course of the tab found by its index.
     */
    public int getCourseId() {
        return courseId;
    }
}
