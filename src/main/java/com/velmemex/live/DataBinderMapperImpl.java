/*
 * Maps this module's layout resources to their binding classes, for a data-binding runtime that
 * hands over either a layout resource id or a root view's tag string. getLayoutId turns a tag such
 * as "layout/live_play_chat_0" into its R.layout id. getDataBinder turns that id into a small
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against the expected
 * string, and builds the matching *BindingImpl. Layouts this module does not know give null or 0,
 * and collectDependencies lists the mappers of the other modules. Two lazily loaded holder classes
 * store the BR-id names and the tag-to-layout table.
 */
package com.velmemex.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.databinding.ActivityLiveListBindingImpl;
import com.velmemex.live.databinding.ActivityLiveReviewListBindingImpl;
import com.velmemex.live.databinding.ActivitySubmitAskDialogBindingImpl;
import com.velmemex.live.databinding.EvaluationItemBindingImpl;
import com.velmemex.live.databinding.EvaluationTitleItemBindingImpl;
import com.velmemex.live.databinding.EvalutationDialogFragmentBindingImpl;
import com.velmemex.live.databinding.FragmentLiveBindingImpl;
import com.velmemex.live.databinding.ItemLiveAskListBindingImpl;
import com.velmemex.live.databinding.LiveAskLayoutBindingImpl;
import com.velmemex.live.databinding.LiveCourseLayoutBindingImpl;
import com.velmemex.live.databinding.LiveItemAuditionLiveListBindingImpl;
import com.velmemex.live.databinding.LiveItemLiveListBindingImpl;
import com.velmemex.live.databinding.LivePlay2LayoutBindingImpl;
import com.velmemex.live.databinding.LivePlayChatBindingImpl;
import com.velmemex.live.databinding.LivePlayDetailBindingImpl;
import com.velmemex.live.databinding.LivePlayEavBindingImpl;
import com.velmemex.live.databinding.LivePlayFragmentBindingImpl;
import com.velmemex.live.databinding.LivePptLayoutBindingImpl;
import com.velmemex.live.databinding.LiveReviewItemAuditionLiveListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout here needs four entries kept in step: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup; a layout missing from any of them cannot be bound by this mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and must stay distinct and positive, because getDataBinder reads 0 from
   * the lookup as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYLIVELIST = 1;

  private static final int LAYOUT_ACTIVITYLIVEREVIEWLIST = 2;

  private static final int LAYOUT_ACTIVITYSUBMITASKDIALOG = 3;

  private static final int LAYOUT_EVALUATIONITEM = 4;

  private static final int LAYOUT_EVALUATIONTITLEITEM = 5;

  private static final int LAYOUT_EVALUTATIONDIALOGFRAGMENT = 6;

  private static final int LAYOUT_FRAGMENTLIVE = 7;

  private static final int LAYOUT_ITEMLIVEASKLIST = 8;

  private static final int LAYOUT_LIVEASKLAYOUT = 9;

  private static final int LAYOUT_LIVECOURSELAYOUT = 10;

  private static final int LAYOUT_LIVEITEMAUDITIONLIVELIST = 11;

  private static final int LAYOUT_LIVEITEMLIVELIST = 12;

  private static final int LAYOUT_LIVEPLAY2LAYOUT = 13;

  private static final int LAYOUT_LIVEPLAYCHAT = 14;

  private static final int LAYOUT_LIVEPLAYDETAIL = 15;

  private static final int LAYOUT_LIVEPLAYEAV = 16;

  private static final int LAYOUT_LIVEPLAYFRAGMENT = 17;

  private static final int LAYOUT_LIVEPPTLAYOUT = 18;

  private static final int LAYOUT_LIVEREVIEWITEMAUDITIONLIVELIST = 19;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants; 19 is only the starting
   * capacity, sized to the 19 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Resource ids are not small or contiguous, so this table narrows them to 1..19 for the switch
    // in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_list, LAYOUT_ACTIVITYLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_review_list, LAYOUT_ACTIVITYLIVEREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_ask_dialog, LAYOUT_ACTIVITYSUBMITASKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluation_item, LAYOUT_EVALUATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluation_title_item, LAYOUT_EVALUATIONTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evalutation_dialog_fragment, LAYOUT_EVALUTATIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_ask_list, LAYOUT_ITEMLIVEASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_ask_layout, LAYOUT_LIVEASKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_course_layout, LAYOUT_LIVECOURSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_item_audition_live_list, LAYOUT_LIVEITEMAUDITIONLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_item_live_list, LAYOUT_LIVEITEMLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_play2_layout, LAYOUT_LIVEPLAY2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_play_chat, LAYOUT_LIVEPLAYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_play_detail, LAYOUT_LIVEPLAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_play_eav, LAYOUT_LIVEPLAYEAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_play_fragment, LAYOUT_LIVEPLAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_ppt_layout, LAYOUT_LIVEPPTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_review_item_audition_live_list, LAYOUT_LIVEREVIEWITEMAUDITIONLIVELIST);
  }

  /**
   * Example: layoutId R.layout.live_play_chat looks up 14, matches LAYOUT_LIVEPLAYCHAT, and when
   * the root tag equals "layout/live_play_chat_0" a LivePlayChatBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any layout from another module falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch, so any known layout whose root view has no tag
      // throws here, whatever the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "layout/<name>_0" tag for its own layout; the same
      // strings appear as keys in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIVELIST: {
          if ("layout/activity_live_list_0".equals(tag)) {
            return new ActivityLiveListBindingImpl(component, view);
          }
          // A root whose tag names a different layout or variant is rejected and not bound with
          // the wrong class; the message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEREVIEWLIST: {
          if ("layout/activity_live_review_list_0".equals(tag)) {
            return new ActivityLiveReviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_review_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITASKDIALOG: {
          if ("layout/activity_submit_ask_dialog_0".equals(tag)) {
            return new ActivitySubmitAskDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_ask_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATIONITEM: {
          if ("layout/evaluation_item_0".equals(tag)) {
            return new EvaluationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATIONTITLEITEM: {
          if ("layout/evaluation_title_item_0".equals(tag)) {
            return new EvaluationTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluation_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUTATIONDIALOGFRAGMENT: {
          if ("layout/evalutation_dialog_fragment_0".equals(tag)) {
            return new EvalutationDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evalutation_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEASKLIST: {
          if ("layout/item_live_ask_list_0".equals(tag)) {
            return new ItemLiveAskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_ask_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEASKLAYOUT: {
          if ("layout/live_ask_layout_0".equals(tag)) {
            return new LiveAskLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_ask_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECOURSELAYOUT: {
          if ("layout/live_course_layout_0".equals(tag)) {
            return new LiveCourseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_course_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEMAUDITIONLIVELIST: {
          if ("layout/live_item_audition_live_list_0".equals(tag)) {
            return new LiveItemAuditionLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_audition_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEMLIVELIST: {
          if ("layout/live_item_live_list_0".equals(tag)) {
            return new LiveItemLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item_live_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPLAY2LAYOUT: {
          if ("layout/live_play2_layout_0".equals(tag)) {
            return new LivePlay2LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_play2_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPLAYCHAT: {
          if ("layout/live_play_chat_0".equals(tag)) {
            return new LivePlayChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_play_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPLAYDETAIL: {
          if ("layout/live_play_detail_0".equals(tag)) {
            return new LivePlayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_play_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPLAYEAV: {
          if ("layout/live_play_eav_0".equals(tag)) {
            return new LivePlayEavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_play_eav is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPLAYFRAGMENT: {
          if ("layout/live_play_fragment_0".equals(tag)) {
            return new LivePlayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_play_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPPTLAYOUT: {
          if ("layout/live_ppt_layout_0".equals(tag)) {
            return new LivePptLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_ppt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEREVIEWITEMAUDITIONLIVELIST: {
          if ("layout/live_review_item_audition_live_list_0".equals(tag)) {
            return new LiveReviewItemAuditionLiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_review_item_audition_live_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // that this mapper has no binding for it.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views; the tag of the first view is the only
   * one checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout whose first view has no tag throws the same RuntimeException as the
    // single-view overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several root views, so every path that does not throw
    // ends with null, whether or not the layout is known.
    return null;
  }

  /**
   * Gives the resource id that the runtime can then pass to getDataBinder; e.g.
   * "layout/fragment_live_0" returns R.layout.fragment_live.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is touched; 0 is the same "not found" value used for
    // unknown tags below.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys loads that holder class and runs its static
    // block, so the table is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric BR id into its variable name; e.g. 44 gives "livePlayViewModel" and 0 gives
   * "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0..73, and that null is passed straight to
    // the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules and libraries this one builds on, so their layouts and BR ids
   * can be resolved along with the ones here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below; each call creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velmemex.base.DataBinderMapperImpl());
    result.add(new com.velmemex.course.DataBinderMapperImpl());
    result.add(new com.velmemex.res.DataBinderMapperImpl());
    result.add(new com.velmemex.study.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the BR-id table, loaded on the first call to convertBrIdToString and not when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The 74 entries cover ids 0 through 73 with no gaps, and the names are sorted alphabetically,
     * apart from "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(74);

    static {
      // "ACTION" sits at 1 while "_all" keeps 0, so the ids follow the sorted order of the names,
      // with 0 held back for "_all".
      sKeys.put(1, "ACTION");
      // Id 0 names "_all", which stands for every variable at once, not for a single one.
      sKeys.put(0, "_all");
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
      sKeys.put(47, "messageDetailViewModel");
      sKeys.put(48, "messageItemViewModel");
      sKeys.put(49, "messageViewModel");
      sKeys.put(50, "monthViewModel");
      sKeys.put(51, "moreCourseItemViewModel");
      sKeys.put(52, "moreCourseViewModel");
      sKeys.put(53, "payResultViewModel");
      sKeys.put(54, "payViewModel");
      sKeys.put(55, "playActivityViewModel");
      sKeys.put(56, "playLocalVideoViewModel");
      sKeys.put(57, "practiceViewModel");
      sKeys.put(58, "recordViewModel");
      sKeys.put(59, "registerViewModel");
      sKeys.put(60, "sameAskModel");
      sKeys.put(61, "scheduleVM");
      sKeys.put(62, "searchClassModel");
      sKeys.put(63, "searchViewModel");
      sKeys.put(64, "shareItemViewModel");
      sKeys.put(65, "shareViewModel");
      sKeys.put(66, "studyViewModel");
      sKeys.put(67, "submitAskDialogModel");
      sKeys.put(68, "sweepCodeResultVm");
      sKeys.put(69, "topBarViewModel");
      sKeys.put(70, "unFinishedVideoItemViewModel");
      sKeys.put(71, "unFinishedVideoViewModel");
      // Names cover the variables of several modules (course, study, download, payment and
      // others), not just the layouts of this module.
      sKeys.put(72, "videoListItem");
      sKeys.put(73, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout table, built on the first call to getLayoutId with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 19 keys match, one for one, the tag strings that getDataBinder compares in its switch,
     * so a tag resolved here always reaches its own case there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // The "_0" suffix is part of the tag stored on the root view; a tag with any other suffix is
      // not found and yields 0.
      sKeys.put("layout/activity_live_list_0", R.layout.activity_live_list);
      sKeys.put("layout/activity_live_review_list_0", R.layout.activity_live_review_list);
      sKeys.put("layout/activity_submit_ask_dialog_0", R.layout.activity_submit_ask_dialog);
      sKeys.put("layout/evaluation_item_0", R.layout.evaluation_item);
      sKeys.put("layout/evaluation_title_item_0", R.layout.evaluation_title_item);
      sKeys.put("layout/evalutation_dialog_fragment_0", R.layout.evalutation_dialog_fragment);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/item_live_ask_list_0", R.layout.item_live_ask_list);
      sKeys.put("layout/live_ask_layout_0", R.layout.live_ask_layout);
      sKeys.put("layout/live_course_layout_0", R.layout.live_course_layout);
      sKeys.put("layout/live_item_audition_live_list_0", R.layout.live_item_audition_live_list);
      sKeys.put("layout/live_item_live_list_0", R.layout.live_item_live_list);
      sKeys.put("layout/live_play2_layout_0", R.layout.live_play2_layout);
      sKeys.put("layout/live_play_chat_0", R.layout.live_play_chat);
      sKeys.put("layout/live_play_detail_0", R.layout.live_play_detail);
      sKeys.put("layout/live_play_eav_0", R.layout.live_play_eav);
      sKeys.put("layout/live_play_fragment_0", R.layout.live_play_fragment);
      sKeys.put("layout/live_ppt_layout_0", R.layout.live_ppt_layout);
      sKeys.put("layout/live_review_item_audition_live_list_0", R.layout.live_review_item_audition_live_list);
    }
  }
}
