/*
 * Runs the ad provider and the exit dialog under Robolectric. It builds an activity whose content
 * is a banner container and a flow container, then initialises M4399AdProvider with an app id. It
 * fills both containers, then shows and closes the interstitial and reward dialogs, and finally
 * opens an ExitDialog with two games. Ad outcomes arrive as main-looper tasks here, so each step
 * idles the looper before it reads views or dialogs, and the reward ad also advances the clock.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.lanrenia.smsdk.api.R;
import com.lanrenia.smsdk.api.callback.RecordingAdCallback;
import com.lanrenia.smsdk.api.data.AppInfo;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;
import com.lanrenia.smsdk.widget.ExitDialog;
import com.mob4399.adunion.AdUnionVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.ad.m4399.M4399AdProvider;

/**
 * The library's example: plays a game's part under Robolectric and prints each ad event and what
 * the exit dialog shows. Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void playTheGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.init(activity.getApplication());
        LinearLayout screen = new LinearLayout(activity);
        FrameLayout bannerContainer = new FrameLayout(activity);
        FrameLayout flowContainer = new FrameLayout(activity);
        screen.addView(bannerContainer);
        screen.addView(flowContainer);
        // Setting the screen as content puts both containers in the activity's window, so the ads
        // land in a real view hierarchy.
        activity.setContentView(screen);

        M4399AdProvider provider = new M4399AdProvider();
        SMGParams smgParams = new SMGParams();
        smgParams.commonAppInitParams.m4399AppId = "example-app";
        // The tests show that an empty app id makes this init log an error through M4399API.
        provider.initSdk(activity.getApplication(), smgParams);

        CommonAdParams adParams = new CommonAdParams();
        adParams.m4399_bannerCodeId = "banner-unit";
        adParams.m4399_flowAdCodeId = "flow-unit";
        adParams.m4399_interstitialAdCodeId = "interstitial-unit";
        adParams.m4399_rewardAdCodeId = "reward-unit";
        adParams.bannerContainer = bannerContainer;
        adParams.flowAdContainer = flowContainer;
        // true makes the callback print each event as it arrives, which is the output this example
        // exists to show.
        RecordingAdCallback events = new RecordingAdCallback(true);

        provider.loadBannerAd2(activity, adParams, events);
        provider.loadFlowAd(activity, adParams, events);
        // Both loads are posted, so the child counts printed next mean something only after
        // idling.
        idle();
        System.out.println("banner container: " + bannerContainer.getChildCount() + " view(s); flow container: "
                + flowContainer.getChildCount() + " view(s)");

        provider.loadInterstitialAd2(activity, adParams, events);
        idle();
        // The interstitial shows as the latest dialog; dismissing it is what reports onAdClose.
        close(ShadowDialog.getLatestDialog());
        provider.loadRewardAd(activity, adParams, events);
        idle();
        // Advancing the clock by the full play time lets the reward ad report onAdCompleted; the
        // test shows a reward dismissed earlier never reports it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdUnionVideo.PLAY_MILLIS));
        close(ShadowDialog.getLatestDialog());

        // The final true asks for the game list; ExitDialogTest shows that false leaves the
        // recycler without an adapter.
        ExitDialog dialog = new ExitDialog(activity, adParams, Arrays.asList(app("Game A", "https://example.com/a.apk"),
                app("Game B", "https://example.com/b.apk")), true);
        dialog.show();
        idle();
        ViewGroup ad = dialog.findViewById(R.id.ad_container);
        System.out.println("exit dialog: showing=" + dialog.isShowing() + ", ad container: " + ad.getChildCount()
                + " view(s), ad width " + ad.getChildAt(0).getLayoutParams().width + " px");
        System.out.println("exit dialog text: " + ((TextView) dialog.findViewById(R.id.desc)).getText());
        RecyclerView list = dialog.findViewById(R.id.recycler);
        // getChildCount counts the rows laid out, here one per game, so two.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("exit dialog game: " + ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText());
        }
    }

    private static AppInfo app(String name, String url) {
        AppInfo app = new AppInfo();
        app.apkname = name;
        // The package is derived from the name: "Game A" loses its space and is lowercased, giving
        // "com.example.gamea".
        app.packageName = "com.example." + name.replace(" ", "").toLowerCase();
        app.url = url;
        app.icon_url = "";
        app.app_des = name;
        return app;
    }

    /**
     * Dismissing fires the ad's close report, and the idle runs any task queued by it before the
     * next step.
     */
    private static void close(Dialog ad) {
        System.out.println("closing the full-screen ad");
        ad.dismiss();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
