/*
 * Robolectric tests of MainActivity. They cover its four bottom tabs, what each tab does to the
 * top bar, search box and status bar, the class list and school settings loaded after login,
 * Messenger hand-offs, and leaving with two back presses. setUp calls Host.backend and
 * Steps.agreedBefore before every test. open() builds the activity and pops the next started
 * Intent. shown() scans fragment tags "0" to "3" and asserts that at most one is visible, so each
 * tab switch is checked by the type of the fragment shown.
 */
package com.velmemex.main;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.host.Host;
import com.velmemex.home.fragment.HomeFragment;
import com.velmemex.live.fragment.LiveFragment;
import com.velmemex.main.activity.MainActivity;
import com.velmemex.main.databinding.ActivityMainBinding;
import com.velmemex.main.viewmodel.MainViewModel;
import com.velmemex.study.fragment.StudyFragment;
import com.velmemex.user.fragment.UserFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The main screen (/main/Index): its tabs, their rules, the hand-offs and what it loads on start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Host.backend();
        Steps.agreedBefore();
    }

    private MainActivity open() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pops the next started Intent so that it is not taken for an Intent started by the test's
        // own actions.
        Steps.nextStarted();
        return main.get();
    }

    private static ActivityMainBinding binding(MainActivity main) {
        return Host.binding(main);
    }

    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        // Returns the single tab fragment that is not hidden, or null if none is. It fails if a
        // second visible fragment is found.
        for (int i = 0; i < 4; i++) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("" + i);
            if (f != null && !f.isHidden()) {
                assertNull("one tab fragment shown", visible);
                visible = f;
            }
        }
        return visible;
    }

    private static void tab(MainActivity main, String title) {
        Steps.tab(main, title);
    }

    @Test
    public void theFourTabsShowTheirTitlesAndOpenTheirFragments() {
        MainActivity main = open();
        List<String> titles = com.velmemex.educationapp.host.Screen.texts(binding(main).mainPagerBottomTab);
        assertEquals(Arrays.asList("首页", "学习", "直播", "我的"), titles);
        assertTrue(shown(main) instanceof HomeFragment);

        tab(main, "学习");
        assertTrue(shown(main) instanceof StudyFragment);
        View study = com.velmemex.educationapp.host.Screen.find(binding(main).mainPagerBottomTab, "学习");
        // The selected tab's text must use #00CBA1, and its icon must be the checked study
        // drawable, read back through the drawable's shadow.
        assertEquals(android.graphics.Color.parseColor("#00CBA1"), ((TextView) study).getCurrentTextColor());
        android.widget.ImageView icon = ((View) study.getParent()).findViewById(R.id.bottom_menu_item_icon);
        assertEquals(R.mipmap.bottom_menu_study_checked_ico,
                org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        tab(main, "直播");
        assertTrue(shown(main) instanceof LiveFragment);
        tab(main, "我的");
        assertTrue(shown(main) instanceof UserFragment);
        tab(main, "首页");
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(shown(main).getView().isShown());
    }

    @Test
    public void theMeTabHidesTheTopBarAndTheOthersShowTheSearchByLoginAndClass() {
        MainActivity main = open();
        MainViewModel model = Host.viewModel(main);

        tab(main, "我的");
        assertEquals(View.GONE, model.layoutVisibility.get());
        assertEquals(View.GONE, binding(main).mainTopBar.getRoot().getVisibility());

        tab(main, "学习");
        assertEquals(View.VISIBLE, model.layoutVisibility.get());
        assertTrue("guest sees the search box", model.showSearch.get());

        // The flags are written to SPUtils directly instead of logging in. They are checked at the
        // next tab switch.
        SPUtils.getInstance().put("IS_LOGIN", true);
        SPUtils.getInstance().put("USER_HAS_CLASS", true);
        tab(main, "直播");
        assertFalse("a student with a class sees no search box", model.showSearch.get());
        tab(main, "首页");
        assertTrue(model.showSearch.get());
    }

    @Test
    public void theStatusBarOfTheMeTabIsWhiteForGuestsAndGradedWhenLoggedIn() {
        MainActivity main = open();
        tab(main, "我的");
        assertTrue(binding(main).mainStatusBarView.getBackground() instanceof android.graphics.drawable.ColorDrawable);

        SPUtils.getInstance().put("IS_LOGIN", true);
        tab(main, "首页");
        // Switching away and back to 我的 after setting IS_LOGIN re-applies the status bar. A
        // background that is not a plain ColorDrawable is taken as the graded look.
        tab(main, "我的");
        assertFalse(binding(main).mainStatusBarView.getBackground() instanceof android.graphics.drawable.ColorDrawable);
    }

    @Test
    public void aLoggedInStartLoadsTheClassesIntoTheTopBarAndTheSchoolConfig() {
        Host.logIn("13800000001", "123456");
        MainActivity main = open();
        MainViewModel model = Host.viewModel(main);

        // This account's list is exactly 101 and 102. The first class's name then fills the model
        // and the top bar text, and the right icon becomes visible.
        Host.await("class list", () -> UserInfoUtils.getClassList() != null && UserInfoUtils.getClassList().size() == 2);
        assertEquals(Arrays.asList(101, 102), UserInfoUtils.getClassList());
        assertTrue(SPUtils.getInstance().getBoolean("USER_HAS_CLASS", false));
        assertEquals("Software Testing Basics", model.className.get());
        Host.await("top bar", () -> "Software Testing Basics".equals(
                String.valueOf(binding(main).mainTopBar.topBarTextView.getText())));
        assertEquals(View.VISIBLE, model.rightIcoVisibility.get());

        // The school config arrives separately. A progress style of 1 marks it as loaded, and the
        // two remaining flags are read only after that.
        Host.await("school config", () -> UserInfoUtils.getProgressStyle() == 1);
        assertTrue(UserInfoUtils.isRemoveRepeatByIsFinished());
        assertTrue(UserInfoUtils.showAudioMode());
    }

    @Test
    public void aStudentWithoutClassesGetsAnEmptyClassList() {
        Host.logIn("13800000003", "111111");
        // Clearing the stored list makes the await wait for a fresh load. The default of true in
        // the USER_HAS_CLASS check means a missing value would fail.
        UserInfoUtils.setClassList(null);
        open();

        Host.await("class list", () -> UserInfoUtils.getClassList() != null);
        assertTrue(UserInfoUtils.getClassList().isEmpty());
        assertFalse(SPUtils.getInstance().getBoolean("USER_HAS_CLASS", true));
    }

    @Test
    public void returnToMemberStudyOpensTheStudyTabAndReloadsTheClasses() {
        MainActivity main = open();
        // The login happens after the screen is open. The list is cleared once it arrives, so the
        // reload triggered by the message can be seen.
        Host.logIn("13800000001", "123456");
        Host.await("class list after login", () -> UserInfoUtils.getClassList() != null);
        UserInfoUtils.setClassList(null);

        // A Messenger token with no payload. The activity moves to the study tab and reloads the
        // classes, and the search box stays hidden for a user with a class.
        Messenger.getDefault().sendNoMsg("RETURN_TO_MEMBER_STUDY");
        Steps.nextStarted();

        assertTrue(shown(main) instanceof StudyFragment);
        Host.await("class list", () -> UserInfoUtils.getClassList() != null && !UserInfoUtils.getClassList().isEmpty());
        assertFalse(((MainViewModel) Host.viewModel(main)).showSearch.get());
    }

    @Test
    public void aLoginElsewhereRefreshesTheClassesOfTheOpenMainScreen() {
        MainActivity main = open();
        MainViewModel model = Host.viewModel(main);
        // With no login, the class name starts empty; the login afterwards must fill it on the
        // already open screen.
        assertEquals("", model.className.get());

        Host.logIn("13800000001", "123456");

        Host.await("class name in the top bar", () -> "Software Testing Basics".equals(model.className.get()));
        Messenger.getDefault().sendNoMsg("RETURN_TO_HOME_INDEX");
        Steps.nextStarted();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void backTwiceWithinASecondLeavesTheApp() {
        MainActivity main = open();

        main.onBackPressed();
        assertEquals("再按一次退出应用", Steps.toast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSecondBackAfterTheSecondHasPassedOnlyWarnsAgain() {
        MainActivity main = open();
        main.onBackPressed();
        // Advances the looper by 1.1 s, past the one-second window, then waits 300 ms of real
        // time. The next back press is then expected only to warn, not to finish.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        long end = System.currentTimeMillis() + 300;
        Host.await("the reset to run", () -> System.currentTimeMillis() > end);

        main.onBackPressed();
        assertFalse(main.isFinishing());
    }
}
