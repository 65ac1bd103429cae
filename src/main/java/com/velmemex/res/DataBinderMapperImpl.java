/*
 * Data-binding mapper of the resources module. getDataBinder answers null and getLayoutId answers
 * 0 for every input. convertBrIdToString looks up BR ids in a static table of 122 names, which is
 * loaded the first time it is called. collectDependencies returns a new list holding the
 * base-adapters mapper, so that mapper is also consulted. Because this class carries no state, it
 * behaves the same however often any method is called.
 */
package com.velmemex.res;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the shared resources module. It has no data-binding layouts of its own, so every
 * layout lookup misses; it only names its BR ids and its dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null means no binding for this layout in this module, so the merged mapper goes on to the
    // other registered mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The View[] variant is used for layouts whose root is a merge tag; this module has none, so
    // it also returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is not a valid layout resource id, so it signals that no layout matches the tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup. Example: 70 gives "mainViewModel" and 93 gives
    // "resetPwdViewModel"; ids outside 0 to 121 are absent from the SparseArray and give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency; each call builds a new list and a new
    // mapper instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper of the data-binding library is this module's only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder: Java initializes it only on first use, so the table is filled on the first
   * convertBrIdToString call and not when the mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * The capacity 122 equals the number of entries, ids 0 to 121 with no gaps, so the array never
     * has to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(122);

    static {
      // Id 0 is _all, the data-binding id for a change of every property, as tested by the
      // onFieldChange methods.
      sKeys.put(0, "_all");
      // Ids follow character order of the names, so the uppercase "ACTION" comes before every
      // lowercase name.
      sKeys.put(1, "ACTION");
      sKeys.put(2, "aboutUsViewModel");
      sKeys.put(3, "alertModel");
      sKeys.put(4, "auditionItemViewModel");
      sKeys.put(5, "buyClassModel");
      sKeys.put(6, "calendarVM");
      sKeys.put(7, "catalogViewModel");
      sKeys.put(8, "changeIdViewModel");
      sKeys.put(9, "changePasswordViewModel");
      sKeys.put(10, "changePhoneViewModel");
      sKeys.put(11, "chapterPracticeViewModel");
      sKeys.put(12, "childrenModel");
      sKeys.put(13, "childrenModel2");
      sKeys.put(14, "choosePicViewModel");
      sKeys.put(15, "classIntroViewModel");
      sKeys.put(16, "courseChapterNullViewModel");
      sKeys.put(17, "courseChapterPlayNullViewModel");
      sKeys.put(18, "courseChapterViewModel");
      sKeys.put(19, "courseDetailViewModel");
      sKeys.put(20, "courseDownloadViewModel");
      sKeys.put(21, "courseListViewModel");
      sKeys.put(22, "courseNameViewModel");
      sKeys.put(23, "coursePlayChapterItemViewModel");
      sKeys.put(24, "coursePlayLectureItemViewModel");
      sKeys.put(25, "coursePlayPracticeItemViewModel");
      sKeys.put(26, "coursePlaySectionViewModel");
      sKeys.put(27, "coursePlayViewModel");
      sKeys.put(28, "courseSectionViewModel");
      sKeys.put(29, "courseViewModel");
      sKeys.put(30, "dailyPracticeItemViewModel");
      sKeys.put(31, "dailyPracticeViewModel");
      sKeys.put(32, "downLoadViewModel");
      sKeys.put(33, "downLoadedItemViewModel");
      sKeys.put(34, "downLoadingItemViewModel");
      sKeys.put(35, "downloadChildrenModel");
      sKeys.put(36, "downloadGroupViewModel");
      sKeys.put(37, "evaluationItemViewModel");
      sKeys.put(38, "evaluationTitleItemViewModel");
      sKeys.put(39, "evalutationDialogViewModel");
      sKeys.put(40, "examBankViewModel");
      sKeys.put(41, "examH5ViewModel");
      sKeys.put(42, "examinationViewModel");
      sKeys.put(43, "faceNewViewModel");
      sKeys.put(44, "feedbackViewModel");
      sKeys.put(45, "finishedVideoItemViewModel");
      sKeys.put(46, "finishedVideoViewModel");
      sKeys.put(47, "groupViewModel");
      sKeys.put(48, "groupViewModel2");
      sKeys.put(49, "h5ActivityViewModel");
      sKeys.put(50, "homeAuditionViewModel");
      sKeys.put(51, "homeIconViewModel");
      sKeys.put(52, "homeViewModel");
      sKeys.put(53, "itemClickListener");
      sKeys.put(54, "itemTeacherDetail");
      sKeys.put(55, "itemVm");
      sKeys.put(56, "lectureViewModel");
      sKeys.put(57, "listener");
      sKeys.put(58, "liveAskModel");
      sKeys.put(59, "liveCourseModel");
      sKeys.put(60, "liveListModel");
      sKeys.put(61, "livePPTModel");
      sKeys.put(62, "livePlay2ViewModel");
      sKeys.put(63, "livePlayChatViewModel");
      sKeys.put(64, "livePlayDetailViewModel");
      sKeys.put(65, "livePlayEavViewModel");
      sKeys.put(66, "livePlayViewModel");
      sKeys.put(67, "liveReview");
      sKeys.put(68, "liveViewModel");
      sKeys.put(69, "loginViewModel");
      sKeys.put(70, "mainViewModel");
      // Id 70 is the name that the main activity binding's setVariable compares against.
      sKeys.put(71, "menuItemViewModel");
      sKeys.put(72, "messageDetailViewModel");
      sKeys.put(73, "messageItemViewModel");
      sKeys.put(74, "messageViewModel");
      sKeys.put(75, "monthViewModel");
      sKeys.put(76, "moreCourseItemViewModel");
      sKeys.put(77, "moreCourseViewModel");
      sKeys.put(78, "onlineExam");
      sKeys.put(79, "pagerItemModel");
      sKeys.put(80, "paperListViewModel");
      sKeys.put(81, "payResultViewModel");
      sKeys.put(82, "payViewModel");
      sKeys.put(83, "playActivityViewModel");
      sKeys.put(84, "playLocalVideoViewModel");
      sKeys.put(85, "playSettingViewModel");
      sKeys.put(86, "practiceItemModel");
      sKeys.put(87, "practiceViewModel");
      sKeys.put(88, "recommendCategoryViewModel");
      sKeys.put(89, "recommendItemViewModel");
      sKeys.put(90, "recommendViewModel");
      sKeys.put(91, "recordViewModel");
      sKeys.put(92, "registerViewModel");
      // Id 93 is the name that the reset-password binding's setVariable compares against.
      sKeys.put(93, "resetPwdViewModel");
      sKeys.put(94, "sameAskModel");
      sKeys.put(95, "scheduleVM");
      sKeys.put(96, "searchClassModel");
      sKeys.put(97, "searchViewModel");
      sKeys.put(98, "shareItemViewModel");
      sKeys.put(99, "shareViewModel");
      sKeys.put(100, "statisticsViewModel");
      sKeys.put(101, "studyViewModel");
      sKeys.put(102, "submitAskDialogModel");
      sKeys.put(103, "sweepCodeResultVm");
      sKeys.put(104, "systemSettingViewModel");
      sKeys.put(105, "teacherDetailViewModel");
      sKeys.put(106, "teacherListViewModel");
      sKeys.put(107, "teacherViewModel");
      sKeys.put(108, "testCourseNameViewModel");
      sKeys.put(109, "testOrMockItemViewModel");
      sKeys.put(110, "testOrMockViewModel");
      sKeys.put(111, "topBarViewModel");
      sKeys.put(112, "unFinishedVideoItemViewModel");
      // Id 111 is the top bar model name; the main binding passes its model into the top bar
      // through setTopBarViewModel.
      sKeys.put(113, "unFinishedVideoViewModel");
      sKeys.put(114, "userClassItemViewModel");
      sKeys.put(115, "userClassViewModel");
      sKeys.put(116, "userInfoViewModel");
      sKeys.put(117, "userViewModel");
      sKeys.put(118, "videoListItem");
      sKeys.put(119, "viewModel");
      sKeys.put(120, "wrongOrCollectionQuestionsViewModel");
      // The highest id, 121, is the last entry, which gives 122 entries in all.
      sKeys.put(121, "ydyAuditionRecommendViewModel");
    }
  }
}
