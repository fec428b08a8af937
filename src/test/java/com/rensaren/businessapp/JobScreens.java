package com.rensaren.businessapp;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Screens opened as the app opens them, destroyed after each test so that none stays subscribed or requesting. */
public abstract class JobScreens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already went away
            }
        }
        opened.clear();
    }

    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** Opens the screen the activity started, which must be of the class. */
    public <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = JobSupport.waitForStart(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }
}
