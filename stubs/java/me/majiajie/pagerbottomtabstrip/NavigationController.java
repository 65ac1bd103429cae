// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip), which is not served.
package me.majiajie.pagerbottomtabstrip;

import android.view.View;
import android.widget.LinearLayout;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls the tabs a {@link PageNavigationView} was built with: selection, listeners and the
 * visibility of the bar.
 */
public class NavigationController {
    private final PageNavigationView mNavigationView;
    private final List<BaseTabItem> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private int mSelected = -1;

    NavigationController(PageNavigationView navigationView, LinearLayout itemLayout, List<BaseTabItem> items) {
        mNavigationView = navigationView;
        mItems = new ArrayList<>(items);
        for (int i = 0; i < mItems.size(); i++) {
            final int index = i;
            BaseTabItem item = mItems.get(i);
            item.setChecked(false);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
            itemLayout.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (!mItems.isEmpty()) {
            mSelected = 0;
            mItems.get(0).setChecked(true);
        }
    }

    /** Selects the tab at index and tells the listeners. */
    public void setSelect(int index) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        if (index == mSelected) {
            for (OnTabItemSelectedListener listener : mListeners) {
                listener.onRepeat(index);
            }
            return;
        }
        int old = mSelected;
        mSelected = index;
        if (old >= 0) {
            mItems.get(old).setChecked(false);
        }
        mItems.get(index).setChecked(true);
        for (OnTabItemSelectedListener listener : mListeners) {
            listener.onSelected(index, old);
        }
    }

    /** The index of the selected tab, -1 when there is none. */
    public int getSelected() {
        return mSelected;
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    /** Brings the bar back into view. */
    public void showBottomLayout() {
        mNavigationView.setTranslationY(0);
        mNavigationView.setVisibility(View.VISIBLE);
    }
}
