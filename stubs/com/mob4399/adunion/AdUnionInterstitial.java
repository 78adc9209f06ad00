package com.mob4399.adunion;

import android.app.Activity;
import android.app.Dialog;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

/**
 * Stand-in for the 4399 AdUnion SDK's interstitial (see README and AdUnionSDK). It loads when
 * created.
 */
public class AdUnionInterstitial {
    private final Activity activity;
    private final OnAuInterstitialAdListener listener;
    private Dialog dialog;

    public AdUnionInterstitial(Activity activity, String unitId, OnAuInterstitialAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        AdUnionSDK.load(unitId, listener::onInterstitialLoadFailed, listener::onInterstitialLoaded);
    }

    public void show() {
        dialog = AdUnionSDK.showDialog(activity, listener::onInterstitialClicked, d -> listener.onInterstitialClosed());
    }

    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
