/*
 * Declares the HTTP endpoints of the live-course feature as a Retrofit interface. Each method
 * POSTs its request object as the body to a path relative to the client's base URL and returns an
 * RxJava Observable of BaseResponse, so nothing is sent until a caller subscribes. Callers such as
 * AuditionLiveListViewModel get an instance through
 * RetrofitClient.getInstance().create(LiveService.class), compose a scheduler transformer and
 * subscribe with BaseObserver. Methods declared with a raw BaseResponse give the caller no typed
 * payload, only the response wrapper. Entering and leaving audition lives and interactive lives
 * are separate paired endpoints, and each pair shares its request types.
 */
package com.velmemex.live.service;

import com.velmemex.base.request.EnterAuditionLiveRequest;
import com.velmemex.base.request.ExitAuditionRequest;
import com.velmemex.live.entity.EvaluationListEntity;
import com.velmemex.live.entity.LiveCourseEntity;
import com.velmemex.live.entity.LiveStatusEntity;
import com.velmemex.live.entity.PassStateEntity;
import com.velmemex.live.request.AuditionLiveRequest;
import com.velmemex.live.request.EvaluationListRequest;
import com.velmemex.live.request.EvaluationSubmitRequest;
import com.velmemex.live.request.ExitEnterVideoLiveRequest;
import com.velmemex.live.request.InstitutionRequest;
import com.velmemex.live.request.LiveCourseInfoRequest;
import com.velmemex.live.request.LiveListRequest;
import com.velmemex.live.request.LiveReviewListRequest;
import com.velmemex.live.request.MoreRecordsRequest;
import com.velmemex.live.request.SameAskListRequest;
import com.velmemex.live.request.SubmitAskCountRequest;
import com.velmemex.live.request.SubmitAskRequest;
import com.velmemex.live.request.VideoStatusRequest;
import com.velmemex.live.response.AuditionLiveListResponse;
import com.velmemex.live.response.LiveListResponse;
import com.velmemex.live.response.LiveReviewListResponse;
import com.velmemex.live.response.MoreRecordsResponse;
import com.velmemex.live.response.SameAskPageListResponse;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Most paths sit under the Live controller; the evaluation methods use Evaluation and the
 * institution check uses Training, all on the same base URL. Method names keep their mixed casing,
 * which matters only to Java callers, since Retrofit takes the URL from the annotation and not
 * from the name.
 */
public interface LiveService {
    /**
     * 获取报名用户的直播列表
     */
    @POST("Live/GetEnrollUserVideos")
    Observable<BaseResponse<LiveListResponse>> getLiveVideoList(@Body LiveListRequest liveListRequest);

    /**
     * 获取试听直播列表
     */
    @POST("Live/GetAuditionLiveList")
    Observable<BaseResponse<AuditionLiveListResponse>> getAuditionLiveList(@Body AuditionLiveRequest request);

    /**
     * 获取直播回放列表
     */
    @POST("Live/PlaybackList")
    Observable<BaseResponse<LiveReviewListResponse>> getFZLiveReviewList(@Body LiveReviewListRequest request);

    /**
     * 检查视频是否播放中
     */
    @POST("Live/CheckVideoState")
    Observable<BaseResponse<LiveStatusEntity>> getCheckVideoState(@Body VideoStatusRequest videoStatusRequest);

    /**
     * 检查直播状态接口
     */
    @POST("Live/CheckLiveState")
    Observable<BaseResponse<LiveStatusEntity>> getLiveState(@Body VideoStatusRequest videoStatusRequest);

    /**
     * The returned EvaluationListEntity holds EvaluationInfoEntity records, which
     * EvaluationItemViewModel wraps one per row with a masked user name.
     */
    @POST("Evaluation/GetCourseEvaluationList")
    Observable<BaseResponse<EvaluationListEntity>> getEvaluationList(@Body EvaluationListRequest evaluationListRequest);

    /**
     * This endpoint lies under Training rather than Live, and its answer is read as a
     * PassStateEntity.
     */
    @POST("Training/GetVASStatus")
        //判断机构通过状态
    Observable<BaseResponse<PassStateEntity>> getInstitutionState(@Body
                                                                          InstitutionRequest
                                                                          request);

    /**
     * 试听用户进入直播
     */
    @POST("Live/SubmitAuditionTime")
    Observable<BaseResponse<Integer>> SubmitAuditionTime(@Body EnterAuditionLiveRequest request);

    /**
     * 试听用户退出直播
     */
    @POST("Live/ExitAuditionTime")
    Observable<BaseResponse<String>> ExitAuditionTime(@Body ExitAuditionRequest request);

    /**
     * 进入互动直播
     */
    @POST("Live/EnterVideoLive")
    Observable<BaseResponse> EnterVideoLive(@Body ExitEnterVideoLiveRequest request);

    /**
     * 退出互动直播
     */
    @POST("Live/ExitVideoLive")
    Observable<BaseResponse> ExitVideoLive(@Body ExitEnterVideoLiveRequest request);

    /**
     * 获取同问列表
     */
    @POST("Live/SameAsks")
    Observable<BaseResponse<SameAskPageListResponse>> GetSameAskList(@Body
                                                                             SameAskListRequest
                                                                             request);

    /**
     * 提交同问
     */
    @POST("Live/SubmitSameAskContent")
    Observable<BaseResponse> SubmitAskContent(@Body SubmitAskRequest request);

    /**
     * 提交同问数量
     */
    @POST("Live/SubmitSameAskCount")
    Observable<BaseResponse> SubmitAskCount(@Body SubmitAskCountRequest request);

    /**
     * 获取直播课程信息
     */
    @POST("Live/LiveDetail")
    Observable<BaseResponse<LiveCourseEntity>> GetCourseInfo(@Body
                                                                      LiveCourseInfoRequest
                                                                      request);

    /**
     * 查询更多直播消息（历史消息）
     */
    @POST("Live/GetChatMessages")
    Observable<BaseResponse<MoreRecordsResponse>> MoreRecords(@Body MoreRecordsRequest request);

    /**
     * 提交评价
     */
    @POST("Evaluation/CommitCourseEvaluation")
    Observable<BaseResponse> commitEvaluation(@Body EvaluationSubmitRequest request);
}
