/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class LineManagers {
    protected LineManagers() {
    }

    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    public static LineManagerFactory horizontal() {
        return factory(DividerLine.LineDrawMode.HORIZONTAL, DividerLine.DEFAULT_DIVIDER_SIZE);
    }

    /** Horizontal lines of the given thickness in pixels (0: no lines). */
    public static LineManagerFactory horizontal(int dividerSize) {
        return factory(DividerLine.LineDrawMode.HORIZONTAL, dividerSize);
    }

    public static LineManagerFactory vertical() {
        return factory(DividerLine.LineDrawMode.VERTICAL, DividerLine.DEFAULT_DIVIDER_SIZE);
    }

    private static LineManagerFactory factory(final DividerLine.LineDrawMode mode, final int size) {
        return new LineManagerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new DividerLine(mode, size);
            }
        };
    }
}
