/*
 * Holds a flat table of named int constants, one per identifier, with no methods, state or
 * behaviour of its own. The values start at 0 and rise by one to 121 with no gaps or repeats, so
 * each name maps to exactly one number and each number back to one name. Every field is public
 * static final with a literal initializer, so Java treats each as a compile-time constant and
 * copies the number into any class that reads it. A changed value therefore reaches those classes
 * only after they are recompiled.
 */
package com.velmemex.home;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Nothing here needs an
 * instance, because every member is static.
 */
public class BR {
  /**
   * Zero is the lowest value in the table, and this is the only name that starts with an
   * underscore. It sits first even though, by character code, ACTION would sort ahead of it. From
   * the next entry onward, the values follow the names in character-code order.
   */
  public static final int _all = 0;

  /**
   * This is the only all-uppercase name. At value 1 it comes before every name that starts with a
   * lowercase letter, which fits character-code order, where capitals come before lowercase
   * letters.
   */
  public static final int ACTION = 1;

  public static final int aboutUsViewModel = 2;

  public static final int alertModel = 3;

  public static final int auditionItemViewModel = 4;

  public static final int buyClassModel = 5;

  public static final int calendarVM = 6;

  public static final int catalogViewModel = 7;

  public static final int changeIdViewModel = 8;

  public static final int changePasswordViewModel = 9;

  public static final int changePhoneViewModel = 10;

  public static final int chapterPracticeViewModel = 11;

  public static final int childrenModel = 12;

  /**
   * This constant is separate from childrenModel and has its own value, 13 against 12. The
   * trailing digit is part of the name, and it lands right after its base name because the base is
   * a prefix of it.
   */
  public static final int childrenModel2 = 13;

  public static final int choosePicViewModel = 14;

  public static final int classIntroViewModel = 15;

  public static final int courseChapterNullViewModel = 16;

  public static final int courseChapterPlayNullViewModel = 17;

  public static final int courseChapterViewModel = 18;

  public static final int courseDetailViewModel = 19;

  public static final int courseDownloadViewModel = 20;

  public static final int courseListViewModel = 21;

  public static final int courseNameViewModel = 22;

  public static final int coursePlayChapterItemViewModel = 23;

  public static final int coursePlayLectureItemViewModel = 24;

  public static final int coursePlayPracticeItemViewModel = 25;

  public static final int coursePlaySectionViewModel = 26;

  public static final int coursePlayViewModel = 27;

  public static final int courseSectionViewModel = 28;

  public static final int courseViewModel = 29;

  public static final int dailyPracticeItemViewModel = 30;

  public static final int dailyPracticeViewModel = 31;

  /**
   * At 32, this comes before downLoadedItemViewModel at 33, because uppercase 'V' has a lower code
   * than lowercase 'e'. For the same reason, downloadChildrenModel at 35 follows
   * downLoadingItemViewModel at 34, since lowercase 'l' sorts after 'L'.
   */
  public static final int downLoadViewModel = 32;

  public static final int downLoadedItemViewModel = 33;

  public static final int downLoadingItemViewModel = 34;

  public static final int downloadChildrenModel = 35;

  public static final int downloadGroupViewModel = 36;

  public static final int evaluationItemViewModel = 37;

  public static final int evaluationTitleItemViewModel = 38;

  public static final int evalutationDialogViewModel = 39;

  public static final int examBankViewModel = 40;

  public static final int examH5ViewModel = 41;

  public static final int examinationViewModel = 42;

  public static final int faceNewViewModel = 43;

  public static final int feedbackViewModel = 44;

  public static final int finishedVideoItemViewModel = 45;

  public static final int finishedVideoViewModel = 46;

  public static final int groupViewModel = 47;

  /**
   * This gets 48, one above groupViewModel's 47, following the same prefix ordering as
   * childrenModel2.
   */
  public static final int groupViewModel2 = 48;

  public static final int h5ActivityViewModel = 49;

  public static final int homeAuditionViewModel = 50;

  public static final int homeIconViewModel = 51;

  public static final int homeViewModel = 52;

  public static final int itemClickListener = 53;

  public static final int itemTeacherDetail = 54;

  public static final int itemVm = 55;

  public static final int lectureViewModel = 56;

  public static final int listener = 57;

  public static final int liveAskModel = 58;

  public static final int liveCourseModel = 59;

  public static final int liveListModel = 60;

  public static final int livePPTModel = 61;

  /**
   * This precedes livePlayChatViewModel because the character '2' has a lower code than 'C',
   * giving 62 before 63.
   */
  public static final int livePlay2ViewModel = 62;

  public static final int livePlayChatViewModel = 63;

  public static final int livePlayDetailViewModel = 64;

  public static final int livePlayEavViewModel = 65;

  public static final int livePlayViewModel = 66;

  public static final int liveReview = 67;

  public static final int liveViewModel = 68;

  public static final int loginViewModel = 69;

  public static final int mainViewModel = 70;

  public static final int menuItemViewModel = 71;

  public static final int messageDetailViewModel = 72;

  public static final int messageItemViewModel = 73;

  public static final int messageViewModel = 74;

  public static final int monthViewModel = 75;

  public static final int moreCourseItemViewModel = 76;

  public static final int moreCourseViewModel = 77;

  public static final int onlineExam = 78;

  public static final int pagerItemModel = 79;

  public static final int paperListViewModel = 80;

  public static final int payResultViewModel = 81;

  public static final int payViewModel = 82;

  public static final int playActivityViewModel = 83;

  public static final int playLocalVideoViewModel = 84;

  public static final int playSettingViewModel = 85;

  public static final int practiceItemModel = 86;

  public static final int practiceViewModel = 87;

  public static final int recommendCategoryViewModel = 88;

  public static final int recommendItemViewModel = 89;

  public static final int recommendViewModel = 90;

  public static final int recordViewModel = 91;

  public static final int registerViewModel = 92;

  public static final int resetPwdViewModel = 93;

  public static final int sameAskModel = 94;

  public static final int scheduleVM = 95;

  public static final int searchClassModel = 96;

  public static final int searchViewModel = 97;

  public static final int shareItemViewModel = 98;

  public static final int shareViewModel = 99;

  public static final int statisticsViewModel = 100;

  public static final int studyViewModel = 101;

  public static final int submitAskDialogModel = 102;

  public static final int sweepCodeResultVm = 103;

  public static final int systemSettingViewModel = 104;

  public static final int teacherDetailViewModel = 105;

  public static final int teacherListViewModel = 106;

  public static final int teacherViewModel = 107;

  public static final int testCourseNameViewModel = 108;

  public static final int testOrMockItemViewModel = 109;

  public static final int testOrMockViewModel = 110;

  public static final int topBarViewModel = 111;

  public static final int unFinishedVideoItemViewModel = 112;

  public static final int unFinishedVideoViewModel = 113;

  public static final int userClassItemViewModel = 114;

  public static final int userClassViewModel = 115;

  public static final int userInfoViewModel = 116;

  public static final int userViewModel = 117;

  public static final int videoListItem = 118;

  /**
   * This generic name is a distinct constant from the many specific names around it and holds 119.
   */
  public static final int viewModel = 119;

  public static final int wrongOrCollectionQuestionsViewModel = 120;

  /**
   * At 121 this is the highest value, so the table holds 122 constants counting the zero entry. An
   * array indexed directly by these values needs at least 122 slots.
   */
  public static final int ydyAuditionRecommendViewModel = 121;
}
