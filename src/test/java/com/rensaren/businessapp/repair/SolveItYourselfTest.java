/*
 * Drives the self-solve screen for order 101 against the stub backend with the repair records
 * already open. A blank answer is refused with a toast and leaves status 1. A real answer is sent,
 * finishes the screen, sets status 9 and the final description, and the open list reloads.
 */
package com.rensaren.businessapp.repair;

import android.content.Intent;

import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.YouselfActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.rensaren.businessapp.JobSupport.signIn;
import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SolveItYourselfTest extends RepairTestBase {

    @Test
    public void sendsTheSolutionClosesAndTheListReloads() throws Exception {
        signIn(JobSupport.MOBILE);
        records(8);
        YouselfActivity y = open(YouselfActivity.class, new Intent().putExtra("infoId", 101));
        assertTrue(texts(y.getWindow().getDecorView()).contains("解决办法"));
        // Two spaces alone count as empty, so nothing is sent and the status check below still
        // reads 1.
        type(y, R.id.jiejue, "  ");
        tap(y, R.id.title_commit);
        assertEquals("请输入你的解决办法", ShadowToast.getTextOfLatestToast());
        assertEquals(1, status(101));

        type(y, R.id.jiejue, "重启交换机后恢复");
        tap(y, R.id.title_commit);
        waitForToast("提交成功");
        assertTrue(y.isFinishing());
        assertEquals(9, status(101));
        assertEquals("重启交换机后恢复", order(101).get("finallyProDesc").getAsString());
        // Row 7 is the last of the eight rows loaded above, and its button label changes only once
        // the list has reloaded.
        waitFor(() -> "已关闭".equals(button(7)));
    }
}
