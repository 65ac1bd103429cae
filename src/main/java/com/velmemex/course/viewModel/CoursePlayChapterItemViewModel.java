/*
 * Builds the chapter pane of the course play page as a flat, multi-type list in which each chapter
 * header is followed by rows for its sections, merged with local download progress. initData first
 * starts a course-permission request whose account status later gates downloadCommand, then
 * rebuilds observableCapterList through a CourseChapterPlayAdapter. Only sections of the chapter
 * matching mChapterId become full section rows, and the others become placeholder rows. Both
 * commands hand off to other screens through the parent CoursePlayViewModel, first raising its
 * isJumpOtherFunction flag.
 */
package com.velmemex.course.viewModel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.DownloadInfoBean;
import com.velmemex.base.download.DownloadService;
import com.velmemex.base.utils.AdapterNotifyUtils;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.Utils.CourseUtils;
import com.velmemex.course.activity.CourseDownloadActivity;
import com.velmemex.course.adapter.CourseChapterPlayAdapter;
import com.velmemex.course.bean.CourseAuthResp;
import com.velmemex.course.request.CourseAuthReq;
import com.velmemex.course.service.CourseService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Describe:左侧章节
 */

public class CoursePlayChapterItemViewModel extends CoursePlayBaseViewModel {

    public CourseChapterPlayAdapter<MultiItemViewModel> capterAdapter;

    private static final String TAG = "CoursePlayChapterItemViewModel";

    /**
     * The layout is chosen by each item's type string: "capter_item" gives the chapter header and
     * "section_item" the section row. Any other value, such as the "null_item" set in initData,
     * falls through to the placeholder layout.
     */
    public ItemBinding<MultiItemViewModel> itemCapterBinding = ItemBinding.of(new OnItemBind<MultiItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MultiItemViewModel item) {
            //通过item的类型, 动态设置Item加载的布局
            String type = (String) item.getItemType();
            if (type.equals("capter_item")) {
                itemBinding.set(BR.courseChapterViewModel, R.layout.course_chapter_item);
            } else if (type.equals("section_item")) {
                itemBinding.set(BR.coursePlaySectionViewModel, R.layout.course_play_section_view);
            } else {
                itemBinding.set(BR.courseChapterPlayNullViewModel, R.layout.course_capter_play_null_item);
            }
        }
    });

    // 下载的hendler管理
    Map<Integer, HttpHandler<File>> mHttpHandler;


    private Context mContext;
    private CoursePlayViewModel mViewModel;
    /**
     * Stays 0 until checkPermission's response arrives; 0 matches no case in downloadCommand, so a
     * tap before then does nothing.
     */
    private int permissionType = 0;

    public CoursePlayChapterItemViewModel(Application application, int courseId, int chapterId, int sectionId, Context context, String courseName, CoursePlayViewModel courseViewModel) {
        super(application, courseId, chapterId, sectionId, context, courseName);
        mContext = context;
        mCourseId = courseId;
        mCourseName = courseName;
        mViewModel = courseViewModel;
    }

    @Override
    public void initData(CourseWareBean allChapters, CoursePlayViewModel courseViewModel) {
        //获取课程权限
        checkPermission();

        mHttpHandler = new HashMap<>();
        //下载记录
        List<DownloadInfoBean> downloadList = DownloadService.getDownloadManager(mContext)
                .getDownloadInfoList();
        capterAdapter = new CourseChapterPlayAdapter<>(mContext);
        // The adapter's callback is registered before clear so that the clear and every add below
        // reach the adapter.
        observableCapterList.addOnListChangedCallback(AdapterNotifyUtils.getListChangedCallback(capterAdapter));
        observableCapterList.clear();

        // Flat layout example: if chapter A has 3 sections and chapter B has 2, A's header sits at
        // index 0 with its sections at 1 to 3, and B's header sits at 4 with its sections at 5 and
        // 6.
        for (int i = 0; i < allChapters.getWareList().size(); i++) {
            CourseWareBean.WareModel wareModel = allChapters.getWareList().get(i);
            final boolean isSelected;
            if (wareModel.getWareId() == mChapterId) {
                isSelected = true;
            } else {
                isSelected = false;
            }
            CourseChapterViewModel chapterItem = new CourseChapterViewModel(this, mContext, wareModel.getWareName(), isSelected, mCourseName);
            chapterItem.multiItemType("capter_item");
            observableCapterList.add(chapterItem);
            // Index of the chapter header just added; every section row of this chapter is given
            // it as its position.
            int position = observableCapterList.size() - 1;

            for (int k = 0; k < wareModel.getCourseSectionList().size(); k++) {
                CourseWareBean.CourseSection section = wareModel.getCourseSectionList().get(k);
                // Download state is copied from the first record whose section id matches,
                // changing the bean from allChapters in place; a section with no record keeps its
                // own values.
                for (DownloadInfoBean downloadInfoBean : downloadList) {
                    if (downloadInfoBean.getSectionId() == section.getSectionId()) {
                        section.setHandler(downloadInfoBean.getHandler());
                        section.setState(downloadInfoBean.getState());
                        section.setProgress(downloadInfoBean.getProgress());
                        section.setTotal(downloadInfoBean.getFileLength());
                        break;
                    }
                }

                MultiItemViewModel sectionItem;
                // Only the chapter being played gets interactive section rows, with the row for
                // mSectionId marked current; sections of other chapters use the placeholder type
                // and are always unselected.
                if (wareModel.getWareId() == mChapterId) {

                    final boolean isCurrentSelected;
                    if (section.getSectionId() == mSectionId) {
                        isCurrentSelected = true;
                    } else {
                        isCurrentSelected = false;
                    }
                    sectionItem = new CoursePlaySectionViewModel(this, mContext, section, CourseUtils.getUserSelecCourseID(), wareModel.getWareId(), position, isCurrentSelected);
                    sectionItem.multiItemType("section_item");
                } else {
                    sectionItem = new CourseChapterPlayNullViewModel(this, mContext, section, CourseUtils.getUserSelecCourseID(), wareModel.getWareId(), position, false);
                    sectionItem.multiItemType("null_item");
                }
                observableCapterList.add(sectionItem);


            }
        }

    }

    @Override
    public void initData(String webUrl) {

    }

    /**
     * Sends the selected class id, the selected course id and the user token, and on success
     * stores the returned account status, which downloadCommand reads later.
     */
    private void checkPermission() {
        CourseAuthReq req = new CourseAuthReq();
        req.setClassId(UserClassInfoUtils.getUserSelectClassId());
        req.setCourseId(CourseUtils.getUserSelecCourseID());
        req.setToken(UserInfoUtils.getToken());
        RetrofitClient.getInstance().create(CourseService.class)
                .GetCoursePermission(req)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<CourseAuthResp>(null) {
                    @Override
                    public void onSuccess(CourseAuthResp response) {
                        permissionType = response.getAccountStatus();
                    }
                });
    }

    //进入评价页面命令
    public BindingCommand evaluationCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            mViewModel.isJumpOtherFunction.set(true);
            Bundle bundle = new Bundle();
            bundle.putInt("CourseId", mCourseId);
            bundle.putBoolean("showTitle", true);
            Class<?> aClass = null;
            // navigation() on this route returns an object of which only the class name is used.
            // That name is passed to startContainerActivity as the screen to show, together with
            // the course id and the showTitle flag.
            aClass = ARouter.getInstance().build("/LiveFragment/Eva").navigation().getClass();

            String destination = aClass.getCanonicalName();
            mViewModel.startContainerActivity(destination, bundle);
        }
    });

    //暂存下载命令
    public BindingCommand downloadCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Account status 1 opens CourseDownloadActivity for this course, and 2 and 3 show a
            // toast; any other value, including the initial 0, is ignored.
            switch (permissionType) {
                case 2://未开课
                    ToastUtils.showShortSafe(R.string.study_account_has_not_opening);
                    break;
                case 1://有效
                    mViewModel.isJumpOtherFunction.set(true);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CourseId", mCourseId);
                    mViewModel.startActivity(CourseDownloadActivity.class, bundle);
                    break;
                case 3://过期
                    ToastUtils.showShortSafe(R.string.study_account_out_date);
                    break;
            }
        }
    });

}
