package com.mob4399.adunion.listener;

/**
 * Stand-in for the 4399 AdUnion SDK's listener of the same name (see README).
 */
public interface OnAuInitListener {
    void onSucceed();

    void onFailed(String msg);
}
