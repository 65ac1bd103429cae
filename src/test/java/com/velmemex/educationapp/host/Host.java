package com.velmemex.educationapp.host;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMManager;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.main.activity.LoginActivity;
import com.velmemex.main.viewmodel.LoginViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import me.goldze.mvvmhabit.utils.SPUtils;
import stubserver.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The backend stand-in for tests and the start command, and waiting as real time passes. */
public final class Host {
    private static BackendServer backend;
    private static Object backendOwner;

    private Host() {
    }

    /**
     * Starts a backend stand-in with the seed's state for this test (any free port on 127.0.0.1)
     * and points the app at it; later calls in the same test get the same server.
     */
    public static synchronized BackendServer backend() {
        if (backend == null || backendOwner != RuntimeEnvironment.getApplication()) {
            if (backend != null) {
                backend.stop();
            }
            backend = BackendServer.start(0);
            backendOwner = RuntimeEnvironment.getApplication();
        }
        BuildConfigHelper.setBaseUrl(backend.baseUrl());
        return backend;
    }

    /** Ends what the previous test's app left running: its requests and its IM session. */
    static void endPreviousRun() {
        try {
            Field field = RetrofitClient.class.getDeclaredField("instance");
            field.setAccessible(true);
            Object client = field.get(null);
            if (client != null) {
                Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
                retrofit.setAccessible(true);
                ((OkHttpClient) ((Retrofit) retrofit.get(client)).callFactory()).dispatcher().cancelAll();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        V2TIMManager.getInstance().unInitSDK();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in on the app's login screen, as a user would, and closes it. */
    public static void logIn(String phone, String password) {
        backend();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("enterRegisterPage", false).putExtra("toLastPage", true)).setup();
        LoginViewModel model = viewModel(login.get());
        model.register.set(false);
        model.phone.set(phone);
        model.passWord.set(password);
        model.checkBoxChecked.set(true);
        model.loginClick.execute();
        await("login of " + phone, () -> SPUtils.getInstance().getBoolean("IS_LOGIN", false));
        login.pause().stop().destroy();
    }

    /** The view model an MVVMHabit screen (activity or fragment) holds. */
    @SuppressWarnings("unchecked")
    public static <T> T viewModel(Object screen) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("viewModel");
                field.setAccessible(true);
                return (T) field.get(screen);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no view model in " + screen);
    }

    /** The binding an MVVMHabit screen holds. */
    @SuppressWarnings("unchecked")
    public static <T> T binding(Object screen) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("binding");
                field.setAccessible(true);
                return (T) field.get(screen);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no binding in " + screen);
    }
}
