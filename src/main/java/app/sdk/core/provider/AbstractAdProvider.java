/*
 * Sets the contract that each ad network provider fulfils: six abstract load methods, one per ad
 * type, plus init, lifecycle and prepare hooks. Each load method except loadChuangquAd takes the
 * activity, a CommonAdParams with unit ids and containers, and an AdCallback that receives the
 * outcome. SMGameAPI holds one M4399AdProvider behind this type and forwards the game's calls to
 * it. Callers run initSdk before loading, as the example and tests do.
 */
package app.sdk.core.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;

/**
 * Base of the ad providers. The lifecycle and prepare methods do nothing unless a provider
 * overrides them; each provider loads every ad type itself.
 */
public abstract class AbstractAdProvider {

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void destroyAd(Activity activity) {
    }

    public void initSdk(Application application, SMGParams smgParams) {
    }

    public abstract void loadFullScreenVideoAd(Activity activity, CommonAdParams adParams, AdCallback adCallback);

    public abstract void loadInterstitialAd2(Activity activity, CommonAdParams adParams, AdCallback commonAdCallback);

    public abstract void loadRewardAd(Activity activity, CommonAdParams adParams, AdCallback commonAdCallback);

    /**
     * Unlike the other loads, this one takes a Context and raw values instead of CommonAdParams,
     * and it has no AdCallback, so it reports no events.
     */
    public abstract void loadChuangquAd(Context context, int position, String adLocationId, String adPlatformName, int imageTextAdContainerHeightDP, String imageTextAdRequestId);

    public abstract void loadFlowAd(Activity activity, CommonAdParams adParams, AdCallback commonAdCallback);

    public abstract void loadBannerAd2(Activity activity, CommonAdParams adParams, AdCallback commonAdCallback);

    public void prepareFlowAd(Activity activity) {
    }

    public void prepareFullScreenVideoAd(Activity activity) {
    }

    public void prepareInterstitialAd(Activity activity) {
    }

    public void prepareRewardAd(Activity activity) {
    }
}
