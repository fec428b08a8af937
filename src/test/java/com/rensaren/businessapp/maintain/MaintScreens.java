package com.rensaren.businessapp.maintain;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rensaren.businessapp.JobScreens;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.MaintainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** What the maintenance tests share: the handler signed in, screens opened as the app opens them (closed after each test), rows and taps. */
public abstract class MaintScreens extends JobScreens {

    @Before
    public void signIn() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
    }

    /** 维修记录, once it shows the handler's n orders (newest first: 206 ... 201 in the seed). */
    MaintainActivity records(int n) {
        MaintainActivity a = open(MaintainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaintainActivity.class));
        rows(a, n);
        return a;
    }

    /** The list, laid out tall enough to show every row, once it holds n rows. */
    static RecyclerView rows(Activity a, int n) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.repairs_list);
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        layout(a);
        return rv;
    }

    /** Row i of the list as it shows now. */
    static View row(Activity a, int i) {
        layout(a);
        return ((RecyclerView) a.findViewById(R.id.repairs_list)).getChildAt(i);
    }

    static void layout(Activity a) {
        idle();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View v) {
        v.performClick();
        idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Waits until no loading dialog shows, i.e. the screen's request is answered. */
    static void answered() {
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The order as the backend keeps it. */
    static JsonObject order(int id) {
        for (Object o : StubServer.data().getAsJsonArray("orders")) {
            if (((JsonObject) o).get("repairInfoId").getAsInt() == id) {
                return (JsonObject) o;
            }
        }
        return null;
    }

    /** The description of the order's last process step. */
    static String lastStep(int id) {
        JsonObject o = order(id);
        return o.getAsJsonArray("steps").get(o.getAsJsonArray("steps").size() - 1).getAsJsonObject().get("statusDesc").getAsString();
    }
}
