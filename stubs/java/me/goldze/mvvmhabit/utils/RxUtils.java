/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.http.ExceptionHandle;

public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Completes the stream at the lifecycle event that ends the state the owner is in when the
     * stream is assembled (created: ON_DESTROY, started: ON_STOP, resumed: ON_PAUSE), or at once
     * when that event has already passed. A null owner leaves the stream unbound.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(final LifecycleOwner owner) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                if (owner == null) {
                    return upstream;
                }
                Lifecycle.State state = owner.getLifecycle().getCurrentState();
                Lifecycle.Event end = state.isAtLeast(Lifecycle.State.RESUMED) ? Lifecycle.Event.ON_PAUSE
                        : state.isAtLeast(Lifecycle.State.STARTED) ? Lifecycle.Event.ON_STOP
                        : Lifecycle.Event.ON_DESTROY;
                return upstream.takeUntil(lifecycleEnd(owner, end));
            }
        };
    }

    private static Observable<Lifecycle.Event> lifecycleEnd(final LifecycleOwner owner, final Lifecycle.Event end) {
        final Lifecycle.State needed = end == Lifecycle.Event.ON_PAUSE ? Lifecycle.State.RESUMED
                : end == Lifecycle.Event.ON_STOP ? Lifecycle.State.STARTED
                : Lifecycle.State.INITIALIZED;
        return Observable.create(new ObservableOnSubscribe<Lifecycle.Event>() {
            @Override
            public void subscribe(final ObservableEmitter<Lifecycle.Event> emitter) {
                final Lifecycle lifecycle = owner.getLifecycle();
                // A stream bound to an owner that is already destroyed completes at once in this
                // stub; in the library, binding relies on RxLifecycle, which fails such a stream
                // with OutsideLifecycleException instead of completing it.
                if (!lifecycle.getCurrentState().isAtLeast(needed)) {
                    emitter.onNext(end);
                    return;
                }
                final LifecycleEventObserver observer = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == end || event == Lifecycle.Event.ON_DESTROY) {
                            emitter.onNext(event);
                        }
                    }
                };
                lifecycle.addObserver(observer);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        lifecycle.removeObserver(observer);
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** Replaces any error with the ResponseThrowable that ExceptionHandle makes of it. */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                    @Override
                    public ObservableSource<? extends T> apply(Throwable throwable) {
                        return Observable.error(ExceptionHandle.handleException(throwable));
                    }
                });
            }
        };
    }
}
