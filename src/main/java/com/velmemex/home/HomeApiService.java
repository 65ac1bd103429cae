/*
 * Declares the home screen's HTTP endpoints for Retrofit, where each method sends its request
 * object as the body of a POST to a path relative to the client's base URL. Every call returns an
 * RxJava Observable carrying a BaseResponse wrapper around the payload. With Retrofit's RxJava
 * adapter, the request is sent only when that Observable is subscribed.
 */
package com.velmemex.home;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.home.bean.FZActivityRegistration;
import com.velmemex.home.bean.FZRecommendClass;
import com.velmemex.home.bean.RecommendClass;
import com.velmemex.home.request.FZRecommendRequest;
import com.velmemex.home.request.HomeAuditionClassListRequest;
import com.velmemex.home.request.HomeTeacherRequest;
import com.velmemex.home.request.LiveAppointmentRequest;
import com.velmemex.home.request.TeacherCourseListRequest;
import com.velmemex.home.response.AppBannerResp;
import com.velmemex.home.response.HomeAuditionResponse;
import com.velmemex.home.response.HomeIconResponse;
import com.velmemex.home.response.HomeTeacherResponse;
import com.velmemex.home.response.LiveCourseResp;
import com.velmemex.home.response.TeacherCourseListResponse;
import com.velmemex.home.response.TopIndexMenuResp;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApiService {
    @POST("Account/GetAppBanners")
    Observable<BaseResponse<List<AppBannerResp>>> getAppBannerList(@Body BaseRequest request);

    /**
     * getIndexRecommend and getHotCourseList share the same request type and payload shape and
     * differ only in path.
     */
    @POST("Training/GetIndexRecommendList")
    Observable<BaseResponse<List<RecommendClass>>> getIndexRecommend(@Body BaseRequest request);//推荐课程列表

    @POST("Training/GetIndexHotList")
    Observable<BaseResponse<List<RecommendClass>>> getHotCourseList(@Body BaseRequest request);//热门课程列表

    /**
     * Both this method and getFZActivityRegistration take FZRecommendRequest, but this one yields
     * a single FZRecommendClass while the next yields a list.
     */
    @POST("Class/IndexRecommendedList")
    Observable<BaseResponse<FZRecommendClass>> getFZIndexRecommend(@Body FZRecommendRequest request);//推荐课程列表

    @POST("Class/ActivityList")
    Observable<BaseResponse<List<FZActivityRegistration>>> getFZActivityRegistration(@Body FZRecommendRequest request);//活动报名列表

    @POST("Class/AuditionClassList")
    Observable<BaseResponse<HomeAuditionResponse>> getAuditionClassList(@Body HomeAuditionClassListRequest request);//试听课程列表

    @POST("Training/indexIcons")
    Observable<BaseResponse<HomeIconResponse>> getIndexIcons(@Body BaseRequest request);//获取首页，tab图标

    @POST("Training/IndustryIconsForTop")
    Observable<BaseResponse<TopIndexMenuResp>> getIndustryMenuIcons(@Body BaseRequest request);//获取首页，tab图标 新版

    @POST("Live/indexLiveList")
    Observable<BaseResponse<LiveCourseResp>> getIndexLiveCourse(@Body BaseRequest request);//首页直播课程列表

    /**
     * BaseResponse is used here without a type argument, so no payload type is declared for this
     * call.
     */
    @POST("Live/submitLiveAppointment")
    Observable<BaseResponse> submitLiveAppointment(@Body LiveAppointmentRequest request);//预约直播

    @POST("Course/RecommendTeacherList")
    Observable<BaseResponse<HomeTeacherResponse>> requestRecommendTeacherLIst(@Body HomeTeacherRequest request);//推荐老师

    @POST("Course/TeacherCourseList")
    Observable<BaseResponse<TeacherCourseListResponse>> requestTeacherCourseList(@Body TeacherCourseListRequest request);//全部老师课程
}
