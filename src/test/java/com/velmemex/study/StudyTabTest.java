/*
 * Covers the study tab for a logged-in user of the stub backend and for a logged-out user.
 * loggedInTab waits until nine menu icons, the recent exam and the recent study have all loaded
 * before a test reads texts or taps. Taps go through StudyScreens.tap. StudyScreens.target names
 * the opened screen: the fragment for the container activity, or else the activity class. The
 * tests check the dashboard texts, every menu icon, a switch to a class with no study record, and
 * the log-in block.
 */
package com.velmemex.study;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.velmemex.base.activity.H5Activity;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.course.activity.CoursePlayActivity;
import com.velmemex.course.fragment.CourseFragment;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.exam.fragment.ExamBankFragment;
import com.velmemex.exam.fragment.ExamCalendarFragment;
import com.velmemex.exam.online.activity.OnlineExamActivity;
import com.velmemex.main.activity.LoginActivity;
import com.velmemex.study.activity.ScheduleActivity;
import com.velmemex.study.activity.SweepCodeActivity;
import com.velmemex.study.databinding.FragmentStudyBinding;
import com.velmemex.study.fragment.DownLoadFragment;
import com.velmemex.study.fragment.MessageFragment;
import com.velmemex.study.fragment.StudyFragment;
import com.velmemex.study.viewmodel.StudyViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.velmemex.study.StudyScreens.nextStarted;
import static com.velmemex.study.StudyScreens.openStudyTab;
import static com.velmemex.study.StudyScreens.tap;
import static com.velmemex.study.StudyScreens.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The study tab: the dashboard of the selected class. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {

    @Before
    public void freshApp() {
        StudyScreens.freshApp();
    }

    @After
    public void quiet() {
        StudyScreens.quiet();
    }

    /**
     * Waits for all three parts of the board, because a test reading texts after only some have
     * loaded would see a partial screen.
     */
    private static StudyFragment loggedInTab() {
        Host.logIn("13800000001", "123456");
        StudyFragment tab = openStudyTab();
        StudyViewModel vm = Host.viewModel(tab);
        Host.await("study board", () -> vm.menuIcons.size() == 9 && vm.recentExam.get() != null && vm.recentStudy.get() != null);
        StudyScreens.settle();
        return tab;
    }

    /**
     * The recent-study card is taken as the grandparent of the section icon; the class-102 test
     * checks its visibility.
     */
    private static View recentCard(FragmentStudyBinding b) {
        return (View) b.sectionIcon.getParent().getParent();
    }

    @Test
    public void dashboardShowsExamCountdownMenuAndRecentStudy() {
        FragmentStudyBinding b = Host.binding(loggedInTab());
        List<String> seen = Screen.texts(b.getRoot());

        assertTrue(seen.toString(), seen.contains("National software tester exam"));
        // The countdown digits appear as separate texts, so the texts are joined with commas
        // before matching the 0,4,0 sequence.
        assertTrue(seen.toString(), String.join(",", seen).contains("0,4,0"));
        assertTrue(seen.toString(), seen.contains("1.1 Why we test") && seen.contains("Downloads"));
        // Maps the presence of the 开始学习 label to GONE or VISIBLE; while the class has recent
        // study, that label must be absent.
        assertEquals(View.GONE, Screen.find(b.getRoot(), "开始学习") == null ? View.GONE : View.VISIBLE);

        tap(b.getRoot(), "exam_calendar");
        assertEquals(ExamCalendarFragment.class.getCanonicalName(), target(nextStarted()));
        tap(b.getRoot(), "1.1 Why we test");
        Intent play = nextStarted();
        assertEquals(CoursePlayActivity.class.getName(), target(play));
        // The recent section opens the course player for section 401 of chapter 301.
        assertEquals(401, play.getIntExtra("KEY_SECTION_ID", 0));
        assertEquals(301, play.getIntExtra("KEY_CHAPTER_ID", 0));
    }

    @Test
    public void theRecentCardShowsTheCourseNameOverTheSectionName() {
        FragmentStudyBinding b = Host.binding(loggedInTab());

        assertEquals("Testing Fundamentals", b.fragmentHomeCourseName.getText().toString());
        assertEquals("1.1 Why we test", b.fragmentHomeSectionName.getText().toString());
    }

    @Test
    public void eachMenuIconOpensItsScreen() {
        FragmentStudyBinding b = Host.binding(loggedInTab());
        View root = b.getRoot();
        // Pairs of icon label and expected target name; H5Activity is the target of both Materials
        // and News.
        String[][] icons = {
                {"Schedule", ScheduleActivity.class.getName()},
                {"Messages", MessageFragment.class.getCanonicalName()},
                {"Course study", CourseFragment.class.getCanonicalName()},
                {"Online exam", OnlineExamActivity.class.getName()},
                {"QR sign-in", SweepCodeActivity.class.getName()},
                {"Downloads", DownLoadFragment.class.getCanonicalName()},
                {"Question bank", ExamBankFragment.class.getCanonicalName()},
                {"Materials", H5Activity.class.getName()},
                {"News", H5Activity.class.getName()}};
        for (String[] icon : icons) {
            // When a label is not visible, the view pager moves one page forward without
            // animation; this relies on the next icon being on the following page.
            if (!Screen.find(root, icon[0]).getGlobalVisibleRect(new Rect())) {
                b.viewPager.setCurrentItem(b.viewPager.getCurrentItem() + 1, false);
            }
            tap(root, icon[0]);
            Intent opened = nextStarted();
            assertEquals(icon[0], icon[1], target(opened));
            if (icon[0].equals("News")) {
                // News passes its page URL in H5Url, which must end with the no-navbar flag and
                // the title parameter.
                assertTrue(opened.getStringExtra("H5Url"), opened.getStringExtra("H5Url").endsWith("&noNavbar=1&title=资讯"));
            }
        }
        View messages = Screen.find(root, "Messages");
        View schedule = Screen.find(root, "Schedule");
        // The unread badge is looked up in each label's parent; it must show for Messages and not
        // for Schedule.
        assertEquals(View.VISIBLE, ((View) messages.getParent()).findViewById(R.id.tv_no_read_count).getVisibility());
        assertNotEquals(View.VISIBLE, ((View) schedule.getParent()).findViewById(R.id.tv_no_read_count).getVisibility());
    }

    @Test
    public void switchingToAClassNeverStudiedOffersStartStudy() {
        StudyFragment tab = loggedInTab();
        StudyViewModel vm = Host.viewModel(tab);
        FragmentStudyBinding b = Host.binding(tab);
        ClassInfoBean other = new ClassInfoBean();
        other.setClassId(102);
        other.setClassName("Electrical");

        // Saving another selected class must make the board reload for class 102, which has an
        // exam but no recent study.
        UserClassInfoUtils.saveUserSelectClassInfo(other);

        Host.await("board of class 102", () -> "Electrician certificate exam".equals(vm.recentExam.get().getTestName())
                && vm.recentStudy.get() == null);
        StudyScreens.settle();
        assertEquals(5, vm.recentExamTimeThird.get());
        // With no recent study, the recent card is hidden and the 开始学习 label opens the course list
        // instead.
        assertEquals(View.GONE, recentCard(b).getVisibility());
        tap(b.getRoot(), "开始学习");
        assertEquals(CourseFragment.class.getCanonicalName(), target(nextStarted()));
    }

    @Test
    public void loggedOutShowsTheLogInBlockInsteadOfTheBoard() {
        StudyFragment tab = openStudyTab();
        FragmentStudyBinding b = Host.binding(tab);

        // Logged out, the board is hidden, the register block is shown and no menu icons are
        // loaded.
        assertEquals(View.GONE, b.fragmentHomeRefreshLayout.getVisibility());
        assertEquals(View.VISIBLE, b.commonRegister.getRoot().getVisibility());
        assertTrue(((StudyViewModel) Host.viewModel(tab)).menuIcons.isEmpty());
        ((android.view.ViewGroup) b.commonRegister.getRoot()).getChildAt(2).performClick();
        StudyScreens.settle();
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
    }
}
