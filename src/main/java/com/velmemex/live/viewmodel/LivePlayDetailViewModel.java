package com.velmemex.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Teacher panel of the older live room layout (live_play_detail).
 */
public class LivePlayDetailViewModel extends BaseViewModel {
    public LivePlayDetailViewModel(@NonNull Application application) {
        super(application);
    }
}
