package com.mob4399.adunion.listener;

/**
 * Stand-in for the 4399 AdUnion SDK's listener of the same name (see README).
 */
public interface OnAuVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String msg);

    void onVideoAdComplete();

    void onVideoAdClicked();

    void onVideoAdClosed();
}
