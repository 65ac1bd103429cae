/*
 * Wraps one same-ask entry for a list row and sends the +1 request from askCommand. On success it
 * marks the entry as counted, raises its count string by one and calls notifyChange so bindings on
 * response redraw.
 */
package com.velmemex.live.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.live.request.SubmitAskCountRequest;
import com.velmemex.live.response.SameAskListResponse;
import com.velmemex.live.service.LiveService;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * One question of the ask tab. "+1" (once per user) adds the user to the question's askers.
 */
public class SameAskItemViewModel extends ItemViewModel<LiveAskViewModel> {
    public ObservableField<SameAskListResponse> response = new ObservableField<>();

    public SameAskItemViewModel(@NonNull LiveAskViewModel viewModel, SameAskListResponse sameAsk) {
        super(viewModel);
        response.set(sameAsk);
    }

    public BindingCommand askCommand = new BindingCommand(() -> {
        final SameAskListResponse ask = response.get();
        // A missing entry or one already counted sends no request, so taps after a success do
        // nothing.
        if (ask == null || ask.isCountAdded()) {
            return;
        }
        SubmitAskCountRequest request = new SubmitAskCountRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setSameAskId(ask.getSameAskId());
        RetrofitClient.getInstance().create(LiveService.class).SubmitAskCount(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(viewModel) {
                    @Override
                    public void onSuccess(Object data) {
                        ask.setCountAdded(true);
                        // The count is held as a string, so it is parsed, raised and written back:
                        // "12" becomes "13".
                        ask.setSameAskCount(String.valueOf(parseCount(ask.getSameAskCount()) + 1));
                        // The field still holds the same object, so set() would raise no change;
                        // notifyChange forces the rebind.
                        response.notifyChange();
                    }
                });
    });

    /**
     * Any parse failure, including a null or non-numeric count, yields 0, so such a count becomes
     * "1" after a +1.
     */
    private static int parseCount(String count) {
        try {
            return Integer.parseInt(count.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
