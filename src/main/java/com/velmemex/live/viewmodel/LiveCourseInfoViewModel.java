/*
 * Holds the course info shown on the course tab, together with that tab's binding. setCourseInfo
 * stores the entity and then makes the binding apply it at once rather than on the next frame. A
 * null binding skips that step.
 */
package com.velmemex.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velmemex.live.databinding.LiveCourseLayoutBinding;
import com.velmemex.live.entity.LiveCourseEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Course-info tab of the live room: teacher and course description of the live.
 */
public class LiveCourseInfoViewModel extends BaseViewModel {
    public ObservableField<LiveCourseEntity> courseInfo = new ObservableField<>();
    private final LiveCourseLayoutBinding binding;

    public LiveCourseInfoViewModel(@NonNull Application application, LiveCourseLayoutBinding binding) {
        super(application);
        this.binding = binding;
    }

    public void setCourseInfo(LiveCourseEntity info) {
        courseInfo.set(info);
        if (binding != null) {
            binding.executePendingBindings();
        }
    }
}
