package com.velmemex.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * State of the exam web page: the address it loads.
 */
public class ExamH5ViewModel extends BaseViewModel {
    public ObservableField<String> url = new ObservableField<>();

    public ExamH5ViewModel(@NonNull Application application) {
        super(application);
    }
}
