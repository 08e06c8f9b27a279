package com.solberia.qushengqian.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberia.qushengqian.Backend;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;

/** Plays the user's finger for the tests: finds what is shown by its text, taps it, lets the frames run. */
public final class Taps {
    private Taps() {
    }

    /** The TextView on screen under root that reads text (leading full-width spaces aside). */
    public static TextView shown(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("nothing shown reads \"" + text + "\"", found);
        return found;
    }

    private static TextView find(View view, String text) {
        // A hidden view or one wholly off screen is skipped with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().replace('\u3000', ' ').trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first: the first match in child order wins.
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text as a finger would: the nearest clickable view holding it takes the click; the app then answers. */
    public static void tap(View root, String text) {
        View view = shown(root, text);
        // If no ancestor is clickable, the topmost view reached is clicked anyway.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Backend.settle(300);
    }

    /** Whether a TextView on screen under root reads text. */
    public static boolean isShown(View root, String text) {
        return find(root, text) != null;
    }

    /** Lets the screen draw its frames for a while, so scrolls and page changes come to rest. */
    public static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which an unlaid-out window has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // Twelve steps of 50 ms give 600 ms of main-looper time, with a draw after each.
        for (int i = 0; i < 12; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            root.draw(new Canvas(bitmap));
        }
    }
}
