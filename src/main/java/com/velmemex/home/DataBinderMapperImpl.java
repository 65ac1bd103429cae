/*
 * Maps this module's layout resource ids to binding classes, so that a view inflated from one of
 * its twenty layouts can be wrapped in the matching binding object. A layout id is first turned
 * into a local number from 1 to 20 through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then
 * checked against the expected tag string before the binding is constructed. getLayoutId runs the
 * other way, from tag string to layout id, and convertBrIdToString turns a numeric binding
 * variable id into its name. All tables are static, filled once in static initializers and only
 * read afterwards.
 */
package com.velmemex.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.home.databinding.ActivityRegistrationLayoutBindingImpl;
import com.velmemex.home.databinding.ActivityYdyAuditionLayoutBindingImpl;
import com.velmemex.home.databinding.FragmentHomeBindingImpl;
import com.velmemex.home.databinding.FragmentHomeYdyBindingImpl;
import com.velmemex.home.databinding.ItemBailongHomeTeacherBindingImpl;
import com.velmemex.home.databinding.ItemFzActivityRegistrationClassBindingImpl;
import com.velmemex.home.databinding.ItemFzCategoryHotClassBindingImpl;
import com.velmemex.home.databinding.ItemFzHotClassBindingImpl;
import com.velmemex.home.databinding.ItemHomeMenuBindingImpl;
import com.velmemex.home.databinding.ItemHomeYdyRecommendClassBindingImpl;
import com.velmemex.home.databinding.ItemHotClassBindingImpl;
import com.velmemex.home.databinding.ItemLiveCourseBindingImpl;
import com.velmemex.home.databinding.ItemLiveCourseOrderBindingImpl;
import com.velmemex.home.databinding.ItemMenuBindingImpl;
import com.velmemex.home.databinding.ItemTeacherCoursesBindingImpl;
import com.velmemex.home.databinding.ItemTeacherListBindingImpl;
import com.velmemex.home.databinding.ItemYdyAuditionClassBindingImpl;
import com.velmemex.home.databinding.ItemYdyHotClassBindingImpl;
import com.velmemex.home.databinding.TeacherDetailFragmentBindingImpl;
import com.velmemex.home.databinding.TeacherListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers binding lookups only for this module's own layouts, and collectDependencies lists the
 * other mappers that this one depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean "not one of this module's layouts" in getDataBinder. Each constant is both a case
   * label there and a value in INTERNAL_LAYOUT_ID_LOOKUP, so the two must be kept in step when a
   * layout is added or removed.
   */
  private static final int LAYOUT_ACTIVITYREGISTRATIONLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYYDYAUDITIONLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_FRAGMENTHOMEYDY = 4;

  private static final int LAYOUT_ITEMBAILONGHOMETEACHER = 5;

  private static final int LAYOUT_ITEMFZACTIVITYREGISTRATIONCLASS = 6;

  private static final int LAYOUT_ITEMFZCATEGORYHOTCLASS = 7;

  private static final int LAYOUT_ITEMFZHOTCLASS = 8;

  private static final int LAYOUT_ITEMHOMEMENU = 9;

  private static final int LAYOUT_ITEMHOMEYDYRECOMMENDCLASS = 10;

  private static final int LAYOUT_ITEMHOTCLASS = 11;

  private static final int LAYOUT_ITEMLIVECOURSE = 12;

  private static final int LAYOUT_ITEMLIVECOURSEORDER = 13;

  private static final int LAYOUT_ITEMMENU = 14;

  private static final int LAYOUT_ITEMTEACHERCOURSES = 15;

  private static final int LAYOUT_ITEMTEACHERLIST = 16;

  private static final int LAYOUT_ITEMYDYAUDITIONCLASS = 17;

  private static final int LAYOUT_ITEMYDYHOTCLASS = 18;

  private static final int LAYOUT_TEACHERDETAILFRAGMENT = 19;

  private static final int LAYOUT_TEACHERLISTFRAGMENT = 20;

  /**
   * Keyed by resource id, with the local number as the value. The initial capacity of 20 equals
   * the number of entries, so filling it never has to grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each of the twenty layouts needs a put here. A layout left out would make getDataBinder
    // return null for it instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_layout, LAYOUT_ACTIVITYREGISTRATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ydy_audition_layout, LAYOUT_ACTIVITYYDYAUDITIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_ydy, LAYOUT_FRAGMENTHOMEYDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bailong_home_teacher, LAYOUT_ITEMBAILONGHOMETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fz_activity_registration_class, LAYOUT_ITEMFZACTIVITYREGISTRATIONCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fz_category_hot_class, LAYOUT_ITEMFZCATEGORYHOTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fz_hot_class, LAYOUT_ITEMFZHOTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu, LAYOUT_ITEMHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_ydy_recommend_class, LAYOUT_ITEMHOMEYDYRECOMMENDCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_class, LAYOUT_ITEMHOTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_course, LAYOUT_ITEMLIVECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_course_order, LAYOUT_ITEMLIVECOURSEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_courses, LAYOUT_ITEMTEACHERCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_list, LAYOUT_ITEMTEACHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ydy_audition_class, LAYOUT_ITEMYDYAUDITIONCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ydy_hot_class, LAYOUT_ITEMYDYHOTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_detail_fragment, LAYOUT_TEACHERDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_list_fragment, LAYOUT_TEACHERLISTFRAGMENT);
  }

  /**
   * Builds the binding for a single root view, passing the component unchanged to the binding
   * constructor. For example, R.layout.fragment_home becomes 3, the tag must equal
   * "layout/fragment_home_0", and a FragmentHomeBindingImpl is returned. With the tag
   * "layout/fragment_home_1" the same call throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent, so get yields 0 and the method returns null
    // without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so this method never
      // requires views of other modules to carry a tag.
      final Object tag = view.getTag();
      // A missing tag fails with RuntimeException, while a tag that is present but wrong fails in
      // the switch with IllegalArgumentException, so callers can tell the two cases apart by
      // exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the constant string. A tag that is not a String, or that differs
      // in any character, is therefore rejected, and its toString goes into the exception message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREGISTRATIONLAYOUT: {
          if ("layout/activity_registration_layout_0".equals(tag)) {
            return new ActivityRegistrationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYDYAUDITIONLAYOUT: {
          if ("layout/activity_ydy_audition_layout_0".equals(tag)) {
            return new ActivityYdyAuditionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ydy_audition_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEYDY: {
          if ("layout/fragment_home_ydy_0".equals(tag)) {
            return new FragmentHomeYdyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_ydy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBAILONGHOMETEACHER: {
          if ("layout/item_bailong_home_teacher_0".equals(tag)) {
            return new ItemBailongHomeTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bailong_home_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFZACTIVITYREGISTRATIONCLASS: {
          if ("layout/item_fz_activity_registration_class_0".equals(tag)) {
            return new ItemFzActivityRegistrationClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fz_activity_registration_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFZCATEGORYHOTCLASS: {
          if ("layout/item_fz_category_hot_class_0".equals(tag)) {
            return new ItemFzCategoryHotClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fz_category_hot_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFZHOTCLASS: {
          if ("layout/item_fz_hot_class_0".equals(tag)) {
            return new ItemFzHotClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fz_hot_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENU: {
          if ("layout/item_home_menu_0".equals(tag)) {
            return new ItemHomeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEYDYRECOMMENDCLASS: {
          if ("layout/item_home_ydy_recommend_class_0".equals(tag)) {
            return new ItemHomeYdyRecommendClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_ydy_recommend_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTCLASS: {
          if ("layout/item_hot_class_0".equals(tag)) {
            return new ItemHotClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECOURSE: {
          if ("layout/item_live_course_0".equals(tag)) {
            return new ItemLiveCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECOURSEORDER: {
          if ("layout/item_live_course_order_0".equals(tag)) {
            return new ItemLiveCourseOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_course_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHERCOURSES: {
          if ("layout/item_teacher_courses_0".equals(tag)) {
            return new ItemTeacherCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher_courses is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHERLIST: {
          if ("layout/item_teacher_list_0".equals(tag)) {
            return new ItemTeacherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYDYAUDITIONCLASS: {
          if ("layout/item_ydy_audition_class_0".equals(tag)) {
            return new ItemYdyAuditionClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ydy_audition_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYDYHOTCLASS: {
          if ("layout/item_ydy_hot_class_0".equals(tag)) {
            return new ItemYdyHotClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ydy_hot_class is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERDETAILFRAGMENT: {
          if ("layout/teacher_detail_fragment_0".equals(tag)) {
            return new TeacherDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERLISTFRAGMENT: {
          if ("layout/teacher_list_fragment_0".equals(tag)) {
            return new TeacherListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts that are not in the lookup, since every case either returns or
    // throws.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string back into its layout resource id, the reverse of the tag check in
   * getDataBinder. A null tag, or one that is not among the twenty keys, yields 0. For example,
   * "layout/item_menu_0" yields R.layout.item_menu.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup, so Java runs its static initializer and fills
    // the map on the first call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id: 32 gives "homeViewModel" and 0 gives "_all".
   * SparseArray.get returns null for any id outside 0 to 67.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding five mappers: one from the androidx data binding
   * adapters library and four from other packages. The capacity of 5 matches the number of mappers
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velmemex.base.DataBinderMapperImpl());
    result.add(new com.velmemex.res.DataBinderMapperImpl());
    result.add(new com.velmemex.study.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 68 variable names keyed by ids 0 to 67. As a nested class it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(68);

    static {
      // SparseArray keeps its keys sorted, so putting 1 before 0 does not affect lookups.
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
      sKeys.put(30, "homeAuditionViewModel");
      sKeys.put(31, "homeIconViewModel");
      sKeys.put(32, "homeViewModel");
      sKeys.put(33, "itemTeacherDetail");
      sKeys.put(34, "lectureViewModel");
      sKeys.put(35, "liveCourseModel");
      sKeys.put(36, "menuItemViewModel");
      sKeys.put(37, "messageDetailViewModel");
      sKeys.put(38, "messageItemViewModel");
      sKeys.put(39, "messageViewModel");
      sKeys.put(40, "monthViewModel");
      sKeys.put(41, "moreCourseItemViewModel");
      sKeys.put(42, "moreCourseViewModel");
      sKeys.put(43, "payResultViewModel");
      sKeys.put(44, "payViewModel");
      sKeys.put(45, "playActivityViewModel");
      sKeys.put(46, "playLocalVideoViewModel");
      sKeys.put(47, "practiceViewModel");
      sKeys.put(48, "recommendCategoryViewModel");
      sKeys.put(49, "recommendItemViewModel");
      sKeys.put(50, "recommendViewModel");
      sKeys.put(51, "recordViewModel");
      sKeys.put(52, "registerViewModel");
      sKeys.put(53, "scheduleVM");
      sKeys.put(54, "searchClassModel");
      sKeys.put(55, "searchViewModel");
      sKeys.put(56, "shareItemViewModel");
      sKeys.put(57, "shareViewModel");
      sKeys.put(58, "studyViewModel");
      sKeys.put(59, "sweepCodeResultVm");
      sKeys.put(60, "teacherDetailViewModel");
      sKeys.put(61, "teacherListViewModel");
      sKeys.put(62, "teacherViewModel");
      sKeys.put(63, "topBarViewModel");
      sKeys.put(64, "unFinishedVideoItemViewModel");
      sKeys.put(65, "unFinishedVideoViewModel");
      sKeys.put(66, "viewModel");
      sKeys.put(67, "ydyAuditionRecommendViewModel");
    }
  }

  /**
   * Maps each tag string to its layout id, covering the same twenty layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. Each key must equal the tag string tested in the matching
   * getDataBinder case, or getLayoutId and getDataBinder would disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_registration_layout_0", com.velmemex.home.R.layout.activity_registration_layout);
      sKeys.put("layout/activity_ydy_audition_layout_0", com.velmemex.home.R.layout.activity_ydy_audition_layout);
      sKeys.put("layout/fragment_home_0", com.velmemex.home.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_ydy_0", com.velmemex.home.R.layout.fragment_home_ydy);
      sKeys.put("layout/item_bailong_home_teacher_0", com.velmemex.home.R.layout.item_bailong_home_teacher);
      sKeys.put("layout/item_fz_activity_registration_class_0", com.velmemex.home.R.layout.item_fz_activity_registration_class);
      sKeys.put("layout/item_fz_category_hot_class_0", com.velmemex.home.R.layout.item_fz_category_hot_class);
      sKeys.put("layout/item_fz_hot_class_0", com.velmemex.home.R.layout.item_fz_hot_class);
      sKeys.put("layout/item_home_menu_0", com.velmemex.home.R.layout.item_home_menu);
      sKeys.put("layout/item_home_ydy_recommend_class_0", com.velmemex.home.R.layout.item_home_ydy_recommend_class);
      sKeys.put("layout/item_hot_class_0", com.velmemex.home.R.layout.item_hot_class);
      sKeys.put("layout/item_live_course_0", com.velmemex.home.R.layout.item_live_course);
      sKeys.put("layout/item_live_course_order_0", com.velmemex.home.R.layout.item_live_course_order);
      sKeys.put("layout/item_menu_0", com.velmemex.home.R.layout.item_menu);
      sKeys.put("layout/item_teacher_courses_0", com.velmemex.home.R.layout.item_teacher_courses);
      sKeys.put("layout/item_teacher_list_0", com.velmemex.home.R.layout.item_teacher_list);
      sKeys.put("layout/item_ydy_audition_class_0", com.velmemex.home.R.layout.item_ydy_audition_class);
      sKeys.put("layout/item_ydy_hot_class_0", com.velmemex.home.R.layout.item_ydy_hot_class);
      sKeys.put("layout/teacher_detail_fragment_0", com.velmemex.home.R.layout.teacher_detail_fragment);
      sKeys.put("layout/teacher_list_fragment_0", com.velmemex.home.R.layout.teacher_list_fragment);
    }
  }
}
