/*
 * Runs a course playback screen. It builds three pager pages (chapter list, lecture and practice),
 * loads the course ware list and picks the section that matches the requested chapter and section
 * ids. It then broadcasts that section on the "course_change_video_refresh" Messenger channel. The
 * handler registered here takes each broadcast section, fills the lecture and practice pages and
 * closes the previous video's heartbeat when needed. All heartbeat calls share mKeyId:
 * enterVideoRequest clears it and stores the key the server returns, onlineVideoRequest sends it
 * during playback, and exitVideoRequest sends it with a finish flag. Setting exitVideo or
 * onlineVideo to true fires those calls, and backStatus tells the screen when it may close.
 */
package com.velmemex.course.viewModel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.HeartBeatBean;
import com.velmemex.base.request.HeartBeatRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.SharedLocalUtils;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.bean.ChangeSectionBean;
import com.velmemex.course.request.CourseWareListRequest;
import com.velmemex.course.service.CourseService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Passes itself to each BaseObserver as the error listener, so server errors reported by those
 * observers arrive in SendErrorMessage.
 */
public class CoursePlayViewModel extends BaseViewModel implements BaseObserver.ErrorMessageListener {
    @Override
    public void SendErrorMessage(int errorCode, String message) {
        // Any reported error except an invalid token makes the screen leave by posting DoBack. An
        // invalid-token error leaves backStatus unchanged.
        if (errorCode != BaseObserver.ErrorCode.TOKEN_INVALID) {
            backStatus.postValue(STATUS.DoBack);
        }

    }

    /**
     * Exit handshake states. initPage posts DoNothing and DoBack tells the screen to close.
     * ReadyBack is never set in this class; exitVideoRequest only checks for it and turns it into
     * DoBack once its call returns, whether it succeeded or failed.
     */
    public enum STATUS {
        DoNothing,
        ReadyBack,
        DoBack
    }

    //遥控器是否显示
    public ObservableBoolean isViewShow = new ObservableBoolean(true);
    //遥控器中间提示
    public ObservableField<String> viewMiddleTips = new ObservableField<>("");
    //关闭视频通知心跳
    public ObservableBoolean exitVideo = new ObservableBoolean(false);
    //发起视频通知心跳并进行开通计时
    public ObservableBoolean onlineVideo = new ObservableBoolean(false);
    //是否停止计时
    public ObservableBoolean isStopOnline = new ObservableBoolean(false);
    //是否可以显示开通年份
    public ObservableBoolean isShowYear = new ObservableBoolean(false);
    //是否需要显示音频模式切换
    public ObservableBoolean isShowMp3 = new ObservableBoolean(false);
    //是否显示音频播放模式
    public ObservableBoolean isShowMp3Player = new ObservableBoolean(false);
    //水印地址
    public ObservableField<String> waterUrl = new ObservableField<>(SharedLocalUtils.getWaterMarking());
    //课程照片
    public ObservableField<String> courseImgUrl = new ObservableField<>("");
    //压后台是否跳转到了二级页面（分享，我要提问）
    public ObservableBoolean isJumpOtherFunction = new ObservableBoolean(false);

    //当前所在的pager下标
    public int currentPageIndex = 0;
    //退出
    public MutableLiveData<STATUS> backStatus = new MutableLiveData<>();
    //当前视频状态
    public ObservableInt mViewType = new ObservableInt(1);

    /**
     * Used to resolve string resources for page titles and share text, and handed to the page view
     * models.
     */
    private Context mContext;

    //开通心跳的播放方式
    private int mViewWay = 2;
    public boolean isFromLiveReview = false;
    //当前播放进度
    public int mProgress;
    //当前播放章节Id
    private int mChapterId;
    //当前播放小节Id
    private int mSectionId;
    //当前课程Id
    private int mCourseId;
    //当前课程的keyId
    private String mKeyId;
    //当前课程是否学完
    public boolean mIsFinished;
    //切换章节资源
    private ChangeSectionBean mCurrentChangeSection;

    /**
     * Filled by initPage in a fixed order: index 0 is the chapter list, 1 the lecture and 2 the
     * practice page. pageBinding, pageTitles and the messenger handler all index by this order, so
     * items must not be used before initPage has run.
     */
    public ObservableList<CoursePlayBaseViewModel> items = new ObservableArrayList<>();

    /**
     * The layout and binding variable are chosen by position, not by item class, so every position
     * above 1 gets the practice layout.
     */
    public ItemBinding<CoursePlayBaseViewModel> pageBinding = ItemBinding.of(new OnItemBind<CoursePlayBaseViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, CoursePlayBaseViewModel item) {
            if (position == 0) {
                itemBinding.set(BR.coursePlayChapterItemViewModel, R.layout.course_play_chapter_item);
            } else if (position == 1) {
                itemBinding.set(BR.coursePlayLectureItemViewModel, R.layout.course_play_lecture_item);
            } else {
                itemBinding.set(BR.coursePlayPracticeItemViewModel, R.layout.course_play_practice_item);
            }
        }
    });

    /**
     * Titles follow the same position order as pageBinding. Resolving them needs mContext, which
     * the constructor sets.
     */
    public final BindingViewPagerAdapter.PageTitles<CoursePlayBaseViewModel> pageTitles = new BindingViewPagerAdapter.PageTitles<CoursePlayBaseViewModel>() {
        @Override
        public CharSequence getPageTitle(int position, CoursePlayBaseViewModel item) {
            if (position == 0) {
                return mContext.getString(R.string.course_section_chapter);
            } else if (position == 1) {
                return mContext.getString(R.string.course_section_lecture);
            } else {
                return mContext.getString(R.string.course_section_exercise);
            }
        }
    };

    /**
     * Maps the view type to the view way that every heartbeat request sends: 1 gives 2, 8 gives 1
     * and 9 gives 3. Any other value keeps the last view way. For example, setting mViewType to 8
     * makes the next onlineVideoRequest send 1.
     */
    public CoursePlayViewModel(Application application, Context context) {
        super(application);
        this.mContext = context;
        mViewType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewType.get() == 1) {
                    mViewWay = 2;
                } else if (mViewType.get() == 8) {
                    mViewWay = 1;
                } else if (mViewType.get() == 9) {
                    mViewWay = 3;
                }
            }
        });
    }

    public String getmKeyId() {
        return mKeyId;
    }

    /**
     * Keeps currentPageIndex in step with the pager tab the user selects.
     */
    public BindingCommand<Integer> onPageSelectedCommand = new BindingCommand<>(new BindingConsumer<Integer>() {
        @Override
        public void call(Integer index) {
            currentPageIndex = index;
        }
    });

    /**
     * Both exitVideo and onlineVideo fire this one callback, so it checks each flag. A raised flag
     * is reset to false first so that the next set(true) counts as a change and notifies again.
     * The set(false) fires this callback once more, but with both flags false it does nothing.
     * Both requests are skipped while mKeyId is null or empty, that is, until enterVideoRequest
     * has received a key.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (exitVideo.get()) {
                exitVideo.set(false);
                if (!StringUtils.isEmpty(mKeyId)) {
                    exitVideoRequest();
                }
            }
            if (onlineVideo.get()) {
                onlineVideo.set(false);
                if (!StringUtils.isEmpty(mKeyId)) {
                    onlineVideoRequest();
                }
            }
        }
    };

    /**
     * 初始化播放页面
     *
     * @param courseId  课程ID
     * @param chapterId 章节ID
     * @param sectionId 小节ID
     */
    public void initPage(int courseId, int chapterId, int sectionId, int position, String courseName) {
        // Stores the ids that getCourseWareList, the heartbeat requests and getPracticeUrl read
        // later.
        this.mCourseId = courseId;
        this.mSectionId = sectionId;
        this.mChapterId = chapterId;
        CoursePlayChapterItemViewModel courseTableItemViewModel = new CoursePlayChapterItemViewModel(getApplication(), courseId, chapterId, sectionId, mContext, courseName, this);
        items.add(courseTableItemViewModel);
        CoursePlayLectureItemViewModel coursePlayLectureItemViewModel = new CoursePlayLectureItemViewModel(getApplication(), courseId, chapterId, sectionId, mContext, courseName);
        items.add(coursePlayLectureItemViewModel);
        CoursePlayPracticeItemViewModel coursePlayPracticeItemViewModel = new CoursePlayPracticeItemViewModel(getApplication(), courseId, chapterId, sectionId, mContext, courseName);
        items.add(coursePlayPracticeItemViewModel);



        // Only starts the load. Its onSuccess later sends the matching section on the messenger
        // channel registered below, and that fills the lecture and practice pages the first time.
        getCourseWareList();//根据接口返回章节数据
        Messenger.getDefault().register(this, "course_change_video_refresh", ChangeSectionBean.class, new BindingConsumer<ChangeSectionBean>() {
            @Override
            public void call(ChangeSectionBean info) {
                if (info != null) {
                    // Sends the exit heartbeat only when moving from a section with video to one
                    // without. A switch between two video sections sends nothing here.
                    if (!info.isHasVideo() && mCurrentChangeSection != null && mCurrentChangeSection.isHasVideo()) {
                        exitVideoRequest();
                    }
                }

                // shareMethod reads the current section from this field.
                mCurrentChangeSection = info;
                //设置当前Id
                mSectionId = info.getSectionId();

                //设置课程讲义
                items.get(1).initData(info.getPdfH5Url());
                //设置课程试题
                String url = info.isHasPractice() ? getPracticeUrl() : null;
                // The practice page gets a built URL only when the section has practice; otherwise
                // it receives null.
                items.get(2).initData(url);
            }
        });
        // The flag callbacks are attached only now, so setting exitVideo or onlineVideo before
        // initPage sends no request.
        exitVideo.addOnPropertyChangedCallback(callback);
        onlineVideo.addOnPropertyChangedCallback(callback);
        // postValue delivers the value on the main thread later, not immediately.
        backStatus.postValue(STATUS.DoNothing);
    }

    //分享
    public BindingCommand ShareCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Marks that the screen went to the background for sharing, and only when a listener
            // is present to handle it.
            if (mPlayActionListener != null) {
                mPlayActionListener.share();
                isJumpOtherFunction.set(true);
            }
        }
    });

    //显示顶部底部bar
    public BindingCommand ShowBarCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (mPlayActionListener != null) {
                mPlayActionListener.showBar();
            }
        }
    });

    /**
     * Does nothing until a section has arrived through the messenger channel.
     */
    public void shareMethod() {
        if (mCurrentChangeSection == null) {
            return;
        }

        String urlStr = mCurrentChangeSection.getShareLinkUrl();
        // A non-empty link without InstitutionId gets it appended as a query pair. For example,
        // "x?a=1" becomes "x?a=1&InstitutionId=" plus the training id. An empty or null link is
        // passed on unchanged.
        if (!TextUtils.isEmpty(urlStr)) {
            if (!urlStr.contains("InstitutionId")) {
                urlStr += "&InstitutionId=" + BuildConfigHelper.getTrainingId();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("ShareLink", urlStr);
        bundle.putString("ShareTitle", mContext.getString(R.string.application_name));
        // The share text is the app name, then book_title1, the section name and book_title2,
        // joined with no separators.
        bundle.putString("ShareContent", mContext.getString(R.string.application_name) + mContext.getString(R.string.book_title1) + mCurrentChangeSection.getSectionName() + mContext.getString(R.string.book_title2));
        startActivity(ShareActivity.class, bundle);
    }

    /*************************************************************************************************************
     * 开始请求
     ************************************************************************************************************/

    /**
     * 根据课程主Id获取课程章节列表
     */
    private void getCourseWareList() {
        // Built fresh for each load. If no chapter and section match, only the cover image is set
        // and the bean is still broadcast.
        final ChangeSectionBean sectionInfo = new ChangeSectionBean();
        CourseWareListRequest courseWareListRequest = new CourseWareListRequest(UserInfoUtils.getToken(), mCourseId, mSectionId, BuildConfigHelper.getTrainingId(), UserClassInfoUtils.getUserSelectClassId());
        RetrofitClient.getInstance().create(CourseService.class)
                .GetCourseWareList(courseWareListRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<CourseWareBean>(this) {
                    @Override
                    public void onSuccess(CourseWareBean response) {
                        //设置课程封面图片
                        sectionInfo.setCourseImgUrl(response.getCourseImgUrl());
                        courseImgUrl.set(response.getCourseImgUrl());
                        //设置课程目录
                        items.get(0).initData(response, CoursePlayViewModel.this);
                        //获取指定章节列表
                        for (CourseWareBean.WareModel wareModel : response.getWareList()) {
                            // Only the first chapter whose wareId equals mChapterId is searched;
                            // the break after it ends the outer loop.
                            if (mChapterId == wareModel.getWareId()) {
                                //获取指定章节
                                for (CourseWareBean.CourseSection courseSection : wareModel.getCourseSectionList()) {
                                    if (mSectionId == courseSection.getSectionId()) {
                                        sectionInfo.setSectionName(courseSection.getSectionName());
                                        sectionInfo.setSectionId(courseSection.getSectionId());
                                        sectionInfo.setHasVideo(courseSection.isHasVideo());
                                        sectionInfo.setLastStudyTime(courseSection.getLastStudyTime());
                                        sectionInfo.setMaxStudyTime(courseSection.getMaxStudyTime());
                                        sectionInfo.setPdfH5Url(courseSection.getPdfH5Url());
                                        sectionInfo.setPdfUrl(courseSection.getPdfUrl());
                                        // Stays empty here; the practice page's URL is built later
                                        // by getPracticeUrl in the messenger handler.
                                        sectionInfo.setPracticeUrl("");
                                        sectionInfo.setShareLinkUrl(courseSection.getShareLinkUrl());
                                        sectionInfo.setHasLecture(courseSection.isHasLecture());
                                        sectionInfo.setHasPractice(courseSection.isHasPractice());
                                        sectionInfo.setAudition(courseSection.isAudition());
                                        sectionInfo.setShowCourseYear(courseSection.isShowCourseYear());
                                        sectionInfo.setMP3Path(courseSection.getMP3Path());
                                        sectionInfo.setVideoId(courseSection.getVideoId());
                                        sectionInfo.setPopFaceAtStart(courseSection.isPopFaceAtStart());
                                        // Every non-empty URL overwrites the last one until an
                                        // entry named with the user's definition stops the loop.
                                        // For example, with SD "a", HD "b" and FHD "c" and HD
                                        // preferred, the result is "b". With no HD entry it is
                                        // "c", the last non-empty URL. If the preferred entry's
                                        // URL is empty, the previous non-empty one is kept.
                                        for (CourseWareBean.VideoUrl videoUrl : courseSection.getVideoList()) {
                                            if (!StringUtils.isEmpty(videoUrl.getURL())) {
                                                sectionInfo.setURL(videoUrl.getURL());
                                            }
                                            if (videoUrl.getDefinitionName().equals(UserInfoUtils.getDefinition())) {
                                                if (!StringUtils.isEmpty(videoUrl.getURL())) {
                                                    sectionInfo.setURL(videoUrl.getURL());
                                                }
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        // Sent even when no section matched, so the handler always runs once per
                        // successful load.
                        Messenger.getDefault().send(sectionInfo, "course_change_video_refresh");
                    }
                });
    }

    /**
     * 进入视频，获取keyId
     */
    public void enterVideoRequest() {
        // Clearing the key first makes the online and exit flags ignored until the new key
        // arrives. The request goes out with an empty key and a final argument of 0.
        mKeyId = "";


        HeartBeatRequest mHeartBeatRequest = new HeartBeatRequest(UserInfoUtils.getToken(), UserClassInfoUtils.getUserSelectClassId(),
                mCourseId, mSectionId, mKeyId, mProgress, 2, mViewWay, 0);
        RetrofitClient.getInstance().create(MineBaseService.class)
                .HeartBeat(mHeartBeatRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<HeartBeatBean>(this) {
                    @Override
                    public void onSuccess(HeartBeatBean response) {
                        // Holds the key that later online and exit heartbeats send back.
                        mKeyId = response.getKeyId();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed heartbeat raises isStopOnline so the view can stop its timing.
                        isStopOnline.set(true);
                    }
                });
    }

    /**
     * 视频在线通知心跳
     */
    private void onlineVideoRequest() {
        // Same request as entering, but with the current key and progress. The key the server
        // returns replaces the stored one.
        HeartBeatRequest mHeartBeatRequest = new HeartBeatRequest(UserInfoUtils.getToken(), UserClassInfoUtils.getUserSelectClassId(),
                mCourseId, mSectionId, mKeyId, mProgress, 2, mViewWay, 0);
        RetrofitClient.getInstance().create(MineBaseService.class)
                .HeartBeat(mHeartBeatRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<HeartBeatBean>(this) {
                    @Override
                    public void onSuccess(HeartBeatBean response) {
                        mKeyId = response.getKeyId();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        isStopOnline.set(true);
                    }
                });
    }


    /**
     * 离开视频，终止keyId请求
     */
    private void exitVideoRequest() {
        HeartBeatRequest mHeartBeatRequest;
        // The final argument is 2 when the course is marked finished and 1 otherwise. The enter
        // and online requests both send 0.
        mHeartBeatRequest = new HeartBeatRequest(UserInfoUtils.getToken(), UserClassInfoUtils.getUserSelectClassId(),
                mCourseId, mSectionId, mKeyId, mProgress, 2, mViewWay, mIsFinished ? 2 : 1);

        RetrofitClient.getInstance().create(MineBaseService.class)
                .HeartBeat(mHeartBeatRequest)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<HeartBeatBean>(this) {
                    @Override
                    public void onSuccess(HeartBeatBean response) {
                        // Closes the screen only when backStatus is ReadyBack, so an exit sent by
                        // a section change leaves the screen open.
                        if (backStatus.getValue() != null && backStatus.getValue().equals(STATUS.ReadyBack)) {
                            backStatus.postValue(STATUS.DoBack);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the screen still closes when it is ReadyBack, and a short
                        // toast is shown.
                        if (backStatus.getValue() != null && backStatus.getValue().equals(STATUS.ReadyBack)) {
                            backStatus.postValue(STATUS.DoBack);
                            ToastUtils.showShort("error back");
                        }
                    }
                });
    }

    /**
     * Builds the practice page URL from the H5 exam address with the section id as PaperId. For
     * example, with course 12, section 34 and class 5 it yields
     * "...?&instId=<id>&CourseId=12&PaperId=34&ShowType=0&Type=3&fromApp=<app>&showAnswer=0&ClassId=5&noNavbar=1".
     */
    private String getPracticeUrl() {
        StringBuilder practiceUrl = new StringBuilder();
        practiceUrl.append(BuildConfigHelper.getH5SectionExamUrl())
                .append("?")
                .append("&instId=").append(BuildConfigHelper.getTrainingId())
                .append("&CourseId=").append(mCourseId)
                .append("&PaperId=").append(mSectionId)
                .append("&ShowType=0")
                .append("&Type=3")
                .append("&fromApp=").append(BuildConfigHelper.getFromApp())
                .append("&showAnswer=0")
                .append("&ClassId=").append(UserClassInfoUtils.getUserSelectClassId())
                .append("&noNavbar=1");
        return practiceUrl.toString();
    }

    public void setAudioVisibility(boolean hasMp3Url) {
        // The audio mode toggle shows only when the user's settings allow audio mode and the
        // section has an MP3 path.
        isShowMp3.set(UserInfoUtils.showAudioMode() && hasMp3Url);
    }

    /*************************************************************************************************************
     * 结束请求
     ************************************************************************************************************/
    public interface PlayActionListener {
        /**
         * Implemented by the playing screen. Each command below forwards one tap to one method
         * here and does nothing while no listener is set.
         */
        void changeSpeed();

        void playPause();

        void fullHalf();

        void back();

        void otherBack();

        void share();

        void showBar();
    }

    /**
     * Stays null until setActionListener is called, and every command checks for null before using
     * it.
     */
    private PlayActionListener mPlayActionListener;

    public void setActionListener(PlayActionListener listener) {
        this.mPlayActionListener = listener;
    }

    //速度
    public BindingCommand SpeedCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (mPlayActionListener != null) {
                mPlayActionListener.changeSpeed();
            }
        }
    });

    //播放暂停
    public BindingCommand PlayPauseCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Without a network connection the tap shows a toast instead of reaching the listener.
            if (!NetworkUtil.isNetworkAvailable(Utils.getContext())) {
                ToastUtils.showShort(R.string.please_check_u_network);
            } else if (mPlayActionListener != null) {
                mPlayActionListener.playPause();
            }
        }
    });

    //全屏
    public BindingCommand fullHalfCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (mPlayActionListener != null) {
                mPlayActionListener.fullHalf();
            }
        }
    });

    //返回
    public BindingCommand BackCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (mPlayActionListener != null) {
                mPlayActionListener.back();
            }
        }
    });

    /**
     * Forwards to otherBack, which is separate from back; the listener decides how the two differ.
     */
    public BindingCommand OtherBackCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (mPlayActionListener != null) {
                mPlayActionListener.otherBack();
            }
        }
    });


}
