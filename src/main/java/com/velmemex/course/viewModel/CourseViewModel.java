/*
 * Drives the course screen by loading the selected class's courses into a strip of course-name
 * items, then loading the chosen course's detail (teacher, description) and its chapter/section
 * tree into observableCapterList. The Messenger registrations in onCreate are the entry points:
 * class change, relogin, a course picked in the strip or on the more-course page, a chapter
 * refresh and a config refresh. The usual chain is getClassCourseInfo, which saves a selected
 * course, then getCourseInfo and getClassConfig, and getClassConfig in turn calls
 * getAppIndexChapterList. Shared state ties these together: the saved course id read through
 * CourseUtils, mChapterId choosing which chapter's sections are expanded, mCurrentCourseName
 * passed to every chapter row, and mCourseInfo read by the teacher-name callback and the detail
 * command.
 */
package com.velmemex.course.viewModel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.DefinitionBean;
import com.velmemex.base.bean.DefinitionListBean;
import com.velmemex.base.utils.AdapterNotifyUtils;
import com.velmemex.base.utils.RecycleViewDivider;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.Utils.CourseUtils;
import com.velmemex.course.adapter.CourseChapterAdapter;
import com.velmemex.course.adapter.CourseNameAdapter;
import com.velmemex.course.bean.AppIndexChapterListBean;
import com.velmemex.course.bean.ClassConfigResponse;
import com.velmemex.course.bean.ClassCourseInfoBean;
import com.velmemex.course.bean.CourseInfoBean;
import com.velmemex.course.bean.CoursesNameBean;
import com.velmemex.course.databinding.FragmentCourseBinding;
import com.velmemex.course.fragment.CourseDetailFragment;
import com.velmemex.course.fragment.MoreCourseFragment;
import com.velmemex.course.request.AppIndexChapterListRequest;
import com.velmemex.course.request.ClassConfigRequest;
import com.velmemex.course.request.ClassCourseInfoRequest;
import com.velmemex.course.request.CourseInfoRequest;
import com.velmemex.course.service.CourseService;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class CourseViewModel extends CourseBaseViewModel {
    /**
     * Chapter whose sections are built as full section rows; 0 means none chosen, so the first
     * chapter is expanded instead. Class and course changes reset it to 0, and
     * "course_current_chapter_refresh" sets it.
     */
    private int mChapterId = 0;
    //标题
    public CourseNameAdapter<ItemViewModel> nameAdapter;
    //章节
    public CourseChapterAdapter<MultiItemViewModel> capterAdapter;
    /**
     * Every course-name row uses the same layout and binding variable, so position and item are
     * ignored.
     */
    public ItemBinding<ItemViewModel> itemNameBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.courseNameViewModel, R.layout.course_name_item);
        }
    });
    /**
     * Picks the row layout from the String type each item was given before being added:
     * "capter_item" is a chapter header, "section_item" an expanded section, and anything else, in
     * practice "null_item", the collapsed placeholder layout.
     */
    public ItemBinding<MultiItemViewModel> itemCapterBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            String type = (String) item.getItemType();
            if (type.equals("capter_item")) {
                itemBinding.set(BR.courseChapterViewModel, R.layout.course_chapter_item);
            } else if (type.equals("section_item")) {
                itemBinding.set(BR.courseSectionViewModel, R.layout.course_section_item);
            } else {
                itemBinding.set(BR.courseChapterNullViewModel, R.layout.course_chapter_null_item);
            }
        }
    });
    //课程标题集合
    public ObservableList<ItemViewModel> observableNameList = new ObservableArrayList<>();
    public ObservableField<String> teacherName = new ObservableField<>("");
    public ObservableField<String> teacherHead = new ObservableField<>("");

    /**
     * Set false when the class has no courses and back to true once a non-empty course list
     * arrives.
     */
    public ObservableBoolean courseVisible = new ObservableBoolean(true);
    /**
     * Set false when the last chapter-list response produced no rows at all.
     */
    public ObservableBoolean chapterVisible = new ObservableBoolean(true);

    /**
     * Visibility of the more-courses entry, VISIBLE only when the class has more than four
     * courses.
     */
    public ObservableInt visible = new ObservableInt(View.GONE);

    /**
     * Stays null until the first getCourseInfo response; the teacherName callback and
     * courseDetailCommand read it.
     */
    private CourseInfoBean mCourseInfo;
    /**
     * Full course list from the last class fetch, handed unchanged to the more-course page so its
     * positions match observableNameList.
     */
    private List<ClassCourseInfoBean> mCourses = new ArrayList<>();
    private FragmentCourseBinding mBinding;
    private Context mContext;
    /**
     * Name of the selected course, passed into every chapter and section row built afterwards.
     */
    private String mCurrentCourseName;

    /**
     * Keeps the fragment binding and context so the callbacks below can change views and scroll
     * the course strip directly.
     */
    public CourseViewModel(@NonNull Application application, Context context, FragmentCourseBinding binding) {
        super(application);
        mContext = context;
        mBinding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        nameAdapter = new CourseNameAdapter<>(mContext);
        capterAdapter = new CourseChapterAdapter<>();
        // One-pixel transparent divider spacing the horizontal course strip.
        mBinding.moreCourseRecycler.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.transparent)));
        // Forwards every change of the name list to nameAdapter, so the adapter must exist before
        // this registration.
        observableNameList.addOnListChangedCallback(AdapterNotifyUtils.getListChangedCallback(nameAdapter));

        // Payload is the tapped position in the course strip; mChapterId goes back to 0 so the new
        // course opens with its first chapter expanded.
        Messenger.getDefault().register(this, "course_change_refresh", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer positon) {
                mChapterId = 0;
                freshCourseSelect(positon);
            }
        });

        observableCapterList.addOnListChangedCallback(AdapterNotifyUtils.getListChangedCallback(capterAdapter));

        // Same key is registered twice, with and without an Integer payload, and both forms reset
        // the chapter and reload the class's course list.
        Messenger.getDefault().register(this, "USER_SELECT_CLASS_INFO_CHANGED", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                mChapterId = 0;
                freshCourseData();
            }
        });

        // TopBarViewModel sends the class change without a payload.
        Messenger.getDefault().register(this, "USER_SELECT_CLASS_INFO_CHANGED", new BindingAction() {
            @Override
            public void call() {
                mChapterId = 0;
                freshCourseData();
            }
        });

        // Reloads the class config and, through it, the chapters; the loading dialog is hidden on
        // a fixed 1000 ms timer, not when the request returns.
        Messenger.getDefault().register(this, "course_list_refresh", new BindingAction() {
            @Override
            public void call() {
                showLoadingDialog();
                getClassConfig();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                    }
                }, 1000);
            }
        });
        // Only records the chapter id; the expansion shows up the next time getAppIndexChapterList
        // rebuilds the list.
        Messenger.getDefault().register(this, "course_current_chapter_refresh", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer integer) {
                mChapterId = integer;
            }
        });
        // Payload is the position picked on the more-course page; a course that is already
        // selected is ignored, otherwise only that position is marked selected before loading it.
        // With six courses and position 2, items 0, 1, 3, 4 and 5 are cleared.
        Messenger.getDefault().register(this, "more_course_change_refresh", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer positon) {
                if (((CourseNameViewModel) observableNameList.get(positon)).isSelected.get()) {
                    return;
                }
                for (int i = 0; i < observableNameList.size(); i++) {
                    CourseNameViewModel courseNameViewModel = (CourseNameViewModel) observableNameList.get(i);
                    if (positon == i) {
                        courseNameViewModel.isSelected.set(true);
                        // Setting the same item back at its index fires an item-changed event so
                        // the adapter rebinds that row.
                        observableNameList.set(i, courseNameViewModel);
                    } else {
                        courseNameViewModel.isSelected.set(false);
                        observableNameList.set(i, courseNameViewModel);
                    }
                }
                freshCourseSelect(positon);
            }
        });
        // Reloads the course list after relogin without resetting mChapterId.
        Messenger.getDefault().register(this, "RELOGIN_FRESH_VIEW_KEY", new BindingAction() {
            @Override
            public void call() {
                freshCourseData();
            }
        });
        // Lays out the teacher and introduction views whenever the teacher name changes; it reads
        // mCourseInfo, which setData always assigns before setting the name.
        teacherName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String name = teacherName.get();
                // No teacher: name and icon hidden, and the introduction block is shown with its
                // title aligned to the start only when there is a description.
                if (StringUtils.isEmpty(name)) {
                    mBinding.teacherName.setVisibility(View.GONE);
                    mBinding.teacherIcon.setVisibility(View.GONE);
                    if (StringUtils.isEmpty(mCourseInfo.getCourseDesc())) {
                        mBinding.introduceLayout.setVisibility(View.GONE);
                    } else {
                        mBinding.courseIntroduceTitle.setVisibility(View.VISIBLE);
                        mBinding.introduceLayout.setVisibility(View.VISIBLE);
                        mBinding.courseIntroduceTitle.setGravity(Gravity.START | Gravity.FILL_VERTICAL);
                    }
                } else {
                    // Putting the same String instance back does not fire this callback again,
                    // because ObservableField only notifies when the reference changes.
                    teacherName.set(name);
                    teacherHead.set(mCourseInfo.getTeacherHeadUrl());
                    mBinding.teacherName.setVisibility(View.VISIBLE);
                    mBinding.teacherIcon.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(mCourseInfo.getCourseDesc())) {
                        mBinding.courseIntroduceTitle.setVisibility(View.GONE);
                    } else {
                        mBinding.introduceLayout.setVisibility(View.VISIBLE);
                        mBinding.courseIntroduceTitle.setVisibility(View.VISIBLE);
                        // With a teacher shown, the introduction title is aligned to the end
                        // instead.
                        mBinding.courseIntroduceTitle.setGravity(Gravity.END | Gravity.FILL_VERTICAL);
                    }
                }
            }
        });
    }

    /**
     * Ignores positions outside the strip. The chosen course is saved before the two requests
     * because both read the saved course id through CourseUtils.
     */
    private void freshCourseSelect(int pos) {
        if (pos >= 0 && pos < observableNameList.size()) {
            mBinding.moreCourseRecycler.scrollToPosition(pos);
            CourseNameViewModel courseNameViewModel = (CourseNameViewModel) observableNameList.get(pos);
            ClassCourseInfoBean classCourseInfoBeans = new ClassCourseInfoBean();
            classCourseInfoBeans.setCourseName(courseNameViewModel.getCurrentCourseName());
            classCourseInfoBeans.setCourseId(courseNameViewModel.getCourseId());
            CourseUtils.saveSlelctedClassCourseInfo(classCourseInfoBeans);
            mCurrentCourseName = courseNameViewModel.getCurrentCourseName();
            getCourseInfo();
            getAppIndexChapterList();
        }
    }


    /**
     * Reloads the whole course list, which reselects a course and then reloads its detail and
     * chapters.
     */
    public void freshCourseData() {
        getClassCourseInfo();
    }
    public void freshCurrentCourseData(){
        getClassCourseInfo();
    }

    /**
     * Stores the class's watch-in-order flag, its type and the practice correct rate, then
     * rebuilds the chapter list so new rows are built after these settings are stored.
     */
    private void getClassConfig() {

        ClassConfigRequest classConfigRequest = new ClassConfigRequest();
        classConfigRequest.setClassId(UserClassInfoUtils.getUserSelectClassId());

        RetrofitClient.getInstance().create(CourseService.class).GetClassConfig(classConfigRequest)
                .compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<ClassConfigResponse>(null) {
            @Override
            public void onSuccess(ClassConfigResponse response) {
                UserInfoUtils.setWatchInOrder(response.isWatchInOrder());
                UserInfoUtils.setWatchInOrderType(response.getWatchInOrderType());
                UserInfoUtils.setPracticeCorrectRate(response.getPracticeCorrectRate());
                getAppIndexChapterList();
            }
        });
    }

    /**
     * Requests detail for the saved course id; on success the teacher name is pushed, which
     * triggers the layout callback.
     */
    private void getCourseInfo() {

        CourseInfoRequest courseInfoRequest = new CourseInfoRequest(UserInfoUtils.getToken(), CourseUtils.getUserSelecCourseID());
        RetrofitClient.getInstance().create(CourseService.class).GetCourseInfo(courseInfoRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<CourseInfoBean>(null) {
                    @Override
                    public void onSuccess(CourseInfoBean courseInfoBeanBaseResponse) {
                        mCourseInfo = courseInfoBeanBaseResponse;
                        setData();
                    }
                });
    }

    private void setData() {
        teacherName.set(mCourseInfo.getTeacherName());
    }


    /**
     * 获取班级下的课程列表
     */
    private void getClassCourseInfo() {
        // Fetches the courses of the currently selected class and rebuilds the strip from them.
        ClassCourseInfoRequest classCourseInfoRequest = new ClassCourseInfoRequest(UserInfoUtils.getToken(), UserClassInfoUtils.getUserSelectClassId());
        RetrofitClient.getInstance().create(CourseService.class).GetClassCourseInfo(classCourseInfoRequest).
                compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<ClassCourseInfoBean>>(this) {
                    @Override
                    public void onSuccess(List<ClassCourseInfoBean> classCourseInfoBeans) {
                        mCourses = classCourseInfoBeans;
                        // Keeps the saved course if the class still has it, else falls back to the
                        // first and saves that one. Saved id 12 with ids [5, 12, 30] gives
                        // position 1; saved id 99 gives position 0 and saves course 5.
                        if (classCourseInfoBeans.size() > 0) {
                            int pos = -1;
                            for (int i = 0; i < classCourseInfoBeans.size(); i++) {
                                if (classCourseInfoBeans.get(i).getCourseId() == CourseUtils.getUserSelecCourseID()) {
                                    pos = i;
                                    break;
                                }
                            }
                            if (pos == -1) {
                                pos = 0;
                                CourseUtils.saveSlelctedClassCourseInfo(classCourseInfoBeans.get(0));
                            }
                            mCurrentCourseName = classCourseInfoBeans.get(pos).getCourseName();
                            observableNameList.clear();
                            for (int i = 0; i < classCourseInfoBeans.size(); i++) {
                                boolean isSelected = i == pos;
                                CourseNameViewModel courseNameViewModel = new CourseNameViewModel(CourseViewModel.this,
                                        classCourseInfoBeans.get(i).getCourseName(), classCourseInfoBeans.get(i).getCourseId(), isSelected);
                                observableNameList.add(courseNameViewModel);
                            }
                            // Five or more courses show the more entry; four or fewer hide it.
                            if (observableNameList.size() > 4) {
                                visible.set(View.VISIBLE);
                            } else {
                                visible.set(View.GONE);
                            }
                            mBinding.moreCourseRecycler.scrollToPosition(pos);
                            // Chapters are not requested here directly; getClassConfig loads them
                            // once the config is stored.
                            getCourseInfo();

                            getClassConfig();
                            courseVisible.set(true);
                        } else {
                            // An empty class only hides the course area; the previous name and
                            // chapter lists are left as they are.
                            courseVisible.set(false);
                        }
                    }
                });
    }

    /**
     * 获取班级下的课程下的章节目录
     */
    private void getAppIndexChapterList() {
        // Flattens the chapter tree into one list: each chapter header is followed by its
        // sections, and each section keeps parentPos, its header's index. Chapters A (two
        // sections) and B (one section) give A at 0, its sections at 1 and 2 with parentPos 0, B
        // at 3 and its section at 4 with parentPos 3.
        AppIndexChapterListRequest appIndexChapterListRequest = new AppIndexChapterListRequest(UserInfoUtils.getToken(), CourseUtils.getUserSelecCourseID(), UserClassInfoUtils.getUserSelectClassId());
        RetrofitClient.getInstance().create(CourseService.class).GetAppIndexChapterList(appIndexChapterListRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<AppIndexChapterListBean>(null) {
                    @Override
                    public void onSuccess(AppIndexChapterListBean appIndexChapterListBean) {
                        observableCapterList.clear();
                        for (int i = 0; i < appIndexChapterListBean.getChapterList().size(); i++) {
                            AppIndexChapterListBean.CChapterList cChapterList = appIndexChapterListBean.getChapterList().get(i);
                            // The boolean flag is true only for the first chapter.
                            MultiItemViewModel multiItemViewModel = new CourseChapterViewModel<>(CourseViewModel.this,
                                    mContext, cChapterList.getChapterName(), i == 0, mCurrentCourseName);
                            multiItemViewModel.multiItemType("capter_item");
                            observableCapterList.add(multiItemViewModel);
                            // Read after the header is added, so it is the header's index in the
                            // flat list.
                            int parentPos = observableCapterList.size() - 1;

                            for (int j = 0; j < cChapterList.getSectionList().size(); j++) {
                                AppIndexChapterListBean.CSectionList cSectionList = cChapterList.getSectionList().get(j);
                                // With a chosen chapter, only that chapter's sections become full
                                // section rows and all others become placeholders; with none
                                // chosen, only the first chapter's sections are expanded.
                                // mChapterId 7 expands the chapter whose id is 7.
                                if (mChapterId > 0) {

                                    if (mChapterId == cChapterList.getChapterId()) {
                                        multiItemViewModel = new CourseSectionViewModel<>(CourseViewModel.this, mContext,
                                                cSectionList, CourseUtils.getUserSelecCourseID(), cChapterList.getChapterId(), parentPos, mCurrentCourseName);
                                        multiItemViewModel.multiItemType("section_item");
                                    } else {
                                        multiItemViewModel = new CourseChapterNullViewModel(CourseViewModel.this, mContext,
                                                cSectionList, CourseUtils.getUserSelecCourseID(), cChapterList.getChapterId(), parentPos, mCurrentCourseName);
                                        multiItemViewModel.multiItemType("null_item");
                                    }
                                } else {
                                    if (i == 0) {
                                        multiItemViewModel = new CourseSectionViewModel<>(CourseViewModel.this, mContext, cSectionList, CourseUtils.getUserSelecCourseID(), cChapterList.getChapterId(), parentPos, mCurrentCourseName);
                                        multiItemViewModel.multiItemType("section_item");
                                    } else {
                                        multiItemViewModel = new CourseChapterNullViewModel(CourseViewModel.this, mContext, cSectionList, CourseUtils.getUserSelecCourseID(), cChapterList.getChapterId(), parentPos, mCurrentCourseName);
                                        multiItemViewModel.multiItemType("null_item");
                                    }
                                }
                                observableCapterList.add(multiItemViewModel);
                            }
                        }
                        // Hides the chapter area only when the response yielded no rows.
                        if (observableCapterList.size() == 0) {
                            chapterVisible.set(false);
                        } else {
                            chapterVisible.set(true);
                        }
                    }
                });
    }


    /**
     * 获取清晰度列表
     */
    public void getVideoDefinition() {
        // Does nothing once a definition is stored; otherwise fetches the list and stores the name
        // of its first entry.
        if (!TextUtils.isEmpty(UserInfoUtils.getDefinition())) {
            return;
        }
        RetrofitClient.getInstance().create(CourseService.class).
                GetVideoDefinition().compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DefinitionListBean>(null) {
                    @Override
                    public void onSuccess(DefinitionListBean definitionListBean) {
                        UserInfoUtils.setDefinition(definitionListBean.getDefinitionList().get(0).getDefinitionName());
                    }
                });
    }

    /**
     * Opens the course detail page with the current mCourseInfo as a Parcelable under
     * "KEY_COURSE_INFO".
     */
    public BindingCommand courseDetailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_COURSE_INFO", mCourseInfo);
            startContainerActivity(CourseDetailFragment.class.getCanonicalName(), bundle);
        }
    });

    /**
     * Opens the more-course page with mCourses wrapped in a Serializable CoursesNameBean under the
     * same key name.
     */
    public BindingCommand moreCourseCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            CoursesNameBean coursesNameBean = new CoursesNameBean();
            coursesNameBean.setNames(mCourses);
            bundle.putSerializable("KEY_COURSE_INFO", coursesNameBean);
            startContainerActivity(MoreCourseFragment.class.getCanonicalName(), bundle);
        }
    });
}
