/*
 * Runs one cold start of the app under Robolectric on a 360x640dp xhdpi screen. It starts
 * BackendServer and points the app at it, then builds SplashActivity from a launcher intent. It
 * advances the main looper so the splash hands over, and builds MainActivity from the intent the
 * splash recorded. Once network answers have settled, it prints the visible texts and draws the
 * decor view into a PNG.
 */
package com.solberia.qushengqian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solberia.qushengqian.ui.activity.MainActivity;
import com.solberia.qushengqian.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays Android's part as the launcher would, under Robolectric. Starts the backend
 * stand-in, launches SplashActivity, lets its hand-over run, follows it to MainActivity, prints
 * the screen's texts and writes target/screen-main.png. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        System.out.println("backend stand-in at " + Backend.start().baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash's hand-over runs on the main looper, and idling 1500 ms of looper time lets
        // it record a next activity. If nothing was started, next is null and the following line
        // throws.
        shadowOf(getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("SplashActivity started " + next.getComponent().getClassName());
        // Robolectric only records startActivity, so the recorded intent is replayed by hand into
        // a new MainActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the looper repeatedly for 3 s of wall time, so answers that OkHttp threads post
        // back to the main thread are applied before the texts are read.
        Backend.settle(3000);
        System.out.println("Screen: " + main.getClass().getSimpleName());
        for (String text : Backend.texts(main)) {
            System.out.println("  " + text);
        }
        View root = main.getWindow().getDecorView();
        // The configured qualifiers give the decor view a real size. A zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the PNG lands in the target folder under the working directory,
        // and that folder must already exist for the stream to open.
        File png = new File("target/screen-main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png.getPath());
    }
}
