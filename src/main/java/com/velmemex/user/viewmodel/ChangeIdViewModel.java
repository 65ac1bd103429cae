/*
 * Edits one of three profile values through a single text field: changeType 1 is the real name, 2
 * the nickname and 3 the ID card number. initCardNo fills cardNo from UserInfoUtils for the chosen
 * type, so changeType must be set first. changeCommand then routes to the matching method, which
 * checks the input and posts ChangeUserInfo with that field's code. On success it stores the new
 * value locally, notifies other pages through Messenger and closes the page.
 */
package com.velmemex.user.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.request.ChangeUserInfoRequest;
import com.velmemex.base.utils.IDCardValidate;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.user.R;
import com.velmemex.user.service.ApiMineService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Describe: 修改身份证
 */

public class ChangeIdViewModel extends BaseViewModel {
    /**
     * Selects which value this page edits. The default 0 matches no branch in initCardNo or
     * changeCommand, so both do nothing until it is set.
     */
    public ObservableInt changeType = new ObservableInt();
    /**
     * Two-way bound input holding the name, nickname or ID number being edited; it starts as an
     * empty string rather than null.
     */
    public ObservableField<String> cardNo = new ObservableField<>("");
    /**
     * Context from which the confirmation dialog is built.
     */
    private Context mContext;

    public ChangeIdViewModel(Application application, Context context) {
        super(application);
        mContext = context;

    }


    /**
     * Must run after changeType is set, because it overwrites whatever is in cardNo with the
     * stored value for that type.
     */
    public void initCardNo() {
        //1修改姓名    cardNo保存姓名
        // 2:修改昵称   cardNo保存昵称
        //3修改身份证
        switch (changeType.get()) {
            case 1: {
                cardNo.set(UserInfoUtils.getRealName());
            }
            break;
            case 2: {
                cardNo.set(UserInfoUtils.getNickName());
            }
            break;
            case 3: {
                cardNo.set(UserInfoUtils.getCardNo());
            }
            break;
        }
    }

    public BindingCommand changeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            switch (changeType.get()) {
                case 1: {
                    changeName();
                }
                break;
                case 2: {
                    changeNickName();
                }
                break;
                case 3: {
                    changeID();
                }
                break;
            }
        }
    });

    private void changeNickName() {
        // An empty nickname is rejected with a toast; no other format rule is applied.
        if (cardNo.get().isEmpty()) {
            ToastUtils.showLong(getApplication().getString(R.string.change_nickname_incorrect_format_tips));
            return;
        }
        // The nickname is sent with field code "8", the real name with "2" and the ID number with
        // "6".
        ChangeUserInfoRequest request = new ChangeUserInfoRequest(UserInfoUtils.getToken(), "8", cardNo.get());
        RetrofitClient.getInstance().create(ApiMineService.class).ChangeUserInfo(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(ChangeIdViewModel.this) {
                    @Override
                    public void onSuccess(Object data) {
                        // The local copy changes only after the server accepts the new value; then
                        // token_userviewmodel_refresh is sent without a payload and the page
                        // closes.
                        UserInfoUtils.setNickName(cardNo.get());
                        ToastUtils.showShort(R.string.mine_update_card_no_success);
                        Messenger.getDefault().sendNoMsg("token_userviewmodel_refresh");
                        finish();
                    }
                });

    }

    private void changeName() {
        // Same empty check as for the nickname; any non-empty text is accepted as a name.
        if (cardNo.get().isEmpty()) {
            ToastUtils.showLong(getApplication().getString(R.string.change_name_incorrect_format_tips));
            return;
        }
        ChangeUserInfoRequest request =
                new ChangeUserInfoRequest(UserInfoUtils.getToken(), "2", cardNo.get());
        RetrofitClient.getInstance().create(ApiMineService.class).ChangeUserInfo(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(ChangeIdViewModel.this) {
                    @Override
                    public void onSuccess(Object data) {
                        UserInfoUtils.setRealName(cardNo.get());
                        ToastUtils.showShort(R.string.mine_update_card_no_success);
                        Messenger.getDefault().sendNoMsg("token_userviewmodel_refresh");
                        finish();
                    }
                });
    }

    private void changeID() {
        // Stops before any request when checkCode rejects the number; checkCode shows its own
        // toast.
        if (!checkCode()) {
            return;
        }
        ChangeUserInfoRequest request =
                new ChangeUserInfoRequest(UserInfoUtils.getToken(), "6", cardNo.get());
        RetrofitClient.getInstance().create(ApiMineService.class).ChangeUserInfo(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(ChangeIdViewModel.this) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showShort(R.string.mine_update_card_no_success);
                        // The new number travels as the payload of user_cardno_change_refresh, so
                        // listeners receive it directly, and is then saved locally.
                        Messenger.getDefault().send(cardNo.get(), "user_cardno_change_refresh");
                        UserInfoUtils.setCardNo(cardNo.get());
                        finish();
                    }
                });
    }


    /**
     * Returns true only when validate_effective returns the input unchanged; any other result is
     * treated as the error text and shown as a toast. If the input ends in X, every X in cardNo is
     * lowercased, while the check runs on the value read before that change.
     */
    private boolean checkCode() {
        String code = cardNo.get();
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("身份证号不能为空");
            return false;
        } else {
            if (code.endsWith("X")) {
                cardNo.set(code.replace("X", "x"));
            }
            if (!IDCardValidate.validate_effective(code, false).equals(code)) {
                ToastUtils.showShort(IDCardValidate.validate_effective(code, false));
                return false;
            }
        }
        return true;
    }

    /**
     * Empties the input field only; nothing stored is changed.
     */
    public BindingCommand clearIdCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            cardNo.set("");
        }
    });

    /**
     * Builds a confirmation dialog from mContext. Its positive button posts the ID number with
     * field code "6", and on success it runs dismissDialog and then the same toast, Messenger,
     * save and finish steps as changeID.
     */
    private void showSubmitDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title(com.velmemex.res.R.string.mine_update_code_tip)
                .titleGravity(GravityEnum.CENTER)
                .positiveColor(mContext.getResources().getColor(com.velmemex.res.R.color.main_theme_color))
                .positiveText(com.velmemex.res.R.string.global_sure)
                .negativeColor(mContext.getResources().getColor(com.velmemex.res.R.color.main_theme_color))
                .negativeText(com.velmemex.res.R.string.global_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //提交修改身份证号
                        ChangeUserInfoRequest request =
                                new ChangeUserInfoRequest(UserInfoUtils.getToken(), "6", cardNo.get());
                        RetrofitClient.getInstance().create(ApiMineService.class).ChangeUserInfo(request).compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                                .subscribe(new BaseObserver(ChangeIdViewModel.this) {
                                    @Override
                                    public void onSuccess(Object data) {
                                        dismissDialog();
                                        ToastUtils.showShort(R.string.mine_update_card_no_success);
                                        Messenger.getDefault().send(cardNo.get(), "user_cardno_change_refresh");
                                        UserInfoUtils.setCardNo(cardNo.get());
                                        finish();
                                    }
                                });
                    }
                })
                .build();
        dialog.show();
    }

}
