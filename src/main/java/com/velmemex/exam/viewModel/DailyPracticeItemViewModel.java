/*
 * Wraps one daily practice entry for a list row. It derives the row's labels from the entity and,
 * on tap, starts ExaminationActivity through the parent DailyPracticeViewModel.
 */
package com.velmemex.exam.viewModel;

import android.os.Bundle;

import com.velmemex.exam.activity.ExaminationActivity;
import com.velmemex.exam.entity.DailyPracticeInfoEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One day's practice; a tap opens it on the examination page.
 */
public class DailyPracticeItemViewModel extends ItemViewModel<DailyPracticeViewModel> {
    public DailyPracticeInfoEntity entity;

    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Extras for ExaminationActivity: the exam id comes from the entity, and the other
            // mode values are fixed at 0.
            bundle.putInt("ExamId", entity.getExamId());
            bundle.putInt("QuestionType", 0);
            bundle.putInt("ShowType", 0);
            bundle.putInt("showAnswer", 0);
            // The title is the entry's date followed by a space and the fixed daily practice
            // label.
            bundle.putString("PaperName", entity.getDate() + " 每日一练");
            viewModel.startActivity(ExaminationActivity.class, bundle);
        }
    });

    public DailyPracticeItemViewModel(DailyPracticeViewModel viewModel, DailyPracticeInfoEntity entity) {
        super(viewModel);
        this.entity = entity;
    }

    public String getPeopleText() {
        // For example, 12 people gives "12人已练习".
        return entity.getPracticePeople() + "人已练习";
    }

    public String getStateText() {
        // An unstarted entry shows 未练习. Otherwise the rate gets a percent sign, so a rate of 80
        // shows "正确率：80%".
        return entity.isHasStart() ? "正确率：" + entity.getRightRate() + "%" : "未练习";
    }
}
