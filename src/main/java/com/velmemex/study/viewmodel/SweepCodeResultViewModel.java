/*
 * Bindable state for the scan sign-in result page: a success flag and two message lines, false and
 * empty until set.
 */
package com.velmemex.study.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 扫码签到结果
 */
public class SweepCodeResultViewModel extends BaseViewModel {

    public ObservableBoolean isSucceeded = new ObservableBoolean(false);
    /**
     * Both lines start as empty strings rather than null, so bound text views show nothing.
     */
    public ObservableField<String> firstLineMsg = new ObservableField<>("");
    public ObservableField<String> secondLineMsg = new ObservableField<>("");

    public SweepCodeResultViewModel(@NonNull Application application) {
        super(application);
    }
}
