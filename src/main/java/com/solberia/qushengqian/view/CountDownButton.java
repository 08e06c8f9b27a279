/*
 * Disables itself on startCountDown and shows the seconds left, updating each second for sixty
 * seconds. It then restores its earlier text and enables itself again. The timer field doubles as
 * the running flag, so a second start during a count is ignored. Detaching from the window cancels
 * the timer, so it stops touching a detached view.
 */
package com.solberia.qushengqian.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button that, once started, shows the seconds left and stays disabled until they run out.
 */
public class CountDownButton extends Button {
    private static final long TOTAL_MILLIS = 60000;
    private CharSequence normalText;
    private CountDownTimer timer;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        if (timer != null) {
            return;
        }
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59,400 ms left shows 60s, not 59s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(normalText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
