package com.velmemex.base.adapter;

import androidx.databinding.ViewDataBinding;

import com.velmemex.base.view.RvSlideLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Binding RecyclerView adapter that tracks the swipe menus (RvSlideLayout rows) of its list: the
 * row being swiped (scrolling menu) and the row left open, which closeOpenMenu closes.
 */
public class RvAdapter<T> extends BindingRecyclerViewAdapter<T> {
    private RvSlideLayout scrollingMenu;
    private RvSlideLayout openMenu;

    public RvSlideLayout getScrollingMenu() {
        return scrollingMenu;
    }

    public void setScrollingMenu(RvSlideLayout scrollingMenu) {
        this.scrollingMenu = scrollingMenu;
    }

    /**
     * Called by a row when it opens (or with null when it closes); any other open row is closed
     * first.
     */
    public void setOpenMenu(RvSlideLayout menu) {
        if (menu != null && openMenu != null && openMenu != menu) {
            openMenu.close();
        }
        openMenu = menu;
    }

    public RvSlideLayout getOpenMenu() {
        return openMenu;
    }

    /**
     * Closes the open row, if any.
     */
    public void closeOpenMenu() {
        RvSlideLayout menu = openMenu;
        openMenu = null;
        if (menu != null && menu.isOpen()) {
            menu.close();
        }
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, T item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // A recycled row must not show the menu of the row it showed before.
        if (binding.getRoot() instanceof RvSlideLayout) {
            if (binding.getRoot() == openMenu) {
                openMenu = null;
            }
            ((RvSlideLayout) binding.getRoot()).closeMenu();
        }
    }
}
