/*
 * Holds the paged list of online exams and decides what happens when one is tapped.
 * requestNextPage advances a page counter and calls getOnlineExamPaperList, whose response either
 * replaces or extends exams, the list the row layout is bound to. A tap reaches getEntryExam
 * through the item click listener, and the server's reply then opens either face recognition or
 * ExaminationActivity through jumpH5Exam. nextPage, isResetList and hasNextPage are shared between
 * the request side and the response callback.
 */
package com.velmemex.exam.online.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.velmemex.base.activity.FaceRecognitionActivity;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.exam.R;
import com.velmemex.exam.activity.ExaminationActivity;
import com.velmemex.exam.online.entities.OnlineExamEntity;
import com.velmemex.exam.request.GetEntryExamtRequest;
import com.velmemex.exam.request.GetTestPaperListRequest;
import com.velmemex.exam.response.GetEntryExamResponse;
import com.velmemex.exam.response.GetTestPaperListResponse;
import com.velmemex.exam.service.ExamBankService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OnlineExamViewModel extends BaseViewModel {

    private static final int pageSize = 6;
    /**
     * Passed to every row through itemBinding, so a tap on a row starts the entry check in
     * getEntryExam.
     */
    private final OnlineExamEntity.OnItemClickListener itemClickListener = new OnlineExamEntity.OnItemClickListener() {
        @Override
        public void onItemClick(OnlineExamEntity examEntity) {
            getEntryExam(examEntity);
        }
    };
    /**
     * Each row inflates item_online_exam with its entity in the onlineExam variable and this
     * listener in the itemClickListener variable.
     */
    public ItemBinding<OnlineExamEntity> itemBinding = ItemBinding.<OnlineExamEntity>of(com.velmemex.exam.BR.onlineExam, R.layout.item_online_exam).bindExtra(com.velmemex.exam.BR.itemClickListener, itemClickListener);
    public final ObservableList<OnlineExamEntity> exams = new ObservableArrayList<>();

    private int nextPage = 0;
    /**
     * Set on reset and cleared when the next non-empty page arrives, so the old rows stay on
     * screen until replacement data has been received.
     */
    private boolean isResetList = true;
    /**
     * Updated from each non-empty response; once it is false, non-reset requests return early.
     */
    private boolean hasNextPage = true;


    public OnlineExamViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * With isReset, nextPage goes to 0 and is then raised to 1, so a reset always fetches page 1.
     * For example, a reset asks for page 1 and two load-mores ask for pages 2 and 3; if page 3
     * reported no next page, a further load-more returns without a request.
     */
    public void requestNextPage(boolean isReset) {
        if (isReset) {
            this.isResetList = true;
            nextPage = 0;
            hasNextPage = true;
        }

        if (!hasNextPage) {
            return;
        }

        nextPage = nextPage + 1;
        getOnlineExamPaperList();
    }

    public void jumpH5Exam(OnlineExamEntity examEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("PaperId", examEntity.getPaperId());
        bundle.putInt("QuestionType", 0);
        bundle.putInt("ShowType", 5);//线上考试为5
        bundle.putInt("showAnswer",0);
        bundle.putString("PaperName", examEntity.getPaperName());
        startActivity(ExaminationActivity.class, bundle);
    }

    public void getOnlineExamPaperList() {
        GetTestPaperListRequest request = new GetTestPaperListRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        request.setPage(nextPage);
        request.setPageSize(pageSize);
        RetrofitClient.getInstance().create(ExamBankService.class)
                .GetTestPaperListForApp(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<GetTestPaperListResponse>(this) {
                    @Override
                    public void onSuccess(GetTestPaperListResponse getTestPaperListResponse) {
                        // A null, missing or empty page list leaves exams, hasNextPage and
                        // isResetList unchanged.
                        if (getTestPaperListResponse != null && getTestPaperListResponse.getPaperList() != null && !getTestPaperListResponse.getPaperList().isEmpty()) {
                            hasNextPage = getTestPaperListResponse.isHasNextPage();
                            for (OnlineExamEntity exam : getTestPaperListResponse.getPaperList()) {
                                // Splits the time text at "至" and puts a line break before the
                                // separator, so "A至B" becomes "A\n至B"; any text after a second
                                // separator is dropped.
                                if (exam.getTime().contains("至")) {
                                    String[] times = exam.getTime().split("至");
                                    exam.setTime(times[0] + "\n至" + times[1]);
                                }
                            }
                            // The first non-empty page after a reset replaces the list, and later
                            // pages are appended to it.
                            if (isResetList) {
                                exams.clear();
                                isResetList = false;
                            }
                            exams.addAll(getTestPaperListResponse.getPaperList());
                        }
                    }
                });
    }

    private void getEntryExam(final OnlineExamEntity exam) {
        log("获取接口是否能访问成功");
        final GetEntryExamtRequest request = new GetEntryExamtRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        request.setPaperId(exam.getPaperId());
        RetrofitClient.getInstance().create(ExamBankService.class)
                .GetEntryExam(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<GetEntryExamResponse>(OnlineExamViewModel.this) {
                    @Override
                    public void onSuccess(GetEntryExamResponse getEntryExamResponse) {
                        log("接口访问成功");
                        // When the server requires face comparison, the class, paper id and paper
                        // name are handed to FaceRecognitionActivity along with a function type
                        // code; otherwise the exam opens directly.
                        if (getEntryExamResponse.isCompareFace()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("BUNDLE_KEY_FUNCTION_TYPE", 37000);
                            bundle.putInt("classId", UserClassInfoUtils.getUserSelectClassId());
                            bundle.putInt("PaperId", exam.getPaperId());
                            bundle.putString("PaperName", exam.getPaperName());
                            startActivity(FaceRecognitionActivity.class, bundle);

                        } else {
                            jumpH5Exam(exam);
                        }

                    }
                });
    }

    private void log(String s) {
        // Prefixes every message with the view model name so its entries can be filtered in the
        // log.
        KLog.i("Kestrel:OnlineExamViewModel:" + s);
    }

}
