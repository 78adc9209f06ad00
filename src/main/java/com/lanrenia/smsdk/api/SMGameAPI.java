package com.lanrenia.smsdk.api;

import android.app.Activity;

import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;

import app.ad.m4399.M4399AdProvider;
import app.sdk.core.provider.AbstractAdProvider;

/**
 * The library's entry. It hands the game's ad calls to the ad provider.
 */
public class SMGameAPI {
    private static volatile SMGameAPI INSTANCE;
    private final AbstractAdProvider adProvider = new M4399AdProvider();

    /**
     * Double-checked locking, as in M4399API.
     */
    public static SMGameAPI getInstance() {
        if (INSTANCE == null) {
            synchronized (SMGameAPI.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SMGameAPI();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Loads and shows an information-flow ad in adParams.flowAdContainer.
     */
    public void showInformationFlowAd(Activity activity, CommonAdParams adParams, AdCallback adCallback) {
        adProvider.loadFlowAd(activity, adParams, adCallback);
    }
}
