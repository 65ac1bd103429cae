/*
 * Declares the HTTP endpoints the app calls through Retrofit, one interface method per server
 * action, each returning an RxJava Observable that yields the parsed reply. Most methods POST a
 * request bean as the body to a path relative to the Retrofit base URL and wrap the result in a
 * BaseResponse typed with its payload, such as SearchClassResponse for the class search. Methods
 * declared with a raw BaseResponse carry no typed payload, so callers get only what BaseResponse
 * itself holds. Log and video uploads send a MultipartBody instead of a bean.
 */
package com.velmemex.base.service;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.base.DefaultResponseInfo;
import com.velmemex.base.bean.ErrorRecordsBean;
import com.velmemex.base.bean.HeartBeatBean;
import com.velmemex.base.bean.IndustryListBean;
import com.velmemex.base.bean.TopBarClassEntity;
import com.velmemex.base.bean.TrainingInstitutionBean;
import com.velmemex.base.bean.UserInfoBean;
import com.velmemex.base.bean.wx.WxPayPrepaymentRequest;
import com.velmemex.base.bean.wx.WxPayPrepaymentResponse;
import com.velmemex.base.request.CollectClassRequest;
import com.velmemex.base.request.CompareFaceRequest;
import com.velmemex.base.request.DownloadVideoRequest;
import com.velmemex.base.request.ExamOnlineCompareFaceRequest;
import com.velmemex.base.request.HeartBeatRequest;
import com.velmemex.base.request.LocalStatisticsRequest;
import com.velmemex.base.request.PayRequest;
import com.velmemex.base.request.PayWithoutPriceRequest;
import com.velmemex.base.request.ReLoginRequest;
import com.velmemex.base.request.SearchClassRequest;
import com.velmemex.base.request.SectionReStudyRequest;
import com.velmemex.base.request.SubmitRecordVideoRequest;
import com.velmemex.base.request.SubmitUserSelectClassRequest;
import com.velmemex.base.request.SubmitVerificationCodeRequest;
import com.velmemex.base.request.TianJinCompareFaceConfigRequest;
import com.velmemex.base.request.TianJinCompareFaceRequest;
import com.velmemex.base.request.TianJinVerificationCodeRequest;
import com.velmemex.base.request.TrainingInstitutionRequest;
import com.velmemex.base.request.TrainingServiceRequest;
import com.velmemex.base.request.WeChatPayMarkRequest;
import com.velmemex.base.response.LogoAndWaterMarkResponse;
import com.velmemex.base.response.PayOrderResponse;
import com.velmemex.base.response.SearchClassResponse;
import com.velmemex.base.response.TianJinCompareFaceConfigResponse;
import com.velmemex.base.response.TianJinVerificationCodeResponse;
import com.velmemex.base.response.TrainingInstitutionResponse;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MineBaseService {

    //获取行业
    @POST("Training/AllSchoolIndustryList")
    Observable<BaseResponse<List<IndustryListBean>>> GetTrainingIndustryList(@Body BaseRequest request);


    //获取 Logo水印

    @POST("Training/GetTrainingLogo")
    Observable<BaseResponse<LogoAndWaterMarkResponse>> GetLogoAndWaterMark(@Body BaseRequest request);

    //	保存上传日志操作
    @POST("System/SubmitLog")
    Observable<BaseResponse> uploadLog(@Body MultipartBody body);

    //获取用户选择过得行业 和各行业下的分类
    @POST("Class/GetClassListByUserId")
    Observable<BaseResponse<TopBarClassEntity>> GetClassListByUserId(@Body BaseRequest request);


    //同步离线学习记录
    @POST("vod/SynLocalStudyRecord")
    Observable<BaseResponse<ErrorRecordsBean>> SynLocalStudyRecord(@Body LocalStatisticsRequest request);


    //人脸验证接口
    @POST("System/CompareFace")
    Observable<BaseResponse> CompareFace(@Body CompareFaceRequest request);

    //收藏课程
    @POST("User/CollectionOperation")
    Observable<BaseResponse<Boolean>> CollectClass(@Body CollectClassRequest request);


    //获取课程列表
    @POST("Course/getClassCourseListForWeb")
    Observable<BaseResponse<SearchClassResponse>> GetSearchClassList(@Body SearchClassRequest request);


    //发送下载消息
    @POST("vod/StudentDownLoadVideo")
    Observable<BaseResponse> DownLoadVideo(@Body DownloadVideoRequest request);


    //再次获取重听课程信息
    @POST("vod/SectionReStudy")
    Observable<BaseResponse> sectionReStudy(@Body SectionReStudyRequest request);

    //	购买成功回调接口
    @POST("shopping/NotifyPay")
    Observable<BaseResponse> BuyWithoutPrice(@Body PayWithoutPriceRequest request);


    //上传课程录像文件
    @POST("System/SubmitRecordVideo")
    Observable<BaseResponse> newSubmitRecordVideo(@Body MultipartBody request);

    //获取开放人脸比对配置信息
    @POST("TianJin/getFaceCompareConfig")
    Observable<BaseResponse<TianJinCompareFaceConfigResponse>> GetTianJinCompareFaceConfig(@Body TianJinCompareFaceConfigRequest request);

    //获取图形验证码接口
    @POST("TianJin/getVerificationCode")
    Observable<BaseResponse<TianJinVerificationCodeResponse>> GetTianJinVerificationCode(@Body TianJinVerificationCodeRequest request);

    //	提交录像文件接口
    @POST("TianJin/submitRecordVideo")
    Observable<BaseResponse> submitRecordVideo(@Body SubmitRecordVideoRequest request);

    /**
     * Overload of submitRecordVideo that posts to the same "TianJin/submitRecordVideo" path but
     * sends a MultipartBody, while the overload above sends a SubmitRecordVideoRequest bean.
     * newSubmitRecordVideo, by contrast, posts to "System/SubmitRecordVideo". Java tells the two
     * overloads apart only by argument type, so passing a bare null does not compile without a
     * cast.
     */
    @POST("TianJin/submitRecordVideo")
    Observable<BaseResponse> submitRecordVideo(@Body MultipartBody recordParams);


    //	提交图形验证码接口
    @POST("TianJin/submitVerificationCode")
    Observable<BaseResponse> submitVerificationCode(@Body SubmitVerificationCodeRequest request);

    //天津人脸确认接口
    @POST("TianJin/CompareFace")
    Observable<BaseResponse> SubmitTianJinFaceConfirm(@Body TianJinCompareFaceRequest request);

    //获取培训机构简介详情
    @POST("Training/getTrainingInstitution")
    Observable<BaseResponse<TrainingInstitutionResponse>> GetTrainingInstitution(@Body TrainingServiceRequest request);


    //在线考试比对人脸信息上传
    @POST("ExamOnline/CompareFace")
    Observable<BaseResponse> requestOnlineExamCompareFace(@Body ExamOnlineCompareFaceRequest request);


    //提交选择的课程
    @POST("Course/SubmitSelectedClass")
    Observable<BaseResponse<DefaultResponseInfo>> SubmitUserSelectClass(@Body SubmitUserSelectClassRequest request);


    //下载
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);


    //获取用户所有培训机构
    @POST("Training/GetUserTrainingInstitution")
    Observable<BaseResponse<List<TrainingInstitutionBean>>> GetAllInstitution(@Body TrainingInstitutionRequest request);


    //重新登录
    @POST("Account/LoginForCustomApp")
    Observable<BaseResponse<UserInfoBean>> ReLogin(@Body ReLoginRequest request);


    /***************************************** 支付****************************************************/
    /**
     * 购买课程
     */
    @POST("shopping/buyGoodsForWeb")
    Observable<BaseResponse<PayOrderResponse>> BuyClass(@Body PayRequest request);


    /**
     * 微信支付预下单
     */
    @POST("shopping/WeChatPayForApp")
    Observable<BaseResponse<WxPayPrepaymentResponse>> WeChatPayForApp(@Body WxPayPrepaymentRequest request);

    /**
     * 微信支付标记
     */
    @POST("shopping/WeChatPayMarkApp")
    Observable<BaseResponse<Integer>> WeChatPayMark(@Body WeChatPayMarkRequest request);


    //心跳记录
    @POST("vod/HeartBeat")
    Observable<BaseResponse<HeartBeatBean>> HeartBeat(@Body HeartBeatRequest request);
}
