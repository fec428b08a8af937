/*
 * Drives partner certification by contract number against the stub backend. The first test reaches
 * the form from the hub, walks the form's checks in order, then checks the result screen, the
 * application stored in the stub, and which screens the finish button closes. The second test
 * feeds refused contract numbers, then restarts the stub and checks the logout that follows.
 */
package com.rensaren.businessapp.cert;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.PartnerActivity;
import com.rensaren.businessapp.ui.PartnerMessageActivity;
import com.rensaren.businessapp.ui.StartPartnerActivity;
import com.rensaren.businessapp.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.MOBILE;
import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: partner certification by contract number. */
@RunWith(RobolectricTestRunner.class)
public class PartnerContractTest extends Cert {
    @Test
    public void contractCertifiesAndFinishClosesBothScreens() throws Exception {
        JobSupport.signIn(MOBILE);
        StartPartnerActivity start = hub(R.id.my_jiaru, StartPartnerActivity.class);
        PartnerActivity form = tap(start, R.id.tv_hetong, PartnerActivity.class);
        // The phone is never typed here, so it must be filled in from the signed-in account.
        assertEquals(MOBILE, text(form, R.id.partner_phone));
        // Each submit with a field missing stops at one toast: with both fields empty the name is
        // reported first, so the order of these taps matters.
        tap(form, R.id.partner);
        waitForToast("请输入姓名");
        // Padded on purpose: the result screen below is expected to show the bare name.
        type(form, R.id.partner_name, " 张三 ");
        tap(form, R.id.partner);
        waitForToast("请输入合作合同编码");
        type(form, R.id.partner_number, "HT2024001");
        tap(form, R.id.partner);
        PartnerMessageActivity done = next(form, PartnerMessageActivity.class);
        // Only membership is checked, not order; the period and area come from the stub's record
        // for this contract, not from the form.
        assertTrue(texts(done.getWindow().getDecorView()).containsAll(
                Arrays.asList("张三", MOBILE, "2024-01-01至2026-12-31", "朝阳商圈")));
        // Passes if any one stored application mentions the area and has status 2; the |= keeps an
        // earlier match.
        boolean kept = false;
        for (JsonElement e : StubServer.data().getAsJsonArray("partnerApps")) {
            kept |= e.toString().contains("朝阳商圈") && e.getAsJsonObject().get("status").getAsInt() == 2;
        }
        assertTrue(kept);
        // Finishing must close the result screen and the form, but leave the hub open.
        tap(done, R.id.partner_finish);
        assertTrue(done.isFinishing());
        assertTrue(form.isFinishing());
        assertFalse(start.isFinishing());
    }

    @Test
    public void serverRefusalsShowTheirMessageAndExpiryLogsOut() throws Exception {
        Application app = JobSupport.signIn(MOBILE);
        // Opened directly with no intent, skipping the hub.
        PartnerActivity form = open(PartnerActivity.class, null);
        type(form, R.id.partner_name, "张三");
        type(form, R.id.partner_number, "HT9999");
        tap(form, R.id.partner);
        waitForToast("合作合同编码不存在");
        // An existing code under a different name is refused with its own message.
        type(form, R.id.partner_number, "HT2024002");
        tap(form, R.id.partner);
        waitForToast("合同编码与姓名不符");
        // Neither refusal may start another screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        // Restarting the stub from its seed while the app keeps its token; the tap is then
        // expected to be refused as an expired login.
        StubServer.start();
        tap(form, R.id.partner);
        waitForToast("登录已过期,请重新登录");
        // Expiry closes the form, opens the login screen and empties the stored token.
        assertTrue(form.isFinishing());
        Intent login = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", SPUtils.getString(app, "token", ""));
    }
}
