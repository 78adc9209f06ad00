/*
 * Checks M4399AdProvider by the events it reports. Each test loads an ad with the unit ids set in
 * setUp, then idles the main looper so that the posted outcome runs. It then compares the
 * RecordingAdCallback's event strings, the containers' children, the shown dialogs or the last log
 * line. JUnit builds a new instance for each test, so the provider, callback and params start
 * fresh every time, and setUp always initialises with the app id "4399-app".
 */
package app.ad.m4399;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanrenia.m4399.M4399API;
import com.lanrenia.smsdk.api.callback.RecordingAdCallback;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;
import com.mob4399.adunion.AdUnionVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class M4399AdProviderTest {
    private final M4399AdProvider provider = new M4399AdProvider();
    /**
     * false keeps the events off standard output; tests only read the list.
     */
    private final RecordingAdCallback callback = new RecordingAdCallback(false);
    private final CommonAdParams params = new CommonAdParams();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Init runs before every test, and the first test relies on its log line being the latest
        // one for M4399API.
        provider.initSdk(activity.getApplication(), smgParams("4399-app"));
        params.m4399_interstitialAdCodeId = "interstitial-unit";
        params.m4399_rewardAdCodeId = "reward-unit";
        params.m4399_flowAdCodeId = "flow-unit";
        params.m4399_bannerCodeId = "banner-unit";
        params.flowAdContainer = new FrameLayout(activity);
        params.bannerContainer = new FrameLayout(activity);
    }

    private static SMGParams smgParams(String appId) {
        SMGParams smgParams = new SMGParams();
        smgParams.commonAppInitParams.m4399AppId = appId;
        return smgParams;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowLog.LogItem lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // The latest entry for the tag; if the tag never logged, get(-1) throws
        // IndexOutOfBoundsException.
        return logs.get(logs.size() - 1);
    }

    /** Clicks the placeholder ad that a full-screen ad shows in its dialog, then closes it. */
    private static void clickAndClose(Dialog ad) {
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Dismissing fires the dialog's dismiss listener, which gives onAdClose; the idle then
        // runs anything it posted.
        ad.dismiss();
        idle();
    }

    @Test
    public void initSdkInitialisesTheSdkWithTheAppId() {
        // The init in setUp must have logged exactly "onSucceed: ".
        assertEquals("onSucceed: ", lastLog("M4399API").msg);
        // A second init with an empty app id must log at ERROR level.
        provider.initSdk(activity.getApplication(), smgParams(""));
        assertEquals(Log.ERROR, lastLog("M4399API").type);
    }

    @Test
    public void interstitialIsShownOnceAndReportsClickAndClose() {
        provider.loadInterstitialAd2(activity, params, callback);
        idle();
        // A single shown dialog proves one load shows the interstitial exactly once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        clickAndClose(ShadowDialog.getLatestDialog());
        assertEquals(asList("onAdLoadSuccess|4399|Interstitial", "onAdClicked|4399|Interstitial",
                "onAdClose|4399|Interstitial"), callback.events);
    }

    @Test
    public void rewardAdIsShownOnceAndCompletesOnlyWhenPlayedToTheEnd() {
        provider.loadRewardAd(activity, params, callback);
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The clock passes the whole play time before the click, so onAdCompleted comes before
        // onAdClicked and onAdClose.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdUnionVideo.PLAY_MILLIS));
        clickAndClose(ShadowDialog.getLatestDialog());
        assertEquals(asList("onAdLoadSuccess|4399|rewardAd", "onAdShow|4399|rewardAd", "onAdCompleted|4399|rewardAd",
                "onAdClicked|4399|rewardAd", "onAdClose|4399|rewardAd"), callback.events);

        callback.events.clear();
        provider.loadRewardAd(activity, params, callback);
        idle();
        // The second round dismisses before the play time passes; the later idleFor checks that no
        // onAdCompleted arrives afterwards.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdUnionVideo.PLAY_MILLIS));
        assertEquals(asList("onAdLoadSuccess|4399|rewardAd", "onAdShow|4399|rewardAd", "onAdClose|4399|rewardAd"),
                callback.events);
    }

    @Test
    public void fullScreenVideoIsNotOffered() {
        provider.loadFullScreenVideoAd(activity, params, callback);
        // No idle is needed because this error is reported at once; the four bars come from
        // String.join with an empty unitId, sendPoint and code before the message.
        assertEquals(asList("onError||||4399暂无全屏视频广告"), callback.events);
    }

    @Test
    public void flowAdReplacesTheContainersChildrenAtTheGivenWidth() {
        View earlier = new View(activity);
        params.flowAdContainer.addView(earlier);
        // An unrelated child is added first, so the test proves the ad replaces it rather than
        // joining it, and that 300 px reaches the layout params.
        params.flowAdWPx = 300;
        provider.loadFlowAd(activity, params, callback);
        idle();
        assertEquals(1, params.flowAdContainer.getChildCount());
        View ad = params.flowAdContainer.getChildAt(0);
        assertNotSame(earlier, ad);
        assertEquals(300, ad.getLayoutParams().width);
        ad.performClick();
        assertEquals(asList("onAdLoadSuccess|4399|flowAd", "onAdShow|4399|flowAd", "onAdClicked|4399|flowAd"),
                callback.events);
    }

    @Test
    public void flowAdWidthOfZeroMatchesParent() {
        provider.loadFlowAd(activity, params, callback);
        idle();
        // flowAdWPx is left at 0 here, which must map to MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.flowAdContainer.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void bannerIsShownInItsContainer() {
        provider.loadBannerAd2(activity, params, callback);
        idle();
        assertEquals(1, params.bannerContainer.getChildCount());
        params.bannerContainer.getChildAt(0).performClick();
        assertEquals(asList("onAdLoadSuccess|4399|banner", "onAdShow|4399|banner", "onAdClicked|4399|banner"),
                callback.events);
    }

    @Test
    public void chuangquAdIsHandedOnInTheManagersOrder() {
        // The log shows the order changes on the way through: requestId moves ahead of context,
        // and the platform "chuangqu" is added last.
        provider.loadChuangquAd(activity, 2, "location", "platformName", 90, "request");
        assertEquals("loadAd position=2 adLocationId=location requestId=request context=" + activity
                + " adPlatformName=platformName heightDP=90 platform=chuangqu", lastLog("ChuangquAdManager").msg);
    }

    @Test
    public void onDestroyReleasesNativeVideoAndInterstitial() {
        provider.loadFlowAd(activity, params, callback);
        provider.loadInterstitialAd2(activity, params, callback);
        provider.loadRewardAd(activity, params, callback);
        idle();
        // Destroying through M4399API must remove the flow ad, dismiss every shown dialog and
        // report onAdClose for each of the three types; containsAll ignores their order.
        M4399API.getInstance().onDestroy();
        idle();
        assertEquals(0, params.flowAdContainer.getChildCount());
        for (Dialog ad : ShadowDialog.getShownDialogs()) {
            assertFalse(ad.isShowing());
        }
        assertTrue(callback.events.containsAll(asList("onAdClose|4399|flowAd", "onAdClose|4399|Interstitial",
                "onAdClose|4399|rewardAd")));
    }

    @Test
    public void failedLoadsReportTheSdkMessage() {
        CommonAdParams empty = new CommonAdParams();
        // The chained assignment sets all four unit ids to the empty string.
        empty.m4399_interstitialAdCodeId = empty.m4399_rewardAdCodeId = empty.m4399_flowAdCodeId =
                empty.m4399_bannerCodeId = "";
        empty.flowAdContainer = params.flowAdContainer;
        empty.bannerContainer = params.bannerContainer;
        provider.loadInterstitialAd2(activity, empty, callback);
        provider.loadRewardAd(activity, empty, callback);
        provider.loadFlowAd(activity, empty, callback);
        provider.loadBannerAd2(activity, empty, callback);
        idle();
        List<String> types = asList("Interstitial", "rewardAd", "flowAd", "banner");
        // Exactly one event per load, and the loop expects them in the order of the four calls.
        assertEquals(types.size(), callback.events.size());
        for (int i = 0; i < types.size(); i++) {
            // The bar is escaped because split takes a regex. Indexes 3 and 4 are the code and the
            // message, which must be non-empty and equal.
            String[] error = callback.events.get(i).split("\\|");
            assertEquals(asList("onError", "4399", types.get(i)), asList(error).subList(0, 3));
            assertFalse(error[3].isEmpty());
            assertEquals(error[3], error[4]);
        }
        // Failed loads must leave both containers empty.
        assertEquals(0, params.flowAdContainer.getChildCount() + params.bannerContainer.getChildCount());
    }
}
