/*
 * Countdown that calls the download viewer's hideOverlays when the given time runs out, ignoring
 * every tick.
 */
package com.alvinex.animallover;

import android.os.CountDownTimer;

class AutoAdvanceTimer extends CountDownTimer {
    final DownloadImageActivity activity;

    AutoAdvanceTimer(DownloadImageActivity activity, long millis, long interval) {
        super(millis, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        this.activity.hideOverlays();
    }
}
