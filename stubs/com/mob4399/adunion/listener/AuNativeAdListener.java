package com.mob4399.adunion.listener;

import android.view.View;

/**
 * Stand-in for the 4399 AdUnion SDK's listener of the same name (see README).
 */
public interface AuNativeAdListener {
    void onNativeAdLoaded(View view);

    void onNativeAdError(String msg);

    void onNativeAdExposure();

    void onNativeAdClicked();

    void onNativeAdClosed();
}
