package com.mob4399.adunion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.model.NativeAdSize;

/**
 * Stand-in for the 4399 AdUnion SDK's native ad (see README and AdUnionSDK). It loads when
 * created; destroying it takes the ad out of its container and closes it.
 */
public class AdUnionNative {
    private View view;
    private final AuNativeAdListener listener;

    public AdUnionNative(Activity activity, String unitId, NativeAdSize size, AuNativeAdListener listener) {
        this.listener = listener;
        AdUnionSDK.load(unitId, listener::onNativeAdError, () -> {
            view = AdUnionSDK.placeholder(activity, listener::onNativeAdClicked);
            view.setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
            listener.onNativeAdLoaded(view);
            listener.onNativeAdExposure();
        });
    }

    public void onAdDestroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            listener.onNativeAdClosed();
        }
    }
}
