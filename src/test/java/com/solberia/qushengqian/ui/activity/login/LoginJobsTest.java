/*
 * Drives the login screens end to end under Robolectric against the server that Backend.start
 * returns. Each test opens a screen, types or taps as a user would, and lets queued work and
 * requests finish with Backend.settle. It then checks toasts, the next started activity and what
 * SharedPrefs holds. The static helpers type, openLogin and requestCode are shared with
 * LoginRulesTest, so changing them changes both files. requestCode reads the code the server
 * recorded for a mobile, so the phone field must already hold that number.
 */
package com.solberia.qushengqian.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.ui.activity.SplashActivity;
import com.solberia.qushengqian.ui.activity.user.FansActivity;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The account jobs as a user runs them: phone login, registration through an inviter, login expiry. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** Types text one character at a time, as a keyboard does. */
    static void type(Activity activity, int id, String text) {
        // The id must name an EditText in the activity's current layout, or the assignment or the
        // append fails.
        EditText field = activity.findViewById(id);
        // Appending one character per call fires the field's text watchers once per character, so
        // listeners that react to the length see each step rather than a single jump to the whole
        // text.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
        // Lets work triggered by the typing run within a 300 ms settle before the caller
        // continues.
        Backend.settle(300);
    }

    /** Opens LoginActivity from the welcome screen's login (true) or register (false) button. */
    static LoginActivity openLogin(boolean login) {
        // setup() takes the welcome activity through create, start and resume, so its buttons are
        // laid out and clickable.
        LoginWecomeActivity welcome = Robolectric.buildActivity(LoginWecomeActivity.class).setup().get();
        welcome.findViewById(login ? R.id.login_welcome_login : R.id.login_welcome_register).performClick();
        // Builds the login screen from the very intent the button started, so the extras set by
        // the welcome screen, such as login versus register mode, reach it.
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
    }

    /** Asks for an SMS code on the login screen and returns the one the gateway sent. */
    static String requestCode(BackendServer server, LoginActivity login, String mobile) {
        // The 1000 ms settle lets the SMS request answer before the server's record is read.
        login.findViewById(R.id.login_main_code_get).performClick();
        Backend.settle(1000);
        // The result is null when no SMS went out for this mobile, which LoginRulesTest relies on.
        return server.lastSmsCode(mobile);
    }

    @Test
    public void phoneLogin() {
        BackendServer server = Backend.start();
        // Starting logged out means the is_login check at the end shows that this login set the
        // flag.
        SharedPrefs.getInstance().putBoolean("is_login", false);
        LoginActivity login = openLogin(true);
        type(login, R.id.login_main_phone, "13900000002");
        String code = requestCode(server, login, "13900000002");
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // A successful request leaves a 60s countdown text on the screen.
        assertTrue(Backend.texts(login).contains("60s"));
        type(login, R.id.login_main_code, code);
        login.findViewById(R.id.login_main_submit).performClick();
        Backend.settle(1000);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedPrefs.getInstance().getBooleanOrFalse("is_login"));
        // The token stored on its own under user_token must match the token inside the stored
        // user_info.
        ResponseLogin user = SharedPrefs.getInstance().getObject("user_info", ResponseLogin.class);
        assertEquals("阿杰", user.getNice_name());
        assertEquals(user.getToken(), SharedPrefs.getInstance().getString("user_token", ""));
    }

    @Test
    public void registerThroughInviter() {
        BackendServer server = Backend.start();
        // Static app-wide gender, set before any screen opens so the registration flow picks it
        // up.
        AppConstants.gender = 2;
        // Builds an 11-digit number from the nanosecond clock, for example a remainder of 42 gives
        // 15000000042, so each run most likely uses a number not yet registered.
        String mobile = String.format("15%09d", System.nanoTime() % 1_000_000_000L);
        LoginActivity register = openLogin(false);
        type(register, R.id.login_main_phone, mobile);
        String code = requestCode(server, register, mobile);
        type(register, R.id.login_main_code, code);
        register.findViewById(R.id.login_main_submit).performClick();
        Backend.settle(1000);
        // For a new number, submit leads to the invite screen instead of the main screen; its
        // intent carries the mobile and code extras that wrongInviterCodeIsRefused builds by hand.
        Intent toInvite = shadowOf(register).getNextStartedActivity();
        LoginInviteActivity invite = Robolectric.buildActivity(LoginInviteActivity.class, toInvite).setup().get();

        ((EditText) invite.findViewById(R.id.login_invite_code)).setText("QS2A7KD");
        // setText fires the invite field's watcher, and the settle lets the inviter lookup answer
        // before the inviter's nickname is checked.
        Backend.settle(1000);
        assertTrue(Backend.texts(invite).contains("小鹿"));
        invite.findViewById(R.id.login_invite_register).performClick();
        // Registration and the requests after it get 1500 ms to finish.
        Backend.settle(1500);

        assertEquals(MainActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedPrefs.getInstance().getBooleanOrFalse("is_login"));
        // The stored user is the server's answer to the gender sent after registering.
        assertEquals("2", SharedPrefs.getInstance().getObject("user_info", ResponseLogin.class).getSex());
    }

    @Test
    public void expiredLoginReturnsToLaunchScreen() {
        Backend.start();
        // showLogin is called first, so the final isLogin check is about the expiry path signing
        // out and not about a session that never existed.
        AlibcLogin.getInstance().showLogin(null);
        // The stored login holds a token that the server rejects.
        SharedPrefs.getInstance().putBoolean("is_login", true).putString("user_token", "expired")
                .putBoolean("ISFRISTLOGIN", true);
        // Resets the static welcome-screen reference, which can survive from earlier tests in the
        // same process.
        LoginWecomeActivity.instance = null;
        // The fans screen's first page: a list answer, code -301.
        Robolectric.buildActivity(FansActivity.class).setup();
        Backend.settle(1500);

        // Expiry clears the login flag and empties the token.
        assertFalse(SharedPrefs.getInstance().getBooleanOrFalse("is_login"));
        assertEquals("", SharedPrefs.getInstance().getString("user_token", ""));
        assertEquals("您的账号已过期，请重新登录。", ShadowToast.getTextOfLatestToast());
        // The launch screen is started from the application context, so it is read from the
        // application's shadow and not from the fans screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AlibcLogin.getInstance().isLogin());
    }
}
