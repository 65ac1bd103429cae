package com.velmemex.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * PPT tab of the live room; the page itself is driven by the fragment's web view.
 */
public class LivePPTViewModel extends BaseViewModel {
    public LivePPTViewModel(@NonNull Application application) {
        super(application);
    }
}
