/*
 * Maps this module's layout resources to their binding classes for androidx data binding. A layout
 * resource id is first turned into a small local id by INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag is then checked against the one string expected for that layout, and only then is the
 * matching binding class built around the view. getLayoutId works the other way, from a tag string
 * to a layout resource id, and convertBrIdToString turns a property id into its name. All tables
 * are static, filled once in static initializers and afterwards only read.
 */
package com.velmemex.exam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.exam.databinding.ActivityExaminationaBindingImpl;
import com.velmemex.exam.databinding.ActivityOnlineExamBindingImpl;
import com.velmemex.exam.databinding.ChapterPracticeFragmentBindingImpl;
import com.velmemex.exam.databinding.DailyPracticeFragmentBindingImpl;
import com.velmemex.exam.databinding.DailyPracticeItemBindingImpl;
import com.velmemex.exam.databinding.ExamItemTestOrMockPaperBindingImpl;
import com.velmemex.exam.databinding.ExamPracticeItemLayoutBindingImpl;
import com.velmemex.exam.databinding.FragmentExamBankBindingImpl;
import com.velmemex.exam.databinding.FragmentExamCalendarLayoutBindingImpl;
import com.velmemex.exam.databinding.FragmentTestOrMockPaperBindingImpl;
import com.velmemex.exam.databinding.FragmentWrongOrCollectionQuestionsBindingImpl;
import com.velmemex.exam.databinding.ItemChildForChapterPractice2BindingImpl;
import com.velmemex.exam.databinding.ItemChildForChapterPracticeBindingImpl;
import com.velmemex.exam.databinding.ItemExamCalendarLayoutBindingImpl;
import com.velmemex.exam.databinding.ItemGroupForChapterPractice2BindingImpl;
import com.velmemex.exam.databinding.ItemGroupForChapterPracticeBindingImpl;
import com.velmemex.exam.databinding.ItemOnlineExamBindingImpl;
import com.velmemex.exam.databinding.ItemTestOrMockQuestionBindingImpl;
import com.velmemex.exam.databinding.ItemWrongOrCollectionViewPagerBindingImpl;
import com.velmemex.exam.databinding.TestCourseNameItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Supporting one more layout takes four edits kept in step: a LAYOUT_ constant, its put in the
 * static block, a case in getDataBinder and its tag in InnerLayoutIdLookup. If the case is
 * missing, a mapped layout falls through to return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder relies on this and treats a result of 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYEXAMINATIONA = 1;

  private static final int LAYOUT_ACTIVITYONLINEEXAM = 2;

  private static final int LAYOUT_CHAPTERPRACTICEFRAGMENT = 3;

  private static final int LAYOUT_DAILYPRACTICEFRAGMENT = 4;

  private static final int LAYOUT_DAILYPRACTICEITEM = 5;

  private static final int LAYOUT_EXAMITEMTESTORMOCKPAPER = 6;

  private static final int LAYOUT_EXAMPRACTICEITEMLAYOUT = 7;

  private static final int LAYOUT_FRAGMENTEXAMBANK = 8;

  private static final int LAYOUT_FRAGMENTEXAMCALENDARLAYOUT = 9;

  private static final int LAYOUT_FRAGMENTTESTORMOCKPAPER = 10;

  private static final int LAYOUT_FRAGMENTWRONGORCOLLECTIONQUESTIONS = 11;

  private static final int LAYOUT_ITEMCHILDFORCHAPTERPRACTICE = 12;

  private static final int LAYOUT_ITEMCHILDFORCHAPTERPRACTICE2 = 13;

  private static final int LAYOUT_ITEMEXAMCALENDARLAYOUT = 14;

  private static final int LAYOUT_ITEMGROUPFORCHAPTERPRACTICE = 15;

  private static final int LAYOUT_ITEMGROUPFORCHAPTERPRACTICE2 = 16;

  private static final int LAYOUT_ITEMONLINEEXAM = 17;

  private static final int LAYOUT_ITEMTESTORMOCKQUESTION = 18;

  private static final int LAYOUT_ITEMWRONGORCOLLECTIONVIEWPAGER = 19;

  private static final int LAYOUT_TESTCOURSENAMEITEM = 20;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants; the initial capacity of
   * 20 matches the 20 puts below, so the array does not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_examinationa, LAYOUT_ACTIVITYEXAMINATIONA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_exam, LAYOUT_ACTIVITYONLINEEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_practice_fragment, LAYOUT_CHAPTERPRACTICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_practice_fragment, LAYOUT_DAILYPRACTICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_practice_item, LAYOUT_DAILYPRACTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item_test_or_mock_paper, LAYOUT_EXAMITEMTESTORMOCKPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_practice_item_layout, LAYOUT_EXAMPRACTICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_bank, LAYOUT_FRAGMENTEXAMBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_calendar_layout, LAYOUT_FRAGMENTEXAMCALENDARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_or_mock_paper, LAYOUT_FRAGMENTTESTORMOCKPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wrong_or_collection_questions, LAYOUT_FRAGMENTWRONGORCOLLECTIONQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_for_chapter_practice, LAYOUT_ITEMCHILDFORCHAPTERPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_for_chapter_practice2, LAYOUT_ITEMCHILDFORCHAPTERPRACTICE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exam_calendar_layout, LAYOUT_ITEMEXAMCALENDARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_for_chapter_practice, LAYOUT_ITEMGROUPFORCHAPTERPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_for_chapter_practice2, LAYOUT_ITEMGROUPFORCHAPTERPRACTICE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online_exam, LAYOUT_ITEMONLINEEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_or_mock_question, LAYOUT_ITEMTESTORMOCKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wrong_or_collection_view_pager, LAYOUT_ITEMWRONGORCOLLECTIONVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_course_name_item, LAYOUT_TESTCOURSENAMEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.daily_practice_item gives 5 (LAYOUT_DAILYPRACTICEITEM), while an id this
    // table does not hold gives 0 and skips straight to return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root has no tag counts as an
      // error, not as an unhandled layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 20 cases either returns a new binding or throws, and there is no default
      // branch, so control reaches return null only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXAMINATIONA: {
          // The whole string must match exactly. The constant sits on the left, so equals works
          // whatever the tag's type; a tag that is not a String, or that differs in any character,
          // reaches the exception below, which names the layout and the tag received.
          if ("layout/activity_examinationa_0".equals(tag)) {
            return new ActivityExaminationaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_examinationa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEEXAM: {
          if ("layout/activity_online_exam_0".equals(tag)) {
            return new ActivityOnlineExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERPRACTICEFRAGMENT: {
          if ("layout/chapter_practice_fragment_0".equals(tag)) {
            return new ChapterPracticeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_practice_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYPRACTICEFRAGMENT: {
          if ("layout/daily_practice_fragment_0".equals(tag)) {
            return new DailyPracticeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_practice_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYPRACTICEITEM: {
          if ("layout/daily_practice_item_0".equals(tag)) {
            return new DailyPracticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_practice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMITEMTESTORMOCKPAPER: {
          if ("layout/exam_item_test_or_mock_paper_0".equals(tag)) {
            return new ExamItemTestOrMockPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_item_test_or_mock_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMPRACTICEITEMLAYOUT: {
          if ("layout/exam_practice_item_layout_0".equals(tag)) {
            return new ExamPracticeItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_practice_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMBANK: {
          if ("layout/fragment_exam_bank_0".equals(tag)) {
            return new FragmentExamBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMCALENDARLAYOUT: {
          if ("layout/fragment_exam_calendar_layout_0".equals(tag)) {
            return new FragmentExamCalendarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_calendar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTORMOCKPAPER: {
          if ("layout/fragment_test_or_mock_paper_0".equals(tag)) {
            return new FragmentTestOrMockPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_or_mock_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRONGORCOLLECTIONQUESTIONS: {
          if ("layout/fragment_wrong_or_collection_questions_0".equals(tag)) {
            return new FragmentWrongOrCollectionQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wrong_or_collection_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDFORCHAPTERPRACTICE: {
          if ("layout/item_child_for_chapter_practice_0".equals(tag)) {
            return new ItemChildForChapterPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_for_chapter_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDFORCHAPTERPRACTICE2: {
          if ("layout/item_child_for_chapter_practice2_0".equals(tag)) {
            return new ItemChildForChapterPractice2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_for_chapter_practice2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXAMCALENDARLAYOUT: {
          if ("layout/item_exam_calendar_layout_0".equals(tag)) {
            return new ItemExamCalendarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exam_calendar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPFORCHAPTERPRACTICE: {
          if ("layout/item_group_for_chapter_practice_0".equals(tag)) {
            return new ItemGroupForChapterPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_for_chapter_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPFORCHAPTERPRACTICE2: {
          if ("layout/item_group_for_chapter_practice2_0".equals(tag)) {
            return new ItemGroupForChapterPractice2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_for_chapter_practice2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONLINEEXAM: {
          if ("layout/item_online_exam_0".equals(tag)) {
            return new ItemOnlineExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_online_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTORMOCKQUESTION: {
          if ("layout/item_test_or_mock_question_0".equals(tag)) {
            return new ItemTestOrMockQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_or_mock_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWRONGORCOLLECTIONVIEWPAGER: {
          if ("layout/item_wrong_or_collection_view_pager_0".equals(tag)) {
            return new ItemWrongOrCollectionViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wrong_or_collection_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTCOURSENAMEITEM: {
          if ("layout/test_course_name_item_0".equals(tag)) {
            return new TestCourseNameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_course_name_item is invalid. Received: " + tag);
        }
      }
    }
    // Here null means the layout id is not one of this module's 20 layouts, which, unlike a bad
    // tag, is not an error.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail; a null or empty array returns null before
    // the layout table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout, even one in the table whose first view is
      // tagged, this method returns null once the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so a caller can read 0 as "not found"
    // in both cases.
    if (tag == null) {
      return 0;
    }
    // The reverse of the check in getDataBinder: "layout/fragment_exam_bank_0" gives
    // R.layout.fragment_exam_bank, while a tag not in the table, including one with a different
    // suffix, gives 0. The null check guards the unboxing, so a missing key cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so any id outside 0 to 36 yields
    // null instead of throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding four new mapper instances; the capacity of 4 matches the
    // four adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velmemex.base.DataBinderMapperImpl());
    result.add(new com.velmemex.res.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class; Java builds its table when the class is first used, on the first
   * convertBrIdToString call, not when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Holds 37 names under keys 0 to 36, written as literal numbers here, not read from the BR
     * constants.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Key 0 is _all, the id androidx data binding uses for a change to every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "ACTION");
      sKeys.put(2, "buyClassModel");
      sKeys.put(3, "calendarVM");
      sKeys.put(4, "chapterPracticeViewModel");
      sKeys.put(5, "childrenModel");
      sKeys.put(6, "childrenModel2");
      sKeys.put(7, "classIntroViewModel");
      sKeys.put(8, "dailyPracticeItemViewModel");
      sKeys.put(9, "dailyPracticeViewModel");
      sKeys.put(10, "examBankViewModel");
      sKeys.put(11, "examH5ViewModel");
      sKeys.put(12, "examinationViewModel");
      sKeys.put(13, "faceNewViewModel");
      sKeys.put(14, "groupViewModel");
      sKeys.put(15, "groupViewModel2");
      sKeys.put(16, "h5ActivityViewModel");
      sKeys.put(17, "itemClickListener");
      sKeys.put(18, "itemVm");
      sKeys.put(19, "onlineExam");
      sKeys.put(20, "pagerItemModel");
      sKeys.put(21, "paperListViewModel");
      sKeys.put(22, "payResultViewModel");
      sKeys.put(23, "payViewModel");
      sKeys.put(24, "practiceItemModel");
      sKeys.put(25, "recordViewModel");
      sKeys.put(26, "registerViewModel");
      sKeys.put(27, "searchClassModel");
      sKeys.put(28, "searchViewModel");
      sKeys.put(29, "shareItemViewModel");
      sKeys.put(30, "shareViewModel");
      sKeys.put(31, "testCourseNameViewModel");
      sKeys.put(32, "testOrMockItemViewModel");
      sKeys.put(33, "testOrMockViewModel");
      sKeys.put(34, "topBarViewModel");
      sKeys.put(35, "viewModel");
      sKeys.put(36, "wrongOrCollectionQuestionsViewModel");
    }
  }

  /**
   * Built lazily in the same way as InnerBrLookup, on the first getLayoutId call with a non-null
   * tag, because a null tag returns before this class is touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each of the 20 keys must be exactly the string that getDataBinder compares against, paired
     * with the layout resource that expects it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_examinationa_0", R.layout.activity_examinationa);
      sKeys.put("layout/activity_online_exam_0", R.layout.activity_online_exam);
      sKeys.put("layout/chapter_practice_fragment_0", R.layout.chapter_practice_fragment);
      sKeys.put("layout/daily_practice_fragment_0", R.layout.daily_practice_fragment);
      sKeys.put("layout/daily_practice_item_0", R.layout.daily_practice_item);
      sKeys.put("layout/exam_item_test_or_mock_paper_0", R.layout.exam_item_test_or_mock_paper);
      sKeys.put("layout/exam_practice_item_layout_0", R.layout.exam_practice_item_layout);
      sKeys.put("layout/fragment_exam_bank_0", R.layout.fragment_exam_bank);
      sKeys.put("layout/fragment_exam_calendar_layout_0", R.layout.fragment_exam_calendar_layout);
      sKeys.put("layout/fragment_test_or_mock_paper_0", R.layout.fragment_test_or_mock_paper);
      sKeys.put("layout/fragment_wrong_or_collection_questions_0", R.layout.fragment_wrong_or_collection_questions);
      sKeys.put("layout/item_child_for_chapter_practice_0", R.layout.item_child_for_chapter_practice);
      sKeys.put("layout/item_child_for_chapter_practice2_0", R.layout.item_child_for_chapter_practice2);
      sKeys.put("layout/item_exam_calendar_layout_0", R.layout.item_exam_calendar_layout);
      sKeys.put("layout/item_group_for_chapter_practice_0", R.layout.item_group_for_chapter_practice);
      sKeys.put("layout/item_group_for_chapter_practice2_0", R.layout.item_group_for_chapter_practice2);
      sKeys.put("layout/item_online_exam_0", R.layout.item_online_exam);
      sKeys.put("layout/item_test_or_mock_question_0", R.layout.item_test_or_mock_question);
      sKeys.put("layout/item_wrong_or_collection_view_pager_0", R.layout.item_wrong_or_collection_view_pager);
      sKeys.put("layout/test_course_name_item_0", R.layout.test_course_name_item);
    }
  }
}
