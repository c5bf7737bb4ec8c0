/*
 * Handler callback for the main activity that makes delayedView visible when a message with code
 * 123 arrives.
 */
package com.alvinex.animallover;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ShowViewHandler implements Handler.Callback {
    final MainActivity activity;

    ShowViewHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {

        if (message.what == 123) {
            this.activity.delayedView.setVisibility(View.VISIBLE);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
