package com.mob4399.adunion;

import android.app.Activity;
import android.app.Dialog;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

/**
 * Stand-in for the 4399 AdUnion SDK's reward video (see README and AdUnionSDK). It loads when
 * created; closing the shown ad completes it.
 */
public class AdUnionVideo {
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
        dialog = AdUnionSDK.showDialog(activity, listener::onVideoAdClicked, d -> {
            listener.onVideoAdComplete();
            listener.onVideoAdClosed();
        });
        listener.onVideoAdShow();
    }

    public void release() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
