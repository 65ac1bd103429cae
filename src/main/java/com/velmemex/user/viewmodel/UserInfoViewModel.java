/*
 * Shows and edits the signed-in user's profile: bindable fields are filled from the stored user
 * data by freshUser, and are also updated by Messenger events that other screens send after
 * changing the avatar, phone or ID number. The text-editing commands open container fragments and
 * pass a Bundle to choose what to edit. Sex is changed in place through a bottom dialog: the radio
 * listener writes the chosen label into choiseSex, and the confirm button turns that label into a
 * code, sends it to the server and, on success, stores it, reloads the fields and broadcasts a
 * refresh for UserViewModel.
 */
package com.velmemex.user.viewmodel;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.request.ChangeUserInfoRequest;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.user.R;
import com.velmemex.user.activity.ChoosePicActivity;
import com.velmemex.user.fragment.ChangeIdFragment;
import com.velmemex.user.fragment.ChangePhoneFragment;
import com.velmemex.user.service.ApiMineService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

import org.feezu.liuli.timeselector.Utils.ScreenUtil;

public class UserInfoViewModel extends BaseViewModel {
    /**
     * Layout-bound display values; freshUser overwrites all of them except changeBir on each call.
     */
    public ObservableField<String> picUrl = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> cardNo = new ObservableField<>("");
    public ObservableField<String> sex = new ObservableField<>("");
    public ObservableField<String> age = new ObservableField<>("");
    /**
     * Only changeAge writes this, always setting it to true, as a signal for the bound view to
     * react.
     */
    public ObservableBoolean changeBir = new ObservableBoolean(false);
    public ObservableField<String> realName = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>("");


    private Context mContext;
    /**
     * Display label of the currently chosen sex, not its code; freshUser, the dialog's radio
     * listener and its confirm handler all read or write it.
     */
    private String choiseSex;

    public UserInfoViewModel(@NonNull Application application, Context context) {
        super(application);
        mContext = context;
        // mContext must be assigned before this call because freshUser reads localized strings
        // through it.
        freshUser();
        // These three registrations are keyed to the passed Context rather than to this view
        // model; each payload string is stored unchanged into its field.
        Messenger.getDefault().register(context, "user_phone_change_refresh", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                phone.set(s);
            }
        });
        Messenger.getDefault().register(context, "user_cardno_change_refresh", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                cardNo.set(s);
            }
        });
        Messenger.getDefault().register(context, "KEY_REFRESH_HEAD", String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                picUrl.set(s);
            }
        });
    }

    /**
     * Returns true only when the running application's package name equals this exact string.
     */
    public boolean isYDY(){
        if (getApplication().getPackageName().equals("com.ydy.educationapp")){
            return true;
        }
        return false;
    }

    public void freshUser() {
        picUrl.set(UserInfoUtils.getPicUrl());
        // Falls back to the phone number when no real name is stored, so the name row is never
        // blank for a user who has a phone.
        realName.set(StringUtils.isEmpty(UserInfoUtils.getRealName()) ? UserInfoUtils.getPhone() : UserInfoUtils.getRealName());
        phone.set(UserInfoUtils.getPhone());
        // Stored code "0" maps to the male label and "1" to the female label; any other code keeps
        // this hard-coded literal as the label.
        String sexString = "男";
        if (UserInfoUtils.getSex().equals("0")) {
            //男
            sexString = mContext.getResources().getString(R.string.mine_sex_male);
        } else if (UserInfoUtils.getSex().equals("1")) {
            //女
            sexString = mContext.getResources().getString(R.string.mine_sex_female);
        }
        choiseSex = sexString;
        sex.set(sexString);
        String ageString = UserInfoUtils.getAge();
        // A stored age of "0" is shown as an empty field rather than as zero.
        if (ageString.equals("0")) {
            ageString = "";
        }
        age.set(ageString);
        cardNo.set(UserInfoUtils.getCardNo());
        nickName.set(UserInfoUtils.getNickName());
    }

    /**
     * Opens the bottom sex-selection dialog instead of navigating to another screen.
     */
    public BindingCommand changeSex = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showChooseDialog();
        }
    });

    public BindingCommand changeAge = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            changeBir.set(true);
        }
    });
    public BindingCommand changePhone = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(ChangePhoneFragment.class.getCanonicalName());
        }
    });

    /**
     * changeId, changeName and changeNickName all open ChangeIdFragment and differ only in the
     * BUNDLE_CHANGE_TEXT_TYPE value (3, 1 and 2), with the last two also passing changeName=true.
     */
    public BindingCommand changeId = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_CHANGE_TEXT_TYPE",3);
            startContainerActivity(ChangeIdFragment.class.getCanonicalName(),bundle);
        }
    });

    public BindingCommand changeName = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_CHANGE_TEXT_TYPE",1);
            bundle.putBoolean("changeName",true);
            startContainerActivity(ChangeIdFragment.class.getCanonicalName(),bundle);
        }
    });

    public BindingCommand changeNickName = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_CHANGE_TEXT_TYPE",2);
            bundle.putBoolean("changeName",true);
            startContainerActivity(ChangeIdFragment.class.getCanonicalName(),bundle);
        }
    });

    public BindingCommand changeHead = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(ChoosePicActivity.class);
        }
    });

    /**
     * 显示选择性别对话框
     */
    private void showChooseDialog() {
        // Builds a fresh dialog on each call, so every listener below closes over this particular
        // dialog instance.
        final Dialog seletorDialog = new Dialog(mContext, R.style.MineDialog);
        // Back press and outside taps cannot close it; it closes only through the cancel button or
        // after a successful save.
        seletorDialog.setCancelable(false);
        seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        seletorDialog.setContentView(R.layout.sex_seletor_layout);
        Window window = seletorDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        //获取屏幕尺寸
        int width = ScreenUtil.getInstance(mContext).getScreenWidth();
        //设置窗口宽度为充满全屏
        lp.width = width;
        // Clears the decor view's padding so that the full-screen width set on lp actually reaches
        // both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //将属性设置给窗体
        window.setAttributes(lp);
        final TextView tvSelect = seletorDialog.findViewById(R.id.tv_select);
        final TextView tvCancel = seletorDialog.findViewById(R.id.tv_cancle);
        final RadioGroup radioGroup = (RadioGroup) seletorDialog.findViewById(R.id.sex_choose);

        //设置初始化高亮
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // The initial highlight depends on the radio buttons' text being exactly equal to the
            // labels produced by freshUser; if nothing matches, no button is highlighted.
            View radioButtonTemp = radioGroup.getChildAt(i);
            if (radioButtonTemp instanceof RadioButton) {
                final RadioButton rb = (RadioButton) radioButtonTemp;
                if (rb.getText().equals(choiseSex)) {
                    rb.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
                    // Stops at the first matching label, so at most one button gets the theme
                    // color.
                    break;
                }
            }
        }
        //给RadioGroup绑定事件监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Resets every RadioButton to the default color and then colors only the checked one,
            // so exactly one highlight remains after each change.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //获取选中的RadioButton的ID
                int radioButtonId = group.getCheckedRadioButtonId();
                //先把所有按钮恢复为默认颜色
                for (int i = 0; i < group.getChildCount(); i++) {
                    View radioButtonTemp = group.getChildAt(i);
                    if (radioButtonTemp instanceof RadioButton) {
                        RadioButton button = (RadioButton) radioButtonTemp;
                        button.setTextColor(mContext.getResources().getColor(R.color.main_title_bar_text_color));
                    }
                }
                // Looks the checked button up by id through the dialog, then stores its text in
                // choiseSex for the confirm handler.
                RadioButton rb = (RadioButton) seletorDialog.findViewById(radioButtonId);
                //更改颜色，变成主题色
                rb.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
                //更新数据
                choiseSex = rb.getText().toString();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only; choiseSex keeps whatever the user last picked until freshUser
                // runs again.
                seletorDialog.dismiss();
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A final one-element array, so the anonymous observer below can read the code
                // computed here.
                final String[] str = new String[1];
                //根据选择的值来赋值
                if (choiseSex.equals(mContext.getResources().getString(R.string.mine_sex_male))) {
                    str[0] = "0";
                } else {
                    str[0] = "1";
                }
                // The request carries the token, the literal "3" and the new sex code.
                ChangeUserInfoRequest request = new ChangeUserInfoRequest(UserInfoUtils.getToken(), "3", str[0]);
                // The subscription is bound to this view model's lifecycle provider, and the
                // scheduler transformer moves the result back to the main thread so views can be
                // touched in onSuccess.
                RetrofitClient.getInstance().create(ApiMineService.class)
                        .ChangeUserInfo(request)
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new BaseObserver(UserInfoViewModel.this) {
                            @Override
                            public void onSuccess(Object response) {
                                // Local storage is updated only after the server accepts the
                                // change, so a failed request leaves the stored sex and the
                                // displayed label unchanged.
                                UserInfoUtils.setSex(str[0]);
                                sex.set(choiseSex);
                                seletorDialog.dismiss();
                                // Re-reads storage, which also resets choiseSex from the newly
                                // saved code.
                                freshUser();
                                // UserViewModel listens for this key and reloads its login flag
                                // and user fields.
                                Messenger.getDefault().sendNoMsg("token_userviewmodel_refresh");
                            }
                        });
            }
        });
        seletorDialog.show();
    }
}
