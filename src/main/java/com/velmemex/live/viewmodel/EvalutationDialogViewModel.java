/*
 * Backs the evaluation dialog. The star count starts at 5 and the comment starts empty, and both
 * are two-way bound to the dialog's views. Submit checks both values, then sends the user's token,
 * the course id, the stars and the comment. On success it shows a toast and finishes. Close
 * finishes at once. The caller must set courseId before a submit, because it is read only at that
 * point.
 */
package com.velmemex.live.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.live.request.EvaluationSubmitRequest;
import com.velmemex.live.service.LiveService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Evaluation dialog of a course: 1 to 5 stars and a comment, submitted once; closes on success.
 */
public class EvalutationDialogViewModel extends BaseViewModel {
    public int courseId;
    public ObservableInt stars = new ObservableInt(5);
    public ObservableField<String> content = new ObservableField<>("");

    public EvalutationDialogViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand closeCommand = new BindingCommand(this::finish);

    public BindingCommand submitCommand = new BindingCommand(() -> {
        // A star count of 0 is refused before any request is made, and a null or empty comment is
        // refused next.
        if (stars.get() < 1) {
            ToastUtils.showShort("请选择评分");
            return;
        }
        if (TextUtils.isEmpty(content.get())) {
            ToastUtils.showShort("请输入评价内容");
            return;
        }
        EvaluationSubmitRequest request = new EvaluationSubmitRequest(UserInfoUtils.getToken(), courseId, stars.get(), content.get());
        RetrofitClient.getInstance().create(LiveService.class).commitEvaluation(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(this) {
                    // Only success is overridden, so on any failure the dialog stays open and the
                    // user can submit again.
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showShort("评价成功");
                        finish();
                    }
                });
    });
}
