/*
 * Maps this module's layout resources to their ViewDataBinding classes for the androidx data
 * binding runtime, and answers the reverse lookups it asks for. Given a layout resource id and a
 * root view, getDataBinder turns the id into a small local code through a sparse table, checks the
 * view's tag against the expected tag string, and then constructs the matching binding class.
 * getLayoutId turns a tag string back into a layout resource id, and convertBrIdToString turns a
 * numeric binding variable id into its name. collectDependencies lists the mappers of four other
 * modules alongside this one. The static tables are filled when their classes load and are only
 * read afterwards.
 */
package com.velmemex.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmemex.user.databinding.AboutUsFragmentBindingImpl;
import com.velmemex.user.databinding.CancelAccountFragmentBindingImpl;
import com.velmemex.user.databinding.ChangeIdFragmentBindingImpl;
import com.velmemex.user.databinding.ChangePasswordFragmentBindingImpl;
import com.velmemex.user.databinding.ChangePhoneFragmentBindingImpl;
import com.velmemex.user.databinding.ChoosePicFragmentBindingImpl;
import com.velmemex.user.databinding.FeedbackFragmentBindingImpl;
import com.velmemex.user.databinding.FragmentUserBindingImpl;
import com.velmemex.user.databinding.PlaySettingFragmentBindingImpl;
import com.velmemex.user.databinding.StudyStatisticsFragmentBindingImpl;
import com.velmemex.user.databinding.SystemSettingFragmentBindingImpl;
import com.velmemex.user.databinding.UserClassFragmentBindingImpl;
import com.velmemex.user.databinding.UserClassItemLayoutBindingImpl;
import com.velmemex.user.databinding.UserInfoFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every local layout code is a positive number from 1 to 14, because the lookup tables use 0 to
 * mean that a layout is not handled here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any value not above 0 as an unknown layout.
   */
  private static final int LAYOUT_ABOUTUSFRAGMENT = 1;

  private static final int LAYOUT_CANCELACCOUNTFRAGMENT = 2;

  private static final int LAYOUT_CHANGEIDFRAGMENT = 3;

  private static final int LAYOUT_CHANGEPASSWORDFRAGMENT = 4;

  private static final int LAYOUT_CHANGEPHONEFRAGMENT = 5;

  private static final int LAYOUT_CHOOSEPICFRAGMENT = 6;

  private static final int LAYOUT_FEEDBACKFRAGMENT = 7;

  private static final int LAYOUT_FRAGMENTUSER = 8;

  private static final int LAYOUT_PLAYSETTINGFRAGMENT = 9;

  private static final int LAYOUT_STUDYSTATISTICSFRAGMENT = 10;

  private static final int LAYOUT_SYSTEMSETTINGFRAGMENT = 11;

  private static final int LAYOUT_USERCLASSFRAGMENT = 12;

  private static final int LAYOUT_USERCLASSITEMLAYOUT = 13;

  private static final int LAYOUT_USERINFOFRAGMENT = 14;

  /**
   * Keyed by R.layout resource id and valued with the local codes above; the initial capacity of
   * 14 matches the fourteen entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Each layout has exactly one entry here. Adding a layout needs a new constant, an entry here,
    // a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of the lookups
    // will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.about_us_fragment, LAYOUT_ABOUTUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.cancel_account_fragment, LAYOUT_CANCELACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.change_id_fragment, LAYOUT_CHANGEIDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.change_password_fragment, LAYOUT_CHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.change_phone_fragment, LAYOUT_CHANGEPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.choose_pic_fragment, LAYOUT_CHOOSEPICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.feedback_fragment, LAYOUT_FEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.play_setting_fragment, LAYOUT_PLAYSETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.study_statistics_fragment, LAYOUT_STUDYSTATISTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.system_setting_fragment, LAYOUT_SYSTEMSETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.user_class_fragment, LAYOUT_USERCLASSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.user_class_item_layout, LAYOUT_USERCLASSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velmemex.user.R.layout.user_info_fragment, LAYOUT_USERINFOFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent, so get yields 0, the test below fails and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names which layout the root view was inflated from and is checked before any
      // binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognized layout whose root has no tag is treated as an error rather than as an
        // unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // The local code only picks the case; the tag must still match exactly, so a right layout id
      // with a wrong tag throws instead of building a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTUSFRAGMENT: {
          // Example: R.layout.about_us_fragment maps to code 1, and only the tag
          // "layout/about_us_fragment_0" builds an AboutUsFragmentBindingImpl; any other tag
          // reaches the throw below.
          if ("layout/about_us_fragment_0".equals(tag)) {
            return new AboutUsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for about_us_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELACCOUNTFRAGMENT: {
          if ("layout/cancel_account_fragment_0".equals(tag)) {
            return new CancelAccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEIDFRAGMENT: {
          if ("layout/change_id_fragment_0".equals(tag)) {
            return new ChangeIdFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_id_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORDFRAGMENT: {
          if ("layout/change_password_fragment_0".equals(tag)) {
            return new ChangePasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPHONEFRAGMENT: {
          if ("layout/change_phone_fragment_0".equals(tag)) {
            return new ChangePhoneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPICFRAGMENT: {
          if ("layout/choose_pic_fragment_0".equals(tag)) {
            return new ChoosePicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_pic_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKFRAGMENT: {
          if ("layout/feedback_fragment_0".equals(tag)) {
            return new FeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYSETTINGFRAGMENT: {
          if ("layout/play_setting_fragment_0".equals(tag)) {
            return new PlaySettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYSTATISTICSFRAGMENT: {
          if ("layout/study_statistics_fragment_0".equals(tag)) {
            return new StudyStatisticsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_statistics_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMSETTINGFRAGMENT: {
          if ("layout/system_setting_fragment_0".equals(tag)) {
            return new SystemSettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCLASSFRAGMENT: {
          if ("layout/user_class_fragment_0".equals(tag)) {
            return new UserClassFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_class_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCLASSITEMLAYOUT: {
          if ("layout/user_class_item_layout_0".equals(tag)) {
            return new UserClassItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_class_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOFRAGMENT: {
          if ("layout/user_info_fragment_0".equals(tag)) {
            return new UserInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case here builds a binding, so the method returns
      // null whenever it does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_user_0" returns R.layout.fragment_user, while any unlisted tag
    // finds no entry and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 29 have names, with 0 mapping to "_all". Any other id, such as 30 or a negative
    // number, has no entry, so SparseArray.get returns null and null is passed back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added. Each call builds new mapper instances
    // rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velmemex.base.DataBinderMapperImpl());
    result.add(new com.velmemex.res.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is held in a nested class, so it is built when sKeys is first read, which here
   * happens only in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // The put order does not affect lookups, because SparseArray keeps its keys sorted. Here 1
      // is put before 0.
      sKeys.put(1, "ACTION");
      sKeys.put(0, "_all");
      sKeys.put(2, "aboutUsViewModel");
      sKeys.put(3, "buyClassModel");
      sKeys.put(4, "changeIdViewModel");
      sKeys.put(5, "changePasswordViewModel");
      sKeys.put(6, "changePhoneViewModel");
      sKeys.put(7, "choosePicViewModel");
      sKeys.put(8, "classIntroViewModel");
      sKeys.put(9, "examH5ViewModel");
      sKeys.put(10, "faceNewViewModel");
      sKeys.put(11, "feedbackViewModel");
      sKeys.put(12, "h5ActivityViewModel");
      sKeys.put(13, "payResultViewModel");
      sKeys.put(14, "payViewModel");
      sKeys.put(15, "playSettingViewModel");
      sKeys.put(16, "recordViewModel");
      sKeys.put(17, "registerViewModel");
      sKeys.put(18, "searchClassModel");
      sKeys.put(19, "searchViewModel");
      sKeys.put(20, "shareItemViewModel");
      sKeys.put(21, "shareViewModel");
      sKeys.put(22, "statisticsViewModel");
      sKeys.put(23, "systemSettingViewModel");
      sKeys.put(24, "topBarViewModel");
      sKeys.put(25, "userClassItemViewModel");
      sKeys.put(26, "userClassViewModel");
      sKeys.put(27, "userInfoViewModel");
      sKeys.put(28, "userViewModel");
      sKeys.put(29, "viewModel");
    }
  }

  /**
   * The inverse of the tag check in getDataBinder. Each tag string here matches the one tested in
   * that method's switch, so both places must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/about_us_fragment_0", com.velmemex.user.R.layout.about_us_fragment);
      sKeys.put("layout/cancel_account_fragment_0", com.velmemex.user.R.layout.cancel_account_fragment);
      sKeys.put("layout/change_id_fragment_0", com.velmemex.user.R.layout.change_id_fragment);
      sKeys.put("layout/change_password_fragment_0", com.velmemex.user.R.layout.change_password_fragment);
      sKeys.put("layout/change_phone_fragment_0", com.velmemex.user.R.layout.change_phone_fragment);
      sKeys.put("layout/choose_pic_fragment_0", com.velmemex.user.R.layout.choose_pic_fragment);
      sKeys.put("layout/feedback_fragment_0", com.velmemex.user.R.layout.feedback_fragment);
      sKeys.put("layout/fragment_user_0", com.velmemex.user.R.layout.fragment_user);
      sKeys.put("layout/play_setting_fragment_0", com.velmemex.user.R.layout.play_setting_fragment);
      sKeys.put("layout/study_statistics_fragment_0", com.velmemex.user.R.layout.study_statistics_fragment);
      sKeys.put("layout/system_setting_fragment_0", com.velmemex.user.R.layout.system_setting_fragment);
      sKeys.put("layout/user_class_fragment_0", com.velmemex.user.R.layout.user_class_fragment);
      sKeys.put("layout/user_class_item_layout_0", com.velmemex.user.R.layout.user_class_item_layout);
      sKeys.put("layout/user_info_fragment_0", com.velmemex.user.R.layout.user_info_fragment);
    }
  }
}
