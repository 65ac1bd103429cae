// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip), which is not served.
package me.majiajie.pagerbottomtabstrip.listener;

/**
 * Told when a tab becomes selected or the selected tab is chosen again.
 */
public interface OnTabItemSelectedListener {

    /**
     * @param index the newly selected tab
     * @param old   the tab selected before
     */
    void onSelected(int index, int old);

    /** The already selected tab was chosen again. */
    void onRepeat(int index);
}
