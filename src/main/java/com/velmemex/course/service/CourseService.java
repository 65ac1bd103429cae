package com.velmemex.course.service;

import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.DefinitionListBean;
import com.velmemex.course.bean.AppIndexChapterListBean;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.bean.ClassCourseInfoBean;
import com.velmemex.course.bean.CourseAuthResp;
import com.velmemex.course.bean.CourseInfoBean;
import com.velmemex.course.request.AppIndexChapterListRequest;
import com.velmemex.course.request.ClassConfigRequest;
import com.velmemex.course.request.ClassCourseInfoRequest;
import com.velmemex.course.request.CourseAuthReq;
import com.velmemex.course.request.CourseInfoRequest;
import com.velmemex.course.request.CourseWareListRequest;
import com.velmemex.course.request.GetSingleSectionInfoRequest;
import com.velmemex.course.request.SubmitPopWindowRequest;
import com.velmemex.course.request.SubmitSectionRequest;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the course module: permission, class config, catalogue, section details and
 * the section/pop-up submissions. Every call but GetVideoDefinition is a POST with a JSON body.
 */
public interface CourseService {
    //课程权限 1 正常 2 未开通 3 已过期
    @POST("Course/GetCoursePermission")
    Observable<BaseResponse<CourseAuthResp>> GetCoursePermission(@Body CourseAuthReq request);

    //班级配置
    @POST("Class/GetClassConfig")
    Observable<BaseResponse<ClassConfigResponse>> GetClassConfig(@Body ClassConfigRequest request);

    //课程章节目录
    @POST("vod/GetCourseWareList")
    Observable<BaseResponse<CourseWareBean>> GetCourseWareList(@Body CourseWareListRequest request);

    //单个小节信息
    @POST("Course/GetCourseWareInfo")
    Observable<BaseResponse<CourseWareBean.CourseSection>> GetCourseWareInfo(@Body GetSingleSectionInfoRequest request);

    //提交进入小节
    @POST("vod/SubmitSection")
    Observable<BaseResponse<Object>> SubmitSection(@Body SubmitSectionRequest request);

    //提交弹窗验证
    @POST("vod/SubmitPopWindow")
    Observable<BaseResponse<ClassConfigResponse>> SubmitPopWindow(@Body SubmitPopWindowRequest request);

    //课程信息
    @POST("Course/GetCourseInfo")
    Observable<BaseResponse<CourseInfoBean>> GetCourseInfo(@Body CourseInfoRequest request);

    //班级下的课程
    @POST("Course/GetClassCourseInfo")
    Observable<BaseResponse<List<ClassCourseInfoBean>>> GetClassCourseInfo(@Body ClassCourseInfoRequest request);

    //首页课程章节列表
    @POST("Course/GetAppIndexChapterList")
    Observable<BaseResponse<AppIndexChapterListBean>> GetAppIndexChapterList(@Body AppIndexChapterListRequest request);

    //获取视频清晰度
    @GET("System/GetVideoDefinition")
    Observable<BaseResponse<DefinitionListBean>> GetVideoDefinition();
}
