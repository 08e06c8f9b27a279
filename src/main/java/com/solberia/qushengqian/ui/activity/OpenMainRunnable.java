/*
 * Packages a call to SplashActivity.openMainActivity as a Runnable, so the call can be handed to
 * anything that accepts a Runnable and run when that caller chooses.
 */
package com.solberia.qushengqian.ui.activity;

public final class OpenMainRunnable implements Runnable {
    private final SplashActivity activity;

    private OpenMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openMainActivity();
    }

    public static Runnable create(SplashActivity activity) {
        return new OpenMainRunnable(activity);
    }
}
