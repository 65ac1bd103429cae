package com.velmemex.course.viewModel.course;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * View model of the player's lecture tab: the lecture page URL shown in the web view.
 */
public class CourseLectureViewModel extends BaseViewModel {
    public ObservableField<String> lectureUrl = new ObservableField<>("");

    public CourseLectureViewModel(@NonNull Application application) {
        super(application);
    }
}
