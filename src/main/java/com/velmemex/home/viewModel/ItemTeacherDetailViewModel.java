/*
 * Item view model for one teacher-detail row under TeacherDetailFragmentViewModel; it holds an
 * ItemTeacherDetail for the row's layout to bind.
 */
package com.velmemex.home.viewModel;

import androidx.databinding.ObservableField;

import com.velmemex.home.bean.ItemTeacherDetail;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ItemTeacherDetailViewModel extends ItemViewModel<TeacherDetailFragmentViewModel> {
    /**
     * Set once in the constructor; the row's layout reads its data from here.
     */
    public ObservableField<ItemTeacherDetail> field = new ObservableField<>();

    public ItemTeacherDetailViewModel(TeacherDetailFragmentViewModel viewModel, ItemTeacherDetail recommendTeacher) {
        super(viewModel);
        field.set(recommendTeacher);
    }

    public BindingCommand toTeacherDetail = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
}
