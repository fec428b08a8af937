/*
 * Tests the SMS-code login screen against the stub server. Sending a code starts a countdown that
 * disables the button; the code the stub last sent logs in, stores the token and phone in
 * preferences, sets the push alias and opens the four-tab main screen. The second test walks
 * through the input checks in the screen's order, a wrong code, the countdown running out and a
 * lost network. Each action goes through click(), which clears toasts first, so the expected toast
 * must come from that action.
 */
package com.rensaren.businessapp.start;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.rensaren.businessapp.JobScreens;
import com.rensaren.businessapp.JobSupport;
import com.rensaren.businessapp.R;
import com.rensaren.businessapp.ui.LoginActivity;
import com.rensaren.businessapp.ui.MainActivity;
import com.rensaren.businessapp.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import backend.StubServer;

import static com.rensaren.businessapp.JobSupport.MOBILE;
import static com.rensaren.businessapp.JobSupport.texts;
import static com.rensaren.businessapp.JobSupport.waitFor;
import static com.rensaren.businessapp.JobSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends JobScreens {
    private LoginActivity login;

    /** Job 2: code sent and counted down; the right code stores token and phone, sets the alias, opens the tabs. */
    @Test
    public void logInBySmsCode() throws Exception {
        Application app = open();
        type(R.id.login_phone, MOBILE);
        Button getCode = (Button) login.findViewById(R.id.get_code);
        click(R.id.get_code, "验证码发送成功");
        // While the countdown runs, the label becomes a seconds count and the button stops taking
        // clicks.
        assertTrue(getCode.getText().toString().matches("\\d+秒后获取"));
        assertFalse(getCode.isClickable());
        type(R.id.login_code, StubServer.lastCode(MOBILE));
        login.findViewById(R.id.login_button).performClick();
        Intent next = JobSupport.waitForStart(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        String token = SPUtils.getString(app, "token", "");
        assertFalse(token.isEmpty());
        assertEquals(MOBILE, SPUtils.getString(app, "phoneNumber", ""));
        // The alias result is checked through the log line written under this tag.
        waitFor(() -> ShadowLog.getLogsForTag("JPush设置===").stream().anyMatch(l -> l.msg.equals("Set tag and alias success")));
        MainActivity main = open(MainActivity.class, next);
        assertEquals(Arrays.asList("首页", "故障报修", "学院", "我的"), texts(main.findViewById(R.id.bottom_navigation_bar)));
    }

    /** The input checks in the code's order, a wrong code, the countdown's end and a lost network. */
    @Test
    public void inputChecksAndWrongCode() throws Exception {
        Application app = open();
        click(R.id.get_code, "请输入手机号");
        // Ten digits fail the format check, and the label then stays as it was, so no countdown
        // started.
        type(R.id.login_phone, "2380000000");
        click(R.id.get_code, "请输入正确的手机号");
        assertEquals("获取验证码", ((Button) login.findViewById(R.id.get_code)).getText().toString());
        click(R.id.login_button, "手机号或验证码不能为空!");
        type(R.id.login_code, "123456");
        click(R.id.login_button, "请输入正确的手机号");
        type(R.id.login_phone, MOBILE);
        click(R.id.get_code, "验证码发送成功");
        // Picks a code that differs from the one sent: 111111 if the stub sent 000000, otherwise
        // 000000.
        type(R.id.login_code, "000000".equals(StubServer.lastCode(MOBILE)) ? "111111" : "000000");
        click(R.id.login_button, "验证码错误,请重新输入");
        assertEquals("", SPUtils.getString(app, "token", ""));
        assertNull(shadowOf(login).getNextStartedActivity());
        // Sixty seconds end the countdown, so the label comes back and the button is clickable
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Button getCode = (Button) login.findViewById(R.id.get_code);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
        // With the server down, the login request fails with the network-error toast, and finally
        // restarts the server for other tests.
        StubServer.stop();
        try {
            click(R.id.login_button, app.getString(R.string.net_error));
        } finally {
            StubServer.start();
        }
    }

    private Application open() throws Exception {
        Application app = JobSupport.startApp();
        login = open(LoginActivity.class, null);
        return app;
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Resetting drops earlier toasts, so an old identical one cannot satisfy the wait. Idling
     * first runs pending main-thread work before the click.
     */
    private void click(int id, String toast) {
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(id).performClick();
        waitForToast(toast);
    }
}
