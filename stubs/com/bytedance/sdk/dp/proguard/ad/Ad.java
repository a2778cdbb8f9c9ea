// Stand-in for the drama SDK's loaded ad: its view, extras and video duration, and the listeners
// that its player and dislike dialog call (in a test, the test calls them).
package com.bytedance.sdk.dp.proguard.ad;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public class Ad {
    public interface VideoListener {
        void onVideoLoad(int width, int height);

        void onProgress(long currentPosition, long duration);

        void onVideoContinue();

        void onVideoPause(long currentPosition, long duration);

        void onVideoRetry();

        void onVideoStart();

        void onVideoComplete(long duration);

        void onVideoReady();
    }

    public interface DislikeListener {
        void onCancel();

        void onSelected(int value, String typeName);

        void onShow();

        void onRefuse();
    }

    private final View adView;
    private final Map<String, Object> extras;
    private final long videoDuration;
    private VideoListener videoListener;
    private Activity dislikeActivity;
    private DislikeListener dislikeListener;

    public Ad(View adView, Map<String, Object> extras, long videoDuration) {
        this.adView = adView;
        this.extras = extras;
        this.videoDuration = videoDuration;
    }

    public View getAdView() {
        return adView;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public VideoListener getVideoListener() {
        return videoListener;
    }

    /** The dislike dialog shows over this activity and reports to the listener. */
    public void setDislikeListener(Activity activity, DislikeListener listener) {
        dislikeActivity = activity;
        dislikeListener = listener;
    }

    public Activity getDislikeActivity() {
        return dislikeActivity;
    }

    public DislikeListener getDislikeListener() {
        return dislikeListener;
    }
}
