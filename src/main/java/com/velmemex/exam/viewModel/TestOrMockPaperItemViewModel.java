/*
 * Wraps one paper entry of the mock or real paper list, together with its paper type and course. A
 * tap builds the examination extras from the entity's id and name. It then asks the parent view
 * model to start ExaminationActivity with them.
 */
package com.velmemex.exam.viewModel;

import android.os.Bundle;

import com.velmemex.exam.activity.ExaminationActivity;
import com.velmemex.exam.entity.TestOrMockPaperListEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One mock or real paper row; a tap opens the paper on the examination page.
 */
public class TestOrMockPaperItemViewModel extends ItemViewModel<TestOrMockPaperViewModel> {
    public TestOrMockPaperListEntity entity;
    private final int paperType;
    private final int courseId;

    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // ShowType is 0, not 5, so ExaminationViewModel sends the id as paperId. SectionId is
            // absent and goes out as 0, Type carries paperType, and PaperName gives the title.
            Bundle bundle = new Bundle();
            bundle.putInt("CourseId", courseId);
            // entity is public and read at tap time, so the values used are those of the entity
            // assigned when the row is tapped.
            bundle.putInt("PaperId", entity.getTestPaperId());
            bundle.putInt("QuestionType", 0);
            bundle.putInt("ShowType", 0);
            bundle.putInt("Type", paperType);
            bundle.putInt("showAnswer", 0);
            bundle.putString("PaperName", entity.getTestPaperName());
            viewModel.startActivity(ExaminationActivity.class, bundle);
        }
    });

    public TestOrMockPaperItemViewModel(TestOrMockPaperViewModel viewModel, TestOrMockPaperListEntity entity, int paperType, int courseId) {
        super(viewModel);
        this.entity = entity;
        this.paperType = paperType;
        this.courseId = courseId;
    }
}
