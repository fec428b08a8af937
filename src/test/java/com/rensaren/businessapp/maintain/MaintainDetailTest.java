/*
 * Checks the maintenance order detail opened with the repairinfoId extra: its fields, its steps
 * list, the two next-step buttons that depend on status, and the title button that dials the
 * reporter. Arrival is submitted from the detail and the screen reloads in place, adding a step
 * and swapping its buttons. Other tests cover an order waiting to be accepted, an order awaiting
 * confirmation whose button is inert, an unknown id, and a transfer step added to the stub data
 * whose from-to names must appear only on its own row.
 */
package com.rensaren.businessapp.maintain;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.MaintainActivity;
import com.rensaren.businessapp.ui.MaintainMessageActivity;
import com.rensaren.businessapp.ui.MaintainYouselfActivity;
import com.rensaren.businessapp.ui.NewZhuanDanActivity;
import com.rensaren.businessapp.ui.ProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: 维修详情 of one order (extra "repairinfoId"), with the next step's buttons and the dial button. */
@RunWith(RobolectricTestRunner.class)
public class MaintainDetailTest extends MaintScreens {

    @Test
    public void detailShowsTheOrderAndItsStepsAndArrivalMovesItOn() {
        // Newest first (206 down to 201), row 3 is order 203, which is waiting for the handler to
        // arrive.
        MaintainActivity list = records(6);
        tap(row(list, 3));
        MaintainMessageActivity d = next(list, MaintainMessageActivity.class);
        // The status text is the signal that the detail reply has been bound.
        waitFor(() -> "待上门处理".equals(text(d, R.id.repair_message_status)));
        assertEquals("维修详情", text(d, R.id.title_text));
        assertEquals(Arrays.asList("BX202406110203", "2024-06-11 09:10:00", "13800000004", "阳光花园停车场", "车牌识别错误", "入口相机识别失败",
                "上门维修", "检查车牌识别错误,更换损坏部件"), Arrays.asList(text(d, R.id.repair_danhao), text(d, R.id.detail_time),
                text(d, R.id.detail_phone), text(d, R.id.detail_parking_name), text(d, R.id.detail_type), text(d, R.id.gz_desc),
                text(d, R.id.chulifangshi), text(d, R.id.jiejue_desc)));
        RecyclerView steps = (RecyclerView) d.findViewById(R.id.message_recycler);
        // Seeded order 203 has five steps.
        assertEquals(5, steps.getAdapter().getItemCount());
        assertEquals(Arrays.asList("转单", "抵达现场"), Arrays.asList(text(d, R.id.bt1), text(d, R.id.bt2)));

        tap(d, R.id.title_commit);
        // The title button starts a dial intent carrying the reporter's number, rather than
        // placing a call.
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000004", dial.getDataString());
        tap(d, R.id.bt1);
        // started returns the intent the detail launched; the transfer screen gets the same order
        // id, but under repairInfoId with a capital I, unlike the detail's extra.
        assertEquals(203, started(d, NewZhuanDanActivity.class).getIntExtra("repairInfoId", -1));

        tap(d, R.id.bt2);
        waitFor(() -> "维修中".equals(text(d, R.id.repair_message_status)));
        // Arrival appends a sixth step, 已抵达现场, to the stub order.
        assertEquals("已抵达现场", lastStep(203));
        assertEquals(6, steps.getAdapter().getItemCount());
        // layout forces a 480 by 4000 measure so all six step rows are laid out and child 5
        // exists.
        layout(d);
        assertEquals(Arrays.asList("已抵达现场"), texts(steps.getChildAt(5)).subList(0, 1));
        // In repair, the transfer button is hidden and bt2 moves on to the solution screen.
        assertEquals(View.GONE, d.findViewById(R.id.bt1).getVisibility());
        assertEquals("故障解决", text(d, R.id.bt2));
        tap(d, R.id.bt2);
        assertEquals(203, started(d, MaintainYouselfActivity.class).getIntExtra("infoId", -1));
    }

    @Test
    public void anOrderToAcceptOffersTheSolutionPlanAndAnUnknownOrderIsToldSo() {
        // Order 201 is waiting to be accepted, so only 接单 shows.
        MaintainMessageActivity d = open(MaintainMessageActivity.class, detail(201));
        answered();
        assertEquals("接单", text(d, R.id.bt2));
        assertEquals(View.GONE, d.findViewById(R.id.bt1).getVisibility());
        tap(d, R.id.bt2);
        assertEquals(201, started(d, ProcessActivity.class).getIntExtra("repairInfoId", -1));

        // Order 205 already has a final description and is waiting for the reporter's
        // confirmation.
        MaintainMessageActivity done = open(MaintainMessageActivity.class, detail(205));
        waitFor(() -> "待确认解决".equals(text(done, R.id.bt2)));
        assertFalse(done.findViewById(R.id.bt2).isClickable());
        assertEquals("已更换部件,设备恢复正常", text(done, R.id.final_desc));

        // An id the stub does not hold gives the 订单不存在 toast.
        open(MaintainMessageActivity.class, detail(999));
        waitForToast("订单不存在");
    }

    @Test
    public void aTransferStepKeepsItsNamesToItselfWhenTheStepsReload() {
        // A status-4 transfer step with from and to names is appended to order 203's five seeded
        // steps, making six before arrival adds the seventh.
        JsonObject transfer = new JsonObject();
        transfer.addProperty("status", 4);
        transfer.addProperty("statusDesc", "转单");
        transfer.addProperty("createdTime", "2024-06-11 13:00:00");
        transfer.addProperty("origName", "李四");
        transfer.addProperty("afterName", "张三");
        order(203).getAsJsonArray("steps").add(transfer);
        MaintainMessageActivity d = open(MaintainMessageActivity.class, detail(203));
        answered();
        // Tapping arrival reloads the steps, seven in all, so every row is bound again from fresh
        // data.
        tap(d, R.id.bt2);
        RecyclerView steps = (RecyclerView) d.findViewById(R.id.message_recycler);
        waitFor(() -> steps.getAdapter().getItemCount() == 7);
        layout(d);
        // Only row 5, the transfer step, may show the from-->to names; seeing them on any other
        // row would mean they had leaked onto another step.
        for (int i = 0; i < 7; i++) {
            assertEquals(i == 5, texts(steps.getChildAt(i)).contains("李四-->张三"));
        }
    }

    /**
     * Builds the intent the list uses for the detail, with the lowercase-i repairinfoId extra.
     */
    static Intent detail(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), MaintainMessageActivity.class).putExtra("repairinfoId", id);
    }
}
