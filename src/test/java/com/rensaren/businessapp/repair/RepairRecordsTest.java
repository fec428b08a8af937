/*
 * Checks the repair records list, the repair detail screen RepairsMessageActivity and the rating
 * screen. For user 1, rows run newest first, so index i is order 108 - i (index 5 is 103). Each
 * row's bt2 text follows its status. Tapping bt2 or the row acts on that order, and the outcome is
 * checked against the server's stored order. The records helper signs in, then fills the inherited
 * records and list fields before any row is read. Several tests also open two screens on one order
 * to show that the server refuses an action based on a stale status.
 */
package com.rensaren.businessapp.repair;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.OkGo;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.global.BaseApplication;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.RepairsActivity;
import com.rensaren.businessapp.ui.RepairsMessageActivity;
import com.rensaren.businessapp.ui.RepairsMessageActivity1;
import com.rensaren.businessapp.ui.ServiceScoreActivity;
import com.rensaren.businessapp.utils.SPUtils;
import com.rensaren.businessapp.widget.RatingBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.signIn;
import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Repair records, the repair detail and the rating. User 1's rows, newest first: 108 (8) 107 (7) 106 (6) 105 (5) 104 (4) 103 (3) 102 (2) 101 (1). */
@RunWith(RobolectricTestRunner.class)
public class RepairRecordsTest extends RepairTestBase {
    /**
     * Signs in, then calls the inherited records(rows) and returns the records field it leaves
     * set.
     */
    private RepairsActivity records(String mobile, int rows) throws Exception {
        signIn(mobile);
        records(rows);
        return records;
    }

    @Test
    public void listsTheRowsWithTheButtonTheirStatusGives() throws Exception {
        RepairsActivity a = records(JobSupport.MOBILE, 8);
        assertTrue(texts(row(list, 6)).containsAll(asList("BX202406020102", "万达广场停车场", "道闸不起杆", "入口道闸抬杆后不落", "待接单")));
        // Expected bt2 texts from row 0 (108, status 8) down to row 7 (101, status 1).
        String[] buttons = {"已完成", "评分", "故障已解决", "维修中", "我要催单", "待支付", "我要催单", "待派单"};
        for (int i = 0; i < 8; i++) assertEquals(buttons[i], button(i));

        // Row 6 is order 102. Urging adds a third step (index 2), whose createdTime must then
        // appear in the row's back_time.
        tap(row(list, 6), R.id.bt2);
        waitForToast("提交成功");
        assertEquals("用户催单", lastStep(102));
        String urged = order(102).getAsJsonArray("steps").get(2).getAsJsonObject().get("createdTime").getAsString();
        waitFor(() -> urged.equals(text(row(list, 6), R.id.back_time)));

        // Row 2 is 106 at status 6. Confirming the fix moves it to 7, and its button to the rating
        // label.
        tap(row(list, 2), R.id.bt2);
        waitFor(() -> "评分".equals(button(2)));
        assertEquals(7, status(106));

        // Row 1 is 107 at status 7, so bt2 opens the rating screen with that id and status.
        tap(row(list, 1), R.id.bt2);
        Intent rate = started(a, ServiceScoreActivity.class);
        assertEquals(107, rate.getIntExtra("infoId", 0));
        assertEquals(7, rate.getIntExtra("status", 0));

        // The status-3 row (103) opens the quote screen, while row 0 (108) opens the plain detail.
        tap(row(list, 5));
        Intent quote = started(a, RepairsMessageActivity1.class);
        assertEquals(103, quote.getIntExtra("repairinfoId", 0));
        tap(row(list, 0));
        Intent detail = started(a, RepairsMessageActivity.class);
        assertEquals(108, detail.getIntExtra("repairinfoId", 0));
    }

    @Test
    public void pullToRefreshShowsChangesAndTheEmptyViewReloadsOnATap() throws Exception {
        records(JobSupport.MOBILE, 8);
        RepairsMessageActivity detail = open(RepairsMessageActivity.class, new Intent().putExtra("repairinfoId", 106));
        waitFor(() -> "故障已解决".equals(text(detail, R.id.bt2)));
        tap(detail, R.id.bt2);
        waitForToast("提交成功");
        ((LRecyclerView) list).refresh();
        waitFor(() -> "评分".equals(button(2)));

        records("13800000003", 0);
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0); // the first load is answered
        View empty = list.getRootView().findViewById(R.id.il_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        order(101).addProperty("reporterId", 3); // meanwhile an order of this user appears on the server
        tap(empty);
        // Tapping the empty view reloads, and the one order now assigned to user 3 appears as one
        // row.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        order(101).addProperty("reporterId", 1); // and goes again: a refresh shows the empty view
        ((LRecyclerView) list).refresh();
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anExpiredSessionLogsOut() throws Exception {
        RepairsActivity a = records(JobSupport.MOBILE, 8);
        StubServer.start(); // the server forgets its sessions
        ((LRecyclerView) list).refresh();
        waitForToast("登录已过期,请重新登录");
        started(a, LoginActivity.class);
        // Logging out clears the stored token, and the records screen finishes.
        assertEquals("", SPUtils.getString(BaseApplication.getContext(), "token", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void detailShowsTheRepairZoomsThePhotoAndActs() throws Exception {
        signIn(JobSupport.MOBILE);
        RepairsMessageActivity a = open(RepairsMessageActivity.class, new Intent().putExtra("repairinfoId", 106));
        waitFor(() -> "故障已解决".equals(text(a, R.id.bt2)));
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(asList("报修详情", "待确认解决", "BX202406060106", "万达广场停车场",
                "网络断开", "检查网络断开,更换损坏部件", "远程处理", "已更换部件,设备恢复正常")));
        RecyclerView steps = (RecyclerView) a.findViewById(R.id.message_recycler);
        // 7 steps before confirming; the confirmation below adds an eighth.
        assertEquals(7, steps.getAdapter().getItemCount());
        assertTrue(texts(row(steps, 0)).contains("提交报修"));

        View big = a.findViewById(R.id.repairs_img2);
        // Tapping the small photo shows the enlarged view repairs_img2.
        tap(a, R.id.repair_image);
        assertEquals(View.VISIBLE, big.getVisibility());
        // The enlarged view hides only after a delay, so a second passes before its visibility is
        // checked.
        tap(big);
        later(1000);
        assertEquals(View.GONE, big.getVisibility());

        tap(a, R.id.bt2);
        waitForToast("提交成功");
        waitFor(() -> "评分".equals(text(a, R.id.bt2)));
        assertEquals("待评价", text(a, R.id.repair_message_status));
        assertEquals(8, steps.getAdapter().getItemCount());
        tap(a, R.id.bt2);
        Intent rate = started(a, ServiceScoreActivity.class);
        assertEquals(106, rate.getIntExtra("infoId", 0));
        assertEquals(7, rate.getIntExtra("status", 0));
    }

    @Test
    public void detailUrgesRefusesAStaleActionAndSendsStatus3ToTheQuote() throws Exception {
        signIn(JobSupport.MOBILE);
        RepairsMessageActivity urge = open(RepairsMessageActivity.class, new Intent().putExtra("repairinfoId", 104));
        waitFor(() -> "我要催单".equals(text(urge, R.id.bt2)));
        tap(urge, R.id.bt2);
        waitForToast("提交成功");
        assertEquals("用户催单", lastStep(104));

        // Both screens load status 6. Once first confirms, second still shows the old button, and
        // its tap must be refused by the server.
        RepairsMessageActivity first = open(RepairsMessageActivity.class, new Intent().putExtra("repairinfoId", 106));
        RepairsMessageActivity second = open(RepairsMessageActivity.class, new Intent().putExtra("repairinfoId", 106));
        waitFor(() -> "故障已解决".equals(text(first, R.id.bt2)) && "故障已解决".equals(text(second, R.id.bt2)));
        tap(first, R.id.bt2);
        waitFor(() -> "评分".equals(text(first, R.id.bt2)));
        tap(second, R.id.bt2);
        waitForToast("订单状态已变更,请刷新后重试");

        // A status-3 order is not shown as a detail: the screen forwards to the quote screen at
        // once and finishes.
        RepairsMessageActivity quoted = open(RepairsMessageActivity.class, new Intent().putExtra("repairinfoId", 103));
        Intent next = started(quoted, RepairsMessageActivity1.class);
        assertEquals(103, next.getIntExtra("repairinfoId", 0));
        assertTrue(quoted.isFinishing());
    }

    @Test
    public void ratingSendsTheStarsAndTheListReloads() throws Exception {
        RepairsActivity a = records(JobSupport.MOBILE, 8);
        tap(row(list, 1), R.id.bt2);
        ServiceScoreActivity score = next(a, ServiceScoreActivity.class);
        assertTrue(texts(score.getWindow().getDecorView()).contains("服务评分"));
        tap(score, R.id.title_commit); // no star chosen: the server refuses
        waitForToast("请选择评分");
        assertTrue(!score.isFinishing());
        // Child 3 of the star bar is the fourth star, stored as score "4". Rating moves 107 from
        // status 7 to 8.
        tap(((RatingBarView) score.findViewById(R.id.starView)).getChildAt(3));
        tap(score, R.id.title_commit);
        waitForToast("评价成功,感谢您的评价");
        assertTrue(score.isFinishing());
        assertEquals("4", order(107).get("score").getAsString());
        assertEquals(8, status(107));
        waitFor(() -> "已完成".equals(button(1)));
    }
}
