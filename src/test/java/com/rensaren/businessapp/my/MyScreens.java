package com.rensaren.businessapp.my;

import android.app.Activity;
import android.content.Intent;

import com.rensaren.businessapp.JobScreens;
import com.rensaren.businessapp.utils.ConstantsParams;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static com.rensaren.businessapp.JobSupport.waitForStart;
import static org.junit.Assert.assertEquals;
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

    static void assertScreen(Class<?> expected, String actual) {
        assertEquals(expected.getName(), actual);
    }
}
