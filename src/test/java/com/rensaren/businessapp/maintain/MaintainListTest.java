/*
 * Checks 维修记录, the handler's order list. One test reaches it from the main screen's fourth tab,
 * reads each row's texts, checks which buttons each row offers by status and handling type, and
 * follows taps to the detail, acceptance, transfer and solution screens with the order id they
 * carry. Other tests submit arrival from a row and wait for the reload, change the stub data then
 * pull to refresh, show the empty view for a user with no orders and reload it on tap, and cover a
 * stopped server and an expired session. The stub data is edited in place through order(), and the
 * list reflects a change only after it reloads.
 */
package com.rensaren.businessapp.maintain;

import android.content.Intent;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.ui.MaintainActivity;
import com.rensaren.businessapp.ui.MaintainMessageActivity;
import com.rensaren.businessapp.ui.MaintainYouselfActivity;
import com.rensaren.businessapp.ui.NewZhuanDanActivity;
import com.rensaren.businessapp.ui.ProcessActivity;
import com.rensaren.businessapp.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: 维修记录, the orders the user handles, with the buttons their handling type and status give. */
@RunWith(RobolectricTestRunner.class)
public class MaintainListTest extends MaintScreens {

    @Test
    public void rowsShowTheOrdersAndTheirButtonsOpenTheNextStep() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        idle();
        tap(main, R.id.my_weixiu);
        MaintainActivity a = next(main, MaintainActivity.class);
        assertEquals("维修记录", text(a, R.id.title_text));
        rows(a, 6);
        // Row 5 is the oldest order, 201, still waiting to be accepted; its nine texts end with
        // the 接单 and 详情 buttons.
        assertEquals(Arrays.asList("BX202406090201", "待接单", "2024-06-09 09:10:00", "阳光花园停车场", "道闸不起杆", "13800000004",
                "地库道闸不起杆", "接单", "详情"), texts(row(a, 5)));
        // 206 已完成 (type 2), 205 待确认解决 (type 3), 202 待确认支付 (type 1): status on a gray button that does nothing
        for (int i : new int[]{0, 1, 4}) {
            // On these rows bt2 simply repeats the status text.
            assertEquals(text(row(a, i), R.id.repair_status), text(row(a, i), R.id.bt2));
            assertFalse(row(a, i).findViewById(R.id.bt2).isClickable());
            assertEquals(View.GONE, row(a, i).findViewById(R.id.bt1).getVisibility());
        }
        assertEquals("已完成", text(row(a, 0), R.id.bt2));
        // texts returns a row's texts in view order, so from index 7 on come the buttons: two on
        // row 2 (order 204), three on row 3 (order 203).
        assertEquals(Arrays.asList("故障排除", "详情"), texts(row(a, 2)).subList(7, 9));
        assertEquals(Arrays.asList("转单", "抵达现场", "详情"), texts(row(a, 3)).subList(7, 10));

        tap(row(a, 3));
        assertEquals(203, started(a, MaintainMessageActivity.class).getIntExtra("repairinfoId", -1));
        // bt3 on a row also opens the detail of that order.
        tap(row(a, 0).findViewById(R.id.bt3));
        assertEquals(206, started(a, MaintainMessageActivity.class).getIntExtra("repairinfoId", -1));
        tap(row(a, 5).findViewById(R.id.bt2));
        // Acceptance opens ProcessActivity with repairInfoId, capital I, unlike the detail's
        // repairinfoId.
        assertEquals(201, started(a, ProcessActivity.class).getIntExtra("repairInfoId", -1));
        tap(row(a, 3).findViewById(R.id.bt1));
        assertEquals(203, started(a, NewZhuanDanActivity.class).getIntExtra("repairInfoId", -1));
        tap(row(a, 2).findViewById(R.id.bt2));
        // The solution screen takes the id as infoId.
        assertEquals(204, started(a, MaintainYouselfActivity.class).getIntExtra("infoId", -1));
    }

    @Test
    public void arrivalIsRecordedAndTheListReloads() {
        MaintainActivity a = records(6);
        // Row 3's bt2 is 抵达现场 for order 203; tapping it submits arrival straight from the list.
        tap(row(a, 3).findViewById(R.id.bt2));
        waitForToast("提交成功");
        // Arrival moves the stub order to status 5.
        assertEquals(5, order(203).get("status").getAsInt());
        assertEquals("已抵达现场", lastStep(203));
        waitFor(() -> "故障解决".equals(text(row(a, 3), R.id.bt2)));
        assertEquals(View.GONE, row(a, 3).findViewById(R.id.bt1).getVisibility());
    }

    @Test
    public void pullToRefreshShowsWhatChangedAndAStaleArrivalIsRefused() {
        MaintainActivity a = records(6);
        // The stub already holds status 5 while the row still shows the older state, so the
        // arrival tapped below is stale and refused.
        order(203).addProperty("status", 5);
        tap(row(a, 3).findViewById(R.id.bt2));
        waitForToast("订单状态已变更,请刷新后重试");
        order(201).addProperty("status", 9); // the reporter solved 201 himself before it had a handling type
        ((LRecyclerView) a.findViewById(R.id.repairs_list)).refresh();
        // After the refresh, 203 shows as in repair, and 201, now at status 9, gets an inert 已关闭
        // button.
        waitFor(() -> "故障解决".equals(text(row(a, 3), R.id.bt2)));
        assertEquals("维修中", text(row(a, 3), R.id.repair_status));
        assertEquals("已关闭", text(row(a, 5), R.id.bt2));
        assertFalse(row(a, 5).findViewById(R.id.bt2).isClickable());
    }

    @Test
    public void noOrdersShowTheEmptyViewWhichReloadsOnTap() throws Exception {
        SPUtils.clearByKey("token", RuntimeEnvironment.getApplication());
        JobSupport.signIn("13800000002");
        MaintainActivity a = open(MaintainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaintainActivity.class));
        View empty = a.findViewById(R.id.il_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.repairs_list).getVisibility());
        // Assigning order 201 to handler 2 is expected to give this user exactly one order for the
        // reload that tapping the empty view triggers.
        order(201).addProperty("handlerId", 2);
        tap(empty);
        rows(a, 1);
        // With rows present, the empty view is hidden again.
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("BX202406090201", text(row(a, 0), R.id.repair_danhao));
    }

    @Test
    public void anExpiredSessionLeadsToLoginAndALostNetworkIsToldSo() throws Exception {
        MaintainActivity a = records(6);
        // With the server stopped, the refresh fails with the network toast and the rows already
        // shown stay.
        StubServer.stop();
        ((LRecyclerView) a.findViewById(R.id.repairs_list)).refresh();
        waitForToast("网络连接失败,请检查网络后重试");
        assertEquals("BX202406140206", text(row(a, 0), R.id.repair_danhao));
        // After start is called again, the next refresh gets the expired-session reply, which
        // clears the token, opens login and finishes the list.
        StubServer.start();
        ((LRecyclerView) a.findViewById(R.id.repairs_list)).refresh();
        waitForToast("登录已过期,请重新登录");
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("", SPUtils.getString(a, "token", ""));
    }
}
