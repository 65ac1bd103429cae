/*
 * Drives LivePlayActivity2 end to end and provides helpers that LiveRoomTabsTest also uses. open()
 * routes to /live/play with a list row's extras and builds the recorded intent, and playing() adds
 * a login and a passed face check. field() reads private members by reflection, and session()
 * looks up the user's viewing session in the backend State. Every opened controller goes into the
 * static OPENED list, and closeAll tears them down after each test. Timed behaviour is driven by
 * idling the main looper and by moving the backend's clockOffsetMillis.
 */
package com.velmemex.live;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.tencent.rtmp.TXLivePlayer;
import com.velmemex.base.activity.FaceRecognitionActivity;
import com.velmemex.base.network.NetworkManager;
import com.velmemex.base.share.ShareActivity;
import com.velmemex.educationapp.host.Host;
import com.velmemex.educationapp.host.Screen;
import com.velmemex.live.activity.LivePlayActivity2;
import com.velmemex.live.databinding.LivePlay2LayoutBinding;
import com.velmemex.live.viewmodel.LivePlay2ViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.State;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room LivePlayActivity2 (/live/play). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * Static so that rooms opened by either test class are closed through the same list. Opening
     * order is kept, so get(0) is a test's first room.
     */
    static final List<ActivityController<LivePlayActivity2>> OPENED = new ArrayList<>();

    /** Leaves every room opened by the test, as a user leaving the screen would (the chat quits its group). */
    @After
    public void leaveRooms() {
        closeAll();
    }

    /**
     * Walks each controller through pause, stop and destroy in lifecycle order. The list is
     * cleared so the next test does not destroy the same rooms again, and the looper is idled so
     * cleanup posted during destroy runs now.
     */
    static void closeAll() {
        for (ActivityController<LivePlayActivity2> c : OPENED) {
            c.pause().stop().destroy();
        }
        OPENED.clear();
        shadowOf(getMainLooper()).idle();
    }

    /** Opens the room as a list row does (route /live/play with the row's extras). */
    static LivePlayActivity2 open(int liveId, int classId, int courseId, boolean isBuy, int status, int liveType) {
        Bundle data = new Bundle();
        data.putInt("CourseId", courseId);
        data.putInt("LiveId", liveId);
        data.putBoolean("isBuy", isBuy);
        data.putInt("ClassId", classId);
        data.putString("LiveName", "");
        data.putInt("LiveStatus", status);
        data.putInt("BUNDLE_KEY_LIVE_TYPE", liveType);
        ARouter.getInstance().build("/live/play").with(data).navigation();
        // navigation() only records the intent, so it is taken from the application's shadow and
        // built into a controller here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LivePlayActivity2> controller = Robolectric.buildActivity(LivePlayActivity2.class, intent).setup();
        OPENED.add(controller);
        LivePlayActivity2 room = controller.get();
        // The wait ends once stateHandler has been assigned. The 500 ms idle then runs the delayed
        // posts that follow.
        Host.await("pass state checked", () -> field(room, "stateHandler") != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // Either the fragments have been created, or the sign-up panel is showing for a user who
        // has not bought the class; open() returns in both cases.
        Host.await("room set up", () -> field(room, "fragmentHasCreate").equals(true) || ((LivePlay2LayoutBinding) Host.binding(room)).commonSignUp.getVisibility() == View.VISIBLE);
        return room;
    }

    /** The running live 601 of class 101, after passing the face check it asks for. */
    static LivePlayActivity2 playing() {
        Host.logIn("13800000001", "123456");
        // Live 601 of class 101 and course 201, marked bought, with status 1 and live type 1.
        LivePlayActivity2 room = open(601, 101, 201, true, 1, 1);
        // peek leaves the started intent in place, and the following get consumes it so it can be
        // answered.
        Host.await("face check", () -> shadowOf(room).peekNextStartedActivityForResult() != null);
        Intent face = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(FaceRecognitionActivity.class.getName(), face.getComponent().getClassName());
        // Success is reported as true; the failed-check test sends false instead.
        shadowOf(room).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("success", true));
        Host.await("playing", () -> player(room) != null && player(room).isPlaying());
        return room;
    }

    /** The MaterialDialog on screen (a loading dialog may be shown above it). */
    static MaterialDialog materialDialog() {
        // Searches from the most recently shown dialog backwards, so the top-most showing
        // MaterialDialog wins and a loading dialog of another type is skipped. Returns null when
        // none is showing.
        List<Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()) {
                return (MaterialDialog) shown.get(i);
            }
        }
        return null;
    }

    @Before
    public void freshImSession() {
        com.tencent.imsdk.v2.V2TIMManager.getInstance().unInitSDK();
    }

    static TXLivePlayer player(LivePlayActivity2 room) {
        return (TXLivePlayer) field(room, "txLivePlayer");
    }

    static Object field(Object o, String name) {
        try {
            // getDeclaredField only looks at the runtime class itself, so a field declared in a
            // superclass is not found. Lookup or access failures become an AssertionError that
            // fails the test.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * First finds the id of the user with phone 13800000001, the one playing() logs in. It then
     * returns the last session in the map's iteration order for that user and live id, or null if
     * there is none.
     */
    static State.Session session(int liveId) {
        State st = Host.backend().state();
        int user = 0;
        for (State.User u : st.users.values()) {
            if (u.phone.equals("13800000001")) {
                user = u.userId;
            }
        }
        State.Session last = null;
        for (State.Session s : st.sessions.values()) {
            if (s.userId == user && s.sectionId == liveId) {
                last = s;
            }
        }
        return last;
    }

    @Test
    public void aRunningLivePlaysAfterTheFaceCheckAndBackEndsTheViewing() {
        LivePlayActivity2 room = playing();
        LivePlay2LayoutBinding binding = Host.binding(room);

        assertEquals(View.VISIBLE, binding.txcvv.getVisibility());
        assertEquals(View.GONE, binding.activityLiveNoVideoLL.getVisibility());
        // The entry is awaited on the backend, where session(601).open should become true.
        Host.await("entered on the server", () -> session(601) != null && session(601).open);

        binding.activityLiveBackImg.performClick();
        // A back tap in portrait finishes the room, and closing it is expected to mark the session
        // as no longer open.
        assertTrue(room.isFinishing());
        Host.await("exit recorded", () -> !session(601).open);
    }

    @Test
    public void aFailedFaceCheckClosesTheRoomWithoutPlaying() {
        Host.logIn("13800000001", "123456");
        LivePlayActivity2 room = open(601, 101, 201, true, 1, 1);
        Host.await("face check", () -> shadowOf(room).peekNextStartedActivityForResult() != null);
        Intent face = shadowOf(room).getNextStartedActivityForResult().intent;

        shadowOf(room).receiveResult(face, Activity.RESULT_OK, new Intent().putExtra("success", false));

        assertTrue(room.isFinishing());
        assertNull(player(room));
    }

    @Test
    public void fullScreenTurnsLandscapeAndBackFirstLeavesIt() {
        LivePlayActivity2 room = playing();
        LivePlay2LayoutBinding binding = Host.binding(room);

        binding.activityLiveFullImg.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, room.getRequestedOrientation());
        // Full screen sets both the landscape orientation and the FLAG_FULLSCREEN window flag.
        assertTrue((room.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        room.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, room.getRequestedOrientation());
        // The first back press only returns to portrait and does not finish the room.
        assertFalse(room.isFinishing());
    }

    @Test
    public void tabsSwitchPagesTapShowsTheBarForFiveSecondsAndShareOpensTheLink() {
        LivePlayActivity2 room = playing();
        LivePlay2LayoutBinding binding = Host.binding(room);
        LivePlay2ViewModel model = Host.viewModel(room);
        // The chat page at index 2 is the default. The ask, course and evaluation tabs map to
        // pages 0, 1 and 3.
        assertEquals(2, binding.activityMessageViewpager.getCurrentItem());

        binding.activityAskTableTv.performClick();
        assertEquals(0, binding.activityMessageViewpager.getCurrentItem());
        binding.activityCourseTableTv.performClick();
        assertEquals(1, binding.activityMessageViewpager.getCurrentItem());
        binding.activityMessageEvaluationTv.performClick();
        assertEquals(3, binding.activityMessageViewpager.getCurrentItem());

        // The bar is hidden first, so the tap is what shows it. Six seconds of looper time then
        // passes the five-second hide delay.
        model.visibility.set(false);
        binding.txcvv.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(model.visibility.get());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(model.visibility.get());

        model.shareCommand.execute();
        Intent share = shadowOf(room).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share link must carry the room's live id.
        assertTrue(share.getStringExtra("ShareLink").contains("liveId=601"));
    }

    @Test
    public void theHeartbeatReportsEveryFiveMinutes() {
        LivePlayActivity2 room = playing();
        Host.await("entered", () -> session(601) != null && session(601).open);
        long entered = session(601).lastBeat;

        // Moving the backend clock 1 s forward makes the beat timestamp differ from the entry one.
        // Five minutes of looper time then lets the heartbeat fire.
        Host.backend().state().clockOffsetMillis += 1000;
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));

        Host.await("heartbeat", () -> session(601).lastBeat > entered);
        assertTrue(session(601).open);
        assertFalse(room.isFinishing());
    }

    @Test
    public void theCheckInPopUpPausesAndItsConfirmReportsAndResumes() {
        LivePlayActivity2 room = playing();
        Host.await("entered", () -> session(601) != null && session(601).open);
        // timer2 being set shows that the check-in was scheduled when the room started playing.
        assertNotNull("the 35-minute check-in is scheduled", field(room, "timer2"));
        // The room is made the top task and given window focus, so it counts as the foreground
        // screen when the check-in message arrives.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(room, LivePlayActivity2.class);
        shadowOf((ActivityManager) room.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        OPENED.get(0).windowFocusChanged(true);
        // Baseline count, so the confirm can be shown to add a check-in record.
        int checks = Host.backend().state().checks.size();

        ((Handler) field(room, "mHandler")).sendEmptyMessage(3);
        shadowOf(getMainLooper()).idle();

        MaterialDialog dialog = materialDialog();
        assertNotNull(dialog);
        assertTrue(Screen.texts(dialog.getWindow().getDecorView()).contains(room.getString(R.string.punch_the_clock)));
        assertFalse(player(room).isPlaying());
        // While the pop-up shows, playback is paused and the exit is reported, so the session
        // closes.
        Host.await("exit sent", () -> !session(601).open);

        // The neutral button is the confirm. It is expected to report the check-in, re-enter the
        // session, close the dialog and resume playback.
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        Host.await("check-in reported and re-entered", () -> Host.backend().state().checks.size() > checks && session(601).open);
        assertFalse(dialog.isShowing());
        Host.await("playing again", () -> player(room).isPlaying());
    }

    @Test
    public void mobileDataPausesBehindADialogAndContinuingResumes() throws Exception {
        // NetworkManager's singleton is cleared so it is created again against the shadowed
        // ConnectivityManager. Starting on Wi-Fi keeps playing() from being interrupted.
        Field instance = NetworkManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LivePlayActivity2 room = playing();
        // Switching to mobile data and then sending CONNECTIVITY_ACTION is what triggers the
        // room's network check.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        room.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();

        MaterialDialog dialog = materialDialog();
        assertNotNull("mobile network dialog", dialog);
        assertFalse(player(room).isPlaying());
        // The negative button is the continue choice: playback resumes and the room stays open.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(player(room).isPlaying());
        assertFalse(dialog.isShowing());
        assertFalse(room.isFinishing());
    }

    @Test
    public void anUnboughtNonAuditionLiveShowsTheSignUpPanelWhichOpensTheClassPurchase() {
        // This user has not bought class 101, so the room should show the sign-up panel instead of
        // playing.
        Host.logIn("13800000003", "111111");
        LivePlayActivity2 room = open(601, 101, 201, false, 1, 1);
        LivePlay2LayoutBinding binding = Host.binding(room);

        assertEquals(View.VISIBLE, binding.commonSignUp.getVisibility());
        assertTrue(player(room) == null || !player(room).isPlaying());

        binding.signUp.performClick();
        Intent buy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(buy);
        // The purchase screen receives the class id as a string under goodIds, and the room
        // finishes behind it.
        assertEquals("101", buy.getStringExtra("goodIds"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void aLiveNotYetStartedWaitsAndStartsPlayingWhenThePollSeesItLive() {
        Host.logIn("13800000001", "123456");
        // Live 602 with status 0 has not started, so no player exists and the no-video layout
        // shows.
        LivePlayActivity2 room = open(602, 102, 203, true, 0, 1);
        LivePlay2LayoutBinding binding = Host.binding(room);
        assertEquals(View.VISIBLE, binding.activityLiveNoVideoLL.getVisibility());
        assertNull(player(room));

        State st = Host.backend().state();
        long offset = st.clockOffsetMillis;
        // The backend clock is moved 1501 minutes ahead so that it reports 602 as started on the
        // next poll. Ten seconds of looper time let that poll run, and the finally block restores
        // the offset for later tests.
        st.clockOffsetMillis += Duration.ofMinutes(1501).toMillis();
        try {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
            Host.await("live started", () -> player(room) != null && player(room).isPlaying());
            assertEquals(View.GONE, binding.activityLiveNoVideoLL.getVisibility());
        } finally {
            st.clockOffsetMillis = offset;
        }
    }

    @Test
    public void anOutOfDateInstitutionGetsTheRenewDialogAndNoStream() throws Exception {
        Host.logIn("13800000001", "123456");
        State st = Host.backend().state();
        // The institution object is private in State and is read by reflection. Setting Valid to
        // false makes the backend report the institution as out of date, and the finally block
        // sets it back.
        Field f = State.class.getDeclaredField("institution");
        f.setAccessible(true);
        JsonObject institution = (JsonObject) f.get(st);
        institution.addProperty("Valid", false);
        try {
            // Only LiveId and ClassId are passed, which is enough to reach the institution check
            // before any stream starts.
            Bundle data = new Bundle();
            data.putInt("LiveId", 601);
            data.putInt("ClassId", 101);
            ARouter.getInstance().build("/live/play").with(data).navigation();
            ActivityController<LivePlayActivity2> controller = Robolectric.buildActivity(LivePlayActivity2.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            OPENED.add(controller);
            LivePlayActivity2 room = controller.get();
            Host.await("renew dialog", () -> materialDialog() != null);

            Dialog dialog = materialDialog();
            assertTrue(Screen.texts(dialog.getWindow().getDecorView()).contains(room.getString(com.velmemex.res.R.string.service_up_to_date)));
            assertNull(player(room));
            ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
            assertTrue(room.isFinishing());
        } finally {
            institution.addProperty("Valid", true);
        }
    }
}
