/*
 * Holds the live room screen's observable flags and turns each button command into a call on the
 * OnActionClickListener that the screen sets. Every command checks for a listener first, so clicks
 * before setOnActionClickListener, or after it is set to null, do nothing. The four tab commands
 * map to fixed page indexes: ask 0, course 1, chat 2, and changeEavCommand 3.
 */
package com.velmemex.live.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * State of the live room screen; its buttons are passed on to the room's OnActionClickListener.
 */
public class LivePlay2ViewModel extends BaseViewModel {
    /**
     * The flags start as visibility true, isBuy false, liveType 0 and auditionFromApp false.
     * Nothing here changes them, so the screen sets them.
     */
    public ObservableBoolean visibility = new ObservableBoolean(true);
    public ObservableBoolean isBuy = new ObservableBoolean(false);
    public ObservableInt liveType = new ObservableInt(0);
    public ObservableBoolean auditionFromApp = new ObservableBoolean(false);

    /**
     * Only one listener is kept, and each new call replaces the previous one.
     */
    private OnActionClickListener onActionClickListener;

    public LivePlay2ViewModel(@NonNull Application application) {
        super(application);
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    public interface OnActionClickListener {
        void closedTips();

        void signUp();

        void fullScreen();

        void viewPage(int page);

        void back();

        void share();
    }

    public BindingCommand closedTipsCommand = new BindingCommand(() -> {
        if (onActionClickListener != null) onActionClickListener.closedTips();
    });

    public BindingCommand signUp = new BindingCommand(() -> {
        if (onActionClickListener != null) onActionClickListener.signUp();
    });

    public BindingCommand changeAskCommand = new BindingCommand(() -> viewPage(0));

    public BindingCommand changeCourseCommand = new BindingCommand(() -> viewPage(1));

    public BindingCommand changeChatCommand = new BindingCommand(() -> viewPage(2));

    public BindingCommand changeEavCommand = new BindingCommand(() -> viewPage(3));

    public BindingCommand shareCommand = new BindingCommand(() -> {
        if (onActionClickListener != null) onActionClickListener.share();
    });

    public BindingCommand fullScreenCommand = new BindingCommand(() -> {
        if (onActionClickListener != null) onActionClickListener.fullScreen();
    });

    public BindingCommand backCommand = new BindingCommand(() -> {
        if (onActionClickListener != null) onActionClickListener.back();
    });

    /**
     * Shared by the four tab commands, so each one only passes its fixed index.
     */
    private void viewPage(int page) {
        if (onActionClickListener != null) onActionClickListener.viewPage(page);
    }
}
