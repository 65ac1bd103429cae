/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Clicks closer than this to the last accepted one are dropped when throttling. */
    public static final int CLICK_INTERVAL = 1;

    /**
     * Runs clickCommand on each click. With isThrottleFirst, only the first click in each
     * CLICK_INTERVAL-second window runs it.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -1L;

            @Override
            public void onClick(View v) {
                if (isThrottleFirst) {
                    long now = SystemClock.elapsedRealtime();
                    if (lastClick >= 0 && now - lastClick < CLICK_INTERVAL * 1000L) {
                        return;
                    }
                    lastClick = now;
                }
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
