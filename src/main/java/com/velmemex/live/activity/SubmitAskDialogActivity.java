/*
 * Collects a question for one section and posts it through LiveService, closing the screen with
 * result code 1234 on close or on success. initParam reads sectionId and sectionName from the
 * launching intent, and initData expects it to have run first, since it copies those fields into
 * the view model (0 and null otherwise) before wiring the close, touch and submit listeners. A
 * submit passes a two-second throttle and an empty-content check, builds a SubmitAskRequest with
 * the stored user token, and shows a loading dialog until the response or error arrives.
 */
package com.velmemex.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.velmemex.base.utils.AndroidBug5497Workaround;
import com.velmemex.base.utils.KeyBoardUtil;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.databinding.ActivitySubmitAskDialogBinding;
import com.velmemex.live.request.SubmitAskRequest;
import com.velmemex.live.service.LiveService;
import com.velmemex.live.viewmodel.SubmitAskDialogViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SubmitAskDialogActivity extends BaseActivity<ActivitySubmitAskDialogBinding, SubmitAskDialogViewModel> {

    /**
     * Section the question belongs to; both fields keep their defaults (0 and null) when the
     * intent carries no extras, and sectionId is sent with every request.
     */
    private int sectionId;
    private String sectionName;

    //记录上次点击按钮的时间
    private long lastClickTime = 0;
    //设置间隔时间
    private final long MIN_CLICK_DELAY_TIME = 2000;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_submit_ask_dialog;
    }

    @Override
    public int initVariableId() {
        return BR.submitAskDialogModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        // getExtras can be null when the intent has no extras, in which case both fields stay at
        // their defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 and getString gives null when a key is absent.
            sectionId = bundle.getInt("sectionId");
            sectionName = bundle.getString("sectionName");
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Hands the values read in initParam to the view model, where the content field the submit
        // button checks also lives.
        viewModel.sectionId = sectionId;
        viewModel.sectionName.set(sectionName);

        binding.submitAskClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing hides the keyboard first and returns result code 1234 with the launching
                // intent, the same result the success path sets.
                hideKeyboard();
                setResult(1234, getIntent());
                finish();
            }
        });

        // Any touch on the parent view hides the keyboard; returning false leaves the event
        // unconsumed, so the view's own touch handling still runs.
        binding.askParentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

        binding.submitAskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click only proceeds if more than 2000 ms passed since the last accepted one:
                // accepted at 10000, a click at 11500 gives 1500 and is rejected, one at 12001
                // gives 2001 and passes. lastClickTime is stored before the content check, so an
                // empty submit also starts the window.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;

                    // isEmpty treats null and "" alike, so a field never typed into also shows the
                    // hint and sends nothing.
                    if (TextUtils.isEmpty(viewModel.questionContent.get())) {
                        ToastUtils.showShort(R.string.please_input_question_hint);
                        return;
                    }

                    hideKeyboard();
                    SubmitAskRequest submitAskRequest = new SubmitAskRequest();
                    // The token is read from the "UserToken" preference at click time and sent as
                    // stored.
                    submitAskRequest.setToken(SPUtils.getInstance().getString("UserToken"));
                    submitAskRequest.setSectionId(sectionId);
                    submitAskRequest.setContent(viewModel.questionContent.get());
                    // doOnSubscribe shows the loading dialog as soon as the call is subscribed;
                    // both the response and the error consumers dismiss it, so it closes on either
                    // outcome.
                    RetrofitClient.getInstance().create(LiveService.class).SubmitAskContent(submitAskRequest)
                            .compose(RxUtils.schedulersTransformer())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    showLoadingDialog();
                                }
                            })
                            .subscribe(new Consumer<BaseResponse>() {
                                @Override
                                public void accept(BaseResponse baseResponse) throws Exception {
                                    dismissLoadingDialog();
                                    // isMsg decides the outcome: true shows a success toast and
                                    // closes with result code 1234, false keeps the screen open
                                    // with a failure toast so the user can try again.
                                    if (baseResponse.isMsg()) {
                                        ToastUtils.showShort("提交成功");
                                        setResult(1234, getIntent());
                                        finish();
                                    } else {
                                        ToastUtils.showShort("提交失败");
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Any error from the call is treated like a rejected
                                    // submission and leaves the screen open.
                                    dismissLoadingDialog();
                                    ToastUtils.showShort("提交失败");
                                }
                            });

                } else {
                    // Clicks inside the two-second window only get a "too frequent, try again
                    // later" toast.
                    ToastUtils.showShort("操作频繁，请稍后再试");
                }
            }
        });

        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Shared by the close, touch and submit paths, each hiding the keyboard before leaving or
        // sending.
        KeyBoardUtil.hideKeyboard(this);
    }
}
