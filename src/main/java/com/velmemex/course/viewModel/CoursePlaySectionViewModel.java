/*
 * Represents one course section as a row in the parent view model's flat chapter list. It turns
 * taps into section switches and keeps the row's play, selection and download state in step with
 * the rest of the screen. A tap selects the row, builds a ChangeSectionBean from the section,
 * broadcasts it through Messenger and expands the owning chapter row. It then toggles play when
 * the section has video and clears play and selection on other section-type rows. Three Messenger
 * subscriptions made in the constructor feed outside play-state and download-state changes back
 * into the row, and rows are updated by writing them back into the shared observableCapterList.
 */
package com.velmemex.course.viewModel;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.base.bean.SectionIdAndStatus;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.R;
import com.velmemex.course.bean.ChangeSectionBean;
import com.velmemex.course.bean.DownloadStatusBean;

import java.io.File;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class CoursePlaySectionViewModel<VM extends CourseBaseViewModel> extends MultiItemViewModel {
    /**
     * True when the section has no video. Such sections are still selected and announced on tap,
     * but their play flag is never toggled.
     */
    public ObservableBoolean isMaintain = new ObservableBoolean(false);
    public ObservableField<CourseWareBean.CourseSection> chapterInfo = new ObservableField<>();
    private CourseBaseViewModel mViewModel;
    private int mChapterId;
    private int mCourseId;
    private boolean isPlay;
    private boolean isSelected;
    private int chapterPosition;
    /**
     * Set once from the section's progress, truncated to int by the cast; this class does not
     * update it afterwards.
     */
    public ObservableInt progress = new ObservableInt();
    /**
     * Set by a local tap and consumed by the next KEY_REFRESH_PLAY_STATE message, which is then
     * ignored whatever section it names.
     */
    private boolean isPlayPressed;
    public CoursePlaySectionViewModel(VM viewModel, Context context, CourseWareBean.CourseSection courseSection, int courseId, int chapterId, int position, boolean playB) {
        super(viewModel);
        chapterInfo.set(courseSection);
        isMaintain.set(!courseSection.isHasVideo());
        this.chapterPosition = position;
        this.mCourseId = courseId;
        this.mChapterId = chapterId;
        this.mViewModel = viewModel;
        isPlay = playB;
        // Both flags start from playB, so a row created as the playing one is also the selected
        // one.
        isSelected = playB;
        progress.set((int) chapterInfo.get().getProgress());
        //同步本小节的播放状态
        Messenger.getDefault().register(mViewModel, "KEY_REFRESH_PLAY_STATE", SectionIdAndStatus.class, new BindingConsumer<SectionIdAndStatus>() {
            @Override
            public void call(SectionIdAndStatus sectionId) {
                // The first play-state message after a tap on this row only resets the flag. Later
                // messages are applied only when their section id equals this row's.
                if (isPlayPressed){
                    isPlayPressed = false;
                }else {
                    if (sectionId.getSectionId()==courseSection.getSectionId()){
                        // indexOf returns -1 once this row is no longer in the list, and the
                        // message is then ignored.
                        int index = mViewModel.observableCapterList.indexOf(CoursePlaySectionViewModel.this);
                        if (index >= 0) {
                            CoursePlaySectionViewModel observableViewModel = (CoursePlaySectionViewModel) mViewModel.observableCapterList.get(index);
                            observableViewModel.setPlay(sectionId.isPlay());
                            // Writing the row back at its own index records a change at that
                            // position, which is how the new flag reaches observers of the list.
                            mViewModel.observableCapterList.set(index, observableViewModel);
                        }
                    }
                }
            }
        });

        // Subscriptions are registered under the parent view model, so every row of the same
        // parent receives each download message and filters it by its own section id.
        Messenger.getDefault().register(mViewModel, "KEY_REFRESH_DOWNLOAD_STATE", DownloadStatusBean.class, new BindingConsumer<DownloadStatusBean>() {
            @Override
            public void call(DownloadStatusBean downStatusBean) {
                Map<Integer, HttpHandler<File>> httpHandlerMap = downStatusBean.getHttpHandler();
                // The map is keyed by section id; a row with no handler in it keeps its current
                // download state.
                if (httpHandlerMap.get(chapterInfo.get().getSectionId())!=null){
                    int index = mViewModel.observableCapterList.indexOf(CoursePlaySectionViewModel.this);
                    if (index >= 0) {
                        chapterInfo.get().setHandler(httpHandlerMap.get(chapterInfo.get().getSectionId()));
                        // Both the handler and a snapshot of its state at this moment are stored
                        // on the section bean.
                        chapterInfo.get().setState(httpHandlerMap.get(chapterInfo.get().getSectionId()).getState());
                        mViewModel.observableCapterList.set(index, CoursePlaySectionViewModel.this);
                    }
                }
            }
        });

        Messenger.getDefault().register(mViewModel, "KEY_SUCCESS_DOWNLOAD_STATUS", Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer sectionId) {
                // Marks this section's download as finished when the broadcast id matches,
                // whatever state a stored handler reports.
                if (chapterInfo.get().getSectionId()==sectionId){
                    int index = mViewModel.observableCapterList.indexOf(CoursePlaySectionViewModel.this);
                    if (index>=0) {
                        chapterInfo.get().setState(HttpHandler.State.SUCCESS);
                        mViewModel.observableCapterList.set(index,CoursePlaySectionViewModel.this);
                    }
                }
            }
        });
    }
    /**
     * Row tap: when offline it only shows a toast. Otherwise it selects and announces this
     * section, flips its play flag for video sections, and pauses the other rows.
     */
    public BindingCommand playCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (!NetworkUtil.isNetworkAvailable(Utils.getContext())) {
                ToastUtils.showShort(R.string.please_check_u_network);
            }else {
                // Set before the section is announced, so this row's subscriber skips the next
                // play-state message.
                isPlayPressed = true;
                int index = mViewModel.observableCapterList.indexOf(CoursePlaySectionViewModel.this);
                CoursePlaySectionViewModel observableViewModel = (CoursePlaySectionViewModel) mViewModel.observableCapterList.get(index);
                observableViewModel.setSelected(true);
                setPlayInfo(observableViewModel);
                mViewModel.observableCapterList.set(index, observableViewModel);
                if (observableViewModel.isMaintain.get()) {
                    // With no video there is no play toggle, so the pressed flag is cleared here
                    // rather than by the next play-state message.
                    isPlayPressed = false;
                   freshPlayStatus(index);
                } else {
                    observableViewModel.setPlay(!observableViewModel.isPlay);
                    mViewModel.observableCapterList.set(index, observableViewModel);
                    //刷新状态
                    freshPlayStatus(index);
                }
            }
        }
    });

    /**
     * Same offline check as playCommand, with the selection and play logic delegated to
     * startPlayVideo.
     */
    public BindingCommand actionCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (!NetworkUtil.isNetworkAvailable(Utils.getContext())) {
                ToastUtils.showShort(R.string.please_check_u_network);
            } else {
                isPlayPressed = true;
                int index = mViewModel.observableCapterList.indexOf(CoursePlaySectionViewModel.this);
                CoursePlaySectionViewModel observableViewModel = (CoursePlaySectionViewModel) mViewModel.observableCapterList.get(index);
                startPlayVideo(index, observableViewModel);
            }
        }
    });
    public CourseBaseViewModel getmViewModel() {
        return mViewModel;
    }

    public void setmViewModel(CourseBaseViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    public ObservableField<CourseWareBean.CourseSection> getChapterInfo() {
        return chapterInfo;
    }

    public void setChapterInfo(ObservableField<CourseWareBean.CourseSection> chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public int getChapterPosition() {
        return chapterPosition;
    }

    public int getmCourseId() {
        return mCourseId;
    }

    public void setmCourseId(int mCourseId) {
        this.mCourseId = mCourseId;
    }

    public int getmChapterId() {
        return mChapterId;
    }

    public void setmChapterId(int mChapterId) {
        this.mChapterId = mChapterId;
    }

    /**
     * Callers may pass null to have the row fetched from the list at index, which must then be a
     * valid position. The steps match the tail of playCommand: select, announce, toggle play only
     * when the section has video, then pause the other rows.
     */
    public void startPlayVideo(int index, CoursePlaySectionViewModel observableViewModel) {
        if    (observableViewModel == null) {
            observableViewModel = (CoursePlaySectionViewModel)mViewModel.observableCapterList.get(index);
        }
        observableViewModel.setSelected(true);
        setPlayInfo(observableViewModel);
        if (observableViewModel.isMaintain.get()) {
            isPlayPressed = false;
            freshPlayStatus(index);
        } else {
            observableViewModel.setPlay(!observableViewModel.isPlay);
            mViewModel.observableCapterList.set(index, observableViewModel);
            //刷新状态
            freshPlayStatus(index);
        }
    }

    /**
     * Chooses the video URL, broadcasts the section switch, then makes sure the owning chapter row
     * is expanded.
     */
    private void setPlayInfo(CoursePlaySectionViewModel observableViewModel) {
        CourseWareBean.CourseSection section = (CourseWareBean.CourseSection) observableViewModel.chapterInfo.get();
        String URL = "";
        List<CourseWareBean.VideoUrl> urlList = section.getVideoList();
        // Each non-empty URL overwrites the choice until an entry whose definition name equals the
        // user's setting is reached. That entry's URL wins if non-empty, and the loop stops.
        // Example: entries SD=a, HD=b, FHD=empty give b with setting FHD and a with setting SD.
        // With no match the last non-empty URL is kept, and if every URL is empty the result stays
        // empty.
        for (CourseWareBean.VideoUrl videoUrl : urlList) {
            if (!StringUtils.isEmpty(videoUrl.getURL())) {
                URL = videoUrl.getURL();
            }
            if (videoUrl.getDefinitionName().equals(UserInfoUtils.getDefinition())) {
                if (!StringUtils.isEmpty(videoUrl.getURL())) {
                    URL = videoUrl.getURL();
                }
                break;
            }
        }
        // The course URL and web title are sent empty; only the mobile URL comes from the
        // section's PDF H5 address.
        String courseUrl = "";
        String courseUrlMobile = section.getPdfH5Url();
        String webActivityTitle = "";
        ChangeSectionBean changeSectionBean = new ChangeSectionBean(section.isHasVideo(), section.getSectionId(), section.getSectionName(), section.getLastStudyTime(),
                courseUrl, courseUrlMobile, URL,
                webActivityTitle, section.getShareLinkUrl(),
                section.isHasLecture(),section.isHasPractice(),section.isAudition(),section.isShowCourseYear(), section.getPdfUrl(),section.getMP3Path(), section.getVideoId(),section.isPopFaceAtStart(),section.getMaxStudyTime());
        //通知切换小节
        Messenger.getDefault().send(changeSectionBean, "course_change_section_refresh");

        try {
            // chapterPosition is treated as the index of the chapter row in the same flat list.
            int chapterIndex = getChapterPosition();
            CourseChapterViewModel chapterViewModel = (CourseChapterViewModel) mViewModel.observableCapterList.get(chapterIndex);
            if (chapterViewModel != null) {
                // Only a collapsed chapter is expanded and refreshed, so a tap leaves an already
                // open chapter as it is.
                if (!chapterViewModel.isExpand.get()) {
                    KLog.e("自动展开列表");
                    chapterViewModel.isExpand.set(true);
                    chapterViewModel.freshView(true, chapterIndex);
                }
            }
        } catch (Exception e) {
            // Any failure here, such as the item at chapterPosition not being a chapter row or the
            // index lying outside the list, is logged and does not stop the play flow.
            KLog.e("展开列表失败");
        }
    }
    /**
     * 刷新播放状态
     *
     * @param index 当前播放项的位置
     */
    private void freshPlayStatus(int index) {
        //刷新其他章节播放状态为暂停
        for (int i = 0; i < mViewModel.observableCapterList.size(); i++) {
            // The row at index keeps its state. Every other play-null or section row is set to not
            // playing and not selected, and other row types such as chapters are left alone.
            // Example: with index 2 in a five-row list, rows 0, 1, 3 and 4 are cleared if they are
            // of those two types.
            if (index != i) {
                MultiItemViewModel viewModel = mViewModel.observableCapterList.get(i);
                if (viewModel instanceof CourseChapterPlayNullViewModel) {
                    CourseChapterPlayNullViewModel observableViewModel = (CourseChapterPlayNullViewModel) viewModel;
                    observableViewModel.setPlay(false);
                    observableViewModel.setSelected(false);
                    mViewModel.observableCapterList.set(i, observableViewModel);
                }
                if (viewModel instanceof CoursePlaySectionViewModel) {
                    CoursePlaySectionViewModel observableViewModel = (CoursePlaySectionViewModel) viewModel;
                    observableViewModel.setPlay(false);
                    observableViewModel.setSelected(false);
                    mViewModel.observableCapterList.set(i, observableViewModel);
                }
            }
        }
    }
}
