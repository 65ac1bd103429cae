package com.velmemex.educationapp.host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import dalvik.system.CloseGuard;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The session that {@link Start} runs (not a test: its name keeps Surefire away). */
@RunWith(RobolectricTestRunner.class)
public class StartSession {
    /** The started activities, as a task keeps them: the last one is on top and resumed. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The system prompt over the top activity (which it pauses), until the person answers it. */
    private Phone.Prompt prompt;
    private int toastsPrinted;
    private long passedMillis;

    @Test
    public void run() throws Exception {
        // as ActivityThread.main does on a device: leak reports from CloseGuard are not logged
        CloseGuard.setEnabled(false);
        System.out.println("backend stand-in at " + Host.backend().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        String target = System.getProperty("start.target");
        Intent intent;
        if (target == null) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (target.startsWith("/")) {
            Postcard postcard = ARouter.getInstance().build(target);
            LogisticsCenter.completion(postcard);
            intent = new Intent().setClass(app, postcard.getDestination()).putExtras(postcard.getExtras());
        } else {
            intent = new Intent().setComponent(new ComponentName(app, target));
        }
        open(intent);
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            line = line.trim();
            if (line.equals("quit")) {
                break;
            } else if (line.equals("back") && prompt != null) {
                answer(false);
            } else if (line.equals("back")) {
                current().onBackPressed();
            } else if (line.startsWith("scan ")) {
                Phone.scan(line.substring(5).trim());
            } else if (line.startsWith("wait ")) {
                pass(Math.round(Double.parseDouble(line.substring(5).trim()) * 1000));
            } else if (line.startsWith("type ") || line.startsWith("enter ")) {
                String[] parts = line.substring(line.indexOf(' ') + 1).trim().split(" ", 2);
                View view = Screen.find(Screen.root(current()), parts[0]);
                if (!(view instanceof EditText)) {
                    System.out.println("no visible text field: " + parts[0]);
                } else if (line.startsWith("type ")) {
                    ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
                } else {
                    // the keyboard's action key: the field's IME action (search, done, …)
                    int action = ((EditText) view).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    ((EditText) view).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                }
            } else if (line.startsWith("click ") && prompt != null) {
                String label = line.substring(6).trim();
                if (label.equals(Phone.ALLOW) || label.equals(Phone.DENY)) {
                    answer(label.equals(Phone.ALLOW));
                } else {
                    System.out.println("no visible view: " + label + " (the prompt waits: " + Phone.ALLOW + " | " + Phone.DENY + ")");
                }
            } else if (line.startsWith("click ")) {
                if (!Screen.tap(Screen.root(current()), line.substring(6).trim())) {
                    System.out.println("no visible view: " + line.substring(6).trim());
                }
            } else {
                System.out.println("commands: click LABEL | type FIELD TEXT | enter FIELD | scan TEXT | wait SECONDS | back | quit");
                continue;
            }
            settle();
        }
        if (stack.isEmpty()) {
            System.out.println("== (the app's last screen has closed)");
        }
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** The person answers the prompt; the activity under it gets the answer and resumes. */
    private void answer(boolean allow) {
        prompt.answer(allow);
        prompt = null;
        stack.get(stack.size() - 1).resume();
    }

    /**
     * Starts an activity of this app (an alias: its target) over the current one, as Android does: a
     * singleTask or singleTop activity (manifest or flags) and one started with CLEAR_TOP reach the
     * instance in the stack. A system prompt shows over the current one and pauses it; an intent for
     * another app is printed.
     */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Phone.Prompt asked = stack.isEmpty() ? null : Phone.prompt(current(), intent);
        if (asked != null) {
            prompt = asked;
            stack.get(stack.size() - 1).pause();
            return;
        }
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info != null && app.getPackageName().equals(info.activityInfo.packageName)) {
            name = info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(String.valueOf(name));
        } catch (ClassNotFoundException e) {
            System.out.println("[intent to another app] " + intent + (intent.getData() != null ? " " + intent.getData() : ""));
            return;
        }
        int mode = info == null ? ActivityInfo.LAUNCH_MULTIPLE : info.activityInfo.launchMode;
        boolean singleTask = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = singleTask || mode == ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = singleTask || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        int at = stack.size() - 1;
        while (at >= 0 && (stack.get(at).get().getClass() != cls || stack.get(at).get().isFinishing())) {
            at--;
        }
        boolean belowStopped = false;
        if (at >= 0 && (clearTop || singleTop && at == stack.size() - 1)) {
            // those above it finish; without singleTop (a standard activity with CLEAR_TOP) it finishes too and starts anew
            while (stack.size() > at + (singleTop ? 1 : 0)) {
                boolean top = !belowStopped;
                ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                above.get().finish();
                if (top) {
                    above.pause().stop();
                }
                above.destroy();
                belowStopped = true;
            }
            if (singleTop) {
                ActivityController<? extends Activity> existing = stack.get(at);
                if (belowStopped) {
                    existing.restart();
                } else {
                    existing.pause();
                }
                existing.newIntent(intent).resume();
                return;
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !belowStopped) {
            below.pause();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null && !belowStopped) {
            below.stop();
        }
    }

    /**
     * Follows the activities: the ones started since the last look open on top; a finished one is
     * destroyed, and when it was on top, the one below gets its result and resumes.
     */
    private void follow() {
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        started.forEach(this::open);
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).destroy();
            }
        }
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            done.pause().stop();
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                below.restart();
                deliverResult(done.get(), below.get());
                below.resume();
            }
            done.destroy();
        }
    }

    /** The result of an activity started for a result goes to the one that started it. */
    private static void deliverResult(Activity done, Activity below) {
        Object instrumentation = Shadow.extract(ReflectionHelpers.callInstanceMethod(
                RuntimeEnvironment.getActivityThread(), "getInstrumentation"));
        int requestCode;
        try {
            requestCode = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(instrumentation,
                    "getTargetAndRequestCodeForIntent", ReflectionHelpers.ClassParameter.from(Intent.class, done.getIntent())),
                    "requestCode");
        } catch (RuntimeException notStartedByAnActivity) {
            return;
        }
        if (requestCode >= 0) {
            ShadowActivity shadow = shadowOf(done);
            shadowOf(below).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    /** Lets time pass on the main looper's clock and in real time (network, players, timers). */
    private void pass(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += 100) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            if (!stack.isEmpty()) {
                Phone.showSurfaces(current());
            }
            passedMillis += 100;
            if (passedMillis % 1000 == 0) {
                Phone.locate();
            }
        }
    }

    /** Lets a moment pass (network answers arrive on other threads), then prints the new toasts and the screen. */
    private void settle() throws InterruptedException {
        pass(1500);
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            System.out.println("[toast] " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsPrinted)), "text"));
        }
        if (!stack.isEmpty()) {
            System.out.print(Screen.describe(current()));
        }
        if (prompt != null) {
            System.out.println("  [prompt]");
            prompt.texts().forEach(text -> System.out.println("    " + text));
        }
        System.out.flush();
    }
}
