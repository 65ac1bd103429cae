/*
 * Callback taking two Boolean flags that ignores both and writes one fixed error-level log line.
 */
package com.velmemex.home.viewModel;

import com.velmemex.base.utils.Callback;

import me.goldze.mvvmhabit.utils.KLog;

public class HomeIndicatorView implements Callback.TwoArgs<Boolean,Boolean> {
    @Override
    public void callback(Boolean openingOrClosing, Boolean startOrEnd) {
        KLog.e("aaaa", "bbbbbb");
    }
}
