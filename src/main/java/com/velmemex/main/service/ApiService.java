/*
 * Declares the app's HTTP calls as a Retrofit interface: each method POSTs its @Body object to a
 * path relative to the Retrofit base URL and returns an RxJava Observable of BaseResponse. With
 * Retrofit's RxJava adapter the request is sent only when the Observable is subscribed. Calls
 * declared with a plain BaseResponse carry no typed payload; the others wrap UserInfoBean, String,
 * InstitutionSettingBean or VersionMessageEntity.
 */
package com.velmemex.main.service;

import com.velmemex.base.bean.InstitutionSettingBean;
import com.velmemex.base.bean.UserInfoBean;
import com.velmemex.base.request.ChangeUserInfoRequest;
import com.velmemex.base.request.GetInstitutionSettingRequest;
import com.velmemex.main.entity.VersionMessageEntity;
import com.velmemex.main.request.GetVerificationCodeRequest;
import com.velmemex.main.request.GetVersionRequest;
import com.velmemex.main.request.LoginRequest;
import com.velmemex.main.request.RegisterRequest;
import com.velmemex.main.request.ResetPassWordRequest;
import com.velmemex.main.request.WeChatBindRequest;
import com.velmemex.main.request.WeChatLoginRequest;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.entity.AppCrashInfoEntity;
import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Password login, WeChat login and WeChat bind all yield the same UserInfoBean payload, so
     * their results can be handled alike.
     */
    @POST("Account/LoginForCustomApp")
    Observable<BaseResponse<UserInfoBean>> Login(@Body LoginRequest loginRequest);

    /**
     * The password, verification-code, register and profile-update calls return an untyped
     * BaseResponse, so callers can read only the envelope, not a typed payload.
     */
    @POST("Account/UpdatePsw")
    Observable<BaseResponse> UpdatePassword(@Body ResetPassWordRequest resetPassWordRequest);

    @POST("Account/GetPhoneIdentifyCode")
    Observable<BaseResponse> GetVerificationCode(@Body GetVerificationCodeRequest getVerificationCodeRequest);

    @POST("Account/userRegisterForCmp")
    Observable<BaseResponse> RegisterForCrm(@Body RegisterRequest registerRequest);

    /**
     * 上传app错误日志
     *
     * @param appCrashInfoEntity 问题日志对象
     */
    @POST("System/ReportAppCrash")
    Observable<BaseResponse<String>> ReportCrashInfo(@Body AppCrashInfoEntity appCrashInfoEntity);

    @POST("Training/GetSchoolConfig")
    Observable<BaseResponse<InstitutionSettingBean>> GetInstitutionSetting(@Body GetInstitutionSettingRequest getInstitutionSettingRequest);

    @POST("Setting/UpdateUserInfo")
    Observable<BaseResponse> ChangeUserInfo(@Body ChangeUserInfoRequest changeUserInfoRequest);

    @POST("System/GetAndroidVersion")
    Observable<BaseResponse<VersionMessageEntity>> GetVersion(@Body GetVersionRequest getVersionRequest);

    @POST("Account/WeChatLogin")
    Observable<BaseResponse<UserInfoBean>> WeChatLogin(@Body WeChatLoginRequest weChatLoginRequest);

    @POST("Account/WeChatBind")
    Observable<BaseResponse<UserInfoBean>> WeChatBind(@Body WeChatBindRequest weChatBindRequest);
}
