/*
 * Runs the feedback screen: submitCommand trims the bound text, refuses empty input with a toast,
 * and otherwise posts it with the user's token. On success it shows a toast and closes the screen.
 * The loading dialog is shown only once input has passed the check.
 */
package com.velmemex.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.user.R;
import com.velmemex.user.request.FeedbackRequest;
import com.velmemex.user.service.ApiMineService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Describe: 意见反馈
 */
public class FeedbackViewModel extends BaseViewModel {
    public ObservableField<String> content = new ObservableField<>("");

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Trimming means input made only of spaces or newlines counts as empty; the trimmed
            // text is what is sent.
            String text = content.get() == null ? "" : content.get().trim();
            if (text.isEmpty()) {
                ToastUtils.showShort(R.string.mine_feedback_empty);
                return;
            }
            showLoadingDialog();
            RetrofitClient.getInstance().create(ApiMineService.class)
                    .PostFeedback(new FeedbackRequest(UserInfoUtils.getToken(), text))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver(FeedbackViewModel.this) {
                        @Override
                        public void onSuccess(Object data) {
                            ToastUtils.showShort(R.string.mine_feedback_success);
                            finish();
                        }
                    });
        }
    });
}
