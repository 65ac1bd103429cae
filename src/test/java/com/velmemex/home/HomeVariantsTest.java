/*
 * Runs the home screens as each variant build by naming one of HomeKit's VariantApp subclasses in
 * @Config. Its getPackageName gives the app's code the variant's package, and the home code picks
 * its layout and sections from that name. Each variant test opens the main screen, waits through
 * homeRoot, then taps and checks the started intent with HomeKit's helpers. The teacher list and
 * detail tests run in the default app and start ContainerActivity directly.
 */
package com.velmemex.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velmemex.base.activity.ClassIntroWithPlayerActivity;
import com.velmemex.base.activity.H5Activity;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.home.activity.ActivityRegistrationActivity;
import com.velmemex.home.activity.HomeAuditionActivity;
import com.velmemex.home.databinding.FragmentHomeBinding;
import com.velmemex.home.fragment.HomeFragment;
import com.velmemex.home.fragment.HomeYdyFragment;
import com.velmemex.home.fragment.TeacherDetailFragment;
import com.velmemex.home.fragment.TeacherListFragment;
import com.velmemex.live.activity.LiveListActivity;
import com.velmemex.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.goldze.mvvmhabit.base.ContainerActivity;

import static com.velmemex.home.HomeKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home screens of the variant builds, which the code chooses by the app's package name. */
@RunWith(RobolectricTestRunner.class)
public class HomeVariantsTest {

    /**
     * Waits for "Software Testing Basics" so that the tab's sections have loaded before callers
     * read or tap.
     */
    private static View homeRoot(MainActivity main) {
        View root = ((androidx.fragment.app.Fragment) homeTab(main)).getView();
        awaitText(root, "Software Testing Basics");
        return root;
    }

    @Test
    @Config(application = Fzzy.class)
    public void fzzyHomeShowsClassesByCategory() {
        MainActivity main = openMain();
        FragmentHomeBinding b = Host.binding(homeTab(main));
        // The grid binding is taken first; homeRoot is called here only for its wait.
        View grid = b.fzHotClassRecycleView;
        homeRoot(main);

        // This build shows categories with their classes in one grid and hides the first menu
        // line.
        assertTrue(Screen.texts(grid).containsAll(java.util.Arrays.asList("Software Testing", "Software Testing Basics",
                "Electrician", "Electrician Certificate")));
        assertEquals(View.GONE, b.menuFirstLine.getVisibility());
        tap(grid, "Electrician Certificate");
        assertEquals(102, started(ClassIntroWithPlayerActivity.class).getIntExtra("classId", 0));
        // The search is scoped to the grid so the "Electrician" header there is the one whose link
        // is tapped.
        tapMore(grid, "Electrician");
        assertTrue(url(started(H5Activity.class)).contains("industryId=12&title=Electrician&noNavbar=1&categoryId=121"));
    }

    @Test
    @Config(application = Fzzy.class)
    public void fzzyMemberBenefitsOpenAPageThatAnswers() {
        View root = homeRoot(openMain());

        tap(root, "会员权益");
        Intent vip = started(H5Activity.class);
        // 9999 is the H5Extra value the member page is expected to carry, and the fetched page
        // must list a class.
        assertEquals(9999, vip.getIntExtra("H5Extra", 0));
        assertTrue(com.velmemex.base.H5ActivityTest.fetch(url(vip)).contains("Electrician Certificate"));
    }

    @Test
    @Config(application = Fzzy.class)
    public void fzzyRegistrationButtonOpensTheRegistrationList() {
        View root = homeRoot(openMain());

        tap(root, "活动报名");

        // started checks the intent and returns it, and the intent is then launched so the
        // registration list can be read.
        Activity reg = open(ActivityRegistrationActivity.class, started(ActivityRegistrationActivity.class));
        View screen = reg.getWindow().getDecorView();
        awaitText(screen, "Electrician Certificate");
        awaitText(screen, "Primary Teacher Qualification");
        // Only the registration classes are listed, not the home's testing class.
        assertNull(Screen.find(screen, "Software Testing Basics"));
        tap(screen, "Primary Teacher Qualification");
        assertEquals(103, started(ClassIntroWithPlayerActivity.class).getIntExtra("classId", 0));
    }

    @Test
    @Config(application = Bljy.class)
    public void bljyTeacherStripOpensTheTeacherDetail() {
        View root = homeRoot(openMain());
        // The teacher strip loads after the classes, so it is waited for separately.
        awaitText(root, "Zhao Liu");

        tap(root, "Zhao Liu");

        // Teacher details open in ContainerActivity with the fragment's canonical name and a
        // bundle holding the teacher's id and introduction.
        Intent detail = started(ContainerActivity.class);
        assertEquals(TeacherDetailFragment.class.getCanonicalName(), detail.getStringExtra(ContainerActivity.FRAGMENT));
        Bundle args = detail.getBundleExtra(ContainerActivity.BUNDLE);
        assertEquals(502, args.getInt("teacherId"));
        assertEquals("Senior electrician and examiner.", args.getString("introduce"));
    }

    @Test
    @Config(application = Bljy.class)
    public void bljyAllClassesAndTeacherMoreOpenTheirPages() {
        View root = homeRoot(openMain());
        awaitText(root, "Zhao Liu");

        tapMore(root, "推荐课程");
        assertTrue(url(started(H5Activity.class)).contains("bigId=0"));
        tapMore(root, "名师推荐");
        assertEquals(TeacherListFragment.class.getCanonicalName(),
                started(ContainerActivity.class).getStringExtra(ContainerActivity.FRAGMENT));
    }

    @Test
    public void teacherListShowsTeachersAndOpensOne() {
        // There is no openMain here, so the stub backend is set up directly.
        Host.backend();
        // Only the fragment name is given, with no argument bundle.
        Activity list = open(ContainerActivity.class,
                new Intent().putExtra(ContainerActivity.FRAGMENT, TeacherListFragment.class.getCanonicalName()));
        View screen = list.getWindow().getDecorView();
        awaitText(screen, "Wang Wu");
        awaitText(screen, "Zhao Liu");

        tap(screen, "Wang Wu");

        Intent detail = started(ContainerActivity.class);
        assertEquals(501, detail.getBundleExtra(ContainerActivity.BUNDLE).getInt("teacherId"));
    }

    @Test
    public void teacherDetailShowsTheTeacherAndCourses() {
        Host.backend();
        // Uses the teacherId and introduce keys the teacher tap is seen to send, plus the name.
        Bundle args = new Bundle();
        args.putString("name", "Wang Wu");
        args.putString("introduce", "Test engineer, 10 years of teaching.");
        args.putInt("teacherId", 501);
        Activity detail = open(ContainerActivity.class, new Intent()
                .putExtra(ContainerActivity.FRAGMENT, TeacherDetailFragment.class.getCanonicalName())
                .putExtra(ContainerActivity.BUNDLE, args));
        View screen = detail.getWindow().getDecorView();

        awaitText(screen, "Testing Fundamentals");
        awaitText(screen, "Test Automation");
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("Wang Wu", "Test engineer, 10 years of teaching.")));
        // Only teacher 501's courses appear; a course that isn't theirs must not.
        assertNull(Screen.find(screen, "Electrical Safety"));
    }

    @Test
    @Config(application = Ydy.class)
    public void ydyHomeShowsIconsHotAndRecommendedClasses() {
        MainActivity main = openMain();
        // The Ydy build uses its own fragment class for the home tab.
        assertTrue(homeTab(main) instanceof HomeYdyFragment);
        View root = homeRoot(main);

        awaitText(root, "试听专区");
        awaitText(root, "Primary Teacher Qualification");
        awaitText(root, "Zhao Liu");
        tap(root, "在线直播");
        assertEquals(0, started(LiveListActivity.class).getIntExtra("Type", -1));
        tap(root, "报考指南");
        Intent guide = started(H5Activity.class);
        // baseH5Url is the backend's base URL without its trailing slash, which is why "/" is
        // appended before comparing.
        assertTrue(url(guide).endsWith("h5/news?fromApp=TopEdu&noNavbar=1"));
        assertEquals(Host.backend().baseUrl(), guide.getStringExtra("baseH5Url") + "/");
    }

    @Test
    @Config(application = Ydy.class)
    public void ydyAuditionIconOpensAuditionClasses() {
        View root = homeRoot(openMain());
        awaitText(root, "试听专区");

        tap(root, "试听专区");

        Activity audition = open(HomeAuditionActivity.class, started(HomeAuditionActivity.class));
        View screen = audition.getWindow().getDecorView();
        awaitText(screen, "Primary Teacher Qualification");
        // The audition list holds only audition classes, not the home's testing class.
        assertNull(Screen.find(screen, "Software Testing Basics"));
        tap(screen, "Primary Teacher Qualification");
        assertEquals(103, started(ClassIntroWithPlayerActivity.class).getIntExtra("classId", 0));
    }
}
