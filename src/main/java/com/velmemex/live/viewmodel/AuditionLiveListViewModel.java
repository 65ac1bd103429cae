/*
 * Backs two paged lists. getData fills items with an ItemAuditionLiveListViewModel for each
 * audition live, and requestLiveReviewList appends playback entries to liveReviews. Both requests
 * share pageNum, canLoadMore and noDataVisibility. A stored IS_LOGIN flag decides whether requests
 * carry the user's token or "-1". Tapping a playback opens the course play route if it was bought,
 * and otherwise LocalPlayActivity, with extras stored under the KEY constants.
 */
package com.velmemex.live.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.entity.AuditionLiveEntity;
import com.velmemex.live.request.AuditionLiveRequest;
import com.velmemex.live.request.LiveReviewListRequest;
import com.velmemex.live.response.AuditionLiveListResponse;
import com.velmemex.live.response.LiveReviewListResponse;
import com.velmemex.live.service.LiveService;
import com.velmemex.study.activity.LocalPlayActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AuditionLiveListViewModel extends BaseViewModel {
    /**
     * Bundle keys for the extras given to LocalPlayActivity; the live-review flag is also put into
     * the course play route's extras.
     */
    public static final String KEY_PLAY_LOCAL_VIDEO_TITLE = "KEY_PLAY_LOCAL_VIDEO_TITLE";
    public static final String KEY_PLAY_LOCAL_VIDEO_PATH = "KEY_PLAY_LOCAL_VIDEO_PATH";
    public static final String KEY_PLAY_LOCAL_VIDEO_SECTIONID = "KEY_PLAY_LOCAL_VIDEO_SECTIONID";
    public static final String KEY_PLAY_LOCAL_VIDEO_CLASSID = "KEY_PLAY_LOCAL_VIDEO_CLASSID";
    public static final String KEY_PLAY_LOCAL_VIDEO_COURSEID = "KEY_PLAY_LOCAL_VIDEO_COURSEID";
    public static final String KEY_PLAY_LOCAL_VIDEO_IS_LIVE_REVIEW = "KEY_PLAY_LOCAL_VIDEO_IS_LIVE_REVIEW";

    /**
     * Page sent by both requests; a reset in getData sets it back to 1.
     */
    public int pageNum = 1;

    /**
     * Taken from the server's hasNextPage on each success; getData returns early while it is false
     * unless reset re-enables it.
     */
    public ObservableBoolean canLoadMore = new ObservableBoolean(true);

    public ObservableList<ItemViewModel> items = new ObservableArrayList<>();

    /**
     * Each audition item is bound to the live_item_audition_live_list layout through the
     * auditionItemViewModel variable.
     */
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(BR.auditionItemViewModel,R.layout.live_item_audition_live_list);


    public AuditionLiveListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * type is passed through to the request unchanged. With reset, paging restarts at 1, but items
     * are cleared only when the reply arrives, so the old rows stay on screen until then.
     */
    public void getData(int type, boolean reset) {
        if (reset) {
            canLoadMore.set(true);
            pageNum = 1;
        }
        if (!canLoadMore.get()) {
            return;
        }
        AuditionLiveRequest request = new AuditionLiveRequest();
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        request.setPageSize(20);
        request.setPageNum(pageNum);
        // Guests send the token "-1"; the second login check below sets the same user token again
        // for logged-in users.
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            request.setToken("-1");
        } else {
            request.setToken(UserInfoUtils.getToken());
        }
        request.setType(type);
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            request.setToken(UserInfoUtils.getToken());
        }
        // Only the success path is handled here; errors are left to BaseObserver, which receives
        // this ViewModel.
        RetrofitClient.getInstance().create(LiveService.class).getAuditionLiveList(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<AuditionLiveListResponse>(AuditionLiveListViewModel.this) {
                    @Override
                    public void onSuccess(AuditionLiveListResponse auditionLiveListResponse) {
                        canLoadMore.set(auditionLiveListResponse.isHasNextPage());
                        if (reset) {
                            items.clear();
                        }
                        // New rows are appended after any existing ones, so a non-reset call
                        // extends the list.
                        for (AuditionLiveEntity auditionLiveEntity : auditionLiveListResponse.getAuditionLiveList()) {
                            ItemAuditionLiveListViewModel itemAuditionLiveListViewModel = new ItemAuditionLiveListViewModel(AuditionLiveListViewModel.this, auditionLiveEntity);
                            items.add(itemAuditionLiveListViewModel);
                        }
                        // The empty-state flag follows the merged list, not just the page that was
                        // returned.
                        noDataVisibility.set(items.size() <= 0);
                    }
                });
    }

        public interface OnLiveReviewItemClickListener {
            void onItemClick(LiveReviewListResponse.LiveReview liveReview);
        }

        /**
         * Guests send token "-1" and classId 0; logged-in users send their token and their
         * selected class. The reply is appended to liveReviews without clearing it or checking
         * canLoadMore.
         */
        public void requestLiveReviewList () {
            LiveReviewListRequest request = new LiveReviewListRequest();
            request.setPageSize(20);
            request.setPageNum(pageNum);
            request.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
            if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                request.setToken("-1");
                request.setClassId(0);
            } else {
                request.setToken(UserInfoUtils.getToken());
                request.setClassId(UserClassInfoUtils.getUserSelectClassId());
            }
            RetrofitClient.getInstance().create(LiveService.class)
                    .getFZLiveReviewList(request)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver<LiveReviewListResponse>(AuditionLiveListViewModel.this) {
                        @Override
                        public void onSuccess(LiveReviewListResponse liveReviewListResponse) {
                            canLoadMore.set(liveReviewListResponse.isHasNextPage());
                            liveReviews.addAll(liveReviewListResponse.getDataList());
                            noDataVisibility.set(liveReviews.size()<=0);
                            KLog.e("显示没有数据的变量:" + noDataVisibility.get());
                        }
                    });
        }

        public ObservableList<LiveReviewListResponse.LiveReview> liveReviews = new ObservableArrayList<>();

        /**
         * Passed to every playback row through BR.listener, so each row's click comes back here
         * with its own LiveReview.
         */
        OnLiveReviewItemClickListener onLiveReviewItemClickListener = new OnLiveReviewItemClickListener() {
            @Override
            public void onItemClick(final LiveReviewListResponse.LiveReview liveReview) {
                KLog.e("点击了:" + liveReview.getSectionName());
                Bundle data = new Bundle();
                //已购买则跳转到课程播放页，否则直接播放回放视频
                if (liveReview.isBuy()) {
                    // A bought item goes to the course player with chapter, course and section ids
                    // and page index 1.
                    data.putInt("KEY_CHAPTER_ID", liveReview.getChapterId());//chapterId
                    data.putInt("KEY_COURSE_ID", liveReview.getCourseId());//courseId
                    data.putInt("KEY_SECTION_ID", liveReview.getSectionId());
                    data.putInt("KEY_COURSE_PAGE_INDEX",1);
                    data.putBoolean(KEY_PLAY_LOCAL_VIDEO_IS_LIVE_REVIEW,true);
                    Postcard postcard = ARouter.getInstance().build("/CourseFragment/Course/Play");
                    // navigation() returns the routed object; only its class name is kept and
                    // handed to startContainerActivity, which opens it with the bundle.
                    String canonicalName = postcard.navigation().getClass().getCanonicalName();
                    startContainerActivity(canonicalName,data);
                } else {
                    data.putString(KEY_PLAY_LOCAL_VIDEO_PATH, liveReview.getPath());//path
                    data.putString(KEY_PLAY_LOCAL_VIDEO_TITLE, liveReview.getSectionName());//章节名
                    data.putInt(KEY_PLAY_LOCAL_VIDEO_SECTIONID, liveReview.getSectionId());//sectionId
                    // Unbought playback always passes classId 0 to the local player.
                    data.putInt(KEY_PLAY_LOCAL_VIDEO_CLASSID, 0);//classId
                    data.putInt(KEY_PLAY_LOCAL_VIDEO_COURSEID, liveReview.getCourseId());//courseId
                    data.putBoolean(KEY_PLAY_LOCAL_VIDEO_IS_LIVE_REVIEW,true);
                    startActivity(LocalPlayActivity.class, data);
                }
            }
        };
        /**
         * bindExtra adds the click listener to every row's bindings, next to the LiveReview bound
         * as liveReview.
         */
        public ItemBinding<LiveReviewListResponse.LiveReview> liveReviewItemBinding = ItemBinding.<LiveReviewListResponse.LiveReview>of(BR.liveReview, R.layout.live_review_item_audition_live_list)
                .bindExtra(BR.listener, onLiveReviewItemClickListener);

        /**
         * Shared by both lists, so whichever request finishes last decides whether the empty state
         * shows.
         */
        public ObservableBoolean noDataVisibility = new ObservableBoolean(false);
    }
