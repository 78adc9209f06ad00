/*
 * Wraps an ad-union SDK behind one process-wide object. init starts the SDK. Each load method
 * builds an SDK ad for an activity and unit id, then turns that SDK's listener events into calls
 * on one M4399AdCallback. The latest ad of each kind is kept in a field, so the show methods and
 * onDestroy act on whatever the matching load call stored last. Banner and native ads put their
 * view into a caller-supplied ViewGroup, while interstitial and video ads need a separate show
 * call.
 */
package com.lanrenia.m4399;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionNative;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;
import com.mob4399.adunion.model.NativeAdSize;
import com.lanrenia.m4399.callback.InitCallback;
import com.lanrenia.m4399.callback.M4399AdCallback;

public class M4399API {
    /**
     * volatile lets the double-checked locking in getInstance work: a thread that reads a non-null
     * value also sees a fully constructed object.
     */
    private static volatile M4399API INSTANCE;
    private static final String TAG = "M4399API";
    /**
     * Each of these fields holds only the most recent ad of its kind; a new load call replaces it.
     */
    private AdUnionBanner mAdUnionBanner;
    private AdUnionInterstitial mAdUnionInterstitial;
    private AdUnionNative mAdUnionNative;
    private AdUnionVideo mAdUnionVideo;

    public static M4399API getInstance() {
        // The outer check skips locking once the instance exists, and the inner check, under the
        // lock, stops two threads that both saw null from creating two instances.
        if (INSTANCE == null) {
            synchronized (M4399API.class) {
                if (INSTANCE == null) {
                    INSTANCE = new M4399API();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * initCallback is invoked without a null check, so callers must pass one.
     */
    public void init(Context context, String appId, final InitCallback initCallback) {
        AdUnionSDK.init(context, appId, new OnAuInitListener() {
            public void onSucceed() {
                Log.i(TAG, "onSucceed: ");
                initCallback.success();
            }

            public void onFailed(String msg) {
                // Wrapping msg in a Throwable makes the log entry carry a stack trace as well as
                // the message.
                Log.e(TAG, "onFailed: ", new Throwable(msg));
                initCallback.failed(msg);
            }
        });
    }

    public void loadBannerAd(Activity activity, String unitId, final ViewGroup viewGroup, final M4399AdCallback m4399AdCallback) {
        // Unlike the interstitial and video loaders, this one starts loading at once through
        // loadAd below.
        this.mAdUnionBanner = new AdUnionBanner(activity, unitId, new OnAuBannerAdListener() {
            public void onBannerLoaded(View view) {
                Log.i(TAG, "onBannerLoaded: " + view.toString());
                // onAdLoaded fires before the view is attached and onAdShow after it, so the
                // callback sees load, then show.
                m4399AdCallback.onAdLoaded();
                // A View may have only one parent; adding one still attached elsewhere throws
                // IllegalStateException, so it is detached first.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                viewGroup.addView(view);
                m4399AdCallback.onAdShow();
            }

            public void onBannerFailed(String msg) {
                Log.i(TAG, "onBannerFailed: " + msg);
                m4399AdCallback.onAdFailed(msg);
            }

            public void onBannerClicked() {
                m4399AdCallback.onAdClicked();
            }

            public void onBannerClosed() {
                m4399AdCallback.onAdClosed();
            }
        });
        this.mAdUnionBanner.loadAd();
    }

    public void loadInterstitialAd(Activity activity, String unitId, final M4399AdCallback m4399AdCallback) {
        // Only builds the ad and its listener; displaying it is left to showInterstitialAd.
        this.mAdUnionInterstitial = new AdUnionInterstitial(activity, unitId, new OnAuInterstitialAdListener() {
            public void onInterstitialLoaded() {
                m4399AdCallback.onAdLoaded();
            }

            public void onInterstitialLoadFailed(String msg) {
                Log.e(TAG, "onInterstitialLoadFailed: ", new Throwable(msg));
                m4399AdCallback.onAdFailed(msg);
            }

            public void onInterstitialClicked() {
                m4399AdCallback.onAdClicked();
            }

            public void onInterstitialClosed() {
                m4399AdCallback.onAdClosed();
            }
        });
    }

    public void showInterstitialAd() {
        // Acts on the instance stored by the latest loadInterstitialAd, so that call must come
        // first.
        this.mAdUnionInterstitial.show();
    }

    /**
     * This only creates the video ad, and showVideoAd must follow it.
     */
    public void loadVideoAd(Activity activity, String unitId, final M4399AdCallback m4399AdCallback) {
        this.mAdUnionVideo = new AdUnionVideo(activity, unitId, new OnAuVideoAdListener() {
            public void onVideoAdLoaded() {
                m4399AdCallback.onAdLoaded();
            }

            public void onVideoAdShow() {
                m4399AdCallback.onAdShow();
            }

            public void onVideoAdFailed(String msg) {
                Log.e(TAG, "onVideoAdFailed: ", new Throwable(msg));
                m4399AdCallback.onAdFailed(msg);
            }

            public void onVideoAdComplete() {
                m4399AdCallback.onAdCompleted();
            }

            public void onVideoAdClicked() {
                m4399AdCallback.onAdClicked();
            }

            public void onVideoAdClosed() {
                m4399AdCallback.onAdClosed();
            }
        });
    }

    public void showVideoAd() {
        // If the video is not ready, nothing is shown and no callback fires, so the caller gets no
        // signal and must try again later.
        if (this.mAdUnionVideo.isReady()) {
            this.mAdUnionVideo.show();
        }
    }

    /**
     * widthPx is the width; zero or negative becomes MATCH_PARENT, and the height is always
     * WRAP_CONTENT. For example, 0 gives NativeAdSize(-1, -2) and 300 gives (300, -2).
     */
    public void loadShowNativeAd(Activity activity, String unitId, int widthPx, final ViewGroup viewGroup, final M4399AdCallback m4399AdCallback) {
        if (widthPx <= 0) {
            widthPx = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Unlike the banner, attaching the view does not report onAdShow here; that comes from the
        // SDK's exposure event below.
        this.mAdUnionNative = new AdUnionNative(activity, unitId, new NativeAdSize(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT), new AuNativeAdListener() {
            public void onNativeAdLoaded(View view) {
                Log.i(TAG, "onNativeAdLoaded: " + view.toString());
                m4399AdCallback.onAdLoaded();
                if (view != null) {
                    // Clearing first leaves the new ad as the container's only child across
                    // repeated loads.
                    if (viewGroup.getChildCount() > 0) {
                        viewGroup.removeAllViews();
                    }
                    viewGroup.addView(view);
                }
            }

            public void onNativeAdError(String msg) {
                Log.e(TAG, "onNativeAdError: ", new Throwable(msg));
                m4399AdCallback.onAdFailed(msg);
            }

            public void onNativeAdExposure() {
                m4399AdCallback.onAdShow();
            }

            public void onNativeAdClicked() {
                m4399AdCallback.onAdClicked();
            }

            public void onNativeAdClosed() {
                m4399AdCallback.onAdClosed();
            }
        });
    }

    public void onDestroy() {
        // Releases the native, video and interstitial ads from the latest load calls, in that
        // order; the banner field is not released here.
        this.mAdUnionNative.onAdDestroy();
        this.mAdUnionVideo.release();
        this.mAdUnionInterstitial.onDestroy();
    }
}
