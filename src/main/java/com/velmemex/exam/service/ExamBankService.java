package com.velmemex.exam.service;

import com.velmemex.exam.entity.ChapterPracticeEntity;
import com.velmemex.exam.entity.ClassCourseInfoBean;
import com.velmemex.exam.entity.DailyPracticeListEntity;
import com.velmemex.exam.entity.ExamBankInfoEntity;
import com.velmemex.exam.entity.ExamCalendarEntity;
import com.velmemex.exam.entity.PracticeCourseAndSectionEntity;
import com.velmemex.exam.entity.WrongOrCollectionPaperEntity;
import com.velmemex.exam.request.ClassCourseInfoRequest;
import com.velmemex.exam.request.GetEntryExamtRequest;
import com.velmemex.exam.request.GetTestPaperListRequest;
import com.velmemex.exam.request.TestPaperRequest;
import com.velmemex.exam.request.WrongOrCollectionRequest;
import com.velmemex.exam.response.GetEntryExamResponse;
import com.velmemex.exam.response.GetTestPaperListResponse;
import com.velmemex.exam.response.TestOrMockPaperResponse;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the exam bank: online exams, mock and real papers, and the wrong or
 * collected questions. Every call is a POST with a JSON body.
 */
public interface ExamBankService {
    //在线考试列表
    @POST("ExamOnline/GetTestPaperListForApp")
    Observable<BaseResponse<GetTestPaperListResponse>> GetTestPaperListForApp(@Body GetTestPaperListRequest request);

    //进入在线考试（是否需要人脸比对）
    @POST("ExamOnline/GetEntryExam")
    Observable<BaseResponse<GetEntryExamResponse>> GetEntryExam(@Body GetEntryExamtRequest request);

    //模拟试卷 / 历年真题列表
    @POST("Exam/GetTestPaperList")
    Observable<BaseResponse<TestOrMockPaperResponse>> getTestPaper(@Body TestPaperRequest request);

    //班级下的课程
    @POST("Course/GetClassCourseInfo")
    Observable<BaseResponse<List<ClassCourseInfoBean>>> GetClassCourseInfo(@Body ClassCourseInfoRequest request);

    //错题 / 收藏：章节练习
    @POST("Exam/GetWrongOrCollectionPractice")
    Observable<BaseResponse<List<PracticeCourseAndSectionEntity>>> getWrongOrCollectionPractice(@Body WrongOrCollectionRequest request);

    //错题 / 收藏：试卷
    @POST("Exam/GetWrongOrCollectionPaper")
    Observable<BaseResponse<List<WrongOrCollectionPaperEntity>>> getWrongOrCollectionPaper(@Body WrongOrCollectionRequest request);

    //题库概览
    @POST("Exam/GetExamBankInfo")
    Observable<BaseResponse<ExamBankInfoEntity>> getExamBankInfo(@Body ClassCourseInfoRequest request);

    //章节练习
    @POST("Exam/GetChapterPractice")
    Observable<BaseResponse<List<ChapterPracticeEntity>>> getChapterPractice(@Body TestPaperRequest request);

    //每日一练
    @POST("Exam/GetDailyPracticeList")
    Observable<BaseResponse<DailyPracticeListEntity>> getDailyPracticeList(@Body GetTestPaperListRequest request);

    //考试日历
    @POST("Exam/GetExamCalendar")
    Observable<BaseResponse<List<ExamCalendarEntity>>> getExamCalendar(@Body TestPaperRequest request);
}
