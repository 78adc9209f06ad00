package com.lanrenia.smsdk.api.callback;

/**
 * Ad events reported by the providers. unitId names the ad network, e.g. "4399"; the second
 * argument is the ad-type label or a message.
 */
public interface AdCallback {
    void onAdShowFailed(String unitId, String msg);

    void onError(String unitId, String sendPoint, String code, String msg);

    void onAdLoadSuccess(String unitId, String msg);

    void onAdShow(String unitId, String msg);

    void onAdClose(String unitId, String msg);

    void onAdClicked(String unitId, String msg);

    void onAdCompleted(String unitId, String msg);

    void onAdSkippedVideo(String unitId, String msg);
}
