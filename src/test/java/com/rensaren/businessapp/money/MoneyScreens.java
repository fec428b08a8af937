package com.rensaren.businessapp.money;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.rensaren.businessapp.JobScreens;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.EarningsActivity;
import com.rensaren.businessapp.ui.EarningsMessageActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** What the money tests share: screens opened as the app opens them (closed after each test), taps and dialogs. */
public abstract class MoneyScreens extends JobScreens {

    <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Opens my earnings and waits for getMyIncome's figures. */
    EarningsActivity earnings() {
        EarningsActivity a = open(EarningsActivity.class);
        waitFor(() -> text(a, R.id.all_sy).startsWith("¥"));
        return a;
    }

    /** Lays the screen out, expands "提现方式" when collapsed, then taps 银行卡 (0) or 支付宝 (1). */
    static void choose(EarningsActivity a, int child) {
        layout(a);
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.expandableListView);
        if (!list.isGroupExpanded(0)) {
            list.performItemClick(list.getChildAt(0), 0, 0);
            layout(a);
        }
        list.performItemClick(list.getChildAt(1 + child), 1 + child, 0);
    }

    static void layout(Activity a) {
        idle();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** The list of a details page (0 全部, 1 收入, 2 支出). */
    static RecyclerView list(EarningsMessageActivity m, int page) {
        Fragment f = m.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
        return (RecyclerView) f.getView().findViewById(R.id.money_list);
    }

    /** Waits until the page holds the number of records, then returns the texts of the rows on show. */
    static List<List<String>> rows(EarningsMessageActivity m, int page, int count) {
        waitFor(() -> list(m, page).getAdapter().getItemCount() >= count);
        assertEquals(count, list(m, page).getAdapter().getItemCount());
        layout(m);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list(m, page).getChildCount(); i++) {
            rows.add(texts(list(m, page).getChildAt(i)));
        }
        return rows;
    }

    /** Adds a record of the user (type 1 income, 2 payout) to the backend. */
    static void record(int userId, int type, double money, String time, String confirm) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", userId);
        r.addProperty("type", type);
        r.addProperty("money", money);
        r.addProperty("time", time);
        r.addProperty("confirm", confirm);
        StubServer.data().getAsJsonArray("records").add(r);
    }

    /** A user's record in the backend. */
    static JsonObject user(String mobile) {
        for (Object u : StubServer.data().getAsJsonArray("users")) {
            if (((JsonObject) u).get("mobile").getAsString().equals(mobile)) {
                return (JsonObject) u;
            }
        }
        return null;
    }
}
