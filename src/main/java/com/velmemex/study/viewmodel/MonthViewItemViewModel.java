/*
 * Backs one month cell. It holds the month's name and whether the month is selected, and on click
 * it passes the name to a listener set from outside.
 */
package com.velmemex.study.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class MonthViewItemViewModel extends ItemViewModel {

    private MonthSelectedListener selectedListener;

    public ObservableBoolean isSelect = new ObservableBoolean();

    public ObservableField<String> monthName = new ObservableField<>();
    /**
     * setSelectedListener must be called before any click; with no listener, the call throws
     * NullPointerException.
     */
    public BindingCommand onItemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            selectedListener.monthSelected(monthName.get());
        }
    });

    public MonthViewItemViewModel(@NonNull BaseViewModel viewModel, boolean isMonthSelected, String name){
        super(viewModel);
        // Selection is only set here; nothing in this class changes it after a click.
        isSelect.set(isMonthSelected);
        monthName.set(name);
    }

    public MonthSelectedListener getSelectedListener() {
        return selectedListener;
    }

    public void setSelectedListener(MonthSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public interface MonthSelectedListener{
        void monthSelected(String month);
    }
}
