/*
 * Tests the solution-plan screen used to accept order 201 (extra repairInfoId). On submit its
 * checks come in a fixed order. The handling type is picked from an expandable list, and typed
 * prices are stored multiplied by 100. A lower invoice price is raised, as the worked numbers
 * below show. The free-at-shop option hides the prices, stores zeros and hands the order to a
 * person chosen on a two-column wheel. handling drives the expandable list, popup finds the
 * wheel's window, and plan opens the screen without going through the list.
 */
package com.rensaren.businessapp.maintain;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.MaintainActivity;
import com.rensaren.businessapp.ui.MaintainMessageActivity;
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

/** Job 3: 接单 by a solution plan (ProcessActivity, extra "repairInfoId"): its checks, the price rule, 到店取零 and the hand-over. */
@RunWith(RobolectricTestRunner.class)
public class SolutionPlanTest extends MaintScreens {

    @Test
    public void aPlanAcceptsTheOrderAndTheListAndDetailReload() {
        MaintainActivity list = records(6);
        tap(row(list, 5));
        MaintainMessageActivity d = next(list, MaintainMessageActivity.class);
        // The detail must be loaded before bt2 reads 接单.
        answered();
        assertEquals("接单", text(d, R.id.bt2));
        tap(d, R.id.bt2);
        ProcessActivity p = next(d, ProcessActivity.class);
        assertEquals("解决方案", text(p, R.id.title_text));
        type(p, R.id.fangan_desc, "更换道闸电机");
        // Index 1 is 上门维修, which the server stores as handleTypeId 2.
        handling(p, 1);
        type(p, R.id.no_piao, "100");
        type(p, R.id.putong_piao, "150");
        type(p, R.id.zz_piao, "120");
        tap(p, R.id.title_commit);
        waitFor(p::isFinishing);
        JsonObject o = order(201);
        // Typed 100, 150, 120 are stored as 10000, 15000, 15000: the third is raised to match the
        // second, and the status becomes 3.
        assertEquals(Arrays.asList(3, 2, 10000, 15000, 15000), Arrays.asList(o.get("status").getAsInt(), o.get("handleTypeId").getAsInt(),
                o.get("noInvoicePice").getAsInt(), o.get("ordInvoicePice").getAsInt(), o.get("appreInvoicePice").getAsInt()));
        assertEquals("更换道闸电机", o.get("proDesc").getAsString());
        // The accepting step is appended to the order's steps.
        assertEquals("已接单,提交维修方案", lastStep(201));
        waitFor(() -> "待确认支付".equals(text(d, R.id.repair_message_status)) && "待确认支付".equals(text(row(list, 5), R.id.bt2)));
        assertEquals("上门维修", text(d, R.id.chulifangshi));
        // Once the order is awaiting payment confirmation, the detail's bt2 is inert.
        assertFalse(d.findViewById(R.id.bt2).isClickable());
    }

    @Test
    public void checksComeInOrderAndInvoicePricesAreNeverBelowTheBasePrice() {
        ProcessActivity p = plan();
        tap(p, R.id.title_commit);
        waitForToast("请描述解决方案");
        type(p, R.id.fangan_desc, "远程重启道闸控制器");
        tap(p, R.id.title_commit);
        waitForToast("请选择处理方式");
        handling(p, 0);
        // After the pick, the group's first text shows the chosen type.
        assertEquals("远程处理", texts(p.findViewById(R.id.process_expandableListView)).get(0));
        tap(p, R.id.title_commit);
        // With a description and a type present, the next check asks for a price.
        waitForToast("请输入维修价钱!");
        type(p, R.id.no_piao, "100");
        type(p, R.id.putong_piao, "80");
        // Setting status 3 underneath the screen makes its submit stale, so it is refused and the
        // screen stays; restoring status 2 lets the same submit through.
        order(201).addProperty("status", 3);
        tap(p, R.id.title_commit);
        waitForToast("订单状态已变更,请刷新后重试");
        assertFalse(p.isFinishing());
        order(201).addProperty("status", 2);
        tap(p, R.id.title_commit);
        waitFor(p::isFinishing);
        JsonObject o = order(201);
        // Index 0 stores handleTypeId 1; typed 100 and 80 with the third price left empty store
        // 10000 for all three, so no invoice price ends below the no-invoice price.
        assertEquals(Arrays.asList(1, 10000, 10000, 10000), Arrays.asList(o.get("handleTypeId").getAsInt(),
                o.get("noInvoicePice").getAsInt(), o.get("ordInvoicePice").getAsInt(), o.get("appreInvoicePice").getAsInt()));
    }

    @Test
    public void freeAtTheShopSendsNoPriceAndTheOrderGoesToThePersonChosen() {
        MaintainActivity list = records(6);
        tap(row(list, 5).findViewById(R.id.bt2));
        ProcessActivity p = next(list, ProcessActivity.class);
        type(p, R.id.fangan_desc, "到店更换配件");
        handling(p, 1);
        type(p, R.id.no_piao, "100");
        // ll_mianfei toggles: two taps leave et_mf hidden, a third shows it and hides the price
        // block ll_piao.
        tap(p, R.id.ll_mianfei);
        tap(p, R.id.ll_mianfei);
        assertEquals(View.GONE, p.findViewById(R.id.et_mf).getVisibility());
        tap(p, R.id.ll_mianfei);
        assertEquals(View.VISIBLE, p.findViewById(R.id.et_mf).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.ll_piao).getVisibility());
        type(p, R.id.et_mf, "配件在保修期内");

        tap(p, R.id.zhuan_jie);
        PopupWindow wheel = popup();
        // The transfer wheel lists the areas in its left column and the people of the chosen area
        // in its right.
        assertEquals(Arrays.asList("朝阳商圈", "海淀商圈"), texts(wheel.getContentView().findViewById(R.id.province_wheel)));
        assertEquals(Arrays.asList("王师傅"), texts(wheel.getContentView().findViewById(R.id.city_wheel)));
        tap(wheel.getContentView().findViewById(R.id.confirm_button));
        // The chosen area and person are shown joined by a space.
        assertEquals("朝阳商圈 王师傅", text(p, R.id.tv_ren));
        tap(p, R.id.title_commit);
        waitFor(p::isFinishing);
        JsonObject o = order(201);
        // Free at the shop stores zero for all three prices despite the 100 typed earlier, and
        // hands the order to handler 3, the person picked.
        assertEquals(Arrays.asList(0, 0, 0, 3), Arrays.asList(o.get("noInvoicePice").getAsInt(), o.get("ordInvoicePice").getAsInt(),
                o.get("appreInvoicePice").getAsInt(), o.get("handlerId").getAsInt()));
        assertEquals("配件在保修期内", o.get("freeReason").getAsString());
        // The last step is then 转单 rather than the accepting step.
        assertEquals("转单", lastStep(201));
        // The order has left this handler, so the list reloads with five rows.
        rows(list, 5);
    }

    ProcessActivity plan() {
        // Opens the screen straight on order 201, skipping the list and the detail.
        return open(ProcessActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProcessActivity.class).putExtra("repairInfoId", 201));
    }

    /** Opens 处理方式 (getHandleType) and picks the type at the index (0 远程处理, 1 上门维修, 2 返厂维修). */
    static void handling(Activity p, int i) {
        ExpandableListView types = (ExpandableListView) p.findViewById(R.id.process_expandableListView);
        // layout gives the list real children, so getChildAt(0) returns the group header.
        layout(p);
        // Clicking flat position 0 expands the handling-type group.
        types.performItemClick(types.getChildAt(0), 0, 0);
        // The types arrive after the tap; the group counts as open once it is expanded.
        waitFor(() -> types.isGroupExpanded(0));
        layout(p);
        // With group 0 open, type i sits at flat position 1 + i, just after the header; for
        // example, i = 1 clicks position 2.
        types.performItemClick(types.getChildAt(1 + i), 1 + i, 0);
        layout(p);
    }

    static PopupWindow popup() {
        // Waits for the application's newest popup window to be showing, so a popup that was
        // created but not yet shown is never returned.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
