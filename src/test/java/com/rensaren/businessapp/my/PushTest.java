/*
 * Drives push handling by broadcasting the intents the push service sends and reading back which
 * activity, if any, the app started. push() wraps the notice type in a JSON extra, sends it,
 * checks the launch flags and returns the started class name. Opened notifications with types 1, 2
 * and 7 must reach three different screens. A received notification, an empty type or a missing
 * extra must start nothing.
 */
package com.rensaren.businessapp.my;

import android.app.Application;
import android.content.Intent;

import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.MaintainActivity;
import com.rensaren.businessapp.ui.RepairsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, job 9: a tapped push notification reaches MyReceiver through the manifest. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends MyScreens {
    /**
     * Action for a tapped notification; every screen-opening case in these tests uses it.
     */
    static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    @Test
    public void openedNotificationOpensTheScreenOfItsNoticeType() throws Exception {
        Application app = JobSupport.signIn(JobSupport.MOBILE);
        assertEquals(MaintainActivity.class.getName(), push(app, OPENED, "1"));
        assertEquals(RepairsActivity.class.getName(), push(app, OPENED, "2"));
        assertEquals(MainActivity.class.getName(), push(app, OPENED, "7"));
    }

    @Test
    public void otherPushesOpenNothing() throws Exception {
        Application app = JobSupport.signIn(JobSupport.MOBILE);
        assertNull(push(app, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", "1"));
        assertNull(push(app, OPENED, ""));
        assertNull(push(app, OPENED, null));
    }

    /** Sends the push broadcast as the push service would; returns the screen it opened, if any. */
    static String push(Application app, String action, String noticeType) {
        // Clears earlier starts, so a null below can only mean this broadcast started nothing.
        shadowOf(app).clearNextStartedActivities();
        Intent push = new Intent(action);
        // With null the extra is left out entirely, while "" still sends {"noticeType":""}; for
        // example "2" sends {"noticeType":"2"}.
        if (noticeType != null) push.putExtra("cn.jpush.android.EXTRA", "{\"noticeType\":\"" + noticeType + "\"}");
        app.sendBroadcast(push);
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) return null;
        // The flags must be exactly NEW_TASK plus CLEAR_TOP. A broadcast receiver has no activity
        // task of its own, so NEW_TASK is needed to start a screen from it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        return started.getComponent().getClassName();
    }
}
