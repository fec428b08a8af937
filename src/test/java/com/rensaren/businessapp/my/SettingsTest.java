/*
 * Exercises the settings screen: the version label, About and help navigation, the version check
 * against the StubServer's appVersion entry, and exit. The version-check test changes shared
 * server data in sequence. First the stored version matches and a toast says there is no update.
 * Raising it to 1.1 then makes the check start the download dialog. Stopping the server finally
 * gives the network-error toast. Exit is answered twice on one screen: the negative button keeps
 * it open, and the positive one closes every screen, opens login and empties both the token and
 * the phone.
 */
package com.rensaren.businessapp.my;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.AboutActivity;
import com.rensaren.businessapp.ui.FeedBackActivity;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.SettingActivity;
import com.rensaren.businessapp.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForStart;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 5, job 7: settings - version, about, help, version check and exit. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MyScreens {
    @Test
    public void showsVersionAndOpensAboutAndHelp() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        SettingActivity s = open(SettingActivity.class);
        assertEquals("版本1.0", text(s, R.id.tv_version));
        tap(s, R.id.setting_about);
        // waitForStart hands back the intent itself, so About can be opened with exactly the
        // extras Settings sent.
        Intent about = waitForStart(s);
        assertScreen(AboutActivity.class, about.getComponent().getClassName());
        assertTrue(texts(open(AboutActivity.class, about).getWindow().getDecorView()).toString().contains("版本号: V1.0"));
        tap(s, R.id.setting_help);
        assertScreen(FeedBackActivity.class, next(s));
    }

    @Test
    public void checkVersionSaysLatestOrStartsTheDownload() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        SettingActivity s = open(SettingActivity.class);
        tap(s, R.id.setting_version);
        // The server's version still matches the app's, so the check ends in the no-update toast.
        waitForToast("已是最新版本,无须更新!");

        // Raising the server's version above the 1.0 shown in tv_version makes the next check
        // offer a download.
        StubServer.data().getAsJsonObject("appVersion").addProperty("version", "1.1");
        tap(s, R.id.setting_version);
        Intent download = waitForStart(s);
        assertScreen(VersionDialogActivity.class, download.getComponent().getClassName());
        open(VersionDialogActivity.class, download);
        // The positive button of the download dialog starts the download; only the start of the
        // completion toast's text is matched.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // String.valueOf turns a missing toast (null text) into "null", so polling does not throw
        // before any toast appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载完成"));

        // Stopped last, because the two checks above need the server to answer.
        StubServer.stop();
        tap(s, R.id.setting_version);
        waitForToast(s.getString(R.string.net_error));
    }

    @Test
    public void exitAsksThenClosesEveryScreenOpensLoginAndClearsStore() throws Exception {
        Application app = JobSupport.signIn(JobSupport.MOBILE);
        MainActivity main = open(MainActivity.class);
        SettingActivity s = open(SettingActivity.class);
        tap(s, R.id.setting_exit);
        // The negative answer must leave Settings open, so the second tap below can raise the same
        // dialog again.
        answer("确定退出", AlertDialog.BUTTON_NEGATIVE);
        assertFalse(s.isFinishing());

        tap(s, R.id.setting_exit);
        answer("确定退出", AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing() && s.isFinishing());
        assertScreen(LoginActivity.class, next(s));
        assertEquals("", SPUtils.getString(app, "token", ""));
        assertEquals("", SPUtils.getString(app, "phoneNumber", ""));
    }
}
