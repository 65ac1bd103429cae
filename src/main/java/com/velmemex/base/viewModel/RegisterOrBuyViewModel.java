/*
 * Keeps the sign-up panel's tip and button text in step with the saved IS_LOGIN flag and decides
 * where its button leads. The text is recomputed on construction, on each resume, on any of three
 * Messenger tokens and at each button press. A press then opens /main/Login for a guest, or sends
 * RETURN_TO_HOME_INDEX for a logged-in user.
 */
package com.velmemex.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Backs the "log in / sign up for a class" panels (common_to_login, common_live_register,
 * common_study_register) shown to guests and to users without a class. A guest is sent to the
 * login page; a user without a class is sent to the home tab to choose one.
 */
public class RegisterOrBuyViewModel extends BaseViewModel {
    /**
     * Set only by refreshRegisterState, from string resources chosen by login state.
     */
    public ObservableField<String> registerTips = new ObservableField<>();
    public ObservableField<String> registerButtonText = new ObservableField<>();

    public BindingCommand toLoginCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/main/Login").navigation();
        }
    });

    /**
     * Recomputes the text first, so the branch below and the panel read the same flag value.
     */
    public BindingCommand registerOrBuyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshRegisterState();
            if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                ARouter.getInstance().build("/main/Login").navigation();
            } else {
                // Sent with no payload; whatever listens for this token does the tab switch.
                Messenger.getDefault().sendNoMsg("RETURN_TO_HOME_INDEX");
            }
        }
    });

    public RegisterOrBuyViewModel(@NonNull Application application) {
        super(application);
        // Fills both fields at once, so the panel never shows empty text before the first resume.
        refreshRegisterState();
        BindingAction refresh = new BindingAction() {
            @Override
            public void call() {
                refreshRegisterState();
            }
        };
        // One shared action serves all three tokens, so any of them re-derives the text the same
        // way.
        Messenger.getDefault().register(this, "token_userviewmodel_refresh", refresh);
        Messenger.getDefault().register(this, "fresh_study_and_live_view", refresh);
        Messenger.getDefault().register(this, "RELOGIN_FRESH_VIEW_KEY", refresh);
    }

    /**
     * Re-reads IS_LOGIN / USER_HAS_CLASS and sets the panel text.
     */
    public void refreshRegisterState() {
        // The text depends on this flag alone: false (also the default when unset) gives the login
        // strings, true gives the buy strings.
        boolean login = SPUtils.getInstance().getBoolean("IS_LOGIN", false);
        if (!login) {
            registerTips.set(getApplication().getString(R.string.base_register_tips_login));
            registerButtonText.set(getApplication().getString(R.string.base_register_button_login));
        } else {
            registerTips.set(getApplication().getString(R.string.base_register_tips_buy));
            registerButtonText.set(getApplication().getString(R.string.base_register_button_buy));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a return from the login page, where the flag may have changed while this panel
        // was hidden.
        refreshRegisterState();
    }
}
