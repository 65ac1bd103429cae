/*
 * Shows the course's wares and sections in an expandable list and tells the host, through
 * ActionListener, which section to play. A child click either toggles play/pause on the section
 * already chosen or asks the host to switch sections, with clicks locked for a second after each
 * accepted one. lastGroupPosition and lastChildPosition remember the chosen section and are fed to
 * the adapter, together with the player's stopped state, so it can mark that row. initCatalog must
 * run after the view is bound and after setActionListener, since it and the click handler call the
 * listener without a null check.
 */
package com.velmemex.course.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.base.bean.CourseWareBean;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.adapter.CourseCatalogAdapter;
import com.velmemex.course.databinding.FragmentCourseCatalogBinding;
import com.velmemex.course.viewModel.course.CourseCatalogViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;

public class CourseCatalogFragment extends BaseFragment<FragmentCourseCatalogBinding, CourseCatalogViewModel> {

    /**
     * Every list passed to initCatalog is appended here; nothing clears it, so repeated calls
     * accumulate entries.
     */
    final List<CourseWareBean.WareModel> modelList = new ArrayList<>();
    private CourseCatalogAdapter catalogAdapter;
    /**
     * -1 matches no adapter position, so the first click on any child goes through changeSection
     * rather than playPauseVideo.
     */
    private int lastGroupPosition = -1;
    private int lastChildPosition = -1;
    private ActionListener actionListener;
    private Handler handler = new Handler();
    private static final long FORBID_CLICK_TIME_INTERVAL = 1000; // 1s内只能点击一次

    /**
     * Set on each accepted click and cleared by forbidRunnable once FORBID_CLICK_TIME_INTERVAL has
     * passed; while true, child clicks are ignored.
     */
    private boolean isForbidClick = false;

    public CourseCatalogFragment() {

    }

    /**
     * Needed before initCatalog and before any child click, which both call the listener
     * unguarded; only the two rows wired in initData check for null.
     */
    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_course_catalog;
    }

    @Override
    public int initVariableId() {
        return BR.catalogViewModel;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }


    @Override
    public void initData() {
        super.initData();


        //课程评价
        binding.courseEvaluationRl.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.goCourseEvaluation();
            }
        });

        binding.courseDownloadModeRl.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.goCourseDownloadMode();
            }

        });


    }

    /**
     * GONE also removes the row's space from the layout, unlike INVISIBLE.
     */
    public void setDownloadModeVisibility(boolean isShowLoadMode) {
        if (isShowLoadMode) {
            binding.courseDownloadModeRl.setVisibility(View.VISIBLE);
        } else {
            binding.courseDownloadModeRl.setVisibility(View.GONE);
        }


    }


    private Runnable forbidRunnable = () -> isForbidClick = false;

    /**
     * Builds the adapter over courseWareList and installs the click handler; when both ids are
     * non-zero it also expands, selects, plays and scrolls to the matching section, and a 0 for
     * either id skips that default selection.
     */
    public void initCatalog(List<CourseWareBean.WareModel> courseWareList, int courseWareId, int resourceId) {

        modelList.addAll(courseWareList);
        catalogAdapter = new CourseCatalogAdapter(getContext(), courseWareList);
        binding.courseCatalogExpandableList.setGroupIndicator(null);
        binding.courseCatalogExpandableList.setAdapter(catalogAdapter);
        binding.courseCatalogExpandableList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

            // Returning false reports the click as unhandled while the one-second lock is active.
            if (isForbidClick) {
                KLog.e("防暴力点击");
                return false;
            }
            isForbidClick = true;
            handler.postDelayed(forbidRunnable, FORBID_CLICK_TIME_INTERVAL);

            //切换播放的内容
            if (lastGroupPosition == groupPosition && lastChildPosition == childPosition) {
                actionListener.playPauseVideo();
            } else {
                //重新加载新的段视频
                boolean isSuccess = actionListener.changeSection(groupPosition, childPosition, false);
                if (!isSuccess) return false;

                lastGroupPosition = groupPosition;
                lastChildPosition = childPosition;
            }

            //更新播放状态
            if (catalogAdapter != null) {
                // The adapter gets the selected position plus whether the player is stopped, which
                // it needs to draw that row's play state.
                catalogAdapter.setSelectedPosition(groupPosition, childPosition, actionListener.playerIsStopPlaying());
                catalogAdapter.notifyDataSetChanged();
            }

            return true;
        });

        if(courseWareId != 0 && resourceId != 0) {
            //默认展开
            int defaultCourseWareIndex = 0;
            int defaultSectionIndex = 0;

            // Example: if wareId matches the ware at index 2 and its section at index 3 has
            // resourceId, the result is (2, 3); with no match both stay 0, so the first section of
            // the first ware is chosen, and with several matches the last one wins.
            for (CourseWareBean.WareModel wareModel : courseWareList) {
                if (wareModel.getWareId() == courseWareId) {
                    defaultCourseWareIndex = courseWareList.indexOf(wareModel);

                    for (CourseWareBean.CourseSection courseSection : wareModel.getCourseSectionList()) {
                        if (resourceId == courseSection.getSectionId()) {
                            defaultSectionIndex = wareModel.getCourseSectionList().indexOf(courseSection);
                        }
                    }
                }
            }

            // Recorded before changeSection so that a later click on this same section toggles
            // play instead of reloading it.
            lastGroupPosition = defaultCourseWareIndex;
            lastChildPosition = defaultSectionIndex;

            binding.courseCatalogExpandableList.expandGroup(defaultCourseWareIndex);
            binding.courseCatalogExpandableList.setSelectedChild(defaultCourseWareIndex, defaultSectionIndex, true);
            // isFirstLoad is true here, and the returned success flag is not checked.
            actionListener.changeSection(defaultCourseWareIndex, defaultSectionIndex, true);

            //滚动到正确的位置
            catalogAdapter.setSelectedPosition(defaultCourseWareIndex, defaultSectionIndex, actionListener.playerIsStopPlaying());
            catalogAdapter.notifyDataSetChanged();
            int scrollPosition = getScrollPosition(defaultCourseWareIndex, defaultSectionIndex);
            binding.courseCatalogExpandableList.smoothScrollToPosition(scrollPosition);
        }
    }

    /**
     * Re-reads the stopped state from the listener for the recorded section, for use when playback
     * changes outside the list; does nothing before initCatalog.
     */
    public void updateCurrentPlayState() {
        if (catalogAdapter != null) {
            catalogAdapter.setSelectedPosition(lastGroupPosition, lastChildPosition, actionListener.playerIsStopPlaying());
            catalogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as updateCurrentPlayState, but the caller supplies the stopped state.
     */
    public void updatePlayStateByManual(boolean stopPlaying) {
        if (catalogAdapter != null) {
            catalogAdapter.setSelectedPosition(lastGroupPosition, lastChildPosition, stopPlaying);
            catalogAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Selects a section from outside the list: only the group index is bounds-checked,
     * catalogAdapter must already exist, and unlike the click path the positions are recorded
     * whatever changeSection returns.
     */
    public void updatePlayState(int groupPosition, int childPosition) {

        if (groupPosition < catalogAdapter.getGroupCount()) {

            binding.courseCatalogExpandableList.expandGroup(groupPosition);
            binding.courseCatalogExpandableList.setSelectedChild(groupPosition, childPosition, true);
            actionListener.changeSection(groupPosition, childPosition, false);
            //更新播放状态
            catalogAdapter.setSelectedPosition(groupPosition, childPosition, actionListener.playerIsStopPlaying());
            catalogAdapter.notifyDataSetChanged();
            int scrollPosition = getScrollPosition(groupPosition, childPosition);
            binding.courseCatalogExpandableList.smoothScrollToPosition(scrollPosition);

            lastGroupPosition = groupPosition;
            lastChildPosition = childPosition;
        }
    }

    /**
     * Converts a (group, child) pair to a flat list row: one row per earlier group plus its
     * children if expanded, then the target group row, then the child offset. Example: group 0
     * expanded with 3 children, group 1 collapsed, target (2, 1): 1+3, then 5, then 6, then 7.
     */
    private int getScrollPosition(int categoryPosition, int wareModelPosition) {

        //获取跳转到position位置，应该滚动到的位置
        int scrollPosition = 0;

        for (int i = 0; i < categoryPosition; i++) {
            //包含组本身
            scrollPosition++;

            if (binding.courseCatalogExpandableList.isGroupExpanded(i)) {
                //包含子条目
                scrollPosition += catalogAdapter.getChildrenCount(i);
            }
        }

        //包含自身的组
        scrollPosition++;

        //需要滚动到子目录的数量
        scrollPosition += wareModelPosition;

        return scrollPosition;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Implemented by the host screen that owns the player; the fragment only reports positions and
     * reads play state through it.
     */
    public interface ActionListener {

        /**
         * The return value tells the click handler whether the switch happened; false leaves the
         * previous selection in place.
         */
        boolean changeSection(int categoryPosition, int wareModelPosition, boolean isFirstLoad);

        void goCourseEvaluation(); //课程评价

        void goCourseDownloadMode();

        void playPauseVideo();

        boolean playerIsStopPlaying();

        void setCurrentSectionInfo(int categoryPosition, int wareModelPosition, boolean isPlaying);



    }
}
