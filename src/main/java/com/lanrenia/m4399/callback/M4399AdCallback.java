package com.lanrenia.m4399.callback;

/**
 * Events M4399API forwards from every AdUnion ad format alike.
 */
public interface M4399AdCallback {
    void onAdClicked();

    void onAdClosed();

    void onAdFailed(String msg);

    void onAdLoaded();

    void onAdShow();

    /** A reward video played to its end; the other formats never call this. */
    default void onAdCompleted() {
    }
}
