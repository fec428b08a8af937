package com.rensaren.businessapp.maintain;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rensaren.businessapp.JobScreens;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.MaintainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static com.rensaren.businessapp.JobSupport.waitFor;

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
}
