/*
 * Backs the course download screen: initData loads the course's ware list and flattens it into
 * observableChapterList as one group item per ware followed by one child item per section, and an
 * adapter is notified of every list change. Items bind to a group layout or a child layout by
 * type. downloadAllCommand toggles isDownloadAll, starting or pausing downloads on child items
 * that have video; the flag starts true when the download manager is already busy. initData must
 * run before the adapter or the download manager is used, since it creates them.
 */
package com.velmemex.course.viewModel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.download.DownloadService;
import com.velmemex.base.download.MyDownloadManager;
import com.velmemex.base.utils.AdapterNotifyUtils;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.Utils.CourseUtils;
import com.velmemex.course.adapter.CourseDownloadAdapter;
import com.velmemex.course.request.CourseWareListRequest;
import com.velmemex.course.service.CourseService;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class CourseDownloadViewModel extends BaseViewModel {

    public ObservableBoolean isDownloadAll = new ObservableBoolean(false);

    /* 类型，0代表一级，1代表二级 */
    public OnItemBindClass<DownloadItemViewModel> itemBinding = new OnItemBindClass<DownloadItemViewModel>()
            .map(DownloadItemViewModel.class, new OnItemBind<DownloadItemViewModel>() {
                @Override
                public void onItemBind(ItemBinding itemBinding, int position, DownloadItemViewModel item) {
                    // Type 0 is a ware group and binds to the group layout; any other type binds
                    // to the child layout.
                    if (item.mType == 0) {
                        itemBinding.set(BR.downloadGroupViewModel, R.layout.item_group_for_chapter_download);
                    } else {
                        itemBinding.set(BR.downloadChildrenModel, R.layout.item_child_for_chapter_download);
                    }
                }
            });
    public ObservableList<DownloadItemViewModel> observableChapterList = new ObservableArrayList<>();

    public CourseDownloadAdapter<DownloadItemViewModel> chapterAdapter;

    private Context mContext;

    public BindingCommand downloadAllCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Only child items (type 1) that have video and whose downloadFlag is not FINISH are
            // told to download, so finished sections are not restarted.
            if(!isDownloadAll.get()){
                for (DownloadItemViewModel model:observableChapterList){
                    KLog.e("下载:"+model.mChapterName+"  type:"+model.getType()+"  hasVideo:"+model.mIsHasVideo
                    +" flag:"+String.valueOf(model.downloadFlag.get()));
                    if(model.getType()==1&&model.mIsHasVideo&& !Objects.equals(model.downloadFlag.get(), CourseUtils.DOWNLOAD_STATUS.FINISH)){
                        model.downloadAll();
                    }
                }
                // Set after the loop, so the flag is true even when no item qualified.
                isDownloadAll.set(true);
            }else{
                // Every child with video gets pauseAll, whatever its status.
                for (DownloadItemViewModel model:observableChapterList){
                    if(model.getType()==1&&model.mIsHasVideo){
                        model.pauseAll();
                    }
                }
                isDownloadAll.set(false);
            }
        }
    });

    public BindingCommand cancelCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    private MyDownloadManager mDownloadManager;


    public CourseDownloadViewModel(@NonNull Application application, Context context) {
        super(application);
        mContext = context;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }


    public void initData(final int courseId) {
        // A busy manager opens the screen with isDownloadAll already true.
        mDownloadManager = DownloadService.getDownloadManager(mContext);
        if (mDownloadManager.isBusyWithNoToast()) {
            isDownloadAll.set(true);
        }
        chapterAdapter = new CourseDownloadAdapter<>(mContext);
        // List changes are forwarded to chapterAdapter, so each add and clear in onSuccess updates
        // the adapter.
        observableChapterList.addOnListChangedCallback(AdapterNotifyUtils.getListChangedCallback(chapterAdapter));
        CourseWareListRequest courseWareListRequest
                = new CourseWareListRequest(
                UserInfoUtils.getToken(),
                courseId,
                0,
                UserInfoUtils.getTrainingInstitutionId(),
                UserClassInfoUtils.getUserSelectClassId()
        );
        // The request is bound to the view lifecycle and scheduled through RxUtils; results arrive
        // in onSuccess.
        RetrofitClient.getInstance().create(CourseService.class).GetCourseWareList(courseWareListRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))//请求与View周期同步
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .subscribe(new BaseObserver<CourseWareBean>(this) {
                    @Override
                    public void onSuccess(CourseWareBean payItemListBean) {
                        // Clearing first keeps a repeated initData from duplicating items.
                        // Example: a ware with two sections adds [group, child, child].
                        observableChapterList.clear();
                        for (CourseWareBean.WareModel wareModel:payItemListBean.getWareList()){
                            DownloadItemViewModel downloadItemViewModel
                                    = new DownloadItemViewModel(CourseDownloadViewModel.this, wareModel.getWareId(),
                                    wareModel.getWareName(),0, null);
                            observableChapterList.add(downloadItemViewModel);
                            for (CourseWareBean.CourseSection section : wareModel.getCourseSectionList()) {
                                DownloadItemViewModel childModel
                                        = new DownloadItemViewModel(CourseDownloadViewModel.this, wareModel.getWareId(),
                                        section.getSectionName(),1, section);
                                childModel.setmCourseImgUrl(payItemListBean.getCourseImgUrl());
                                childModel.setmTeacherName(payItemListBean.getTeacherName());
                                childModel.setCourseId(courseId);
                                observableChapterList.add(childModel);
                                // setDownloadInfo runs after the child has been added and after
                                // its image, teacher name and course id have been set.
                                childModel.setDownloadInfo();
                            }
                        }
                        // After 200 ms the first item, if there is one, gets openFirst; an empty
                        // ware list leaves nothing to open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(observableChapterList.size()>0){
                                    observableChapterList.get(0).openFirst();
                                }
                            }
                        },200);

                    }
                });
    }

    /**
     * Null until initData has run.
     */
    public MyDownloadManager getmDownloadManager(){
        return mDownloadManager;
    }

}
