/*
 * Robolectric tests of the live tab on the main screen, driven as a user would drive it. liveTab
 * clicks the bottom tab item and waits for the fragment tagged "2". tapRow sends a down/up touch
 * pair to the centre of a laid-out list row, and drag feeds a ten-step move gesture to the refresh
 * layout. Each test logs in first, or deliberately does not, then reads the LiveViewModel's lists
 * and the Intent recorded by Robolectric's application shadow to see which screen a tap opened.
 * The replay test then builds that started ContainerActivity itself and steps the main looper
 * until the player's elapsed time reaches 00:05.
 */
package com.velmemex.live;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.course.databinding.CoursePlayFragmentBinding;
import com.velmemex.course.fragment.CoursePlayFragment;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.live.activity.LivePlayActivity2;
import com.velmemex.live.databinding.FragmentLiveBinding;
import com.velmemex.live.fragment.LiveFragment;
import com.velmemex.live.viewmodel.LiveViewModel;
import com.velmemex.live.viewmodel.VideoListItemViewModel;
import com.velmemex.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import me.goldze.mvvmhabit.base.ContainerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The live tab of the main screen (/LiveFragment/Live). */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    static LiveFragment liveTab(MainActivity main) {
        View tab = Screen.find(main.findViewById(com.velmemex.main.R.id.main_pager_bottom_tab), "直播");
        assertNotNull("live tab", tab);
        // Screen.find returns the view that carries the text, which can sit below the tab item.
        // The loop climbs parent links until it reaches the enclosing BaseTabItem, and that item
        // is what gets clicked.
        while (!(tab instanceof me.majiajie.pagerbottomtabstrip.item.BaseTabItem)) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // The main screen's tab fragments are looked up by tag. The live tab is third in the bar,
        // so its tag is "2", matching the "0" to "3" tags that MainActivityTest scans.
        Host.await("live tab shown", () -> main.getSupportFragmentManager().findFragmentByTag("2") != null);
        return (LiveFragment) main.getSupportFragmentManager().findFragmentByTag("2");
    }

    /**
     * setup() takes the activity through create, start, resume and visible. Tests that need a
     * logged-in user call Host.logIn before this.
     */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps row {@code position} of the list where the main screen shows it, as a finger does. */
    private static void tapRow(MainActivity main, LiveFragment tab, int position) {
        RecyclerView list = ((FragmentLiveBinding) Host.binding(tab)).moreChapterRecycler;
        // findViewHolderForAdapterPosition returns null until the row is bound and laid out, so
        // the test waits for it before it reads the row's geometry.
        Host.await("row " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // A zero-height row would give no area for the computed centre to fall inside, so the test
        // fails here with a clear message instead of mis-tapping.
        assertTrue("row " + position + " has no height", row.getHeight() > 0);
        int[] at = new int[2];
        // Window coordinates are needed because the events go to the decor view, not to the row.
        // For example, a row at (0, 300) sized 1080x200 is tapped at (540, 400).
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share the same downTime t, and UP comes 50 ms later, so the pair forms one
        // short tap gesture.
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The condition is true from the start, so this await waits on no state. What the tap did
        // is read afterwards from the started-activity queue.
        Host.await("tap handled", () -> true);
    }

    /** Drags the refresh layout's content by dy (down refreshes, up loads more). */
    static void drag(View layout, float dy) {
        // Every gesture starts at (100, 800). The ten MOVE events each add a tenth of dy, 10 ms
        // apart: with dy = 600 the y values run 860, 920, … 1400, and the UP at 120 ms lands at
        // 800 + dy. Positive dy drags the content down; negative dy drags it up.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 800 + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 800 + dy, 0));
    }

    @Test
    public void liveTabListsTheClassLivesAndARowOpensItsRoom() {
        // Logging in before the activity is built makes the tab load the list for that account
        // rather than show the register panel.
        Host.logIn("13800000001", "123456");
        MainActivity main = main();
        LiveFragment tab = liveTab(main);
        LiveViewModel model = Host.viewModel(tab);
        Host.await("live list", () -> model.observableLiveList.size() > 0);

        assertEquals("Live: Q&A on test planning", model.observableLiveList.get(0).entity.get().getVideoName());
        for (VideoListItemViewModel row : model.observableLiveList) {
            // 603 is the section id that the replay test expects at the head of the old list. Its
            // absence here shows that ended lives are kept out of the live list.
            assertFalse("ended lives belong to the replay tab", row.entity.get().getSectionId() == 603);
        }
        tapRow(main, tab, 0);

        // getNextStartedActivity pops the Intent that Robolectric recorded for the tap. That
        // Intent must name LivePlayActivity2, carry the row's section id as LiveId and have isBuy
        // set to true.
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LivePlayActivity2.class.getName(), room.getComponent().getClassName());
        assertEquals(model.observableLiveList.get(0).entity.get().getSectionId(), room.getIntExtra("LiveId", 0));
        assertTrue(room.getBooleanExtra("isBuy", false));
    }

    @Test
    public void replayTabListsEndedLivesAndARowOpensTheCoursePlayerPlayingTheRecording() {
        Host.logIn("13800000001", "123456");
        MainActivity main = main();
        LiveFragment tab = liveTab(main);
        LiveViewModel model = Host.viewModel(tab);
        // The replay view is chosen by clicking the view with that text inside the fragment. The
        // model's isLive flag is then expected to be false.
        Screen.find(tab.getView(), "直播回看").performClick();
        Host.await("replay list", () -> model.observableOldList.size() > 0);

        assertFalse(model.isLive.get());
        assertEquals(603, model.observableOldList.get(0).entity.get().getSectionId());
        tapRow(main, tab, 0);

        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoursePlayFragment.class.getCanonicalName(), player.getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals(603, player.getBundleExtra(ContainerActivity.BUNDLE).getInt("KEY_SECTION_ID"));
        // Robolectric records started Intents but does not launch them, so the test builds the
        // ContainerActivity from the recorded Intent by hand.
        ContainerActivity opened = Robolectric.buildActivity(ContainerActivity.class, player).setup().get();
        Host.await("the older player", () -> opened.getSupportFragmentManager().getFragments().get(0) instanceof CoursePlayFragment
                && opened.getSupportFragmentManager().getFragments().get(0).isResumed());

        // The lambda both finds the dialog and taps its 继续播放 button. The await keeps retrying
        // until a dialog is shown and the tap reports success, after which playback can start.
        Host.await("the mobile data dialog", () -> Screen.shownDialog() != null && Screen.tap(Screen.shownDialog().getWindow().getDecorView(), "继续播放"));
        CoursePlayFragmentBinding shown = Host.binding(opened.getSupportFragmentManager().getFragments().get(0));
        TextView time = shown.activityDemandHasplayTimeTv;
        // The count of 100 caps the wait. Each pass lets about 40 ms of real time go by, then
        // advances the looper by one second of virtual time. Comparing strings works because the
        // text is zero-padded mm:ss, so "00:04" < "00:05" < "00:10".
        for (int i = 0; i < 100 && time.getText().toString().compareTo("00:05") < 0; i++) {
            long step = System.currentTimeMillis() + 40;
            Host.await("a moment", () -> System.currentTimeMillis() > step);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("the recording's length", "45:00", shown.activityDemandAllTimeTv.getText().toString());
        assertTrue("the recording plays: " + time.getText(), time.getText().toString().compareTo("00:05") >= 0);
    }

    @Test
    public void pullDownAndALaterResumeReloadWhilePullUpPastTheLastPageAddsNothing() {
        Host.logIn("13800000001", "123456");
        MainActivity main = main();
        LiveFragment tab = liveTab(main);
        LiveViewModel model = Host.viewModel(tab);
        Host.await("live list", () -> model.observableLiveList.size() > 0);
        FragmentLiveBinding binding = Host.binding(tab);
        int size = model.observableLiveList.size();

        VideoListItemViewModel first = model.observableLiveList.get(0);
        drag(binding.messageFresh, 600);
        // A refresh keeps the list size but replaces the first row object. The reference
        // comparison shows that the list was rebuilt, not just left as it was.
        Host.await("refreshed", () -> model.observableLiveList.size() == size && model.observableLiveList.get(0) != first);

        VideoListItemViewModel second = model.observableLiveList.get(0);
        drag(binding.messageFresh, -600);
        Host.await("load more", () -> true);
        assertEquals(size, model.observableLiveList.size());
        // After the pull-up, the same first object (checked by identity) and the same size mean
        // that nothing was appended or rebuilt past the last page.
        assertTrue(model.observableLiveList.get(0) == second);

        // Calling onPause and onResume directly exercises the reload on resume without taking the
        // activity through its lifecycle.
        tab.onPause();
        tab.onResume();
        Host.await("reloaded on resume", () -> model.observableLiveList.size() == size && model.observableLiveList.get(0) != second);
        assertNotSame(second, model.observableLiveList.get(0));
    }

    @Test
    public void aGuestSeesTheRegisterPanelAndNoList() {
        // Host.backend() is called without Host.logIn, so the tab opens with no logged-in user.
        Host.backend();
        LiveFragment tab = liveTab(main());
        LiveViewModel model = Host.viewModel(tab);
        FragmentLiveBinding binding = Host.binding(tab);
        Host.await("settled", () -> true);

        assertFalse(model.login.get());
        assertEquals(View.VISIBLE, binding.commonRegister.getRoot().getVisibility());
        assertEquals(View.GONE, binding.messageFresh.getVisibility());
        assertEquals(0, model.observableLiveList.size());
    }
}
