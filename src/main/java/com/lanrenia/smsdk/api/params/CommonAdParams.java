package com.lanrenia.smsdk.api.params;

import android.view.ViewGroup;

/**
 * Parameters of one ad request: the 4399 unit ids per ad type, and where flow and banner ads go.
 */
public class CommonAdParams {
    public String m4399_interstitialAdCodeId;
    public String m4399_rewardAdCodeId;
    public String m4399_flowAdCodeId;
    public String m4399_bannerCodeId;
    /**
     * Width of the flow ad in pixels; zero or less means match parent.
     */
    public int flowAdWPx;
    public ViewGroup flowAdContainer;
    public ViewGroup bannerContainer;
}
