/*
 * Runs the chapter practice screen in two chained requests. The first fetches the class's courses,
 * fills the inherited tab row and makes the first course current. The second fetches that course's
 * chapters and flattens them into one row list, each chapter row followed by its section rows. A
 * tab tap arrives through Messenger as a position, moves the selection and reloads. mCourses and
 * mCurrentCourseId are the state shared by both replies and the tap handler.
 */
package com.velmemex.exam.viewModel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.adapter.ChapterPracticeAdapter;
import com.velmemex.exam.adapter.TestCourseNameAdapter;
import com.velmemex.exam.entity.ChapterPracticeEntity;
import com.velmemex.exam.entity.ClassCourseInfoBean;
import com.velmemex.exam.request.ClassCourseInfoRequest;
import com.velmemex.exam.request.TestPaperRequest;
import com.velmemex.exam.service.ExamBankService;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Chapter practice of the selected class: course tabs, and for the current course its chapters
 * with their sections' practice progress. The first chapter is opened.
 */
public class ChapterPracticeViewModel extends CourseNameBaseViewModel {
    /**
     * Stored from the constructor; both adapters are built with this same context.
     */
    private final Context mContext;
    /**
     * Null until the first course reply, and null again if a reply has no list. getChapterPractice
     * and the tap handler read null as not loaded.
     */
    private List<ClassCourseInfoBean> mCourses;
    /**
     * Course whose chapters are shown; it stays 0 until courses arrive.
     */
    private int mCurrentCourseId;
    public ChapterPracticeAdapter<PracticeItemViewModel> adapter;
    /**
     * Cleared and refilled on each load; itemBinding and the chapter adapter render it.
     */
    public ObservableArrayList<PracticeItemViewModel> observableArrayList = new ObservableArrayList<>();
    public ObservableInt noDataVisible = new ObservableInt(View.GONE);
    /**
     * Chooses the layout and variable per row: mType 0 is a chapter header, and any other value is
     * a section row.
     */
    public ItemBinding<PracticeItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<PracticeItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, PracticeItemViewModel item) {
            if (item.mType == 0) {
                itemBinding.set(BR.groupViewModel2, R.layout.item_group_for_chapter_practice2);
            } else {
                itemBinding.set(BR.childrenModel2, R.layout.item_child_for_chapter_practice2);
            }
        }
    });

    public ChapterPracticeViewModel(@NonNull Application application, Context context) {
        super(application);
        mContext = context;
        nameAdapter = new TestCourseNameAdapter<>(context);
        adapter = new ChapterPracticeAdapter<>(context);
    }

    public void initData() {
        // Loading the courses and registering for tab taps happen together. A tap that arrives
        // before the course reply is stopped by the guard below.
        getClassCourseInfo();
        Messenger.getDefault().register(this, "TEXT_COURSE_CHANGE_REFRESH", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer position) {
                // Guards against taps that come before courses load or carry a stale position. For
                // example, with 3 courses a position of 3 returns at once.
                if (mCourses == null || position < 0 || position >= mCourses.size()) {
                    return;
                }
                mCurrentCourseId = mCourses.get(position).getCourseId();
                for (int i = 0; i < observableNameList.size(); i++) {
                    TestCourseNameViewModel nameViewModel = (TestCourseNameViewModel) observableNameList.get(i);
                    nameViewModel.isSelected.set(i == position);
                    // Putting the same item back fires a list change, so tab i redraws with its
                    // new isSelected.
                    observableNameList.set(i, nameViewModel);
                }
                // Emptied now so the old course's rows vanish while the new ones load.
                observableArrayList.clear();
                getChapterPractice();
            }
        });
    }

    private void getClassCourseInfo() {
        // The token and class id are read at call time, so a class switch is picked up on the next
        // load.
        ClassCourseInfoRequest request = new ClassCourseInfoRequest(UserInfoUtils.getToken(), UserClassInfoUtils.getUserSelectClassId());
        RetrofitClient.getInstance().create(ExamBankService.class).GetClassCourseInfo(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<ClassCourseInfoBean>>(this) {
                    @Override
                    public void onSuccess(List<ClassCourseInfoBean> courses) {
                        mCourses = courses;
                        // The tabs are rebuilt from scratch. With no courses the rows are cleared,
                        // the no-data view is shown and no chapter request is made.
                        observableNameList.clear();
                        if (courses == null || courses.isEmpty()) {
                            observableArrayList.clear();
                            noDataVisible.set(View.VISIBLE);
                            return;
                        }
                        // The first course becomes current, and only its tab is built selected.
                        mCurrentCourseId = courses.get(0).getCourseId();
                        for (int i = 0; i < courses.size(); i++) {
                            observableNameList.add(new TestCourseNameViewModel(ChapterPracticeViewModel.this,
                                    courses.get(i).getCourseName(), courses.get(i).getCourseId(), i == 0));
                        }
                        getChapterPractice();
                    }
                });
    }

    /** Loads the chapters of the current course and replaces the rows. */
    public void getChapterPractice() {
        // Without courses there is no course id, so it loads them instead, and that reply calls
        // back here.
        if (mCourses == null) {
            getClassCourseInfo();
            return;
        }
        TestPaperRequest request = new TestPaperRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        request.setCourseId(mCurrentCourseId);
        // Captured for the check in the reply. If course A is tapped and then B, and A's reply
        // comes last, A's reply is ignored.
        final int courseId = mCurrentCourseId;
        RetrofitClient.getInstance().create(ExamBankService.class).getChapterPractice(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<ChapterPracticeEntity>>(this) {
                    @Override
                    public void onSuccess(List<ChapterPracticeEntity> chapters) {
                        // A reply for a course that is no longer chosen is dropped.
                        if (courseId != mCurrentCourseId) {
                            return;
                        }
                        observableArrayList.clear();
                        if (chapters != null) {
                            for (ChapterPracticeEntity chapter : chapters) {
                                // A chapter row uses the short constructor. A chapter with a null
                                // section list keeps just this row.
                                observableArrayList.add(new PracticeItemViewModel(ChapterPracticeViewModel.this, chapter.getChapterName(), chapter.getCourseId()));
                                if (chapter.getSectionList() == null) {
                                    continue;
                                }
                                for (ChapterPracticeEntity.Section s : chapter.getSectionList()) {
                                    observableArrayList.add(new PracticeItemViewModel(ChapterPracticeViewModel.this, s.getSectionName(),
                                            chapter.getCourseId(), s.getSectionId(), s.getDoneCount(), s.getQuestionCount(), s.getStatus()));
                                }
                            }
                        }
                        noDataVisible.set(observableArrayList.isEmpty() ? View.VISIBLE : View.GONE);
                        if (!observableArrayList.isEmpty()) {
                            // Row 0 is always a chapter row, because each chapter adds its own row
                            // before its sections. Its click handler runs with a null view.
                            observableArrayList.get(0).onParentClick.onClick(null);
                        }
                    }
                });
    }
}
