package com.rensaren.businessapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens opened as the app opens them, destroyed after each test once their requests are answered, so that
 * none stays subscribed or requesting, and the taps, texts and dialogs the job tests share.
 */
public abstract class JobScreens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // a reply to a request the screens sent reaches them before they are destroyed, not after
        JobSupport.waitForReplies();
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already went away
            }
        }
        opened.clear();
    }

    /** Scrolls the list to its end while the stub lacks its data under key, so that page fails, then again with it back. */
    public static void failThenLoadMore(RecyclerView list, String key) {
        JsonElement data = StubServer.data().remove(key);
        list.scrollBy(0, 100000);
        JobSupport.waitForReplies();
        StubServer.data().add(key, data);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        JobSupport.waitForReplies();
    }

    public <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** Opens the screen the activity started, which must be of the class. */
    public <T extends Activity> T next(Activity from, Class<T> cls) {
        return open(cls, started(from, cls));
    }

    /** The next screen the activity started, waited for and checked to be of the class. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent intent = JobSupport.waitForStart(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; idling after it lets ButterKnife's debouncing take the next one. */
    public static void tap(View v) {
        v.performClick();
        idle();
    }

    public static void tap(View v, int id) {
        tap(v.findViewById(id));
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(View v, int id, String s) {
        ((TextView) v.findViewById(id)).setText(s);
    }

    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Checks the CircleDialog on show (its text contains the message), then taps the button. */
    public static void answer(String message, int button) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().contains(message));
        ((AlertDialog) d).getButton(button).performClick();
        idle();
    }

    /** Waits until no loading dialog shows, i.e. the screens' requests are answered. */
    public static void answered() {
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The order as the backend keeps it. */
    public static JsonObject order(int id) {
        for (JsonElement e : StubServer.data().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("repairInfoId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The description of the order's last process step. */
    public static String lastStep(int id) {
        JsonArray steps = order(id).getAsJsonArray("steps");
        return steps.get(steps.size() - 1).getAsJsonObject().get("statusDesc").getAsString();
    }
}
