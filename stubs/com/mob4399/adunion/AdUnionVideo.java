package com.mob4399.adunion;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

/**
 * Stand-in for the 4399 AdUnion SDK's reward video (see README and AdUnionSDK). It loads when
 * created; once shown it plays for PLAY_MILLIS, then completes. Closing it before then skips it.
 */
public class AdUnionVideo {
    public static final long PLAY_MILLIS = 15000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final OnAuVideoAdListener listener;
    private boolean loaded;
    private Dialog dialog;

    public AdUnionVideo(Activity activity, String unitId, OnAuVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        AdUnionSDK.load(unitId, listener::onVideoAdFailed, () -> {
            loaded = true;
            listener.onVideoAdLoaded();
        });
    }

    public boolean isReady() {
        return loaded && dialog == null;
    }

    public void show() {
        final Runnable played = listener::onVideoAdComplete;
        dialog = AdUnionSDK.showDialog(activity, listener::onVideoAdClicked, d -> {
            handler.removeCallbacks(played);
            listener.onVideoAdClosed();
        });
        listener.onVideoAdShow();
        handler.postDelayed(played, PLAY_MILLIS);
    }

    public void release() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
