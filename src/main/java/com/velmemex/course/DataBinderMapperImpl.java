/*
 * Converts between this module's layout resource ids, the tags on their root views and BR variable
 * ids. getDataBinder maps a resource id to a local constant from 1 to 21 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding class. getLayoutId runs the other way, from tag to
 * resource id, and convertBrIdToString turns a BR id into its variable name. collectDependencies
 * returns the mappers of four other modules. The constants, the two lookup tables and the switch
 * cases must all list the same 21 layouts.
 */
package com.velmemex.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.course.databinding.ActivityCoursePlayBindingImpl;
import com.velmemex.course.databinding.CourseCapterPlayNullItemBindingImpl;
import com.velmemex.course.databinding.CourseChapterItemBindingImpl;
import com.velmemex.course.databinding.CourseChapterNullItemBindingImpl;
import com.velmemex.course.databinding.CourseDetailFragmentBindingImpl;
import com.velmemex.course.databinding.CourseDownloadActivityBindingImpl;
import com.velmemex.course.databinding.CourseNameItemBindingImpl;
import com.velmemex.course.databinding.CoursePlayChapterItemBindingImpl;
import com.velmemex.course.databinding.CoursePlayFragmentBindingImpl;
import com.velmemex.course.databinding.CoursePlayLectureItemBindingImpl;
import com.velmemex.course.databinding.CoursePlayPracticeItemBindingImpl;
import com.velmemex.course.databinding.CoursePlaySectionViewBindingImpl;
import com.velmemex.course.databinding.CourseSectionItemBindingImpl;
import com.velmemex.course.databinding.FragmentCourseBindingImpl;
import com.velmemex.course.databinding.FragmentCourseCatalogBindingImpl;
import com.velmemex.course.databinding.FragmentCourseLectureBindingImpl;
import com.velmemex.course.databinding.FragmentCoursePracticeBindingImpl;
import com.velmemex.course.databinding.ItemChildForChapterDownloadBindingImpl;
import com.velmemex.course.databinding.ItemGroupForChapterDownloadBindingImpl;
import com.velmemex.course.databinding.MoreCourseFragmentBindingImpl;
import com.velmemex.course.databinding.MoreCourseItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns this module's layout resource ids and root-view tags into binding objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYCOURSEPLAY = 1;

  private static final int LAYOUT_COURSECAPTERPLAYNULLITEM = 2;

  private static final int LAYOUT_COURSECHAPTERITEM = 3;

  private static final int LAYOUT_COURSECHAPTERNULLITEM = 4;

  private static final int LAYOUT_COURSEDETAILFRAGMENT = 5;

  private static final int LAYOUT_COURSEDOWNLOADACTIVITY = 6;

  private static final int LAYOUT_COURSENAMEITEM = 7;

  private static final int LAYOUT_COURSEPLAYCHAPTERITEM = 8;

  private static final int LAYOUT_COURSEPLAYFRAGMENT = 9;

  private static final int LAYOUT_COURSEPLAYLECTUREITEM = 10;

  private static final int LAYOUT_COURSEPLAYPRACTICEITEM = 11;

  /**
   * Each constant is used twice: as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label in
   * getDataBinder.
   */
  private static final int LAYOUT_COURSEPLAYSECTIONVIEW = 12;

  private static final int LAYOUT_COURSESECTIONITEM = 13;

  private static final int LAYOUT_FRAGMENTCOURSE = 14;

  private static final int LAYOUT_FRAGMENTCOURSECATALOG = 15;

  private static final int LAYOUT_FRAGMENTCOURSELECTURE = 16;

  private static final int LAYOUT_FRAGMENTCOURSEPRACTICE = 17;

  private static final int LAYOUT_ITEMCHILDFORCHAPTERDOWNLOAD = 18;

  private static final int LAYOUT_ITEMGROUPFORCHAPTERDOWNLOAD = 19;

  private static final int LAYOUT_MORECOURSEFRAGMENT = 20;

  /**
   * The highest value, 21, equals the number of layouts and the capacities given to both lookup
   * tables.
   */
  private static final int LAYOUT_MORECOURSEITEMLAYOUT = 21;

  /**
   * Capacity 21 holds one entry per layout constant; it only presizes the array and does not cap
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs an R.layout id with its local constant. Adding a layout means adding a
    // constant, a put here, a switch case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_play, LAYOUT_ACTIVITYCOURSEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_capter_play_null_item, LAYOUT_COURSECAPTERPLAYNULLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_chapter_item, LAYOUT_COURSECHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_chapter_null_item, LAYOUT_COURSECHAPTERNULLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_detail_fragment, LAYOUT_COURSEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_download_activity, LAYOUT_COURSEDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_name_item, LAYOUT_COURSENAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_play_chapter_item, LAYOUT_COURSEPLAYCHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_play_fragment, LAYOUT_COURSEPLAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_play_lecture_item, LAYOUT_COURSEPLAYLECTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_play_practice_item, LAYOUT_COURSEPLAYPRACTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_play_section_view, LAYOUT_COURSEPLAYSECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_section_item, LAYOUT_COURSESECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_catalog, LAYOUT_FRAGMENTCOURSECATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_lecture, LAYOUT_FRAGMENTCOURSELECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_practice, LAYOUT_FRAGMENTCOURSEPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_for_chapter_download, LAYOUT_ITEMCHILDFORCHAPTERDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_for_chapter_download, LAYOUT_ITEMGROUPFORCHAPTERDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_course_fragment, LAYOUT_MORECOURSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_course_item_layout, LAYOUT_MORECOURSEITEMLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module is not in the table and comes back as 0. For example, a layout
    // from com.velmemex.base gives 0 here and the method returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so foreign views are never
      // inspected.
      final Object tag = view.getTag();
      // An untagged root fails loudly instead of returning null, so a view inflated without
      // binding data is not silently unbound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 21 has a case and each case either returns or throws, so a
      // positive id never falls through to the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSEPLAY: {
          // The match is exact on the full string, including the "_0" suffix. A view tagged
          // "layout/activity_course_play_0" gets ActivityCoursePlayBindingImpl; any other tag
          // throws, and the exception includes the received tag.
          if ("layout/activity_course_play_0".equals(tag)) {
            return new ActivityCoursePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_play is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSECAPTERPLAYNULLITEM: {
          // The tag and the binding class keep the resource name exactly as it is spelled,
          // course_capter_play_null_item, so renaming the layout means changing both.
          if ("layout/course_capter_play_null_item_0".equals(tag)) {
            return new CourseCapterPlayNullItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_capter_play_null_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSECHAPTERITEM: {
          if ("layout/course_chapter_item_0".equals(tag)) {
            return new CourseChapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_chapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSECHAPTERNULLITEM: {
          if ("layout/course_chapter_null_item_0".equals(tag)) {
            return new CourseChapterNullItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_chapter_null_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEDETAILFRAGMENT: {
          if ("layout/course_detail_fragment_0".equals(tag)) {
            return new CourseDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEDOWNLOADACTIVITY: {
          if ("layout/course_download_activity_0".equals(tag)) {
            return new CourseDownloadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_download_activity is invalid. Received: " + tag);
        }
        // For example, layoutId R.layout.course_name_item maps to 7, and a root tagged
        // "layout/course_name_item_0" yields CourseNameItemBindingImpl.
        case  LAYOUT_COURSENAMEITEM: {
          if ("layout/course_name_item_0".equals(tag)) {
            return new CourseNameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_name_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEPLAYCHAPTERITEM: {
          if ("layout/course_play_chapter_item_0".equals(tag)) {
            return new CoursePlayChapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_play_chapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEPLAYFRAGMENT: {
          if ("layout/course_play_fragment_0".equals(tag)) {
            return new CoursePlayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_play_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEPLAYLECTUREITEM: {
          if ("layout/course_play_lecture_item_0".equals(tag)) {
            return new CoursePlayLectureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_play_lecture_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEPLAYPRACTICEITEM: {
          if ("layout/course_play_practice_item_0".equals(tag)) {
            return new CoursePlayPracticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_play_practice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEPLAYSECTIONVIEW: {
          if ("layout/course_play_section_view_0".equals(tag)) {
            return new CoursePlaySectionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_play_section_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESECTIONITEM: {
          if ("layout/course_section_item_0".equals(tag)) {
            return new CourseSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_section_item is invalid. Received: " + tag);
        }
        // fragment_course and the three fragment_course_* layouts below are separate entries, each
        // with its own tag and binding class.
        case  LAYOUT_FRAGMENTCOURSE: {
          if ("layout/fragment_course_0".equals(tag)) {
            return new FragmentCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSECATALOG: {
          if ("layout/fragment_course_catalog_0".equals(tag)) {
            return new FragmentCourseCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSELECTURE: {
          if ("layout/fragment_course_lecture_0".equals(tag)) {
            return new FragmentCourseLectureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_lecture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEPRACTICE: {
          if ("layout/fragment_course_practice_0".equals(tag)) {
            return new FragmentCoursePracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_practice is invalid. Received: " + tag);
        }
        // The child and group download item layouts each have their own case and tag.
        case  LAYOUT_ITEMCHILDFORCHAPTERDOWNLOAD: {
          if ("layout/item_child_for_chapter_download_0".equals(tag)) {
            return new ItemChildForChapterDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_for_chapter_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPFORCHAPTERDOWNLOAD: {
          if ("layout/item_group_for_chapter_download_0".equals(tag)) {
            return new ItemGroupForChapterDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_for_chapter_download is invalid. Received: " + tag);
        }
        case  LAYOUT_MORECOURSEFRAGMENT: {
          if ("layout/more_course_fragment_0".equals(tag)) {
            return new MoreCourseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_course_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MORECOURSEITEMLAYOUT: {
          if ("layout/more_course_item_layout_0".equals(tag)) {
            return new MoreCourseItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_course_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a known layout id this overload therefore throws on an
      // untagged first view and otherwise returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary maps that to 0 instead of unboxing
    // null, which would throw NullPointerException. For example, "layout/fragment_course_0"
    // returns R.layout.fragment_course, and "layout/other_0" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Ids 0 to 121 resolve, for example 20 gives
    // "courseDownloadViewModel"; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The list order is the order in which the four mappers are added; this method builds new
    // instances on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velmemex.base.DataBinderMapperImpl());
    result.add(new com.velmemex.res.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids as in com.velmemex.course.BR.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 122 fits keys 0 to 121. These keys run without gaps, so every id in that range
     * resolves.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(122);

    static {
      // Id 0 is "_all", the entry listed ahead of the named variables.
      sKeys.put(0, "_all");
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
      // Keys are assigned in ascending alphabetical order of the names, with uppercase sorting
      // before lowercase, which is why "ACTION" is 1.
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
      sKeys.put(113, "unFinishedVideoViewModel");
      sKeys.put(114, "userClassItemViewModel");
      sKeys.put(115, "userClassViewModel");
      sKeys.put(116, "userInfoViewModel");
      sKeys.put(117, "userViewModel");
      sKeys.put(118, "videoListItem");
      // "viewModel" is a variable name of its own, separate from the many specific names such as
      // "courseViewModel".
      sKeys.put(119, "viewModel");
      sKeys.put(120, "wrongOrCollectionQuestionsViewModel");
      // Last entry; the next name added would take id 122 and needs room beyond the stated
      // capacity.
      sKeys.put(121, "ydyAuditionRecommendViewModel");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: each key here must be the same string that
   * getDataBinder compares against for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 21 gives one entry per layout, matching INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each value is the resource id, not the local constant, because getLayoutId returns
      // R.layout values.
      sKeys.put("layout/activity_course_play_0", R.layout.activity_course_play);
      sKeys.put("layout/course_capter_play_null_item_0", R.layout.course_capter_play_null_item);
      sKeys.put("layout/course_chapter_item_0", R.layout.course_chapter_item);
      sKeys.put("layout/course_chapter_null_item_0", R.layout.course_chapter_null_item);
      sKeys.put("layout/course_detail_fragment_0", R.layout.course_detail_fragment);
      sKeys.put("layout/course_download_activity_0", R.layout.course_download_activity);
      sKeys.put("layout/course_name_item_0", R.layout.course_name_item);
      sKeys.put("layout/course_play_chapter_item_0", R.layout.course_play_chapter_item);
      sKeys.put("layout/course_play_fragment_0", R.layout.course_play_fragment);
      sKeys.put("layout/course_play_lecture_item_0", R.layout.course_play_lecture_item);
      sKeys.put("layout/course_play_practice_item_0", R.layout.course_play_practice_item);
      sKeys.put("layout/course_play_section_view_0", R.layout.course_play_section_view);
      sKeys.put("layout/course_section_item_0", R.layout.course_section_item);
      sKeys.put("layout/fragment_course_0", R.layout.fragment_course);
      sKeys.put("layout/fragment_course_catalog_0", R.layout.fragment_course_catalog);
      sKeys.put("layout/fragment_course_lecture_0", R.layout.fragment_course_lecture);
      sKeys.put("layout/fragment_course_practice_0", R.layout.fragment_course_practice);
      sKeys.put("layout/item_child_for_chapter_download_0", R.layout.item_child_for_chapter_download);
      sKeys.put("layout/item_group_for_chapter_download_0", R.layout.item_group_for_chapter_download);
      sKeys.put("layout/more_course_fragment_0", R.layout.more_course_fragment);
      sKeys.put("layout/more_course_item_layout_0", R.layout.more_course_item_layout);
    }
  }
}
