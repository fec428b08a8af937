package com.rensaren.businessapp.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.rensaren.businessapp.JobScreens;
import com.rensaren.businessapp.utils.ConstantsParams;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the my-tab tests share: screens opened as the app opens them (closed after each test), taps and dialogs. */
public abstract class MyScreens extends JobScreens {

    @Before
    public void noPendingUpdate() {
        // The splash's update flag is static and may be left set by another test.
        ConstantsParams.UPDATE = false;
    }

    <T extends Activity> T open(Class<T> cls) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The class name of the next screen the activity started. */
    static String next(Activity from) {
        return waitForStart(from).getComponent().getClassName();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Checks the CircleDialog on show (its text contains the message), then taps the button. */
    static void answer(String message, int button) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().contains(message));
        ((AlertDialog) d).getButton(button).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertScreen(Class<?> expected, String actual) {
        assertEquals(expected.getName(), actual);
    }
}
