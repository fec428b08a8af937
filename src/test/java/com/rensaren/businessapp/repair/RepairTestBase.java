package com.rensaren.businessapp.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rensaren.businessapp.JobScreens;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.RepairsActivity;

import backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the repair tests share: opening screens (destroyed after each test, so none stays subscribed), taps, rows. */
abstract class RepairTestBase extends JobScreens {
    RepairsActivity records;
    RecyclerView list;

    /** Opens the repair records and waits for the rows. */
    void records(int rows) {
        records = open(RepairsActivity.class, null);
        list = (RecyclerView) records.findViewById(R.id.repairs_list);
        JobSupport.waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    /** The button of the records' row. */
    String button(int position) {
        return text(row(list, position), R.id.bt2);
    }

    /** The next screen the activity starts, checked to be of the class. */
    static Intent started(Activity from, Class<?> cls) {
        Intent next = JobSupport.waitForStart(from);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    <T extends Activity> T openNext(Activity from, Class<T> cls) {
        return open(cls, started(from, cls));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run on (timers, animations). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void tap(View v) {
        v.performClick();
        idle();
    }

    /** The view with the id in an activity or a view tree. */
    static View find(Object in, int id) {
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    static void tap(Object in, int id) {
        tap(find(in, id));
    }

    static String text(Object in, int id) {
        return ((TextView) find(in, id)).getText().toString();
    }

    static void type(Object in, int id, String s) {
        ((TextView) find(in, id)).setText(s);
    }

    /** The row of the list at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        int spec = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 1920, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The CircleDialog shown last by the activity. */
    static AlertDialog circleDialog(final FragmentActivity a) {
        JobSupport.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("CircleDialog") != null);
        return (AlertDialog) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CircleDialog")).getDialog();
    }

    static JsonObject order(int id) {
        for (JsonElement e : StubServer.data().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("repairInfoId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static int status(int id) {
        return order(id).get("status").getAsInt();
    }

    static String lastStep(int id) {
        JsonArray steps = order(id).getAsJsonArray("steps");
        return steps.get(steps.size() - 1).getAsJsonObject().get("statusDesc").getAsString();
    }
}
