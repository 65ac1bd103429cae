package com.velmemex.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.educationapp.host.Host;
import com.velmemex.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import me.goldze.mvvmhabit.base.ContainerActivity;
import stubserver.State;

import static org.robolectric.Shadows.shadowOf;

/** How the app gets a user to the course screens: log in, main screen picks the class, then the route. */
final class Start {
    private Start() {
    }

    static void asUser(String phone, String password) {
        asUser(phone, password, 0);
    }

    /** Logs in with the given class selected on the server (0 keeps the seed's); see {@link #restore()}. */
    static void asUser(String phone, String password, int classId) {
        onNetwork(ConnectivityManager.TYPE_WIFI);
        resetNetworkManager();
        State st = Host.backend().state();
        synchronized (st) {
            State seed = State.loadSeed();
            st.progress.clear();
            st.progress.putAll(seed.progress);
            st.sessions.clear();
            st.checks.clear();
            State.User u = st.userByPhone(phone);
            if (classId > 0) {
                savedClass = new Object[]{u, u.selectedClassId};
                u.selectedClassId = classId;
            }
        }
        Host.logIn(phone, password);
        // Class 101 checks 2 of play indexes 1..99 at random each day (about 2% for a section). A draw
        // already made today that picked 98 and 99 keeps these plays free of that check.
        UserInfoUtils.setRandomSectionTimeRange("00:00", "23:59", com.velmemex.course.Utils.DateUtils.getToday());
        UserInfoUtils.setRandomSectionPlayIndexList(java.util.List.of(98, 99));
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.await("class selected", () -> UserClassInfoUtils.getUserSelectClassId() > 0);
        Host.await("the school's watermark", () -> !com.velmemex.base.utils.SharedLocalUtils.getWaterMarking().isEmpty());
    }

    private static Object[] savedClass;
    private static org.robolectric.android.controller.ActivityController<? extends Activity> last;

    /** What Android does after an activity finished: pause, stop, destroy the last started one. */
    static void close() {
        last.pause().stop().destroy();
        Host.await("closed", () -> true);
    }

    /** Whether a dialog showing this text is up. */
    static boolean dialogWith(String text) {
        android.app.Dialog d = com.velmemex.educationapp.host.Screen.shownDialog();
        return d != null && com.velmemex.educationapp.host.Screen.texts(d.getWindow().getDecorView()).contains(text);
    }

    /** Puts back the server-side class selection changed by {@link #asUser(String, String, int)}. */
    static void restore() {
        if (savedClass != null) {
            ((State.User) savedClass[0]).selectedClassId = (Integer) savedClass[1];
            savedClass = null;
        }
    }

    /** Lets playback time pass in steps of one second (network answers arrive meanwhile) until the condition holds. */
    static void playUntil(String what, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            // Time passes only once the app's requests are answered (a slow machine answers late).
            Host.await(what + " (requests answered)", () -> condition.getAsBoolean() || requestsAnswered());
            long step = System.currentTimeMillis() + 40;
            Host.await(what, () -> condition.getAsBoolean() || System.currentTimeMillis() > step);
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        Host.await(what, condition);
    }

    private static boolean requestsAnswered() {
        try {
            java.lang.reflect.Field f = com.velmemex.base.utils.RetrofitClient.class.getDeclaredField("instance");
            f.setAccessible(true);
            Object client = f.get(null);
            if (client == null) {
                return true;
            }
            f = com.velmemex.base.utils.RetrofitClient.class.getDeclaredField("retrofit");
            f.setAccessible(true);
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) f.get(client)).callFactory()).dispatcher();
            return d.runningCallsCount() + d.queuedCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of a screen (the player keeps its state in fields). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses the shown dialog's button with this text. */
    static void press(Activity activity, String text) {
        android.view.View button = com.velmemex.educationapp.host.Screen.find(
                com.velmemex.educationapp.host.Screen.root(activity), text);
        if (button == null) {
            throw new AssertionError("no button " + text + " in " + com.velmemex.educationapp.host.Screen.describe(activity));
        }
        button.performClick();
        Host.await("after pressing " + text, () -> true);
    }

    /** The server's study sessions of a user in a section (enter opens one, exit closes it). */
    static java.util.List<State.Session> sessions(String phone, int sectionId) {
        State st = Host.backend().state();
        synchronized (st) {
            java.util.List<State.Session> out = new java.util.ArrayList<>();
            for (State.Session s : st.sessions.values()) {
                if (s.userId == st.userByPhone(phone).userId && s.sectionId == sectionId) {
                    out.add(s);
                }
            }
            return out;
        }
    }

    /** Clicks the row of a list (ListView/ExpandableListView) that shows this text, as a finger would. */
    static void clickRow(Activity activity, int listId, String text) {
        android.widget.AbsListView list = activity.findViewById(listId);
        android.view.View row = com.velmemex.educationapp.host.Screen.find(list, text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        while (row.getParent() != list) {
            row = (android.view.View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Host.await("after clicking " + text, () -> true);
    }

    /** NetworkManager and the download manager are process singletons; each test has a new Application, so they start afresh. */
    private static void resetNetworkManager() {
        try {
            java.lang.reflect.Field f = com.velmemex.base.network.NetworkManager.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
            f = com.velmemex.base.download.DownloadService.class.getDeclaredField("downloadManager");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Android's connectivity broadcast after {@link #onNetwork(int)}. */
    static void networkChanged() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.await("network change", () -> true);
    }

    /** Runs the foreground service the player started and waits until it is connected to the hub. */
    static void hubConnection(String phone) {
        Intent started = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().endsWith("CourseWebSocketService")) {
                started = i;
            }
        }
        if (started == null) {
            throw new AssertionError("the player started no CourseWebSocketService");
        }
        Robolectric.buildService(com.velmemex.course.service.CourseWebSocketService.class, started).create().startCommand(0, 1);
        Host.await("hub connection of " + phone, () -> Host.backend().hub().connectedPhones().contains(phone));
    }

    /** The phone's active network (Wi-Fi or mobile data). */
    static void onNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Opens a fragment route in the container activity, as startContainerActivity does. */
    static ContainerActivity container(String route, android.os.Bundle args) {
        Object fragment = ARouter.getInstance().build(route).navigation();
        Intent intent = new Intent().putExtra(ContainerActivity.FRAGMENT, fragment.getClass().getCanonicalName());
        if (args != null) {
            intent.putExtra(ContainerActivity.BUNDLE, args);
        }
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    static Object fragmentOf(ContainerActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** The user's progress record of a section on the backend stand-in, or null. */
    static State.Progress progress(String phone, int sectionId) {
        State st = Host.backend().state();
        synchronized (st) {
            return st.progress.get(st.userByPhone(phone).userId + ":" + sectionId);
        }
    }

    /** The activity the app started last (after a click), built and set up. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T started(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        // Android lists the app's task with the started activity on top (the player reads it).
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = next.getComponent();
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setTasks(java.util.List.of(task));
        last = Robolectric.buildActivity(type, next).setup();
        return (T) last.get();
    }
}
