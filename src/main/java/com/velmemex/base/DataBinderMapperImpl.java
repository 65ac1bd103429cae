/*
 * Maps the base module's data-binding layouts to their binding classes and translates between root
 * tags, layout resource ids and BR variable names. A layout resource id is first turned into a
 * small local id (1 to 17) through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that
 * local id, checks the root view's tag against the expected "layout/NAME_0" string and builds the
 * matching binding. getLayoutId runs the other way, from tag to resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString reads names from InnerBrLookup.
 * collectDependencies returns the mappers of three other modules, so layouts and ids this class
 * does not know can be resolved by them.
 */
package com.velmemex.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.base.databinding.ActivityClassIntroWithPlayerBindingImpl;
import com.velmemex.base.databinding.ActivityExamH5BindingImpl;
import com.velmemex.base.databinding.ActivityFaceRecognitionBindingImpl;
import com.velmemex.base.databinding.ActivityFaceRecordBindingImpl;
import com.velmemex.base.databinding.ActivityH5BindingImpl;
import com.velmemex.base.databinding.ActivityPayBindingImpl;
import com.velmemex.base.databinding.ActivityPayResultBindingImpl;
import com.velmemex.base.databinding.ActivitySearchBindingImpl;
import com.velmemex.base.databinding.CommonLiveRegisterBindingImpl;
import com.velmemex.base.databinding.CommonStudyRegisterBindingImpl;
import com.velmemex.base.databinding.CommonToLoginBindingImpl;
import com.velmemex.base.databinding.ItemBuyClassListBindingImpl;
import com.velmemex.base.databinding.ItemSearchClassListBindingImpl;
import com.velmemex.base.databinding.ItemShareOpenBindingImpl;
import com.velmemex.base.databinding.OpenShareWindowBindingImpl;
import com.velmemex.base.databinding.PhotoLabelBindingImpl;
import com.velmemex.base.databinding.TopBarViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the base module's data-binding layouts to their binding classes (by the root tag
 * "layout/NAME_0") and lists the mappers this module depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. Each constant
   * must stay unique and must match both a put in the static block below and a case in the
   * getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYCLASSINTROWITHPLAYER = 1;

  private static final int LAYOUT_ACTIVITYEXAMH5 = 2;

  private static final int LAYOUT_ACTIVITYFACERECOGNITION = 3;

  private static final int LAYOUT_ACTIVITYFACERECORD = 4;

  private static final int LAYOUT_ACTIVITYH5 = 5;

  private static final int LAYOUT_ACTIVITYPAY = 6;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_COMMONLIVEREGISTER = 9;

  private static final int LAYOUT_COMMONSTUDYREGISTER = 10;

  private static final int LAYOUT_COMMONTOLOGIN = 11;

  private static final int LAYOUT_ITEMBUYCLASSLIST = 12;

  private static final int LAYOUT_ITEMSEARCHCLASSLIST = 13;

  private static final int LAYOUT_ITEMSHAREOPEN = 14;

  private static final int LAYOUT_OPENSHAREWINDOW = 15;

  private static final int LAYOUT_PHOTOLABEL = 16;

  private static final int LAYOUT_TOPBARVIEW = 17;

  /**
   * Translates R.layout ids, which are large resource numbers, into the local ids above; the
   * capacity 17 equals the number of layouts registered, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Every layout with a binding class gets one entry here. A layout added to the module needs an
    // entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup, or lookups for it fall
    // through to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_intro_with_player, LAYOUT_ACTIVITYCLASSINTROWITHPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_h5, LAYOUT_ACTIVITYEXAMH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_recognition, LAYOUT_ACTIVITYFACERECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_record, LAYOUT_ACTIVITYFACERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_live_register, LAYOUT_COMMONLIVEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_study_register, LAYOUT_COMMONSTUDYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_to_login, LAYOUT_COMMONTOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_class_list, LAYOUT_ITEMBUYCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_class_list, LAYOUT_ITEMSEARCHCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_open, LAYOUT_ITEMSHAREOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.open_share_window, LAYOUT_OPENSHAREWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_label, LAYOUT_PHOTOLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar_view, LAYOUT_TOPBARVIEW);
  }

  /**
   * Builds the binding for a single inflated root view. For example, a view inflated from
   * activity_pay carries the tag "layout/activity_pay_0", so the lookup yields 6 and
   * ActivityPayBindingImpl is created over it. The same layout id with any other tag throws
   * IllegalArgumentException naming the layout, and a layout id not registered here returns null
   * without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id reads as 0 here, which is why the test below is > 0 rather than a
    // separate contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here; a known layout whose root
      // has no tag is treated as an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        // A plain RuntimeException, unlike the IllegalArgumentException for a wrong tag, so a
        // missing tag and a mismatched tag can be told apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on the tag object, so a tag that is not a String with
      // exactly the expected text also fails; every expected tag in this module ends in "_0".
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLASSINTROWITHPLAYER: {
          if ("layout/activity_class_intro_with_player_0".equals(tag)) {
            return new ActivityClassIntroWithPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_intro_with_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMH5: {
          if ("layout/activity_exam_h5_0".equals(tag)) {
            return new ActivityExamH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACERECOGNITION: {
          if ("layout/activity_face_recognition_0".equals(tag)) {
            return new ActivityFaceRecognitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_recognition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACERECORD: {
          if ("layout/activity_face_record_0".equals(tag)) {
            return new ActivityFaceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5: {
          if ("layout/activity_h5_0".equals(tag)) {
            return new ActivityH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLIVEREGISTER: {
          if ("layout/common_live_register_0".equals(tag)) {
            return new CommonLiveRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_live_register is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSTUDYREGISTER: {
          if ("layout/common_study_register_0".equals(tag)) {
            return new CommonStudyRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_study_register is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTOLOGIN: {
          if ("layout/common_to_login_0".equals(tag)) {
            return new CommonToLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_to_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYCLASSLIST: {
          if ("layout/item_buy_class_list_0".equals(tag)) {
            return new ItemBuyClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCLASSLIST: {
          if ("layout/item_search_class_list_0".equals(tag)) {
            return new ItemSearchClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREOPEN: {
          if ("layout/item_share_open_0".equals(tag)) {
            return new ItemShareOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_open is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENSHAREWINDOW: {
          if ("layout/open_share_window_0".equals(tag)) {
            return new OpenShareWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_share_window is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOLABEL: {
          if ("layout/photo_label_0".equals(tag)) {
            return new PhotoLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_label is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBARVIEW: {
          if ("layout/top_bar_view_0".equals(tag)) {
            return new TopBarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside INTERNAL_LAYOUT_ID_LOOKUP, since every registered case
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for layouts not registered
   * here. For a registered layout only the first view's tag is checked, and a missing tag throws.
   * No case here builds a binding, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes before views[0] is read, so an empty array never throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: maps a root tag to its R.layout id through
   * InnerLayoutIdLookup. A null tag, or one not in the map, gives 0. For example,
   * "layout/top_bar_view_0" gives R.layout.top_bar_view, while "layout/top_bar_view_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a BR variable id in InnerBrLookup. For example, 41 gives
   * "examH5ViewModel" and 0 gives "_all"; SparseArray.get returns null for an id outside 0 to 121.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a fresh list with new instances of the three mappers on each call, in a fixed order:
   * the base adapters library, the res module and the mvvmhabit library. The capacity 3 matches
   * the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velmemex.res.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the BR variable ids, dense from 0 to 121 with no gaps, which is why 122 is
   * the initial capacity. The activities in this module bind under these ids; ExamH5Activity uses
   * examH5ViewModel (41 in this table) and FaceRecognitionActivity uses faceNewViewModel (43).
   */
  private static class InnerBrLookup {
    /**
     * The ids of com.velmemex.base.BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(122);

    static {
      // Id 0, "_all", is the data-binding name for a change to every variable at once.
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
      sKeys.put(119, "viewModel");
      sKeys.put(120, "wrongOrCollectionQuestionsViewModel");
      sKeys.put(121, "ydyAuditionRecommendViewModel");
    }
  }

  /**
   * Maps each root tag to its R.layout id for getLayoutId. Its 17 keys are exactly the tag strings
   * that getDataBinder accepts, so a tag renamed in one place and not the other makes getLayoutId
   * return 0 for a view that getDataBinder would bind, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 17 matches the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_class_intro_with_player_0", com.velmemex.base.R.layout.activity_class_intro_with_player);
      sKeys.put("layout/activity_exam_h5_0", com.velmemex.base.R.layout.activity_exam_h5);
      sKeys.put("layout/activity_face_recognition_0", com.velmemex.base.R.layout.activity_face_recognition);
      sKeys.put("layout/activity_face_record_0", com.velmemex.base.R.layout.activity_face_record);
      sKeys.put("layout/activity_h5_0", com.velmemex.base.R.layout.activity_h5);
      sKeys.put("layout/activity_pay_0", com.velmemex.base.R.layout.activity_pay);
      sKeys.put("layout/activity_pay_result_0", com.velmemex.base.R.layout.activity_pay_result);
      sKeys.put("layout/activity_search_0", com.velmemex.base.R.layout.activity_search);
      sKeys.put("layout/common_live_register_0", com.velmemex.base.R.layout.common_live_register);
      sKeys.put("layout/common_study_register_0", com.velmemex.base.R.layout.common_study_register);
      sKeys.put("layout/common_to_login_0", com.velmemex.base.R.layout.common_to_login);
      sKeys.put("layout/item_buy_class_list_0", com.velmemex.base.R.layout.item_buy_class_list);
      sKeys.put("layout/item_search_class_list_0", com.velmemex.base.R.layout.item_search_class_list);
      sKeys.put("layout/item_share_open_0", com.velmemex.base.R.layout.item_share_open);
      sKeys.put("layout/open_share_window_0", com.velmemex.base.R.layout.open_share_window);
      sKeys.put("layout/photo_label_0", com.velmemex.base.R.layout.photo_label);
      sKeys.put("layout/top_bar_view_0", com.velmemex.base.R.layout.top_bar_view);
    }
  }
}
