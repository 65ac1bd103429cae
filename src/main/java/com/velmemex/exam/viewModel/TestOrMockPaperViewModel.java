/*
 * Loads the paged list of test or mock papers for the user's selected class, one course at a time.
 * getData first fetches the class's courses, fills the inherited course-name list with the first
 * course selected, then asks for page 1 of that course's papers. It also registers message
 * handlers that reload papers when a course tab changes and reload everything after a re-login.
 * getTestPaper sends the current page, pageSize, paperType and mCurrentCourseId, and appends each
 * returned paper to items as a row. A sequence counter, shared between sends and replies, lets
 * only replies for the latest page-1 load be appended.
 */
package com.velmemex.exam.viewModel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.AdapterNotifyUtils;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.adapter.TestCourseNameAdapter;
import com.velmemex.exam.entity.ClassCourseInfoBean;
import com.velmemex.exam.entity.TestOrMockPaperListEntity;
import com.velmemex.exam.request.ClassCourseInfoRequest;
import com.velmemex.exam.request.TestPaperRequest;
import com.velmemex.exam.response.TestOrMockPaperResponse;
import com.velmemex.exam.service.ExamBankService;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TestOrMockPaperViewModel extends CourseNameBaseViewModel {

    /**
     * Sent as the request type and handed to every row built from a reply.
     */
    public int paperType = 0;
    public int classId = 0;
    /**
     * Copied from each accepted reply; this class only writes it.
     */
    public boolean hasNextPage;
    /**
     * Page sent by getTestPaper; this class only resets it to 1 when the list starts over, and
     * otherwise sends whatever value it holds.
     */
    public int page = 1;
    public int pageSize = 6;
    /**
     * Cleared when a paper request fails and set again by an accepted reply, so it reflects the
     * latest outcome received.
     */
    public boolean requestSuccess = true;
    private Context mContext;
    public ItemBinding<TestOrMockPaperItemViewModel> itemsBinding = ItemBinding.of(BR.testOrMockItemViewModel, R.layout.exam_item_test_or_mock_paper);
    public ObservableArrayList<TestOrMockPaperItemViewModel> items = new ObservableArrayList<>();
    /**
     * Shown when the course list comes back empty, or when no rows remain after an accepted paper
     * reply.
     */
    public ObservableInt noDataVisible = new ObservableInt(View.GONE);
    /**
     * Course whose papers are listed; set to the first course on each course load and changed only
     * by a tab message naming a different course.
     */
    private int mCurrentCourseId;
    /**
     * Last non-empty course list, read by the positions the course-change message carries, so it
     * must be loaded before a non-negative position arrives.
     */
    private List<ClassCourseInfoBean> mCourses;
    /**
     * Raised once per page-1 send, and each reply compares its captured copy with it.
     */
    private int mPaperRequestSeq;

    public TestOrMockPaperViewModel(@NonNull Application application,Context context) {
        super(application);
        mContext = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The adapter is built here, then every change to the course-name list is forwarded to it,
        // including the same-object set calls used to move the selection.
        nameAdapter = new TestCourseNameAdapter<>(mContext);
        observableNameList.addOnListChangedCallback(AdapterNotifyUtils.getListChangedCallback(nameAdapter));

    }

    public void getData(){
        getClassCourseInfo();
        // Position -1 reloads the current course from page 1; any other position switches to that
        // course, and nothing happens if that course is already current.
        Messenger.getDefault().register(this, "TEXT_COURSE_CHANGE_REFRESH", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer position) {
                if (position == -1){
                    items.clear();
                    page = 1;
                    getTestPaper();
                }else {
                    // For example, with courses 11 and 12 and 11 current, position 1 clears the
                    // rows, sets mCurrentCourseId to 12 and asks for page 1 of course 12.
                    if (mCurrentCourseId != mCourses.get(position).getCourseId()) {
                        items.clear();
                        mCurrentCourseId = mCourses.get(position).getCourseId();
                        page = 1;
                        getTestPaper();
                        // Only the tapped index keeps isSelected true; setting each element back
                        // to itself raises a list change that reaches the callback added in
                        // onCreate.
                        for (int i = 0;i<observableNameList.size();i++){
                            TestCourseNameViewModel nameViewModel = (TestCourseNameViewModel) observableNameList.get(i);
                            if (position == i){
                                nameViewModel.isSelected.set(true);
                                observableNameList.set(i,nameViewModel);
                            }else {
                                nameViewModel.isSelected.set(false);
                                observableNameList.set(i,nameViewModel);
                            }
                        }
                    }
                }
            }
        });
        // After a re-login the courses are fetched again; that reply rebuilds the names, resets
        // the current course to the first one and reloads papers.
        Messenger.getDefault().register(this, "RELOGIN_FRESH_VIEW_KEY", new BindingAction() {
            @Override
            public void call() {
                items.clear();
                page = 1;
                getClassCourseInfo();
            }
        });
    }

    public void getTestPaper() {
        TestPaperRequest request = new TestPaperRequest();
        // The class comes from UserClassInfoUtils, not from the classId field.
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        request.setType(paperType);
        request.setToken(UserInfoUtils.getToken());
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setCourseId(mCurrentCourseId);
        // Page 1 starts the list over, so replies to requests sent before it are stale; later
        // pages keep the current sequence and are all appended.
        final int requestSeq = page == 1 ? ++mPaperRequestSeq : mPaperRequestSeq;
        RetrofitClient.getInstance().create(ExamBankService.class).getTestPaper(
                request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<TestOrMockPaperResponse>(this) {
                    @Override
                    public void onSuccess(TestOrMockPaperResponse response) {
                        // A response from before the list last started over is dropped.
                        if (requestSeq != mPaperRequestSeq) {
                            return;
                        }
                        hasNextPage = response.isHasNextPage();
                        requestSuccess = true;
                        List<TestOrMockPaperListEntity> list = response.getTestPaperModelList();
                        // Rows are only appended, so a page-1 load relies on items being cleared
                        // first, as the message handlers do before reloading.
                        for (TestOrMockPaperListEntity entity : list) {
                            TestOrMockPaperItemViewModel itemViewModel = new TestOrMockPaperItemViewModel(TestOrMockPaperViewModel.this, entity, paperType, mCurrentCourseId);
                            items.add(itemViewModel);
                        }
                        // Set from the whole list, so an empty load-more page keeps the rows shown.
                        noDataVisible.set(items.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Set back to true by the next successful response.
                        super.onError(e);
                        requestSuccess = false;
                    }
                });
    }

    private void getClassCourseInfo() {
        ClassCourseInfoRequest request = new ClassCourseInfoRequest(UserInfoUtils.getToken(), UserClassInfoUtils.getUserSelectClassId());
        RetrofitClient.getInstance().create(ExamBankService.class).GetClassCourseInfo(
                request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<List<ClassCourseInfoBean>>(TestOrMockPaperViewModel.this) {
            @Override
            public void onSuccess(List<ClassCourseInfoBean> classCourseInfoBeans) {
                dismissDialog();
                // An empty course list shows the no-data view and leaves the names, mCourses,
                // mCurrentCourseId and items as they were, and no paper request is sent.
                if (classCourseInfoBeans.size() > 0) {
                    mCourses = classCourseInfoBeans;
                    observableNameList.clear();
                    for (int i = 0; i < classCourseInfoBeans.size(); i++) {
                        if (classCourseInfoBeans.size() > 0 && i == 0){
                            mCurrentCourseId = classCourseInfoBeans.get(0).getCourseId();
                        }
                        // Only the first course is built selected, matching the mCurrentCourseId
                        // set just above.
                        TestCourseNameViewModel viewModel = new TestCourseNameViewModel(TestOrMockPaperViewModel.this,
                                classCourseInfoBeans.get(i).getCourseName(),
                                classCourseInfoBeans.get(i).getCourseId(),
                                (classCourseInfoBeans.size() > 0 && i == 0)
                        );
                        observableNameList.add(viewModel);
                    }
                    // 获取试卷列表
                    getTestPaper();

                } else {
                    noDataVisible.set(View.VISIBLE);
                }
            }
        });
    }
}
