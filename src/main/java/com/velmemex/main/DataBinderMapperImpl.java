/*
 * Maps this module's layout resource ids to the binding classes that wrap their inflated views,
 * and answers the reverse lookups the data binding framework asks for: a layout tag string to a
 * layout id, and a numeric variable id to its name. getDataBinder first translates the resource id
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag
 * before building the login, main or reset-password binding. collectDependencies lists the mappers
 * of other modules and libraries, so layouts this class does not own can be resolved elsewhere.
 * All tables are static and filled once during class initialisation.
 */
package com.velmemex.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.main.databinding.ActivityLoginBindingImpl;
import com.velmemex.main.databinding.ActivityMainBindingImpl;
import com.velmemex.main.databinding.ActivityResetPasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 3;

  /**
   * Capacity 3 matches the three layouts registered below, each mapping an R.layout resource id to
   * one of the LAYOUT_ codes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a data-bound layout carries a tag naming the inflated layout variant;
      // without it the binding class cannot be chosen, so a missing tag raises an exception
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // For example, inflating activity_login gives R.layout.activity_login, which maps to
          // code 1; the root tag must then equal layout/activity_login_0, or else the exception
          // below reports the tag that arrived.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout, so the framework's merged
    // mapper can try the dependencies from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and a known layout whose first view has no tag
      // raises the same RuntimeException as the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup; an unknown tag yields a null Integer, which
    // is also turned into 0 so the int return never unboxes null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 equals the six mappers added below, each covering the binding layouts of one
    // other module or library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velmemex.base.DataBinderMapperImpl());
    result.add(new com.velmemex.live.DataBinderMapperImpl());
    result.add(new com.velmemex.res.DataBinderMapperImpl());
    result.add(new com.velmemex.study.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable names this mapper reports, keyed 0 to 76 in sorted order with _all at 0;
   * being a nested class, its table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(77);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ACTION");
      sKeys.put(2, "alertModel");
      sKeys.put(3, "auditionItemViewModel");
      sKeys.put(4, "buyClassModel");
      sKeys.put(5, "catalogViewModel");
      sKeys.put(6, "classIntroViewModel");
      sKeys.put(7, "courseChapterNullViewModel");
      sKeys.put(8, "courseChapterPlayNullViewModel");
      sKeys.put(9, "courseChapterViewModel");
      sKeys.put(10, "courseDetailViewModel");
      sKeys.put(11, "courseDownloadViewModel");
      sKeys.put(12, "courseListViewModel");
      sKeys.put(13, "courseNameViewModel");
      sKeys.put(14, "coursePlayChapterItemViewModel");
      sKeys.put(15, "coursePlayLectureItemViewModel");
      sKeys.put(16, "coursePlayPracticeItemViewModel");
      sKeys.put(17, "coursePlaySectionViewModel");
      sKeys.put(18, "coursePlayViewModel");
      sKeys.put(19, "courseSectionViewModel");
      sKeys.put(20, "courseViewModel");
      sKeys.put(21, "downLoadViewModel");
      sKeys.put(22, "downLoadedItemViewModel");
      sKeys.put(23, "downLoadingItemViewModel");
      sKeys.put(24, "downloadChildrenModel");
      sKeys.put(25, "downloadGroupViewModel");
      sKeys.put(26, "evaluationItemViewModel");
      sKeys.put(27, "evaluationTitleItemViewModel");
      sKeys.put(28, "evalutationDialogViewModel");
      sKeys.put(29, "examH5ViewModel");
      sKeys.put(30, "faceNewViewModel");
      sKeys.put(31, "finishedVideoItemViewModel");
      sKeys.put(32, "finishedVideoViewModel");
      sKeys.put(33, "h5ActivityViewModel");
      sKeys.put(34, "lectureViewModel");
      sKeys.put(35, "listener");
      sKeys.put(36, "liveAskModel");
      sKeys.put(37, "liveCourseModel");
      sKeys.put(38, "liveListModel");
      sKeys.put(39, "livePPTModel");
      sKeys.put(40, "livePlay2ViewModel");
      sKeys.put(41, "livePlayChatViewModel");
      sKeys.put(42, "livePlayDetailViewModel");
      sKeys.put(43, "livePlayEavViewModel");
      sKeys.put(44, "livePlayViewModel");
      sKeys.put(45, "liveReview");
      sKeys.put(46, "liveViewModel");
      sKeys.put(47, "loginViewModel");
      sKeys.put(48, "mainViewModel");
      sKeys.put(49, "messageDetailViewModel");
      sKeys.put(50, "messageItemViewModel");
      sKeys.put(51, "messageViewModel");
      sKeys.put(52, "monthViewModel");
      sKeys.put(53, "moreCourseItemViewModel");
      sKeys.put(54, "moreCourseViewModel");
      sKeys.put(55, "payResultViewModel");
      sKeys.put(56, "payViewModel");
      sKeys.put(57, "playActivityViewModel");
      sKeys.put(58, "playLocalVideoViewModel");
      sKeys.put(59, "practiceViewModel");
      sKeys.put(60, "recordViewModel");
      sKeys.put(61, "registerViewModel");
      sKeys.put(62, "resetPwdViewModel");
      sKeys.put(63, "sameAskModel");
      sKeys.put(64, "scheduleVM");
      sKeys.put(65, "searchClassModel");
      sKeys.put(66, "searchViewModel");
      sKeys.put(67, "shareItemViewModel");
      sKeys.put(68, "shareViewModel");
      sKeys.put(69, "studyViewModel");
      sKeys.put(70, "submitAskDialogModel");
      sKeys.put(71, "sweepCodeResultVm");
      sKeys.put(72, "topBarViewModel");
      sKeys.put(73, "unFinishedVideoItemViewModel");
      sKeys.put(74, "unFinishedVideoViewModel");
      sKeys.put(75, "videoListItem");
      sKeys.put(76, "viewModel");
    }
  }

  /**
   * Keys are the root-view tags that getDataBinder checks, each mapped to its R.layout id; every
   * key ends in _0, so getLayoutId recognises only tags written exactly that way.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_login_0", com.velmemex.main.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.velmemex.main.R.layout.activity_main);
      sKeys.put("layout/activity_reset_password_0", com.velmemex.main.R.layout.activity_reset_password);
    }
  }
}
