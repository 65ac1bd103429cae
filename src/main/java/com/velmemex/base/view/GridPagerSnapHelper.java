/*
 * Snaps a RecyclerView one page at a time, behaving like PagerSnapHelper because its only override
 * delegates unchanged.
 */
package com.velmemex.base.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GridPagerSnapHelper extends PagerSnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {

        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
