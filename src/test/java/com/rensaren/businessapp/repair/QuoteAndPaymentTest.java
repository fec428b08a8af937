/*
 * Covers the quote screen RepairsMessageActivity1 and the payment screen SureRepairsActivity, for
 * order 103 of the main user and order 202 of user 13800000004. quote() opens a quote and waits
 * for its price. confirm() applies the given invoice taps, confirms, and returns the payment
 * intent. That intent carries a QueRenBean whose payMoney is in cents: 15000, 16000 or 17000 for
 * no invoice, a normal invoice or a VAT invoice. Results are checked against the server's stored
 * order through useInvoice, status and lastStep. The Alipay path reads PayTask's static
 * resultStatus, which one test sets by reflection and restores. The WeChat path is answered by the
 * intent weChatAnswer takes from the start queue.
 */
package com.rensaren.businessapp.repair;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.model.QueRenBean;
import com.rensaren.businessapp.ui.RepairsMessageActivity1;
import com.rensaren.businessapp.ui.SureRepairsActivity;
import com.rensaren.businessapp.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static com.rensaren.businessapp.JobSupport.signIn;
import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quote confirmation (user 1's order 103: 150.00 without invoice, 160.00 normal, 170.00 VAT) and payment. */
@RunWith(RobolectricTestRunner.class)
public class QuoteAndPaymentTest extends RepairTestBase {

    /**
     * detail_price fills only once the detail request has answered, so callers get a screen with
     * its data loaded.
     */
    private RepairsMessageActivity1 quote(int id) {
        RepairsMessageActivity1 q = open(RepairsMessageActivity1.class, new Intent().putExtra("repairinfoId", id));
        waitFor(() -> !text(q, R.id.detail_price).isEmpty());
        return q;
    }

    /** Confirms the quote, with the invoice taps given, and returns the payment screen's intent. */
    private Intent confirm(int id, int... taps) {
        RepairsMessageActivity1 q = quote(id);
        // Taps run in the given order, and ll_judge switches the invoice block. For example,
        // ll_judge, ll_zengzhi, ll_judge ends with no invoice and a payMoney of 15000.
        for (int t : taps) tap(q, t);
        tap(q, R.id.bt_sure);
        Intent pay = started(q, SureRepairsActivity.class);
        assertTrue(q.isFinishing());
        return pay;
    }

    /** What the WeChat stand-in hands to the app's WXPayEntryActivity. */
    private static Intent weChatAnswer() {
        Intent[] wx = new Intent[1];
        // The one-element array is a slot the lambda can assign. Each poll takes (consumes) the
        // next started activity from the application's queue until one appears.
        waitFor(() -> (wx[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return wx[0];
    }

    private static QueRenBean bean(Intent pay) {
        return (QueRenBean) pay.getSerializableExtra("queRenBean");
    }

    @Test
    public void confirmsTheQuoteWithAVatInvoiceAndOpensPayment() throws Exception {
        signIn(JobSupport.MOBILE);
        RepairsMessageActivity1 q = quote(103);
        assertTrue(texts(q.getWindow().getDecorView()).containsAll(asList("待确认支付", "BX202406030103", "万达广场停车场",
                "车牌识别错误", "夜间车牌识别率低", "上门维修", "检查车牌识别错误,更换损坏部件", "150.00")));
        assertEquals(3, ((RecyclerView) q.findViewById(R.id.message_recycler)).getAdapter().getItemCount());
        assertEquals("160.00元", text(q, R.id.tv_normal_piao));
        assertEquals("170.00元", text(q, R.id.tv_zengzhi_piao));
        // The invoice block starts hidden; one ll_judge tap shows it and hides ll_price.
        assertEquals(View.GONE, q.findViewById(R.id.ll_piaoju).getVisibility());
        tap(q, R.id.ll_judge);
        assertEquals(View.VISIBLE, q.findViewById(R.id.ll_piaoju).getVisibility());
        assertEquals(View.GONE, q.findViewById(R.id.ll_price).getVisibility());
        tap(q, R.id.ll_zengzhi);
        type(q, R.id.tai_tou, "某某物业管理有限公司");
        type(q, R.id.sui_hao, "91110000100000000X");
        tap(q, R.id.bt_sure);
        Intent pay = started(q, SureRepairsActivity.class);
        assertEquals(103, pay.getIntExtra("repairinfoId", 0));
        // 17000 cents is the 170.00 VAT price shown in tv_zengzhi_piao. The server records it as
        // useInvoice 2, against 1 for a normal invoice and 0 for none.
        assertEquals(17000, bean(pay).getPayMoney());
        assertEquals(order(103).get("orderNumber").getAsString(), bean(pay).getOrderNumber());
        assertEquals(2, order(103).get("useInvoice").getAsInt());
        assertEquals("某某物业管理有限公司", order(103).get("invoice").getAsString());
        assertTrue(q.isFinishing());
    }

    @Test
    public void thePriceFollowsTheInvoiceChoiceAndAnInvoiceNeedsItsTitle() throws Exception {
        signIn(JobSupport.MOBILE);
        RepairsMessageActivity1 q = quote(103);
        tap(q, R.id.ll_judge);
        // The invoice is on but the title and tax number are empty, so confirming is refused and
        // the screen stays open.
        tap(q, R.id.bt_sure);
        waitForToast("请填写发票抬头和税号");
        assertTrue(!q.isFinishing());

        RepairsMessageActivity1 normal = quote(103);
        tap(normal, R.id.ll_judge);
        tap(normal, R.id.ll_zengzhi);
        // normal_piao tapped after ll_zengzhi makes the later choice win: 16000 and useInvoice 1.
        tap(normal, R.id.normal_piao);
        type(normal, R.id.tai_tou, "某某物业");
        type(normal, R.id.sui_hao, "9111");
        tap(normal, R.id.bt_sure);
        assertEquals(16000, bean(started(normal, SureRepairsActivity.class)).getPayMoney());
        assertEquals(1, order(103).get("useInvoice").getAsInt());

        assertEquals(15000, bean(confirm(103, R.id.ll_judge, R.id.ll_zengzhi, R.id.ll_judge)).getPayMoney());
        assertEquals(0, order(103).get("useInvoice").getAsInt());
    }

    @Test
    public void repairingItMyselfClosesTheQuoteAndTheListReloads() throws Exception {
        signIn(JobSupport.MOBILE);
        // The list is loaded first so its reload can be seen. Index 5 is order 103 in the
        // newest-first rows 108 to 101.
        records(8);
        RepairsMessageActivity1 q = quote(103);
        tap(q, R.id.bt_selfe);
        waitFor(q::isFinishing);
        // Status 9 is the closed state, and the list's row button follows it.
        assertEquals(9, status(103));
        waitFor(() -> "已关闭".equals(button(5)));
    }

    @Test
    public void paymentShowsTheOrderAndTheBillingStandInsAnswerUnpaid() throws Exception {
        signIn(JobSupport.MOBILE);
        SureRepairsActivity pay = open(SureRepairsActivity.class, confirm(103));
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(asList("确认订单", "¥ 150.00", "BX202406030103",
                "万达广场停车场", "2024-06-03 09:10:00")));
        // The countdown starts at 14:59 and shows 13 after 61 seconds. After 900000 ms, i.e. 15
        // minutes, the screen finishes on its own.
        assertEquals("14", text(pay, R.id.pay_data_mm));
        assertEquals("59", text(pay, R.id.pay_data_ss));
        later(61000);
        assertEquals("13", text(pay, R.id.pay_data_mm));

        tap(pay, R.id.ali);
        // With PayTask's default result the Alipay tap fails, and a WeChat answer without
        // wx_resp_errcode counts as unpaid. Neither changes status 3 or the last step.
        waitForToast("支付失败");
        tap(pay, R.id.wchart);
        Activity entry = open(WXPayEntryActivity.class, weChatAnswer());
        waitForToast("支付未成功");
        assertTrue(entry.isFinishing());
        assertEquals(3, status(103));
        assertEquals("用户确认报价", lastStep(103));

        later(900000);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aZeroAmountNeedsNoPayment() throws Exception {
        signIn(JobSupport.MOBILE);
        // The bean is built directly with payMoney 0, bypassing confirm, to reach the zero-amount
        // branch.
        QueRenBean free = new Gson().fromJson("{\"payMoney\":0,\"orderNumber\":\"PO1\",\"repairNumber\":\"BX1\"}", QueRenBean.class);
        SureRepairsActivity pay = open(SureRepairsActivity.class, new Intent().putExtra("queRenBean", free).putExtra("repairinfoId", 103));
        assertEquals("¥ 0.00", text(pay, R.id.all_sy));
        tap(pay, R.id.ali);
        waitForToast("费用为零无须支付");
    }

    @Test
    public void withTheStandInsSetToPaidByTheTestTheRepairContinues() throws Exception {
        signIn(JobSupport.MOBILE);
        records(8);
        Intent confirmed = confirm(103);
        // Two payment screens on one intent: stale is used after the payment to show that a second
        // attempt is refused.
        SureRepairsActivity stale = open(SureRepairsActivity.class, confirmed);
        SureRepairsActivity pay = open(SureRepairsActivity.class, confirmed);
        // resultStatus is a static field, so it is saved and set for this tap only. The finally
        // block restores it even if the wait fails, so later tests see the unpaid default.
        Field paid = PayTask.class.getDeclaredField("resultStatus");
        paid.setAccessible(true);
        Object unpaid = paid.get(null);
        paid.set(null, "9000");
        try {
            tap(pay, R.id.ali);
            waitForToast("支付成功");
        } finally {
            paid.set(null, unpaid);
        }
        assertTrue(pay.isFinishing());
        assertEquals(4, status(103));
        assertEquals("用户已支付", lastStep(103));
        // Status 4 reloads the list and changes row 5's button for order 103.
        waitFor(() -> "我要催单".equals(button(5)));
        tap(stale, R.id.wchart);
        waitForToast("订单已支付或无须支付");

        closeScreens();
        signIn("13800000004");
        pay = open(SureRepairsActivity.class, confirm(202));
        tap(pay, R.id.wchart);
        open(WXPayEntryActivity.class, weChatAnswer().putExtra("wx_resp_errcode", 0)); // WeChat answers paid
        waitForToast("支付成功");
        assertEquals(4, status(202));
    }

    /** Paid, but the order has moved on meanwhile: the server's refusal shows, not a success. */
    @Test
    public void aRefusedContinueIsNotShownAsPaid() throws Exception {
        signIn("13800000004");
        SureRepairsActivity pay = open(SureRepairsActivity.class, confirm(202));
        tap(pay, R.id.wchart);
        Intent answer = weChatAnswer().putExtra("wx_resp_errcode", 0);
        // The server moves the order to status 9 after WeChat answered but before the entry screen
        // reports it. The continue call is therefore refused, and the payment screen must stay
        // open.
        order(202).addProperty("status", 9);
        open(WXPayEntryActivity.class, answer);
        waitForToast("订单状态已变更,请刷新后重试");
        assertFalse(pay.isFinishing());
    }
}
