/*
 * Shows the personal info screen and lets the user change their birthday. The view model asks for
 * a date change by setting changeBir to true. The fragment then opens a date picker at the saved
 * birthday, or at today if none is saved, and resets the flag. Picking a date sends a change
 * request to the server, and only when it succeeds are the shown age and the stored age and
 * birthday updated. freshUser runs on every resume.
 */
package com.velmemex.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.request.ChangeUserInfoRequest;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.user.BR;
import com.velmemex.user.R;
import com.velmemex.user.databinding.UserInfoFragmentBinding;
import com.velmemex.user.datepicker.CustomDatePicker;
import com.velmemex.user.datepicker.DateFormatUtils;
import com.velmemex.user.service.ApiMineService;
import com.velmemex.user.viewmodel.UserInfoViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * title:个人信息详情
 */

public class UserInfoFragment extends BaseFragment<UserInfoFragmentBinding, UserInfoViewModel> {
    /**
     * Built in initDatePicker, which initData calls before registering the changeBir callback, so
     * the picker already exists whenever that callback shows it.
     */
    private CustomDatePicker mDatePicker;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.user_info_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.userInfoViewModel;
    }

    @Override
    public UserInfoViewModel initViewModel() {
        return new UserInfoViewModel(getActivity().getApplication(), getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        initDatePicker();
        viewModel.changeBir.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Resetting changeBir to false below fires this callback again; that second call
                // reads false and does nothing, so the flag works as a one-shot trigger.
                if (viewModel.changeBir.get()) {
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String now = sdf.format(date);
                    String after;
                    // With no saved birthday, the picker opens on today's date formatted as
                    // yyyy-MM-dd.
                    if (StringUtils.isEmpty(UserInfoUtils.getBirthday()))
                        after = now;
                    else
                        after = UserInfoUtils.getBirthday();
                    mDatePicker.show(after);
                    viewModel.changeBir.set(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.freshUser();
    }

    // 日历控件
    private void initDatePicker() {
        //        获取当前年份
        final int year = Calendar.getInstance().get(Calendar.YEAR);
        // year and the end of the range are read once when the picker is built, so both stay fixed
        // for the life of this fragment instance.
        long beginTimestamp = DateFormatUtils.str2Long("1900-01-01", false);
        long endTimestamp = System.currentTimeMillis();

        mDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String d = DateFormatUtils.long2Str(timestamp, false);
                // Age is the year captured above minus the leading dash-separated field of d,
                // turned into a String; month and day are not considered.
                final String selectAge = year - Integer.valueOf(d.split("-")[0]) + "";
                ChangeUserInfoRequest changeUserInfoRequest = new ChangeUserInfoRequest(UserInfoUtils.getToken(),
                        "5", d);

                RetrofitClient.getInstance().create(ApiMineService.class)
                        .ChangeUserInfo(changeUserInfoRequest)
                        .compose(RxUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new BaseObserver(viewModel) {

                            @Override
                            public void onSuccess(Object o) {
                                // These updates happen only in onSuccess, so a failed request
                                // leaves the displayed and stored values unchanged.
                                viewModel.age.set(selectAge);
                                UserInfoUtils.setAge(selectAge);
                                UserInfoUtils.setBirthday(d);

                            }
                        });
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(true);
    }
}
