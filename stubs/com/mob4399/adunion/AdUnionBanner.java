package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

/**
 * Stand-in for the 4399 AdUnion SDK's banner (see README and AdUnionSDK).
 */
public class AdUnionBanner {
    private final Activity activity;
    private final String unitId;
    private final OnAuBannerAdListener listener;

    public AdUnionBanner(Activity activity, String unitId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.unitId = unitId;
        this.listener = listener;
    }

    public void loadAd() {
        AdUnionSDK.load(unitId, listener::onBannerFailed,
                () -> listener.onBannerLoaded(AdUnionSDK.placeholder(activity, listener::onBannerClicked)));
    }
}
