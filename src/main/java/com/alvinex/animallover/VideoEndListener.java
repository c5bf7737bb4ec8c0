/*
 * Video lifecycle callback whose onVideoEnd is empty, so the end of a video triggers nothing.
 */
package com.alvinex.animallover;

import com.google.android.gms.ads.VideoController;

class VideoEndListener extends VideoController.VideoLifecycleCallbacks {

    VideoEndListener(JA app) {

    }

    @Override
    public void onVideoEnd() {


    }
}
