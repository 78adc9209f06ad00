package app.ad.m4399;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lanrenia.m4399.M4399API;
import com.lanrenia.m4399.callback.InitCallback;
import com.lanrenia.m4399.callback.M4399AdCallback;
import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import app.sdk.core.chuangqu.ChuangquAdManager;
import app.sdk.core.provider.AbstractAdProvider;

/**
 * Routes the shared ad calls to the 4399 SDK. Each event is reported to AdCallback tagged "4399"
 * plus an ad-type label.
 */
public class M4399AdProvider extends AbstractAdProvider {

    private boolean interstitialPending;
    private boolean rewardPending;

    /**
     * Activity result.
     *
     * @param activity    The activity.
     * @param requestCode The request code.
     * @param resultCode  The result code.
     * @param data        The data.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Destroy ad.
     * @param activity    The activity.
     */
    @Override
    public void destroyAd(Activity activity) {
        super.destroyAd(activity);
    }

    /**
     * Init the ad SDK in the application.
     * @param application    The application.
     * @param smgParams    The smgParams.
     */
    @Override
    public void initSdk(Application application, SMGParams smgParams) {
        super.initSdk(application, smgParams);
        // Both init outcomes are ignored, so the load methods run without knowing whether init
        // succeeded.
        M4399API.getInstance().init(application, smgParams.commonAppInitParams.m4399AppId, new InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    /**
     * load full screen video ad.
     * @param activity    The activity.
     * @param adParams    The adParams.
     * @param adCallback    The adCallback.
     */
    @Override
    public void loadFullScreenVideoAd(final Activity activity, final CommonAdParams adParams, final AdCallback adCallback) {
        // Full-screen video is not offered here. The callback gets an error at once and nothing is
        // requested from the SDK.
        adCallback.onError("", "", "", "4399\u6682\u65e0\u5168\u5c4f\u89c6\u9891\u5e7f\u544a");
    }

    /**
     * load interstitialAd2
     * @param activity    The activity.
     * @param adParams   The AdParams.
     * @param commonAdCallback    The adCallback.
     */
    @Override
    public void loadInterstitialAd2(Activity activity, CommonAdParams adParams, final AdCallback commonAdCallback) {
        // Marks that the loaded ad should be shown right away. onAdLoaded shows it only while this
        // flag is set.
        interstitialPending = true;
        M4399API.getInstance().loadInterstitialAd(activity, adParams.m4399_interstitialAdCodeId, new M4399AdCallback() {
            @Override
            public void onAdLoaded() {
                commonAdCallback.onAdLoadSuccess("4399", "Interstitial");
                // The flag is cleared after the show, so further onAdLoaded calls find it false
                // and do not show again until the next load sets it.
                if (interstitialPending) {
                    M4399API.getInstance().showInterstitialAd();
                    interstitialPending = false;
                }
            }

            @Override
            public void onAdFailed(String msg) {
                // The SDK message fills both message arguments of onError.
                commonAdCallback.onError("4399", "Interstitial", msg, msg);
            }

            @Override
            public void onAdClicked() {
                commonAdCallback.onAdClicked("4399", "Interstitial");
            }

            @Override
            public void onAdShow() {
                commonAdCallback.onAdShow("4399", "Interstitial");
            }

            @Override
            public void onAdClosed() {
                commonAdCallback.onAdClose("4399", "Interstitial");
            }
        });

    }

    /**
     * load rewardAd
     * @param activity    The activity.
     * @param adParams   The adParams.
     * @param commonAdCallback    The adCallback.
     */
    @Override
    public void loadRewardAd(Activity activity, CommonAdParams adParams, final AdCallback commonAdCallback) {
        // This show-once flag is the same as the interstitial's but kept separately, so the two ad
        // types never clear each other's flag.
        rewardPending = true;
        M4399API.getInstance().loadVideoAd(activity, adParams.m4399_rewardAdCodeId, new M4399AdCallback() {
            @Override
            public void onAdLoaded() {
                commonAdCallback.onAdLoadSuccess("4399", "rewardAd");

                if (rewardPending) {
                    // The flag is cleared before showVideoAd, so a callback fired during the show
                    // cannot trigger a second show.
                    rewardPending = false;
                    M4399API.getInstance().showVideoAd();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                commonAdCallback.onError("4399", "rewardAd", msg, msg);
            }

            @Override
            public void onAdClicked() {
                commonAdCallback.onAdClicked("4399", "rewardAd");
            }

            @Override
            public void onAdShow() {
                commonAdCallback.onAdShow("4399", "rewardAd");
            }

            @Override
            public void onAdClosed() {
                commonAdCallback.onAdClose("4399", "rewardAd");
            }

            @Override
            public void onAdCompleted() {
                commonAdCallback.onAdCompleted("4399", "rewardAd");
            }
        });
    }

    /**
     * load chuangquAd
     * @param context    The Context.
     * @param position   The position.
     * @param adLocationId   The adLocationId.
     * @param adPlatformName   The adPlatformName.
     * @param imageTextAdContainerHeightDP   The imageTextAdContainerHeightDP.
     * @param imageTextAdRequestId   The imageTextAdRequestId.
     */
    @Override
    public void loadChuangquAd(Context context, int position, String adLocationId, String adPlatformName, int imageTextAdContainerHeightDP, String imageTextAdRequestId) {
        // The argument order differs from this method's own: position, location id, request id,
        // context, platform name, height, then the fixed "chuangqu" label.
        ChuangquAdManager.getInstance().loadAd(position, adLocationId, imageTextAdRequestId, context, adPlatformName, imageTextAdContainerHeightDP, "chuangqu");
    }

    /**
     * load FlowAd
     * @param activity    The Activity.
     * @param adParams   The adParams.
     * @param commonAdCallback   The commonAdCallback.
     */
    @Override
    public void loadFlowAd(Activity activity, CommonAdParams adParams, final AdCallback commonAdCallback) {
        // Loads and shows in one call, sized by flowAdWPx inside flowAdContainer. Nothing is kept
        // for a later show.
        M4399API.getInstance().loadShowNativeAd(activity, adParams.m4399_flowAdCodeId, adParams.flowAdWPx, adParams.flowAdContainer, new M4399AdCallback() {
            @Override
            public void onAdLoaded() {
                commonAdCallback.onAdLoadSuccess("4399", "flowAd");
            }

            @Override
            public void onAdFailed(String msg) {
                commonAdCallback.onError("4399", "flowAd", msg, msg);
            }

            @Override
            public void onAdClicked() {
                commonAdCallback.onAdClicked("4399", "flowAd");
            }

            @Override
            public void onAdShow() {
                commonAdCallback.onAdShow("4399", "flowAd");
            }

            @Override
            public void onAdClosed() {
                commonAdCallback.onAdClose("4399", "flowAd");

            }
        });
    }

    /**
     * load BannerAd2
     * @param activity    The Activity.
     * @param adParams   The adParams.
     * @param commonAdCallback   The commonAdCallback.
     */
    @Override
    public void loadBannerAd2(Activity activity, CommonAdParams adParams, final AdCallback commonAdCallback) {
        // The banner renders into the bannerContainer supplied by the caller.
        M4399API.getInstance().loadBannerAd(activity, adParams.m4399_bannerCodeId, adParams.bannerContainer, new M4399AdCallback() {
            @Override
            public void onAdLoaded() {
                commonAdCallback.onAdLoadSuccess("4399", "banner");
            }

            @Override
            public void onAdFailed(String msg) {
                commonAdCallback.onError("4399", "banner", msg, msg);
            }

            @Override
            public void onAdClicked() {
                commonAdCallback.onAdClicked("4399", "banner");
            }

            @Override
            public void onAdShow() {
                commonAdCallback.onAdShow("4399", "banner");
            }

            @Override
            public void onAdClosed() {
                commonAdCallback.onAdClose("4399", "banner");

            }
        });
    }

    /**
     * prepare flow ad
     * @param activity    The Activity.
     */
    @Override
    public void prepareFlowAd(Activity activity) {
        super.prepareFlowAd(activity);
    }

    /**
     * prepare full screen video ad
     * @param activity    The Activity.
     */
    @Override
    public void prepareFullScreenVideoAd(Activity activity) {
        super.prepareFullScreenVideoAd(activity);
    }

    /**
     * prepare interstitial ad
     * @param activity    The Activity.
     */
    @Override
    public void prepareInterstitialAd(Activity activity) {
        super.prepareInterstitialAd(activity);
    }

    /**
     * prepare Reward ad
     * @param activity    The Activity.
     */
    @Override
    public void prepareRewardAd(Activity activity) {
        super.prepareRewardAd(activity);
    }
}
