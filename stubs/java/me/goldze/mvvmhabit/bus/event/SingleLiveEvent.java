/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.bus.event;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MutableLiveData that hands each value to one observer, once. Values set from a background
 * thread are moved to the main thread one by one (none is merged away as postValue would).
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(@Nullable final T t) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    setValue(t);
                }
            });
            return;
        }
        pending.set(true);
        super.setValue(t);
    }

    public void call() {
        setValue(null);
    }
}
