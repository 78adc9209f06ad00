package app.sdk.core.chuangqu;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the chuangqu image-text ad service (see README): it shows no ad and logs each
 * request with every value it was given.
 */
public class ChuangquAdManager {
    private static final ChuangquAdManager INSTANCE = new ChuangquAdManager();

    public static ChuangquAdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(int position, String adLocationId, String requestId, Context context, String adPlatformName, int heightDP, String platform) {
        Log.i("ChuangquAdManager", "loadAd position=" + position + " adLocationId=" + adLocationId + " requestId=" + requestId
                + " context=" + context + " adPlatformName=" + adPlatformName + " heightDP=" + heightDP + " platform=" + platform);
    }
}
