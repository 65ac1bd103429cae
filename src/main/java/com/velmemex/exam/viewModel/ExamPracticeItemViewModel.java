/*
 * Holds one question bank entry: its title, its count text and the fragment it opens. A tap asks
 * the parent ExamBankViewModel to start a container activity that hosts that fragment, named by
 * its canonical class name. The row's bundle, which may be null, is passed along as its arguments.
 */
package com.velmemex.exam.viewModel;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One entry of the question bank (e.g. "模拟考试 3套"); a tap opens its screen.
 */
public class ExamPracticeItemViewModel extends ItemViewModel<ExamBankViewModel> {
    public String title;
    public String count;
    private final Class<?> fragment;
    private final Bundle bundle;

    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.startContainerActivity(fragment.getCanonicalName(), bundle);
        }
    });

    public ExamPracticeItemViewModel(ExamBankViewModel viewModel, String title, String count, Class<?> fragment, Bundle bundle) {
        super(viewModel);
        this.title = title;
        this.count = count;
        this.fragment = fragment;
        this.bundle = bundle;
    }
}
