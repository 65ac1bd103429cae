/*
 * Exercises the home tab of the default build against the stub backend. home() opens the main
 * screen through HomeKit and waits for a class and a live row. Each test then taps a banner page,
 * menu item, "more" link or list row and checks the intent HomeKit.started returns, or reads
 * HomeViewModel. Without a login, live rows, booking and one banner lead to LoginActivity, and
 * "去学习" shows only after a login. One test changes a backend user and undoes the change in a
 * finally block.
 */
package com.velmemex.home;

import android.content.Intent;
import android.view.View;

import com.velmemex.base.activity.ClassIntroWithPlayerActivity;
import com.velmemex.base.activity.ExamH5Activity;
import com.velmemex.base.activity.H5Activity;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.home.databinding.FragmentHomeBinding;
import com.velmemex.home.fragment.HomeFragment;
import com.velmemex.home.viewModel.HomeLiveCourseItemViewModel;
import com.velmemex.home.viewModel.HomeViewModel;
import com.velmemex.base.H5ActivityTest;
import com.velmemex.live.viewmodel.AuditionLiveListViewModel;
import com.velmemex.live.viewmodel.ItemAuditionLiveListViewModel;
import com.velmemex.live.activity.LiveListActivity;
import com.velmemex.live.activity.LivePlayActivity2;
import com.velmemex.main.activity.LoginActivity;
import com.velmemex.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static com.velmemex.home.HomeKit.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home tab (first tab of the main screen) of the default build. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Set by home(); rowOf and the taps search under root, so home() has to run first.
     */
    private MainActivity main;
    private View root;

    @Before
    public void setUp() {
        // Sets up the stub backend for every test, including those that build MainActivity without
        // openMain.
        Host.backend();
    }

    private HomeFragment home() {
        main = openMain();
        HomeFragment home = homeTab(main);
        root = home.getView();
        // Waiting for both a recommended class and a live row means both sections have loaded
        // before anything is tapped or read.
        awaitText(root, "Software Testing Basics");
        awaitText(root, "Electrical Safety:Live: Wiring practice");
        return home;
    }

    @Test
    public void homeTabShowsBannerCategoriesLivesAndClasses() throws Exception {
        HomeFragment home = home();
        FragmentHomeBinding b = Host.binding(home);

        // Three banner pages with a drawable on the first show that the image loader ran. pages
        // reads the banner by reflection, and its checked exception becomes an AssertionError
        // because the condition can't throw it.
        Host.await("banner images through the loader", () -> {
            try {
                return pages(b.homeBanner).size() == 3 && pages(b.homeBanner).get(0).getDrawable() != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // Joining all texts with "|" lets one contains check cover each expected label, the price
        // included.
        String texts = String.join("|", Screen.texts(root));
        for (String s : new String[]{"Software Testing", "Electrician", "Teacher Qualification", "Testing Fundamentals:Live: Q&A on test planning",
                "Electrician Certificate", "¥199.00"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // No user is logged in, so no class counts as bought.
        assertFalse("not bought: no study button", texts.contains("去学习"));
    }

    @Test
    public void bannerTurnsOnlyWhileTheTabIsShown() {
        // Keeps the controller instead of calling openMain, so the activity can be paused and
        // stopped below.
        org.robolectric.android.controller.ActivityController<MainActivity> c =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        FragmentHomeBinding b = Host.binding(homeTab(c.get()));
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) b.homeBanner.getChildAt(0);
        Host.await("banners", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);

        // A little over two seconds must move the pager from page 0 to 1. After pause and stop,
        // five more seconds must leave it on page 1.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        assertEquals(1, pager.getCurrentItem());
        c.pause().stop();
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void bannerClickOpensItsWebPage() throws Exception {
        FragmentHomeBinding b = Host.binding(home());
        Host.await("banners", () -> b.homeBanner.getVisibility() == View.VISIBLE);

        tapBanner(b.homeBanner, 1);

        // Banner page 1 opens the web page whose URL ends in h5/news.
        assertTrue(url(started(H5Activity.class)).endsWith("h5/news"));
    }

    @Test
    public void liveAndClassBannersAskForLoginOrOpenTheClassIntro() throws Exception {
        FragmentHomeBinding b = Host.binding(home());
        Host.await("banners", () -> b.homeBanner.getVisibility() == View.VISIBLE);

        // Page 2 needs a login, so with no user it opens LoginActivity. Page 0 opens class 101's
        // intro, which carries the id both as an extra and in the URL.
        tapBanner(b.homeBanner, 2);
        started(LoginActivity.class);
        tapBanner(b.homeBanner, 0);
        Intent intro = started(ClassIntroWithPlayerActivity.class);
        assertEquals(101, intro.getIntExtra("classId", 0));
        assertTrue(url(intro).contains("classId=101"));
    }

    @Test
    public void categoryItemAndMoreOpenCategoryPages() {
        home();

        tap(root, "Networking");
        // A category item's URL carries its big, industry and category ids along with its title.
        // Each "more" link opens the same kind of page for its own section.
        assertTrue(url(started(H5Activity.class)).contains("bigId=1&industryId=11&title=Networking&noNavbar=1&categoryId=112"));
        tapMore(root, "技能分类");
        assertTrue(url(started(H5Activity.class)).contains("bigId=2&industryId=0"));
        tapMore(root, "学历分类");
        String edu = url(started(H5Activity.class));
        assertTrue(edu, edu.contains("Teacher Qualification") && edu.contains("13"));
    }

    @Test
    public void quickMenuButtonsOpenTheirPages() {
        home();

        tap(root, "课程");
        assertTrue(url(started(H5Activity.class)).contains("bigId=0"));
        tap(root, "直播");
        // The live menu opens the list with Type 0; the today and booked "more" links below use 1
        // and 2.
        assertEquals(0, started(LiveListActivity.class).getIntExtra("Type", -1));
        tap(root, "测试题库");
        assertTrue(url(started(ExamH5Activity.class)).contains("appTestIndex?"));
        tap(root, "资料库");
        assertTrue(url(started(H5Activity.class)).contains("title=资料库"));
        tap(root, "通知");
        assertTrue(url(started(H5Activity.class)).contains("title=通知"));
    }

    @Test
    public void theQuestionBankMenuOpensAPageListingThePapers() {
        home();

        tap(root, "测试题库");
        String bank = H5ActivityTest.fetch(url(started(ExamH5Activity.class)));
        assertTrue(bank, bank.contains(">Mock exam 1</a>") && bank.contains(">Safety mock</a>"));
        // Finds the "Mock exam 1" anchor in the fetched page and walks back to the nearest href
        // before it. The +6 skips the six characters of href=", so the substring is the paper's
        // URL.
        int end = bank.indexOf("\">Mock exam 1");
        String paper = bank.substring(bank.lastIndexOf("href=\"", end) + 6, end);
        assertTrue(H5ActivityTest.fetch(paper).contains("Exhaustive testing is ..."));
    }

    /**
     * Turns rows into section ids so that the home section and the live list screen can be
     * compared in order.
     */
    private static java.util.List<Integer> homeLives(java.util.List<?> rows) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        rows.forEach(r -> ids.add(((HomeLiveCourseItemViewModel) r).liveEntity.get().getSectionId()));
        return ids;
    }

    private static java.util.List<Integer> listedLives(AuditionLiveListViewModel list) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        list.items.forEach(r -> ids.add(((ItemAuditionLiveListViewModel) r).field.get().getSectionId()));
        return ids;
    }

    @Test
    public void liveListsMoreOpensTheLiveListWithTheSectionsLives() {
        HomeViewModel model = Host.viewModel(home());
        java.util.List<Integer> today = homeLives(model.todayLiveCourseItems);
        java.util.List<Integer> booked = homeLives(model.bookLiveCourseItems);
        // At least one list must hold lives, or the equality checks below would pass on two empty
        // lists.
        assertFalse(today.isEmpty() && booked.isEmpty());

        tapMore(root, "今日直播");
        Intent todayList = started(LiveListActivity.class);
        assertEquals(1, todayList.getIntExtra("Type", -1));
        // The started intent is launched for real so that the live list's own view model can be
        // read.
        LiveListActivity list = open(LiveListActivity.class, todayList);
        AuditionLiveListViewModel lives = Host.viewModel(list);
        Host.await("today's lives " + today, () -> listedLives(lives).equals(today));
        // The "预约直播" tab in the list's indicator switches it to the booked lives, which must match
        // the home section.
        tap(list.findViewById(com.velmemex.live.R.id.indicator), "预约直播");
        Host.await("booked lives " + booked, () -> listedLives(lives).equals(booked));

        tapMore(root, "预约直播");
        assertEquals(2, started(LiveListActivity.class).getIntExtra("Type", -1));
    }

    @Test
    public void liveRowOpensThePlayerWhenLoggedIn() {
        Host.logIn("13800000001", "123456");
        home();

        // rowOf limits each search to one row, so the label checks can't match another row's
        // button.
        assertNotNull("bought and not started", Screen.find(rowOf("Electrical Safety:Live: Wiring practice"), "等待上课"));
        assertNull("on air: no booking", Screen.find(rowOf("Testing Fundamentals:Live: Q&A on test planning"), "立即预约"));
        tap(root, "Electrical Safety:Live: Wiring practice");

        Intent play = started(LivePlayActivity2.class);
        // Live 602 of class 102 opens with isBuy set, because this user has bought the class.
        assertEquals(602, play.getIntExtra("LiveId", 0));
        assertEquals(102, play.getIntExtra("ClassId", 0));
        assertTrue(play.getBooleanExtra("isBuy", false));
    }

    @Test
    public void liveRowAndBookingAskForLoginFirst() {
        home();

        tap(root, "Electrical Safety:Live: Wiring practice");
        started(LoginActivity.class);
        tap(root, "立即预约");
        started(LoginActivity.class);
    }

    @Test
    public void bookingALiveSessionMarksItBooked() {
        Host.logIn("13800000002", "654321");
        home();
        // The row is kept so the test waits for this row's own button to become "已预约", not one
        // elsewhere on screen.
        View row = rowOf("Pedagogy Essentials:Open class: Classroom basics");

        tap(row, "立即预约");

        awaitText(row, "已预约");
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendedClassOpensItsIntro() {
        home();

        tap(root, "Electrician Certificate");

        Intent intro = started(ClassIntroWithPlayerActivity.class);
        assertEquals(102, intro.getIntExtra("classId", 0));
        assertEquals("Electrician Certificate", intro.getStringExtra("className"));
    }

    @Test
    public void studyOnABoughtClassSelectsItAndOpensTheStudyTab() {
        Host.logIn("13800000001", "123456");
        home();

        tap(rowOf("Electrician Certificate"), "去学习");

        Host.await("study tab shown", () -> {
            androidx.fragment.app.Fragment study = main.getSupportFragmentManager().findFragmentByTag("1");
            return study != null && !study.isHidden();
        });
        assertEquals(102, com.velmemex.base.utils.UserClassInfoUtils.getUserSelectClassId());
    }

    @Test
    public void pullToRefreshReloadsTheSections() {
        Host.logIn("13800000003", "111111");
        FragmentHomeBinding b = Host.binding(home());
        // User 1003 starts without class 102. An expiry one day (86,400,000 ms) after the
        // backend's now makes the class bought, so the refresh must show "去学习". The finally block
        // removes the entry again so the change doesn't outlive this test.
        assertNull(Screen.find(root, "去学习"));
        State.User user = Host.backend().state().users.get(1003);
        user.classExpiry.put(102, Host.backend().state().now() + 86_400_000L);
        try {
            b.homeSmartRefreshView.autoRefresh();
            awaitText(root, "去学习");
        } finally {
            user.classExpiry.remove(102);
        }
    }

    @Test
    public void loggingInReloadsTheHomeForTheUser() {
        home();
        assertNull(Screen.find(root, "去学习"));

        // Logging in while the tab is open must reload it; no new activity is built here.
        Host.logIn("13800000001", "123456");

        awaitText(root, "去学习");
    }

    @Test
    public void aClosedHomeTabNoLongerReloads() {
        org.robolectric.android.controller.ActivityController<MainActivity> first =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        HomeViewModel old = Host.viewModel(homeTab(first.get()));
        Host.await("first home loaded", () -> old.recommendList.size() == 2);
        // The first screen is destroyed and its list cleared. If the login reload below still
        // reached the old view model, the list would refill and the last assertion would fail.
        first.pause().stop().destroy();
        old.recommendList.clear();

        Host.logIn("13800000001", "123456");
        home();
        awaitText(root, "去学习");

        assertTrue(old.recommendList.isEmpty());
    }

    /** The list row that shows this text. */
    private View rowOf(String text) {
        // Climbs from the text until the parent is a RecyclerView, so the view returned is the
        // whole list item.
        View v = Screen.find(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
