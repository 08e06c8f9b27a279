/*
 * Checks what the login and invite screens refuse and the automatic switch from login to register
 * mode, reusing LoginJobsTest's helpers against a fresh server. Each test drives the UI and
 * settles pending work. It then asserts on the visible texts and on what did not happen: no SMS
 * recorded, no activity started, no login flag set.
 */
package com.solberia.qushengqian.ui.activity.login;

import static com.solberia.qushengqian.ui.activity.login.LoginJobsTest.openLogin;
import static com.solberia.qushengqian.ui.activity.login.LoginJobsTest.requestCode;
import static com.solberia.qushengqian.ui.activity.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.utils.SharedPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** What the login and invite screens refuse, and the mode switch the login rests on. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Test
    public void wrongNumberFormatIsRefused() {
        BackendServer server = Backend.start();
        LoginActivity login = openLogin(true);
        // Seven digits is too short for a phone number, so the code button must refuse before
        // anything is sent.
        type(login, R.id.login_main_phone, "1380000");
        login.findViewById(R.id.login_main_code_get).performClick();
        Backend.settle(500);
        assertTrue(Backend.texts(login).contains("请输入正确的手机号码"));
        // A null here shows that no SMS request reached the server.
        assertNull(server.lastSmsCode("1380000"));
    }

    @Test
    public void emptyCodeIsRefused() {
        Backend.start();
        LoginActivity login = openLogin(true);
        type(login, R.id.login_main_phone, "13900000001");
        // Submit is tapped without ever requesting or typing a code.
        login.findViewById(R.id.login_main_submit).performClick();
        Backend.settle(500);
        assertTrue(Backend.texts(login).contains("验证码有误，请重新输入"));
        // A null next activity means the screen stayed where it was.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongCodeIsRefused() {
        BackendServer server = Backend.start();
        SharedPrefs.getInstance().putBoolean("is_login", false);
        LoginActivity login = openLogin(true);
        type(login, R.id.login_main_phone, "13900000001");
        String code = requestCode(server, login, "13900000001");
        // Picks a code that surely differs from the one sent: 000000, unless that is the real
        // code, in which case 111111.
        type(login, R.id.login_main_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_main_submit).performClick();
        Backend.settle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.texts(login).contains("验证码有误，请重新输入"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The failed attempt must leave the login flag false, as it was set at the start.
        assertFalse(SharedPrefs.getInstance().getBooleanOrFalse("is_login"));
    }

    @Test
    public void unregisteredNumberSwitchesLoginToRegister() {
        Backend.start();
        // A number most likely unregistered, built the same way as in registerThroughInviter.
        String mobile = String.format("15%09d", System.nanoTime() % 1_000_000_000L);
        LoginActivity login = openLogin(true);
        type(login, R.id.login_main_phone, mobile);
        // The 700 ms settle lets the lookup for the typed number answer; the extra 500 ms then
        // advances the main looper clock over the delayed work that follows the notice.
        Backend.settle(700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Backend.texts(login).contains("该手机号未注册，已切换到注册"));
        // The switch restarts the login screen with isLogin false and keeps the typed number in
        // the mobile extra.
        Intent restart = shadowOf(login).getNextStartedActivity();
        assertFalse(restart.getBooleanExtra("isLogin", true));
        assertEquals(mobile, restart.getStringExtra("mobile"));
    }

    @Test
    public void wrongInviterCodeIsRefused() {
        Backend.start();
        // Opens the invite screen directly, with the extras that the register flow passes,
        // skipping the SMS steps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginInviteActivity.class)
                .putExtra("mobile", "15000000000").putExtra("code", "123456");
        LoginInviteActivity invite = Robolectric.buildActivity(LoginInviteActivity.class, intent).setup().get();
        ((EditText) invite.findViewById(R.id.login_invite_code)).setText("QSZZZZZ");
        // The unknown code gets 1000 ms for its lookup to fail, after which the register button
        // must stay disabled.
        Backend.settle(1000);
        assertTrue(Backend.texts(invite).contains("邀请码有误，请重新输入"));
        assertFalse(invite.findViewById(R.id.login_invite_register).isEnabled());
    }
}
