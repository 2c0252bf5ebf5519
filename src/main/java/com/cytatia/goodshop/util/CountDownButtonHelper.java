package com.cytatia.goodshop.util;

import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Runs a countdown on a code button: while it runs the button is disabled and shows the seconds
 * left ("59s"); at the end it is enabled again with the given text and its former colour.
 */
public class CountDownButtonHelper {

    private final TextView button;
    private final String defaultString;
    private final CountDownTimer countDownTimer;
    /** The text colours before the countdown (callers grey the button while it runs). */
    private ColorStateList normalColors;

    /**
     * @param button        the view that starts the countdown
     * @param defaultString the text shown when the countdown ends
     * @param max           seconds to count down
     * @param interval      seconds between updates
     */
    public CountDownButtonHelper(final TextView button, final String defaultString, int max, int interval) {
        this.button = button;
        this.defaultString = defaultString;
        countDownTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
                if (normalColors != null) {
                    button.setTextColor(normalColors);
                }
            }
        };
    }

    public void start() {
        if (button.isEnabled()) {
            normalColors = button.getTextColors();
        }
        button.setEnabled(false);
        countDownTimer.start();
    }
}
