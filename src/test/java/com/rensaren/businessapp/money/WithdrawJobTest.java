/*
 * Walks the bind, withdraw and unbind flows for a bank card and for Alipay, starting from the
 * earnings screen. Each test signs in as a user whose stub record differs: NEW has nothing bound,
 * MOBILE has a card and ALIPAY has Alipay. Binding needs an SMS code, which getCode takes from the
 * stub after checking the button's 60-second countdown. The form checks are shown to run in a
 * fixed order, one toast for each empty field. After each action the test reads the stub data back
 * and re-reads the earnings figures.
 */
package com.rensaren.businessapp.money;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.AliTianXianActivity;
import com.rensaren.businessapp.ui.BankCardActivity;
import com.rensaren.businessapp.ui.BankTiXianActivity;
import com.rensaren.businessapp.ui.EarningsActivity;
import com.rensaren.businessapp.ui.EarningsMessageActivity;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.ZhiFuBaoActivity;
import com.rensaren.businessapp.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForStart;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8, jobs 4-9: binding a bank card or Alipay, withdrawing to it, and unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest extends MoneyScreens {
    private static final String NEW = "13800000002", ALIPAY = "13800000003";

    /** Sends the code, checks the countdown on the button, and returns the code the backend sent. */
    private static String getCode(Activity form, int button, String mobile) {
        tap(form, button);
        waitForToast("验证码已发送");
        // The label may show 59 when a second has already passed by the time it is read.
        assertTrue(text(form, button).matches("(60|59)秒后获取"));
        assertFalse(form.findViewById(button).isClickable());
        // Advancing the main looper by 60 seconds runs the countdown out, so the button must read
        // its label again and be clickable.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(form, button));
        assertTrue(form.findViewById(button).isClickable());
        return StubServer.lastCode(mobile);
    }

    /** Waits for the withdrawal screen's account, then checks what it shows. */
    private static void showsAccount(Activity t, String bank, String name, String account) {
        // The account arrives from the server, so the bank name is awaited before the other fields
        // are read.
        waitFor(() -> text(t, R.id.tv_tixian_bank).equals(bank));
        assertEquals(name, text(t, R.id.tv_tixian_name));
        assertEquals(account, text(t, R.id.tv_tixian_kahao));
    }

    @Test
    public void bindABankCard() throws Exception {
        JobSupport.signIn(NEW);
        EarningsActivity a = earnings();
        choose(a, 0);
        BankCardActivity b = next(a, BankCardActivity.class);
        // The stored mobile is masked in its middle four digits: 13800000002 shows as 138****0002.
        assertEquals("138****0002", text(b, R.id.s_phone));
        String code = getCode(b, R.id.s_get_code, NEW);
        type(b, R.id.s_name, "李四");
        type(b, R.id.s_ic_card, "110101199203034567");
        type(b, R.id.s_khr, "李四");
        type(b, R.id.s_zh, "工商银行");
        type(b, R.id.s_kh, "6222020200001111");
        type(b, R.id.s_msg_code, code);
        tap(b, R.id.title_commit);
        BankTiXianActivity t = next(b, BankTiXianActivity.class);
        showsAccount(t, "工商银行", "李四", "6222020200001111");
        assertEquals("6222020200001111", user(NEW).getAsJsonObject("bank").get("cashAccount").getAsString());

        // nothing to withdraw yet: the status shows and the button is greyed out
        View sqtx = t.findViewById(R.id.sqtx);
        // NEW has nothing to withdraw, so the status line shows and sqtx is disabled and painted
        // button_gray.
        assertEquals(View.VISIBLE, t.findViewById(R.id.tv_status).getVisibility());
        assertFalse(sqtx.isClickable());
        assertEquals(ContextCompat.getColor(t, R.color.button_gray), ((ColorDrawable) sqtx.getBackground()).getColor());
    }

    @Test
    public void bankCardChecksRunInTheCodesOrderAndTheServerChecksTheCode() throws Exception {
        JobSupport.signIn(NEW);
        BankCardActivity b = open(BankCardActivity.class);
        int[] fields = {R.id.s_name, R.id.s_ic_card, R.id.s_khr, R.id.s_zh, R.id.s_kh, R.id.s_msg_code};
        String[] input = {"李四", "110101199203034567", "李四", "工商银行", "6222020200001111", "000000"};
        String[] checks = {"姓名不能为空", "身份证号不能为空", "开户人不能为空", "开户行不能为空", "请填写银行卡号", "请输入短信验证码"};
        for (int i = 0; i < fields.length; i++) {
            // Blanking one field at a time while the earlier ones are filled shows that each check
            // runs before those after it. The first field gets two spaces to show that whitespace
            // counts as empty.
            type(b, fields[i], i == 0 ? "  " : "");
            tap(b, R.id.title_commit);
            assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
            type(b, fields[i], input[i]);
        }
        // Every field is filled but the code is one the backend never sent, so the server refuses
        // it. No screen opens and no card is stored.
        tap(b, R.id.title_commit);
        waitForToast("验证码错误");
        assertNull(shadowOf(b).getNextStartedActivity());
        assertTrue(user(NEW).get("bank").isJsonNull());
    }

    @Test
    public void withdrawToTheBankCard() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        EarningsActivity a = earnings();
        choose(a, 0);
        BankTiXianActivity t = next(a, BankTiXianActivity.class);
        showsAccount(t, "招商银行", "张三", "6225880100001234");
        assertEquals(View.GONE, t.findViewById(R.id.tv_status).getVisibility());
        assertTrue(t.findViewById(R.id.sqtx).isClickable());
        tap(t, R.id.sqtx);
        // The dialog names the full withdrawable amount, 370, and the positive button confirms it.
        answer("将提现370元到绑定账号", AlertDialog.BUTTON_POSITIVE);
        waitForToast("提现成功");
        assertTrue(t.isFinishing());
        // Withdrawn grows from 300 to 300 + 370 = 670, while the withdrawable amount and the
        // balance both drop to 0.
        waitFor(() -> text(a, R.id.earning_ytx).equals("¥ 670.0"));
        assertEquals("¥ 0.0", text(a, R.id.earning_tx));
        assertEquals("¥ 0.0", text(a, R.id.earning_ye));

        tap(a, R.id.title_commit);
        EarningsMessageActivity m = next(a, EarningsMessageActivity.class);
        assertEquals(Arrays.asList("支出", "-370.00"), rows(m, 0, 5).get(0).subList(0, 2));
        // The payout is appended after the seeded records, so it sits at index 5 of the records
        // array.
        JsonObject payout = StubServer.data().getAsJsonArray("records").get(5).getAsJsonObject();
        assertEquals("提现到招商银行", payout.get("memo").getAsString());
        assertEquals(370, payout.get("money").getAsInt());
    }

    @Test
    public void unbindTheBankCard() throws Exception {
        JobSupport.signIn(JobSupport.MOBILE);
        EarningsActivity a = earnings();
        choose(a, 0);
        BankTiXianActivity t = next(a, BankTiXianActivity.class);
        showsAccount(t, "招商银行", "张三", "6225880100001234");
        tap(t, R.id.tv_jiebang);
        answer("银行卡将解除绑定", AlertDialog.BUTTON_POSITIVE);
        waitForToast("解绑成功");
        assertTrue(t.isFinishing());
        assertTrue(user(JobSupport.MOBILE).get("bank").isJsonNull());
        answered();
        // With the card unbound, choosing 银行卡 now leads to the bind screen.
        choose(a, 0);
        next(a, BankCardActivity.class);
    }

    @Test
    public void bindAlipay() throws Exception {
        JobSupport.signIn(NEW);
        EarningsActivity a = earnings();
        choose(a, 1);
        ZhiFuBaoActivity z = next(a, ZhiFuBaoActivity.class);
        assertEquals("138****0002", text(z, R.id.z_phone));
        String code = getCode(z, R.id.z_get_code, NEW);
        type(z, R.id.z_name, "李四");
        type(z, R.id.z_card, "110101199203034567");
        type(z, R.id.z_zfb_name, "李四");
        type(z, R.id.z_zh, "lisi@example.com");
        type(z, R.id.z_msg, code);
        tap(z, R.id.title_commit);
        AliTianXianActivity t = next(z, AliTianXianActivity.class);
        showsAccount(t, "支付宝", "李四", "lisi@example.com");
        assertEquals("lisi@example.com", user(NEW).getAsJsonObject("alipay").get("cashAccount").getAsString());
    }

    @Test
    public void alipayChecksRunInTheCodesOrderAndTheServerChecksTheCode() throws Exception {
        SPUtils.clearByKey("phoneNumber", JobSupport.signIn(NEW)); // no number stored: the screen opens all the same
        ZhiFuBaoActivity z = open(ZhiFuBaoActivity.class);
        // With no stored number, the phone field shows only the mask.
        assertEquals("****", text(z, R.id.z_phone));
        int[] fields = {R.id.z_name, R.id.z_card, R.id.z_zfb_name, R.id.z_zh, R.id.z_msg};
        String[] input = {"李四", "110101199203034567", "李四", "lisi@example.com", "000000"};
        String[] checks = {"身份认证姓名不能为空", "身份证号不能为空", "提现姓名不能为空", "支付宝账号不能为空", "请输入短信验证码"};
        for (int i = 0; i < fields.length; i++) {
            type(z, fields[i], i == 0 ? "  " : "");
            tap(z, R.id.title_commit);
            assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
            type(z, fields[i], input[i]);
        }
        tap(z, R.id.title_commit);
        waitForToast("验证码错误");
        assertNull(shadowOf(z).getNextStartedActivity());
        assertTrue(user(NEW).get("alipay").isJsonNull());
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        JobSupport.signIn(ALIPAY);
        EarningsActivity a = earnings();
        choose(a, 1);
        AliTianXianActivity t = next(a, AliTianXianActivity.class);
        showsAccount(t, "支付宝", "王五", "wangwu@example.com");
        tap(t, R.id.sqtx);
        // ALIPAY has 50 to withdraw; withdrawn goes from 0 to 50.
        answer("将提现50元到绑定账号", AlertDialog.BUTTON_POSITIVE);
        waitForToast("提现成功");
        assertTrue(t.isFinishing());
        waitFor(() -> text(a, R.id.earning_ytx).equals("¥ 50.0"));
        assertEquals("¥ 0.0", text(a, R.id.earning_tx));
        JsonObject payout = StubServer.data().getAsJsonArray("records").get(5).getAsJsonObject();
        // userId 3 is the ALIPAY user, so the payout is booked to the signed-in account.
        assertEquals(3, payout.get("userId").getAsInt());
        assertEquals("提现到支付宝", payout.get("memo").getAsString());
    }

    @Test
    public void unbindAlipay() throws Exception {
        JobSupport.signIn(ALIPAY);
        EarningsActivity a = earnings();
        choose(a, 1);
        AliTianXianActivity t = next(a, AliTianXianActivity.class);
        showsAccount(t, "支付宝", "王五", "wangwu@example.com");
        tap(t, R.id.tv_jiebang);
        answer("支付宝将解除绑定", AlertDialog.BUTTON_POSITIVE);
        waitForToast("解绑成功");
        assertTrue(t.isFinishing());
        assertTrue(user(ALIPAY).get("alipay").isJsonNull());
        answered();
        choose(a, 1);
        next(a, ZhiFuBaoActivity.class);
    }

    @Test
    public void withdrawalScreensShowServerErrorsAndAnExpiredSessionSendsToLogin() throws Exception {
        Application app = JobSupport.signIn(NEW);
        BankTiXianActivity t = open(BankTiXianActivity.class);
        // NEW has no card, so the server's message is toasted, but the screen stays open with an
        // empty account.
        waitForToast("请先绑定银行卡");
        assertFalse(t.isFinishing());
        assertEquals("", text(t, R.id.tv_tixian_kahao));

        SPUtils.putString(app, "token", "expired");
        AliTianXianActivity ali = open(AliTianXianActivity.class);
        waitForToast("登录已过期,请重新登录");
        assertEquals(LoginActivity.class.getName(), waitForStart(ali).getComponent().getClassName());
        assertTrue(ali.isFinishing() && t.isFinishing());
        assertEquals("", SPUtils.getString(app, "token", ""));
    }
}
