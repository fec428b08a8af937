package com.rensaren.businessapp.repair;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rensaren.businessapp.JobScreens;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.RepairsActivity;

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

    /** Lets the clock run on (timers, animations). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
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

    static int status(int id) {
        return order(id).get("status").getAsInt();
    }
}
