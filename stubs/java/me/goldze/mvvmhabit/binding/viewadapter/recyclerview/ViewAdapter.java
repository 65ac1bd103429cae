/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewAdapter {
    private static final Map<RecyclerView, RecyclerView.ItemDecoration> DECORATIONS = new WeakHashMap<>();

    /** Gives the list the divider made by the factory, replacing one set here before. */
    @BindingAdapter("lineManager")
    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory lineManagerFactory) {
        RecyclerView.ItemDecoration old = DECORATIONS.remove(recyclerView);
        if (old != null) {
            recyclerView.removeItemDecoration(old);
        }
        if (lineManagerFactory == null) {
            return;
        }
        RecyclerView.ItemDecoration decoration = lineManagerFactory.create(recyclerView);
        recyclerView.addItemDecoration(decoration);
        DECORATIONS.put(recyclerView, decoration);
    }
}
