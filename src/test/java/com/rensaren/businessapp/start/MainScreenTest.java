/*
 * Tests the main screen's tab bar, guide overlay, back-to-exit and update download, using shown()
 * to find the single visible fragment. The tabs test switches through all four tabs and checks
 * that the home fragment is the same instance on return. The rotation test recreates the activity
 * after moving to another tab. The update test chains screens: a higher stub version makes the
 * splash set ConstantsParams.UPDATE, the main screen then starts the version dialog, and its
 * download ends in a toast naming the saved file. restore() puts back the crash handler and clears
 * the flag after each test.
 */
package com.rensaren.businessapp.start;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.fregment.BaseFragment;
import com.rensaren.businessapp.fregment.HomeFragment;
import com.rensaren.businessapp.fregment.MyFragment;
import com.rensaren.businessapp.fregment.RepairFragment;
import com.rensaren.businessapp.fregment.SchoolFragment;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.SplashScreen;
import com.rensaren.businessapp.utils.ConstantsParams;
import com.rensaren.businessapp.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.MOBILE;
import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends StartSupport {
    private static final String GUIDE = "点击这里切换";
    /**
     * Captured at construction, since opening the splash installs its own crash handler.
     */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
        ConstantsParams.UPDATE = false;
    }

    /** Job 3: each tab shows its own fragment and hides the others; a fragment is made once and kept. */
    @Test
    public void tabsSwitchFragments() throws Exception {
        MainActivity main = open(false);
        View bar = main.findViewById(R.id.bottom_navigation_bar);
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        tap(bar, "学院");
        assertTrue(shown(main) instanceof SchoolFragment);
        tap(bar, "故障报修");
        assertTrue(shown(main) instanceof RepairFragment);
        tap(bar, "我的");
        assertTrue(shown(main) instanceof MyFragment);
        assertTrue(texts(shown(main).getView()).contains(MOBILE));
        tap(bar, "首页");
        assertSame(home, shown(main));
        // After visiting all tabs there are exactly four BaseFragment instances, one per tab, none
        // made twice.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseFragment).count());
    }

    /** Made anew after a rotation, the main screen shows the home page alone, as at its start. */
    @Test
    public void recreatedMainShowsHomeAlone() throws Exception {
        // Storing first_time as false keeps the guide from covering the screen.
        SPUtils.putBoolean(JobSupport.signIn(MOBILE), "first_time", false);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        tap(c.get().findViewById(R.id.bottom_navigation_bar), "我的");
        // Waits for outstanding server replies before the recreate, and again before teardown.
        JobSupport.waitForReplies();
        c.recreate();
        assertTrue(shown(c.get()) instanceof HomeFragment);
        JobSupport.waitForReplies();
        c.pause().stop().destroy();
    }

    /** The guide shows while "first_time" is unset; finishing or cancelling it stores false for good. */
    @Test
    public void guideShowsUntilFinishedOrCancelled() throws Exception {
        Application app = JobSupport.signIn(MOBILE);
        View decor = open(MainActivity.class, null).getWindow().getDecorView();
        tap(decor, GUIDE);
        // A tap removes the guide and stores false, and a new main screen then shows none.
        assertNull(find(decor, GUIDE));
        assertFalse(SPUtils.getBoolean(app, "first_time", true));
        assertNull(find(open(MainActivity.class, null).getWindow().getDecorView(), GUIDE));

        // Clearing the key brings the guide back, and a long click cancels it and stores false
        // too.
        SPUtils.clearByKey("first_time", app);
        decor = open(MainActivity.class, null).getWindow().getDecorView();
        find(decor, GUIDE).performLongClick();
        assertNull(find(decor, GUIDE));
        assertFalse(SPUtils.getBoolean(app, "first_time", true));
    }

    /** Back once only toasts; a second back within 2 s leaves the app. */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        MainActivity main = open(false);
        main.onBackPressed();
        // The first back only shows the exit toast. The second, with no clock advance between,
        // finishes the screen.
        waitForToast(main.getString(R.string.double_click_exit));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** When the splash finds a later version, the main screen downloads the file from the server. */
    @Test
    public void flaggedUpdateDownloadsTheApk() throws Exception {
        Application app = JobSupport.signIn(MOBILE);
        SPUtils.putBoolean(app, "first_time", false);
        // A version above the app's own makes the splash set the update flag instead of clearing
        // it.
        StubServer.data().getAsJsonObject("appVersion").addProperty("version", "1.1");
        SplashScreen splash = open(SplashScreen.class, null);
        waitFor(() -> ConstantsParams.UPDATE);
        tap(splash.getWindow().getDecorView(), "跳过");
        open(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        // The update screen is started through the application, not through the main activity's
        // shadow.
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(VersionDialogActivity.class.getName(), update.getComponent().getClassName());
        open(VersionDialogActivity.class, update);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("下载更新", shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.updatecontent), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载完成:"));
        // The toast text after its five-character prefix is the saved file's path.
        byte[] apk = Files.readAllBytes(new File(ShadowToast.getTextOfLatestToast().substring(5)).toPath());
        // The file must match the stub's: 22 bytes, beginning with the zip signature PK.
        assertEquals(22, apk.length);
        assertEquals("PK", new String(apk, 0, 2, "UTF-8"));
    }

    /** The one fragment the user sees. */
    static Fragment shown(MainActivity main) {
        // Fails if no fragment is visible, and fails through assertNull if a second one is.
        Fragment seen = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull(seen);
                seen = f;
            }
        }
        assertNotNull(seen);
        return seen;
    }
}
