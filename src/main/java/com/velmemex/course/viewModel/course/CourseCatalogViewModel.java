package com.velmemex.course.viewModel.course;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * View model of the player's chapter tab; the fragment drives the list itself.
 */
public class CourseCatalogViewModel extends BaseViewModel {
    public CourseCatalogViewModel(@NonNull Application application) {
        super(application);
    }
}
