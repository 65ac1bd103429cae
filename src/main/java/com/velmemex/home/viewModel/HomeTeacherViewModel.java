/*
 * Backs one teacher card. It holds a RecommendTeacher and, on click, copies its name, image, info
 * and id into a Bundle under "name", "avatar", "introduce" and "teacherId". It then asks the
 * parent view model to open TeacherDetailFragment in a container activity. Because the parent is
 * typed only as BaseViewModel, the card can be used from any screen's view model.
 */
package com.velmemex.home.viewModel;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.velmemex.home.bean.RecommendTeacher;
import com.velmemex.home.fragment.TeacherDetailFragment;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class HomeTeacherViewModel extends ItemViewModel<BaseViewModel> {
    public ObservableField<RecommendTeacher> field = new ObservableField<>();

    public HomeTeacherViewModel(BaseViewModel viewModel, RecommendTeacher recommendTeacher) {
        super(viewModel);
        field.set(recommendTeacher);
    }

    public BindingCommand toTeacherDetail = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Without this check, requireNonNull below would throw for a card built with a null
            // teacher; with it, a click on such a card does nothing.
            if (field.get() != null) {
                Bundle data = new Bundle();
                data.putString("name", Objects.requireNonNull(field.get()).getTeacherName());
                data.putString("avatar", Objects.requireNonNull(field.get()).getTeacherImage());
                data.putString("introduce", Objects.requireNonNull(field.get()).getTeacherInfo());
                data.putInt("teacherId", Objects.requireNonNull(field.get()).getTeacherId());
                // The fragment is named by its canonical class name, the string form that
                // startContainerActivity takes.
                viewModel.startContainerActivity(TeacherDetailFragment.class.getCanonicalName(), data);
            }
        }
    });
}
