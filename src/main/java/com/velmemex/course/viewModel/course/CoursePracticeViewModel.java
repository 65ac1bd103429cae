package com.velmemex.course.viewModel.course;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.velmemex.base.bean.WebViewUserData;
import com.velmemex.base.utils.UserInfoUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * View model of the player's practice tab: the exam page URL and the user data the page asks for.
 */
public class CoursePracticeViewModel extends BaseViewModel {
    public ObservableField<String> practiceUrl = new ObservableField<>("");

    public CoursePracticeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The user data as JSON for the page's getUserData handler (same fields as the old player's
     * practice page).
     */
    public String getUserInfo() {
        WebViewUserData data = new WebViewUserData();
        data.setUserId(UserInfoUtils.getToken());
        data.setAge(toInteger(SPUtils.getInstance().getString("user_age")));
        data.setBirthday(SPUtils.getInstance().getString("user_birthday"));
        data.setCardNo(SPUtils.getInstance().getString("user_cardno"));
        data.setPicUrl(SPUtils.getInstance().getString("user_picurl"));
        data.setPersonId(SPUtils.getInstance().getInt("userId"));
        data.setPhone(SPUtils.getInstance().getString("user_phone"));
        data.setRealName(SPUtils.getInstance().getString("user_realname"));
        data.setSex(toInteger(SPUtils.getInstance().getString("user_sex")));
        return JSON.toJSONString(data);
    }

    private static int toInteger(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
