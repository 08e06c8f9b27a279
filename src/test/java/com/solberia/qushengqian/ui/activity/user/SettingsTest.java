/*
 * Exercises the settings screen against the test backend, with a freshly registered user signed in
 * by the @Before method. Most tests open SettingActivity directly. The gender test goes through
 * MainActivity's me tab because it checks that the main screen finishes and starts again. Each
 * test taps and settles pending requests. It then checks the shown text, toasts, the user_info
 * stored in SharedPrefs, AppConstants statics or the next started activity.
 */
package com.solberia.qushengqian.ui.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.ui.Taps;
import com.solberia.qushengqian.ui.activity.IntegralActivity;
import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.solberia.qushengqian.Steps.tap;
import static org.robolectric.Shadows.shadowOf;

/** Settings: nickname, avatar, gender, Taobao authorisation, FAQ and log out, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Registered under inviter id "1" anew for every test.
     */
    private ResponseLogin user;

    @Before
    public void signIn() {
        Steps.rearm();
        Backend.start();
        user = Accounts.register("1");
        Accounts.signIn(user);
        SharedPrefs.getInstance().putBoolean("ISFRISTSELECTGENDER", false);
        // Gender 2 is what the settings screen is expected to show before
        // genderIsSentAndMainScreenRestarts changes it.
        AppConstants.gender = 2;
    }

    /** Main screen, the Me tab, then its settings entry, as a user goes there. */
    private SettingActivity openSettings(MainActivity main) {
        // Switches to the Me tab by its label, and the settle lets the tab's requests finish
        // before the settings icon is tapped.
        Taps.tap(main.getWindow().getDecorView(), "我的");
        Backend.settle(300);
        tap(main.findViewById(R.id.user_main_setting));
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * The direct route, used by tests that do not need the main screen behind settings.
     */
    private SettingActivity openSettings() {
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    @Test
    public void nicknameIsSavedAndShown() {
        SettingActivity settings = openSettings();
        // The name shown comes from the user_info that Accounts.signIn stored.
        assertEquals(user.getNice_name(), text(settings, R.id.user_setting_name));
        tap(settings.findViewById(R.id.icon_name_edit));
        ((EditText) settings.findViewById(R.id.etName)).setText(" 省钱小能手 ");
        // Confirms the edit through the view labelled 完成, found anywhere in the window.
        Taps.tap(settings.getWindow().getDecorView(), "完成");
        Backend.settle(1500);
        // The spaces around " 省钱小能手 " are trimmed both on screen and in the stored user.
        assertEquals("省钱小能手", text(settings, R.id.user_setting_name));
        assertEquals("省钱小能手", SharedPrefs.getInstance().getObject("user_info", ResponseLogin.class).getNice_name());
    }

    @Test
    public void blankNicknameIsRefusedAndNotSent() {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.icon_name_edit));
        ((EditText) settings.findViewById(R.id.etName)).setText("   ");
        Taps.tap(settings.getWindow().getDecorView(), "完成");
        Backend.settle(500);
        // Input that is only spaces counts as empty, so the toast appears and the shown name stays
        // the registered one.
        assertEquals("啥都没填呢。", ShadowToast.getTextOfLatestToast());
        assertEquals(user.getNice_name(), text(settings, R.id.user_setting_name));
    }

    @Test
    public void avatarPickedFromAlbumIsUploadedAndShown() throws Exception {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.user_setting_change_photo));
        Taps.tap(settings.getWindow().getDecorView(), "从相册中选择");
        // The user allows storage access when asked.
        String[] asked = shadowOf(settings).getLastRequestedPermission().requestedPermissions;
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // permission asked for is reported as granted.
        int[] granted = new int[asked.length];
        // The grant at application level makes later permission checks pass as well as the
        // callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Hands the permission answer to the screen with the same request code it asked with.
        settings.onRequestPermissionsResult(shadowOf(settings).getLastRequestedPermission().requestCode, asked, granted);
        // Once granted, the screen starts a picker for a result.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery hands back a picture the user chose.
        File picture = new File(settings.getCacheDir(), "chosen.png");
        // Writes a real 1200x900 PNG, so decoding and uploading work on actual image bytes.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1200, 900, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        // Answers the picker's own intent with the file's Uri, so the result matches the request
        // that started it.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Backend.settle(1500);
        String icon = SharedPrefs.getInstance().getObject("user_info", ResponseLogin.class).getIcon();
        // The new icon address contains the user id followed by an underscore, and the assertion
        // message prints the actual address if it does not.
        assertTrue(icon, icon.contains("/avatar/" + user.getId() + "_"));
    }

    @Test
    public void genderIsSentAndMainScreenRestarts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        Backend.settle(1500);
        SettingActivity settings = openSettings(main);
        // The label follows the gender of 2 set in @Before.
        assertEquals("女", text(settings, R.id.tv_gender));
        tap(settings.findViewById(R.id.rl_gender));
        // The man option lives in the dialog and is found through the settings window's decor
        // view.
        tap(settings.getWindow().getDecorView().findViewById(R.id.img_select_sex_man));
        Backend.settle(1500);
        // Choosing man sets the static gender to 1 and the stored sex to "1".
        assertEquals(1, AppConstants.gender);
        assertEquals("1", SharedPrefs.getInstance().getObject("user_info", ResponseLogin.class).getSex());
        // After the change both settings and main finish, and main starts a new MainActivity.
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skippingTheGenderDialogChangesNothing() {
        // Starting from gender 1 means an unchanged value shows that skipping changed nothing.
        AppConstants.gender = 1;
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.rl_gender));
        tap(settings.getWindow().getDecorView().findViewById(R.id.dialog_select_sex_pass));
        Backend.settle(500);
        assertEquals(1, AppConstants.gender);
        assertFalse(settings.isFinishing());
        // The dialog's skip view is gone from the window, so the dialog closed.
        assertNull(settings.getWindow().getDecorView().findViewById(R.id.dialog_select_sex_pass));
    }

    @Test
    public void taobaoAuthorisationIsBoundThenRevoked() {
        // Signing out of Taobao first makes the label begin as unauthorised.
        AlibcLogin.getInstance().logout(null);
        Backend.settle(100);
        SettingActivity settings = openSettings();
        assertEquals("未授权", text(settings, R.id.user_setting_taobao_bind));
        tap(settings.findViewById(R.id.layout_user_setting_taobao_bind));
        Backend.settle(1500);
        assertEquals("已授权", text(settings, R.id.user_setting_taobao_bind));
        assertEquals("淘宝账号绑定成功", ShadowToast.getTextOfLatestToast());
        // Binding copies the Alibc session's user id into AppConstants.userId, and revoking it
        // below resets the field to empty.
        assertEquals(AlibcLogin.getInstance().getSession().userid, AppConstants.userId);

        tap(settings.findViewById(R.id.layout_user_setting_taobao_bind));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否解除淘宝授权", shadowOf(confirm).getMessage());
        // Pressing the positive button of the confirmation dialog revokes the authorisation.
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.settle(300);
        assertEquals("未授权", text(settings, R.id.user_setting_taobao_bind));
        assertEquals("", AppConstants.userId);
    }

    @Test
    public void faqOpensItsPage() {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.layout_user_setting_problem));
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(IntegralActivity.class.getName(), page.getComponent().getClassName());
        // The FAQ page receives its address through the url extra.
        assertEquals(AppConstants.faqUrl, page.getStringExtra("url"));
    }

    @Test
    public void logOutClearsTheLogin() {
        SettingActivity settings = openSettings();
        tap(settings.findViewById(R.id.user_setting_logout));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出登录", shadowOf(confirm).getMessage());
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.settle(100);
        // Logging out clears both the login flag and the stored user_info.
        assertFalse(SharedPrefs.getInstance().getBoolean("is_login", false));
        assertNull(SharedPrefs.getInstance().getObject("user_info", ResponseLogin.class));
        assertTrue(settings.isFinishing());
    }

    /**
     * Reads the TextView with this id straight from the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
