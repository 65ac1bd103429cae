/*
 * Holds the observable state that the live room layout binds to: a pager list of child view models
 * with its item binding and page titles, plus three flags. Each command sets or flips one flag, so
 * the layout reacts through data binding and the view model never touches a view.
 */
package com.velmemex.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * State of the older live room layout (live_play_fragment): pages under the video, the bar and
 * full-screen flags, and isLowPay, which hides the video view.
 */
public class LivePlayViewModel extends BaseViewModel {
    public ObservableList<BaseViewModel> items = new ObservableArrayList<>();
    public ItemBinding<BaseViewModel> itemBinding = ItemBinding.of((binding, position, item) -> { });
    /**
     * Returns an empty string for every position, so no page shows a title.
     */
    public BindingViewPagerAdapter.PageTitles<BaseViewModel> pageTitles = (position, item) -> "";
    public ObservableBoolean isLowPay = new ObservableBoolean(false);
    public ObservableBoolean showBar = new ObservableBoolean(true);
    public ObservableBoolean fullScreen = new ObservableBoolean(false);

    public LivePlayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each tap toggles the bar between shown and hidden.
     */
    public BindingCommand showBarCommand = new BindingCommand(() -> showBar.set(!showBar.get()));
    public BindingCommand fullScreenCommand = new BindingCommand(() -> fullScreen.set(true));
    public BindingCommand quitfullScreenCommand = new BindingCommand(() -> fullScreen.set(false));
    /**
     * Flips isLowPay on each call, so a second tap brings the video view back.
     */
    public BindingCommand changViewCommand = new BindingCommand(() -> isLowPay.set(!isLowPay.get()));
    /**
     * Only ever forces the bar to shown; it never hides it.
     */
    public BindingCommand shareCommand = new BindingCommand(() -> showBar.set(true));
}
