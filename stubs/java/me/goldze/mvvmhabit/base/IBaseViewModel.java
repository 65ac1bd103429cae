/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** A view model that observes its screen's lifecycle through the no-argument callbacks. */
public interface IBaseViewModel extends DefaultLifecycleObserver {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    @Override
    default void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }

    @Override
    default void onStart(@NonNull LifecycleOwner owner) {
        onStart();
    }

    @Override
    default void onResume(@NonNull LifecycleOwner owner) {
        onResume();
    }

    @Override
    default void onPause(@NonNull LifecycleOwner owner) {
        onPause();
    }

    @Override
    default void onStop(@NonNull LifecycleOwner owner) {
        onStop();
    }

    @Override
    default void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
    }
}
