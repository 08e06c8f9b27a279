package com.solberia.qushengqian.ui.activity;

/**
 * Runs SplashActivity.openMainActivity, for posting or delaying the move to the main screen.
 */
public final class SplashActivityRunnable implements Runnable {
    private final SplashActivity activity;

    private SplashActivityRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openMainActivity();
    }

    public static Runnable create(SplashActivity activity) {
        return new SplashActivityRunnable(activity);
    }
}
