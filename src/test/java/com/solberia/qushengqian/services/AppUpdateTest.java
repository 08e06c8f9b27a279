/*
 * Exercises the update flow end to end against BackendServer. The first test publishes a newer
 * release, launches the app and accepts the offer dialog. It then finds the DownloadService intent
 * among the started services, runs its work synchronously, and compares the saved APK with the
 * server's bytes before checking the install intent and the process kill. The second test feeds
 * DownloadService a failing URL and counts the attempts; the third checks that the settings screen
 * reports the version as current. The server is shared across tests, so the test that changes the
 * release restores it in finally.
 */
package com.solberia.qushengqian.services;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.solberia.qushengqian.Backend;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.Steps;
import com.solberia.qushengqian.ui.activity.user.SettingActivity;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.VersionChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check on start and from settings, and the APK download it leads to. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Test
    public void newerVersionOnStartIsDownloadedAndHandedToTheInstaller() throws Exception {
        BackendServer server = Backend.start();
        // The release is saved so finally can put the shared server back; the settings test
        // expects latestRelease to equal the app's VERSION_CODE.
        Object[] current = server.latestRelease();
        server.release(201, "2.0.1", "新增省钱攻略");
        try {
            // Marks the gender pick as done before launching, as the Steps helpers do.
            SharedPrefs.getInstance().putBoolean("ISFRISTSELECTGENDER", false);
            Steps.launch();
            // dialogShowing scans every dialog Robolectric recorded and fails if no showing one
            // has this text.
            Dialog offer = dialogShowing("发现新版本 2.0.1");
            assertTrue(Backend.texts(offer.getWindow().getDecorView()).contains("新增省钱攻略"));
            Steps.tap(((android.support.v7.app.AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE));
            Application app = RuntimeEnvironment.getApplication();
            // The app may start other services on launch, and this loop skips them until
            // DownloadService. If DownloadService never started, getNextStartedService returns
            // null and the loop throws.
            Intent download = shadowOf(app).getNextStartedService();
            while (!DownloadService.class.getName().equals(download.getComponent().getClassName())) {
                download = shadowOf(app).getNextStartedService();
            }
            String url = download.getStringExtra("url");
            assertTrue(url, url.endsWith("/download/app-2.0.1.apk"));

            // Android runs the IntentService's work on its worker thread.
            Robolectric.buildIntentService(DownloadService.class, download).create().get().onHandleIntent(download);
            // The install intent is ACTION_VIEW with the APK mime type, and its data path points
            // to the file the service saved.
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // Fetches the same URL again with a plain client, so the saved file can be compared
            // byte for byte with what the server serves.
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertArrayEquals(r.body().bytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
            }
            // After handing the file to the installer, the service kills its own process;
            // ShadowProcess records this instead of doing it.
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            // Runs even when an assertion fails, so later tests see the original release.
            server.release((Integer) current[0], (String) current[1], (String) current[2]);
        }
    }

    @Test
    public void aDownloadThatKeepsFailingGivesUpAfterItsRetries() {
        BackendServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent download = new Intent(app, DownloadService.class).putExtra("url", server.baseUrl() + "/download/gone.zip");
        Robolectric.buildIntentService(DownloadService.class, download).create().get().onHandleIntent(download);
        // The server saw four requests for the missing file, so the service tried again after the
        // first failure and then stopped; no install activity follows.
        assertEquals(4, server.received("/download/gone.zip").size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sameVersionFromSettingsSaysItIsCurrent() {
        // Turns ButterKnife's click flag back on in case an earlier test left it off, so the row
        // click below is not dropped.
        Steps.rearm();
        BackendServer server = Backend.start();
        // Precondition: the server's current release code equals the app's own, so the check finds
        // nothing newer.
        assertEquals(VersionChecker.VERSION_CODE, server.latestRelease()[0]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        Steps.tap(settings.findViewById(R.id.rl_check_version));
        // The check goes over the network, and settling lets its answer reach the main thread and
        // show the toast.
        Backend.settle(1500);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // No dialog is expected when the versions match.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Only dialogs still showing count, because dismissed ones stay in Robolectric's shown list.
     */
    private static Dialog dialogShowing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Backend.texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

}
