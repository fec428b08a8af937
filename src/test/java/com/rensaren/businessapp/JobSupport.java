package com.rensaren.businessapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.rensaren.businessapp.global.AppManager;
import com.rensaren.businessapp.interactor.LoginInteractor;
import com.rensaren.businessapp.interactor.LoginInteractorIml;
import com.rensaren.businessapp.services.InitializeService;
import com.rensaren.businessapp.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.StubServer;
import de.greenrobot.event.EventBus;
import okhttp3.Dispatcher;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the stub backend, the host's part of Android, and waiting for replies. */
public final class JobSupport {
    /** A seed user with a bank card and certified sites. */
    public static final String MOBILE = "13800000001";

    private JobSupport() {
    }

    /** Starts the backend from its seed and runs the services the app started, as Android would. */
    public static Application startApp() throws Exception {
        // a late reply (say, a refused token) must not land on the new start
        waitForReplies();
        StubServer.start();
        AppManager.getAppManager().finishAllActivity();
        // finished screens of earlier tests are not destroyed: a new event bus leaves them unsubscribed
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildIntentService(InitializeService.class, service).create().handleIntent();
        }
        return app;
    }

    /** Starts the app and signs the user in through the app's own login code. */
    public static Application signIn(String mobile) throws Exception {
        final Application app = startApp();
        SPUtils.clearByKey("token", app);
        LoginInteractor.onLoginFinishInteractor ignore = new LoginInteractor.onLoginFinishInteractor() {
            public void getCodeSuccess() {
            }

            public void onSuccess() {
            }

            public void onFailed() {
            }

            public void onFailed(int errorType, String msg) {
            }
        };
        new LoginInteractorIml().onLoginInteractorCode(mobile, ignore);
        waitFor(() -> StubServer.lastCode(mobile) != null);
        new LoginInteractorIml().onLoginInteractor(mobile, StubServer.lastCode(mobile), ignore);
        waitFor(() -> !TextUtils.isEmpty(SPUtils.getString(app, "token", "")));
        return app;
    }

    /** Runs the main thread's work until the condition holds (replies arrive from other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the HTTP client has no call under way and the main looper has run what the calls posted. */
    public static void waitForReplies() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> calls.queuedCallsCount() == 0 && calls.runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits for a toast with the text. */
    public static void waitForToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity started from the activity, waited for. */
    public static Intent waitForStart(final Activity from) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts shown in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
