/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.binding.viewadapter.textview;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public final class ViewAdapter {
    private ViewAdapter() {
    }

    /** Strikes the text through (true) or removes the strike (false). */
    @BindingAdapter("showDeleteLine")
    public static void showDeleteLine(TextView textView, boolean show) {
        int flags = textView.getPaintFlags();
        if (show) {
            textView.setPaintFlags(flags | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            textView.setPaintFlags(flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
