/*
 * Counts down for the given time and then sets the JA instance's canShowAd flag to true.
 */
package com.alvinex.animallover;

import android.os.CountDownTimer;

class AdDelayTimer extends CountDownTimer {
    final JA app;

    AdDelayTimer(JA app, long millis, long interval) {
        super(millis, interval);
        this.app = app;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        // Only onFinish sets the flag, so it cannot turn true before the full countdown runs; the
        // ticks are ignored.
        this.app.canShowAd = true;
    }
}
