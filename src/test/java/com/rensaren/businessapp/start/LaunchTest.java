/*
 * Tests the splash screen's start-up against the stub server. It covers the version check that
 * clears the update flag, the crash handler, the hot-fix query, the 3-second timer that opens the
 * main screen, and the main screen's hand-off to login without a token. A skip tap or an early
 * exit must not let the timer start a second or a late screen. Tests change process-wide state
 * (the default crash handler, ConstantsParams.UPDATE and the stub server), and restore() resets it
 * after every test.
 */
package com.rensaren.businessapp.start;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.rensaren.businessapp.JobScreens;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.NativeClass;
import com.rensaren.businessapp.global.UnCeHandler;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.SplashScreen;
import com.rensaren.businessapp.utils.ConstantsParams;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends JobScreens {
    /**
     * Captured when the test instance is made, before any test body replaces it.
     */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(handler);
        ConstantsParams.UPDATE = false;
        // failedCheckKeepsTheFlag stops the server without restarting it, so this brings it back
        // for later tests.
        StubServer.start();
    }

    /** Job 1: check, crash handler and hot-fix query, main screen after 3 s, login without a token, native-lib. */
    @Test
    public void launchOpensMainThenLoginWithoutToken() throws Exception {
        JobSupport.startApp();
        // A one-element array lets the anonymous listener set a flag the test can read.
        final boolean[] queried = {false};
        SophixManager.getInstance().setPatchLoadStatusStub(new PatchLoadStatusListener() {
            public void onLoad(int mode, int code, String info, int version) {
                queried[0] = true;
            }
        });
        ConstantsParams.UPDATE = true;
        // Cleared first, so the later instanceof check proves the splash installed UnCeHandler
        // itself.
        Thread.setDefaultUncaughtExceptionHandler(null);
        SplashScreen splash = open(SplashScreen.class, null);
        waitFor(() -> !ConstantsParams.UPDATE);
        waitFor(() -> queried[0] && Thread.getDefaultUncaughtExceptionHandler() instanceof UnCeHandler);
        // 2900 ms starts nothing. The next 100 ms reaches 3000 ms, when the main screen is started
        // and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity mainActivity = open(MainActivity.class, main);
        // With no token stored, the main screen forwards to login and finishes itself.
        Intent login = shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(mainActivity.isFinishing());
        LoginActivity loginActivity = open(LoginActivity.class, login);
        assertFalse(loginActivity.isFinishing());
        assertEquals("native-lib", new NativeClass().init());
    }

    /** A tap on the countdown opens the main screen at once, and the timer opens no second one. */
    @Test
    public void tapOnCountdownSkipsTheWait() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        SplashScreen splash = open(SplashScreen.class, null);
        StartSupport.tap(splash.getWindow().getDecorView(), "跳过");
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Four seconds outlasts the 3-second timer, and no second main screen may follow the skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Leaving the splash before the 3 s are up opens no main screen later. */
    @Test
    public void leavingEarlyOpensNothingLater() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        ActivityController<SplashScreen> c = Robolectric.buildActivity(SplashScreen.class).setup();
        c.get().onBackPressed();
        // The activity goes through its full teardown before the clock runs past 3 s.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    /** A refused check shows the server's message, a lost network its error; the flag keeps its value. */
    @Test
    public void failedCheckKeepsTheFlag() throws Exception {
        Application app = JobSupport.startApp();
        // With appId set to 5, the check is refused and the server's message is toasted.
        StubServer.data().getAsJsonObject("appVersion").addProperty("appId", 5);
        ConstantsParams.UPDATE = true;
        open(SplashScreen.class, null);
        waitForToast("应用不存在");
        assertTrue(ConstantsParams.UPDATE);
        // In the second case, with no server at all, the network-error toast shows. In neither
        // case is the flag cleared.
        StubServer.stop();
        open(SplashScreen.class, null);
        waitForToast(app.getString(R.string.net_error));
        assertTrue(ConstantsParams.UPDATE);
    }
}
