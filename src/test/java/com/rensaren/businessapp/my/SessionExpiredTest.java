/*
 * Signs in, swaps the stored token for one the server never issued, and opens Settings with Main
 * on top of it. Main's first call is expected to get result 2. That result must show the expired
 * toast, finish both screens and open login. It must also clear the token but keep the stored
 * phone number.
 */
package com.rensaren.businessapp.my;

import android.app.Application;

import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.SettingActivity;
import com.rensaren.businessapp.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 5, job 10: a call answered with result 2 ends the session (shown from the home tab). */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest extends MyScreens {
    @Test
    public void unknownTokenOnHomeTabClosesEveryScreenAndOpensLogin() throws Exception {
        Application app = JobSupport.signIn(JobSupport.MOBILE);
        // Overwrites the token that signIn stored, so the home tab's first request carries an
        // unknown token.
        SPUtils.putString(app, "token", "0123456789abcdef0123456789abcdef");
        SettingActivity below = open(SettingActivity.class);
        MainActivity main = open(MainActivity.class);
        waitForToast("登录已过期,请重新登录");
        // Settings was opened first and sits under Main, so this proves the logout closes the
        // whole stack, not just the top screen.
        assertTrue(main.isFinishing() && below.isFinishing());
        assertScreen(LoginActivity.class, next(main));
        assertEquals("", SPUtils.getString(app, "token", ""));
        assertEquals(JobSupport.MOBILE, SPUtils.getString(app, "phoneNumber", ""));
    }
}
