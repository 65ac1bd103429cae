/*
 * Resolves this module's data-binding layouts to their binding classes and translates between the
 * ids and names the data binding library passes around. A static SparseIntArray turns an R.layout
 * id into a small local constant, and getDataBinder switches on that constant. It then checks the
 * root view's tag against one exact string before constructing the matching binding. getLayoutId
 * runs the reverse path, from a tag string to an R.layout id, through a HashMap holder, and
 * convertBrIdToString reads names from a SparseArray holder. collectDependencies hands back the
 * mappers of other modules for the library to use alongside this one.
 */
package com.velmemex.study;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.study.databinding.ActivityLocalPlayBindingImpl;
import com.velmemex.study.databinding.ActivityScheduleBindingImpl;
import com.velmemex.study.databinding.ActivitySweepCodeAlertBindingImpl;
import com.velmemex.study.databinding.ActivitySweepCodeResultBindingImpl;
import com.velmemex.study.databinding.DownLoadedItemBindingImpl;
import com.velmemex.study.databinding.DownLoadingItemBindingImpl;
import com.velmemex.study.databinding.DownloadFragmentBindingImpl;
import com.velmemex.study.databinding.FinishedVideoFragmentBindingImpl;
import com.velmemex.study.databinding.FinishedVideoItemBindingImpl;
import com.velmemex.study.databinding.FragmentStudyBindingImpl;
import com.velmemex.study.databinding.ItemMonthViewBindingImpl;
import com.velmemex.study.databinding.ItemScheduleCourseListBindingImpl;
import com.velmemex.study.databinding.ItemStudyMenuBindingImpl;
import com.velmemex.study.databinding.MessageDetailActivityBindingImpl;
import com.velmemex.study.databinding.MessageFragmentBindingImpl;
import com.velmemex.study.databinding.MessageItemBindingImpl;
import com.velmemex.study.databinding.PlayLocalVideoFragmentBindingImpl;
import com.velmemex.study.databinding.UnFinishedVideoFragmentBindingImpl;
import com.velmemex.study.databinding.UnFinishedVideoItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static and filled during class or holder initialization, so instances carry
 * no fields of their own and any number of them behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 19 and are all distinct and positive; positivity matters because
   * SparseIntArray.get yields 0 for a missing key, and getDataBinder treats 0 as "not one of this
   * module's layouts".
   */
  private static final int LAYOUT_ACTIVITYLOCALPLAY = 1;

  private static final int LAYOUT_ACTIVITYSCHEDULE = 2;

  private static final int LAYOUT_ACTIVITYSWEEPCODEALERT = 3;

  private static final int LAYOUT_ACTIVITYSWEEPCODERESULT = 4;

  private static final int LAYOUT_DOWNLOADEDITEM = 5;

  /**
   * Declared out of numeric order relative to LAYOUT_DOWNLOADINGITEM, but the values stay unique,
   * which is all the switch in getDataBinder needs.
   */
  private static final int LAYOUT_DOWNLOADFRAGMENT = 7;

  private static final int LAYOUT_DOWNLOADINGITEM = 6;

  private static final int LAYOUT_FINISHEDVIDEOFRAGMENT = 8;

  private static final int LAYOUT_FINISHEDVIDEOITEM = 9;

  private static final int LAYOUT_FRAGMENTSTUDY = 10;

  private static final int LAYOUT_ITEMMONTHVIEW = 11;

  private static final int LAYOUT_ITEMSCHEDULECOURSELIST = 12;

  private static final int LAYOUT_ITEMSTUDYMENU = 13;

  private static final int LAYOUT_MESSAGEDETAILACTIVITY = 14;

  private static final int LAYOUT_MESSAGEFRAGMENT = 15;

  private static final int LAYOUT_MESSAGEITEM = 16;

  private static final int LAYOUT_PLAYLOCALVIDEOFRAGMENT = 17;

  private static final int LAYOUT_UNFINISHEDVIDEOFRAGMENT = 18;

  private static final int LAYOUT_UNFINISHEDVIDEOITEM = 19;

  /**
   * Sized for exactly the 19 layouts registered below; adding a layout means a new constant, a put
   * here, a switch case, and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Keys are the real resource ids from R.layout, and values are the local constants above, so
    // the switch stays dense and independent of resource id values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.activity_local_play, LAYOUT_ACTIVITYLOCALPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.activity_schedule, LAYOUT_ACTIVITYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.activity_sweep_code_alert, LAYOUT_ACTIVITYSWEEPCODEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.activity_sweep_code_result, LAYOUT_ACTIVITYSWEEPCODERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.down_loaded_item, LAYOUT_DOWNLOADEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.down_loading_item, LAYOUT_DOWNLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.download_fragment, LAYOUT_DOWNLOADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.finished_video_fragment, LAYOUT_FINISHEDVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.finished_video_item, LAYOUT_FINISHEDVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.fragment_study, LAYOUT_FRAGMENTSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.item_month_view, LAYOUT_ITEMMONTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.item_schedule_course_list, LAYOUT_ITEMSCHEDULECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.item_study_menu, LAYOUT_ITEMSTUDYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.message_detail_activity, LAYOUT_MESSAGEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.message_fragment, LAYOUT_MESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.message_item, LAYOUT_MESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.play_local_video_fragment, LAYOUT_PLAYLOCALVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.un_finished_video_fragment, LAYOUT_UNFINISHEDVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.study.R.layout.un_finished_video_item, LAYOUT_UNFINISHEDVIDEOITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent here, get returns 0, the branch is skipped and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so foreign
      // layouts never reach the null-tag exception below.
      final Object tag = view.getTag();
      // A known layout whose view has no tag is an error that throws, rather than a null result,
      // so the caller cannot mistake it for "not handled here".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case, and each case either returns a
      // new binding or throws, so only unknown layouts reach the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOCALPLAY: {
          // The tag must equal the string exactly, including the resource folder prefix and the
          // trailing index; any other non-null tag throws IllegalArgumentException with the
          // received value.
          if("layout/activity_local_play_0".equals(tag)) {
            return new ActivityLocalPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULE: {
          if("layout/activity_schedule_0".equals(tag)) {
            return new ActivityScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWEEPCODEALERT: {
          if("layout/activity_sweep_code_alert_0".equals(tag)) {
            return new ActivitySweepCodeAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sweep_code_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWEEPCODERESULT: {
          if("layout/activity_sweep_code_result_0".equals(tag)) {
            return new ActivitySweepCodeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sweep_code_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADEDITEM: {
          if("layout/down_loaded_item_0".equals(tag)) {
            return new DownLoadedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for down_loaded_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADINGITEM: {
          if("layout/down_loading_item_0".equals(tag)) {
            return new DownLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for down_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADFRAGMENT: {
          // This layout is matched under a layout-v21 tag, unlike most others here, so a view
          // tagged "layout/download_fragment_0" would throw instead of binding.
          if("layout-v21/download_fragment_0".equals(tag)) {
            return new DownloadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FINISHEDVIDEOFRAGMENT: {
          // Same layout-v21 prefix rule as download_fragment; the matching key in
          // InnerLayoutIdLookup uses this same string.
          if("layout-v21/finished_video_fragment_0".equals(tag)) {
            return new FinishedVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for finished_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FINISHEDVIDEOITEM: {
          if("layout/finished_video_item_0".equals(tag)) {
            return new FinishedVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for finished_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDY: {
          if("layout/fragment_study_0".equals(tag)) {
            return new FragmentStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONTHVIEW: {
          if("layout/item_month_view_0".equals(tag)) {
            return new ItemMonthViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_month_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHEDULECOURSELIST: {
          if("layout/item_schedule_course_list_0".equals(tag)) {
            return new ItemScheduleCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_schedule_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYMENU: {
          if("layout/item_study_menu_0".equals(tag)) {
            return new ItemStudyMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEDETAILACTIVITY: {
          if("layout/message_detail_activity_0".equals(tag)) {
            return new MessageDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENT: {
          if("layout/message_fragment_0".equals(tag)) {
            return new MessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEM: {
          if("layout/message_item_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLOCALVIDEOFRAGMENT: {
          if("layout/play_local_video_fragment_0".equals(tag)) {
            return new PlayLocalVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_local_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNFINISHEDVIDEOFRAGMENT: {
          if("layout/un_finished_video_fragment_0".equals(tag)) {
            return new UnFinishedVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for un_finished_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UNFINISHEDVIDEOITEM: {
          if("layout/un_finished_video_item_0".equals(tag)) {
            return new UnFinishedVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for un_finished_video_item is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper has no binding for the id, which happens whenever the id is
    // not one of the 19 registered layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is inspected; the remaining views in the array are never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers the holder's static initializer, so the tag map is built
    // lazily on first use and only once, under the JVM's class-initialization guarantees.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded by the null check, because HashMap.get returns null for an unknown tag
    // and unboxing that null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 54 come back as
    // null; for example, 44 yields "scheduleVM" and 0 yields "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added. Each call builds fresh instances, which is
    // harmless here because this mapper keeps its state in static fields.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velmemex.base.DataBinderMapperImpl());
    result.add(new com.velmemex.course.DataBinderMapperImpl());
    result.add(new com.velmemex.res.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 55 names under contiguous ids 0 to 54. The id 1 is put before 0, but SparseArray keeps
   * its keys sorted, so insertion order has no effect on lookups.
   */
  private static class InnerBrLookup {
    /**
     * Nested static holder, so this table is built only when convertBrIdToString first touches it,
     * not when the outer class loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      sKeys.put(1, "ACTION");
      sKeys.put(0, "_all");
      sKeys.put(2, "alertModel");
      sKeys.put(3, "buyClassModel");
      sKeys.put(4, "catalogViewModel");
      sKeys.put(5, "classIntroViewModel");
      sKeys.put(6, "courseChapterNullViewModel");
      sKeys.put(7, "courseChapterPlayNullViewModel");
      sKeys.put(8, "courseChapterViewModel");
      sKeys.put(9, "courseDetailViewModel");
      sKeys.put(10, "courseDownloadViewModel");
      sKeys.put(11, "courseListViewModel");
      sKeys.put(12, "courseNameViewModel");
      sKeys.put(13, "coursePlayChapterItemViewModel");
      sKeys.put(14, "coursePlayLectureItemViewModel");
      sKeys.put(15, "coursePlayPracticeItemViewModel");
      sKeys.put(16, "coursePlaySectionViewModel");
      sKeys.put(17, "coursePlayViewModel");
      sKeys.put(18, "courseSectionViewModel");
      sKeys.put(19, "courseViewModel");
      sKeys.put(20, "downLoadViewModel");
      sKeys.put(21, "downLoadedItemViewModel");
      sKeys.put(22, "downLoadingItemViewModel");
      sKeys.put(23, "downloadChildrenModel");
      sKeys.put(24, "downloadGroupViewModel");
      sKeys.put(25, "examH5ViewModel");
      sKeys.put(26, "faceNewViewModel");
      sKeys.put(27, "finishedVideoItemViewModel");
      sKeys.put(28, "finishedVideoViewModel");
      sKeys.put(29, "h5ActivityViewModel");
      sKeys.put(30, "lectureViewModel");
      sKeys.put(31, "messageDetailViewModel");
      sKeys.put(32, "messageItemViewModel");
      sKeys.put(33, "messageViewModel");
      sKeys.put(34, "monthViewModel");
      sKeys.put(35, "moreCourseItemViewModel");
      sKeys.put(36, "moreCourseViewModel");
      sKeys.put(37, "payResultViewModel");
      sKeys.put(38, "payViewModel");
      sKeys.put(39, "playActivityViewModel");
      sKeys.put(40, "playLocalVideoViewModel");
      sKeys.put(41, "practiceViewModel");
      sKeys.put(42, "recordViewModel");
      sKeys.put(43, "registerViewModel");
      sKeys.put(44, "scheduleVM");
      sKeys.put(45, "searchClassModel");
      sKeys.put(46, "searchViewModel");
      sKeys.put(47, "shareItemViewModel");
      sKeys.put(48, "shareViewModel");
      sKeys.put(49, "studyViewModel");
      sKeys.put(50, "sweepCodeResultVm");
      sKeys.put(51, "topBarViewModel");
      sKeys.put(52, "unFinishedVideoItemViewModel");
      sKeys.put(53, "unFinishedVideoViewModel");
      sKeys.put(54, "viewModel");
    }
  }

  /**
   * Each key here must be the same string the matching switch case in getDataBinder compares
   * against. If the two drift apart, getLayoutId would return a layout whose binding then fails
   * the tag check and throws.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 19 equals the entry count, but HashMap's default load factor of 0.75 means it will
     * still resize once while these entries are inserted.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_local_play_0", com.velmemex.study.R.layout.activity_local_play);
      sKeys.put("layout/activity_schedule_0", com.velmemex.study.R.layout.activity_schedule);
      sKeys.put("layout/activity_sweep_code_alert_0", com.velmemex.study.R.layout.activity_sweep_code_alert);
      sKeys.put("layout/activity_sweep_code_result_0", com.velmemex.study.R.layout.activity_sweep_code_result);
      sKeys.put("layout/down_loaded_item_0", com.velmemex.study.R.layout.down_loaded_item);
      sKeys.put("layout/down_loading_item_0", com.velmemex.study.R.layout.down_loading_item);
      // Uses the layout-v21 prefix, matching the string checked in getDataBinder for this layout.
      sKeys.put("layout-v21/download_fragment_0", com.velmemex.study.R.layout.download_fragment);
      // Also layout-v21, so it pairs with the same prefix used by the finished_video_fragment case
      // above.
      sKeys.put("layout-v21/finished_video_fragment_0", com.velmemex.study.R.layout.finished_video_fragment);
      sKeys.put("layout/finished_video_item_0", com.velmemex.study.R.layout.finished_video_item);
      sKeys.put("layout/fragment_study_0", com.velmemex.study.R.layout.fragment_study);
      sKeys.put("layout/item_month_view_0", com.velmemex.study.R.layout.item_month_view);
      sKeys.put("layout/item_schedule_course_list_0", com.velmemex.study.R.layout.item_schedule_course_list);
      sKeys.put("layout/item_study_menu_0", com.velmemex.study.R.layout.item_study_menu);
      sKeys.put("layout/message_detail_activity_0", com.velmemex.study.R.layout.message_detail_activity);
      sKeys.put("layout/message_fragment_0", com.velmemex.study.R.layout.message_fragment);
      sKeys.put("layout/message_item_0", com.velmemex.study.R.layout.message_item);
      sKeys.put("layout/play_local_video_fragment_0", com.velmemex.study.R.layout.play_local_video_fragment);
      sKeys.put("layout/un_finished_video_fragment_0", com.velmemex.study.R.layout.un_finished_video_fragment);
      // The last of 19 entries, one for each layout constant, keeping this map the exact inverse
      // of the tag checks in getDataBinder.
      sKeys.put("layout/un_finished_video_item_0", com.velmemex.study.R.layout.un_finished_video_item);
    }
  }
}
