package com.velmemex.educationapp.host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The session that {@link Start} runs (not a test: its name keeps Surefire away). */
@RunWith(RobolectricTestRunner.class)
public class StartSession {
    private ActivityController<? extends Activity> current;

    @Test
    public void run() throws Exception {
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
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.equals("quit")) {
                break;
            } else if (line.equals("back")) {
                current.get().onBackPressed();
            } else if (line.startsWith("type ")) {
                String[] parts = line.substring(5).trim().split(" ", 2);
                View view = Screen.find(Screen.root(current.get()), parts[0]);
                if (!(view instanceof EditText)) {
                    System.out.println("no visible text field: " + parts[0]);
                    continue;
                }
                ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
            } else if (line.startsWith("click ")) {
                if (!Screen.tap(Screen.root(current.get()), line.substring(6).trim())) {
                    System.out.println("no visible view: " + line.substring(6).trim());
                    continue;
                }
            } else {
                System.out.println("commands: click LABEL | type FIELD TEXT | back | quit");
                continue;
            }
            settle();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException, InterruptedException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (current != null && current.get().isFinishing()) {
            current.pause().stop().destroy();
        }
        current = Robolectric.buildActivity(cls, intent).setup();
        settle();
    }

    /**
     * Lets a moment pass (network answers arrive on other threads), runs what is due on the main
     * looper and follows the activities that were started.
     */
    private void settle() throws ClassNotFoundException, InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
            return;
        }
        System.out.print(Screen.describe(current.get()));
        System.out.flush();
    }
}
