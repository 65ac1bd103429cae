/*
 * Turns RxJava's Observable.interval into a callback timer. interval() subscribes at once, and
 * every observer event is forwarded to an ITimerInterval with results delivered on the Android
 * main thread. Observable.interval emits without end, so the caller stops it only by disposing the
 * Disposable handed to initDisposable, which also triggers onDisposed.
 */
package com.velmemex.live.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.KLog;

/**
 * 定时器工具类
 */
public class TimerUtils {

    /**
     * time is both the initial delay and the period; with time 1 and SECONDS, tick 0 arrives after
     * one second, tick 1 after two, and so on.
     */
    public void interval(long time, TimeUnit unit, ITimerInterval iTimerInterval){
        Observable.interval(time,unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        KLog.d("Mernake==>Timer==>doOnDispose==>");
                        // This runs only when the subscription is disposed, not after onError or
                        // onComplete.
                        iTimerInterval.onDisposed();
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        KLog.d("Mernake==>Timer==>onSubscribe==>hashCode:" + d.hashCode());
                        // The caller must keep this Disposable, because it is the only handle that
                        // can stop the ticks.
                        iTimerInterval.initDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        iTimerInterval.interval(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("Mernake==>Timer==>onError==>");
                        iTimerInterval.error(e);
                    }

                    @Override
                    public void onComplete() {
                        KLog.i("Mernake==>Timer==>onComplete==>");
                        iTimerInterval.complete();
                    }
                });
    }

    public interface ITimerBase {
        /**
         * 初始化Disposable
         *
         * @param disposable
         */
        void initDisposable(Disposable disposable);

        /**
         * 轮询完成后
         */
        void complete();

        /**
         * 轮询中止后回调
         */
        void onDisposed();

        /**
         * 轮询错误回调
         */
        void error(Throwable e);
    }

    /**
     * Gives empty defaults for the lifecycle callbacks, so a subclass must implement only interval
     * and may override the rest.
     */
    public static abstract class ITimerInterval implements ITimerBase {
        @Override
        public void initDisposable(Disposable disposable) {

        }

        @Override
        public void complete() {

        }

        @Override
        public void onDisposed() {

        }

        @Override
        public void error(Throwable e) {

        }

        /**
         * 轮询返回方法
         *
         * @param aLong
         */
        protected abstract void interval(Long aLong);
    }

}
