/*
 * Tests the screen where the handler writes how the fault was solved. From the records list and
 * the order's detail, submit is refused until a solution is typed. A successful submit then closes
 * the screen and updates order 204 in the stub: status 6, the text, and a new last step. The list
 * and the detail reload to show 待确认解决 on an inert button. The second test opens the screen
 * directly, changes the order's status underneath it to get the stale-order refusal, then calls
 * StubServer.start again so the next submit meets an expired session, which opens login and clears
 * the stored token.
 */
package com.rensaren.businessapp.maintain;

import android.content.Intent;

import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.MaintainActivity;
import com.rensaren.businessapp.ui.MaintainMessageActivity;
import com.rensaren.businessapp.ui.MaintainYouselfActivity;
import com.rensaren.businessapp.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: 故障排除/故障解决 (MaintainYouselfActivity, extra "infoId"): the handler reports the fault solved. */
@RunWith(RobolectricTestRunner.class)
public class FixItMyselfTest extends MaintScreens {

    @Test
    public void theSolutionIsSentAndTheListAndDetailReload() {
        // records(6) waits until the handler's six seeded orders are listed newest first, so row 2
        // is order 204, whose next step is 故障排除.
        MaintainActivity list = records(6);
        tap(row(list, 2));
        MaintainMessageActivity d = next(list, MaintainMessageActivity.class);
        // The detail loads after it opens; bt2 reads 故障排除 only once the order has arrived.
        waitFor(() -> "故障排除".equals(text(d, R.id.bt2)));
        tap(d, R.id.bt2);
        MaintainYouselfActivity y = next(d, MaintainYouselfActivity.class);
        assertEquals("解决办法", text(y, R.id.title_text));
        tap(y, R.id.title_commit);
        waitForToast("请输入你的解决办法");
        type(y, R.id.jiejue, "更换交换机端口,网络恢复");
        tap(y, R.id.title_commit);
        waitForToast("提交成功");
        assertTrue(y.isFinishing());
        // order and lastStep read the stub's live data, so these lines check what the server
        // stored, not what the screen shows.
        assertEquals(6, order(204).get("status").getAsInt());
        assertEquals("更换交换机端口,网络恢复", order(204).get("finallyProDesc").getAsString());
        assertEquals("故障已排除,待用户确认", lastStep(204));
        // Both the still-open detail and the list behind it must reload after the submit; the wait
        // covers whichever one is slower.
        waitFor(() -> "更换交换机端口,网络恢复".equals(text(d, R.id.final_desc)) && "待确认解决".equals(text(row(list, 2), R.id.bt2)));
        assertEquals("待确认解决", text(d, R.id.bt2));
        // A button that only shows a status is left unclickable.
        assertFalse(row(list, 2).findViewById(R.id.bt2).isClickable());
    }

    @Test
    public void aChangedOrderIsRefusedAndAnExpiredSessionLeadsToLogin() throws Exception {
        MaintainYouselfActivity y = open(MaintainYouselfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MaintainYouselfActivity.class).putExtra("infoId", 204));
        type(y, R.id.jiejue, "已处理");
        // Setting status 6 underneath the open screen makes the order's state no longer fit this
        // step, so submit is refused with the changed-order toast and the screen stays open.
        order(204).addProperty("status", 6);
        tap(y, R.id.title_commit);
        waitForToast("订单状态已变更,请刷新后重试");
        assertFalse(y.isFinishing());
        // After start is called again, the test expects the next submit to get the expired-session
        // reply.
        StubServer.start();
        tap(y, R.id.title_commit);
        waitForToast("登录已过期,请重新登录");
        assertTrue(y.isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The stored token has been cleared, so reading it returns the empty default.
        assertEquals("", SPUtils.getString(y, "token", ""));
    }
}
