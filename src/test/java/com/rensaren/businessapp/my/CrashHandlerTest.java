/*
 * Checks the uncaught-exception handler that the splash screen installs. Once the splash hands
 * over to MainActivity, the test calls the handler directly. It expects a toast, an RTC alarm
 * whose intent starts SplashScreen again, and the open activity finishing. The default handler is
 * process-wide, so the test saves it first and restores it in finally; otherwise UnCeHandler would
 * stay installed for the tests that follow.
 */
package com.rensaren.businessapp.my;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.global.UnCeHandler;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForStart;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, job 11: the crash handler the splash installs. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest extends MyScreens {
    @Test
    public void crashAfterSplashToastsSchedulesSplashAndExits() throws Exception {
        Application app = JobSupport.signIn(JobSupport.MOBILE);
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            SplashScreen splash = open(SplashScreen.class);
            // The splash sets the handler while it runs, so the test waits until it is in place.
            waitFor(() -> Thread.getDefaultUncaughtExceptionHandler() instanceof UnCeHandler);
            // Three idle seconds let the splash's delay pass so that it starts MainActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            MainActivity main = open(MainActivity.class, waitForStart(splash));

            // Set, the interrupt ends the handler's 2 s wait for its toast at once.
            Thread.currentThread().interrupt();
            // Calling the handler directly on the test thread avoids throwing an exception that
            // would end the test.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
            waitForToast("很抱歉,程序出现异常,即将退出.");
            ShadowAlarmManager.ScheduledAlarm restart = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
            assertEquals(AlarmManager.RTC, restart.type);
            // The alarm's PendingIntent must hold an intent for SplashScreen, so the app restarts
            // from the splash.
            assertEquals(SplashScreen.class.getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
            assertTrue(main.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
