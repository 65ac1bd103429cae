/*
 * Declares the Retrofit endpoints for the study and message-center screens. Each method posts its
 * request object as the body to a path resolved against the Retrofit base URL. It returns an
 * RxJava Observable of BaseResponse that wraps the typed result. A call only runs when its
 * Observable is subscribed, so threading and error handling are left to the subscriber. Video
 * enter and exit, courseware, home menu, recent study and exam, schedule, check-in and message
 * calls all go through this one interface.
 */
package com.velmemex.study.service;

import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.study.bean.MessageDetailInfoBean;
import com.velmemex.study.bean.MessageInfoBean;
import com.velmemex.study.bean.SystemMessageDetailInfoBean;
import com.velmemex.study.entity.RecentExamResponse;
import com.velmemex.study.entity.SweepCodeClassInfo;
import com.velmemex.study.request.CourseEnterVideoRequest;
import com.velmemex.study.request.CourseExitVideoRequest;
import com.velmemex.study.request.GetSingleSectionInfoRequest;
import com.velmemex.study.request.MessageDeleteRequest;
import com.velmemex.study.request.MessageDetailRequest;
import com.velmemex.study.request.MessageMenuCommonRequest;
import com.velmemex.study.request.MessageRequest;
import com.velmemex.study.request.MessageSubmitRequest;
import com.velmemex.study.request.RecentExamRequest;
import com.velmemex.study.request.RecentStudyRequest;
import com.velmemex.study.request.ScheduleGetCourseRequest;
import com.velmemex.study.request.ScheduleHasCoursesRequest;
import com.velmemex.study.request.SubmitSignRequest;
import com.velmemex.study.request.SweepCodeClassInfoRequest;
import com.velmemex.study.response.HomeMenuResponse;
import com.velmemex.study.response.RecentStudyResponse;
import com.velmemex.study.response.ScheduleGetCourseResponse;
import com.velmemex.study.response.ScheduleHasCourseResponse;
import com.velmemex.study.response.SweepCodeSubmitResponse;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StudyApiService {


    /**
     * Fetches the courseware of one course section, identified by the class, course and section
     * ids in the request.
     */
    @POST("Course/GetCourseWareInfo")
    Observable<BaseResponse<CourseWareBean.CourseSection>> GetCourseWareInfo(@Body GetSingleSectionInfoRequest body);

    /**
     * Reports that playback of a section has started, and reads the payload as an Integer.
     */
    @POST("video/EnterVideo")
    Observable<BaseResponse<Integer>> GetEnterVideo(@Body CourseEnterVideoRequest body);

    /**
     * Posts the exit request and reads the payload as a Double.
     */
    @POST("video/ExitVideo")
    Observable<BaseResponse<Double>> GetExitVideo(@Body CourseExitVideoRequest body);

    /**
     * Uses the same path and body as GetExitVideo but parses the payload as an Integer, so a
     * caller picks this method or that one by the type it expects back.
     */
    @POST("video/ExitVideo")
    Observable<BaseResponse<Integer>> GetOnlineVideo(@Body CourseExitVideoRequest body);


    //获取home 页菜单
    @POST("Class/StudyIcons")
    Observable<BaseResponse<HomeMenuResponse>> getHomeMenuIcons(@Body BaseRequest request);

    //获取学习中心 最近一次提交的考试信息
    @POST("Exam/GetRecentExamForApp")
    Observable<BaseResponse<RecentExamResponse>> getRecentExam(@Body RecentExamRequest request);

    //获取学习中心 最近一次学习的课件
    @POST("User/GetRecentStudyForApp")
    Observable<BaseResponse<RecentStudyResponse>> getRecentStudy(@Body RecentStudyRequest request);


    //获取有直播课的日期
    @POST("Course/GetCourseHasLiveList")
    Observable<BaseResponse<ScheduleHasCourseResponse>> getHasCourseDate(@Body ScheduleHasCoursesRequest request);


    //获取扫一扫获取签到基本信息
    @POST("attendance/GetCheckInInfo")
    Observable<BaseResponse<SweepCodeClassInfo>> getSignInfo(@Body SweepCodeClassInfoRequest request);

    //提交签到信息
    @POST("attendance/SubmitCheckInInfo")
    Observable<BaseResponse<SweepCodeSubmitResponse>> submitSign(@Body SubmitSignRequest request);

    //获取单日课表中课程信息
    @POST("Course/GetCourseByDate")
    Observable<BaseResponse<ScheduleGetCourseResponse>> getCourseByDate(@Body ScheduleGetCourseRequest request);


    /**
     * 消息中心 module api
     * 
     * */

    //获取最新消息
    @POST("Message/GetMessageList")
    Observable<BaseResponse<MessageInfoBean>> getMessageList(@Body MessageRequest messageRequest);

    @POST("Message/GetMessageDetail")
    Observable<BaseResponse<MessageDetailInfoBean>> getMessageDetail(@Body MessageDetailRequest request);


    /**
     * Takes the same body as getMessageDetail, but posts it to CorrectionMessageDetail and yields
     * a SystemMessageDetailInfoBean.
     */
    @POST("Message/CorrectionMessageDetail")
    Observable<BaseResponse<SystemMessageDetailInfoBean>> getCorrectionMessageDetail(@Body MessageDetailRequest request);
    //更新状态
    @POST("Message/SubmitStatus")
    Observable<BaseResponse> getSubmitStatus(@Body MessageSubmitRequest messageRequest);

    /**
     * Returns a raw BaseResponse with no type argument, so the caller gets only the wrapper's own
     * fields and no typed payload.
     */
    @POST("Message/ReadAll")
    Observable<BaseResponse> readAllMessage(@Body MessageMenuCommonRequest request);

    /**
     * Uses the same MessageMenuCommonRequest body as readAllMessage and differs from it only in
     * the path.
     */
    @POST("Message/DeleteAll")
    Observable<BaseResponse> deleteAllMessage(@Body MessageMenuCommonRequest request);

    @POST("Message/DeleteMessage")
    Observable<BaseResponse> deleteMessage(@Body MessageDeleteRequest request);

    /**
     * Sends the same MessageDeleteRequest body as deleteMessage, but to the system-message delete
     * path.
     */
    @POST("Message/DeleteSystemMessage")
    Observable<BaseResponse> deleteSystemMessage(@Body MessageDeleteRequest request);

}
