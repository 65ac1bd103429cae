/*
 * Retrofit interface declaring the account, settings, sign-in, study statistics, video definition
 * and institution endpoints used by the user pages. Each method maps to a path relative to the
 * base URL of the Retrofit instance that creates it. Each returns an RxJava Observable that sends
 * the request only when subscribed, so callers add their own scheduler, lifecycle and error
 * transformers. Calls whose reply is used without data are typed with the raw BaseResponse, and
 * the others name the payload type.
 */
package com.velmemex.user.service;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.bean.DefinitionListBean;
import com.velmemex.base.bean.TrainingInstitutionBean;
import com.velmemex.base.request.ChangeUserInfoRequest;
import com.velmemex.base.request.MyClassRequest;
import com.velmemex.base.request.TrainingInstitutionRequest;
import com.velmemex.user.bean.MyClassInfoBean;
import com.velmemex.user.bean.MyStatisticsStudyResponse;
import com.velmemex.user.bean.UserSignInBean;
import com.velmemex.user.request.CancelAccountRequest;
import com.velmemex.user.request.ChangePasswordRequest;
import com.velmemex.user.request.ChangeSchoolRequest;
import com.velmemex.user.request.FeedbackRequest;
import com.velmemex.user.request.GetVerificationCodeRequest;
import com.velmemex.user.request.MyStudyStatisticsRequest;
import com.velmemex.user.request.UserSignRequest;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Describe: 我的页面接口
 */

public interface ApiMineService {

    //获取验证码
    @POST("Account/GetPhoneIdentifyCode")
    Observable<BaseResponse> GetVerificationCode(@Body GetVerificationCodeRequest request);

    //修改密码
    @POST("Setting/UpdatePassword")
    Observable<BaseResponse> ChangePassword(@Body ChangePasswordRequest request);

    //提交反馈
    @POST("Setting/InsertFeedBack")
    Observable<BaseResponse> PostFeedback(@Body FeedbackRequest request);

    //修改或新增用户信息
    @POST("Setting/UpdateUserInfo")
    Observable<BaseResponse> ChangeUserInfo(@Body ChangeUserInfoRequest request);

    //注销账户
    @POST("Account/CloseUser")
    Observable<BaseResponse> cancelAccount(@Body CancelAccountRequest request);

    /**
     * 打卡
     */
    @POST("User/SignInForTop")
    Observable<BaseResponse<String>> SignInTop(@Body UserSignRequest request);

    /**
     * Takes the same body as SignInTop but posts to a different path; the caller chooses which of
     * the pair to use.
     */
    @POST("User/SignIn")
    Observable<BaseResponse<String>> SignIn(@Body UserSignRequest request);

    /**
     * 获取用户打卡数据
     */
    @POST("User/GetSignInDataForTop")
    Observable<BaseResponse<UserSignInBean>> GetUserSignDataInTop(@Body BaseRequest request);

    /**
     * Counterpart of GetUserSignDataInTop on another path; it sends only the base request fields
     * and returns the same bean type.
     */
    @POST("User/GetSignInData")
    Observable<BaseResponse<UserSignInBean>> GetUserSignData(@Body BaseRequest request);

    //获取学习统计
    @POST("UserCenter/GetLearnCurves")
    Observable<BaseResponse<MyStatisticsStudyResponse>> GetMyStudyStatistics(@Body MyStudyStatisticsRequest request);

    //获取视频清晰度
    @GET("System/GetVideoDefinition")
    Observable<BaseResponse<DefinitionListBean>> GetVideoDefinition();


    /**
     * 更新学校
     */
    @POST("Training/SubmitUserChoosedInstitution")
    Observable<BaseResponse> ChangeInstitution(@Body ChangeSchoolRequest request);

    /**
     * 获取用户所在培训机构名称
     */
    @POST("Training/GetUserTrainingInstitution")
    Observable<BaseResponse<List<TrainingInstitutionBean>>> GetAllInstitution(@Body TrainingInstitutionRequest request);


    /**
     * 获取我的班级搜索
     *
     * @param request 请求参数
     * @return 班级列表
     */
    @POST("User/GetMyClassList")
    Observable<BaseResponse<MyClassInfoBean>> GetMyClassList(@Body MyClassRequest request);
}
