package com.rensaren.businessapp;

import android.app.Activity;
import android.content.Intent;

import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, in Robolectric as its host: with the stub backend running, the application is created, the
 * launcher screen opens, the clock runs on, and each screen reached is opened and printed with its texts.
 * Not one of the tests: run it with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        JobSupport.startApp();
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        for (int step = 0; step < 10 && screen != null; step++) {
            System.out.println("screen: " + screen.getClass().getSimpleName() + " " + JobSupport.texts(screen.getWindow().getDecorView()));
            if (screen instanceof LoginActivity) {
                return;
            }
            Intent next = null;
            for (int s = 0; s < 100 && next == null; s++) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
