package com.mob4399.adunion.listener;

import android.view.View;

/**
 * Stand-in for the 4399 AdUnion SDK's listener of the same name (see README).
 */
public interface OnAuBannerAdListener {
    void onBannerLoaded(View view);

    void onBannerFailed(String msg);

    void onBannerClicked();

    void onBannerClosed();
}
