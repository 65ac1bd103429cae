/*
 * Prepares the practice page on the play screen. For a non-empty URL it publishes the URL, an
 * empty client value and a JSON string of the stored user profile, and starts listening for a
 * test-submitted message. submit starts as "undone" and becomes "submit" when a message tagged
 * "KEY_SUBMIT_TEST_RESULT" arrives through Messenger. An empty URL only hides the page, so no
 * profile is built and no listener is registered.
 */
package com.velmemex.course.viewModel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.WebViewUserData;
import com.velmemex.base.utils.UserInfoUtils;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * 练习页
 */
public class CoursePlayPracticeItemViewModel extends CoursePlayBaseViewModel {

    public ObservableField<String> webUrl = new ObservableField<>("");

    public ObservableField<String> client = new ObservableField<>("");
    //用户信息json
    public ObservableField<String> userData = new ObservableField<>("");
    //提交试卷
    public ObservableField<String> submit = new ObservableField<>("undone");

    private WebViewUserData webViewUserData;
    public ObservableBoolean visible = new ObservableBoolean(true);


    public CoursePlayPracticeItemViewModel(Application application, int courseId, int chapterId, int sectionId, Context context, String courseName) {
        super(application, courseId, chapterId, sectionId, context, courseName);
    }

    @Override
    public void initData(CourseWareBean allChapters, CoursePlayViewModel courseViewModel) {

    }

    @Override
    public void initData(String webUrl) {
        if (StringUtils.isEmpty(webUrl)) {
            visible.set(false);
            return;
        } else {
            visible.set(true);
        }
        // A fresh WebViewUserData is made on each call and must exist before getUserInfo runs,
        // since that method fills it field by field.
        webViewUserData = new WebViewUserData();

        this.webUrl.set(webUrl);
        this.client.set("");

        this.userData.set(getUserInfo());


        // Registered with this instance as the receiver; the message carries no payload and only
        // changes submit.
        Messenger.getDefault().register(this, "KEY_SUBMIT_TEST_RESULT", new BindingAction() {
            @Override
            public void call() {

                //试卷已提交
                submit.set("submit");
            }
        });
    }

    /**
     * 获取用户信息的json字符串
     */
    private String getUserInfo() {
        // The user id field is filled with the login token, while personId below comes from the
        // stored integer "userId".
        webViewUserData.setUserId(UserInfoUtils.getToken());
        // "user_age" and "user_sex" are left unset when empty. Otherwise they must hold decimal
        // integers, or Integer.valueOf throws and initData stops before setting userData.
        String age = SPUtils.getInstance().getString("user_age");
        if (!StringUtils.isEmpty(age)) {
            webViewUserData.setAge(Integer.valueOf(age));
        }
        webViewUserData.setBirthday(SPUtils.getInstance().getString("user_birthday"));
        webViewUserData.setCardNo(SPUtils.getInstance().getString("user_cardno"));
        webViewUserData.setPicUrl(SPUtils.getInstance().getString("user_picurl"));
        webViewUserData.setPersonId(SPUtils.getInstance().getInt("userId"));
        webViewUserData.setPhone(SPUtils.getInstance().getString("user_phone"));
        webViewUserData.setRealName(SPUtils.getInstance().getString("user_realname"));
        String sex = SPUtils.getInstance().getString("user_sex");
        if (!StringUtils.isEmpty(sex)) {
            webViewUserData.setSex(Integer.valueOf(sex));
        }
        //转换成json字符串
        String userInfo = JSON.toJSONString(webViewUserData);
        return userInfo;
    }

}
