/*
 * Tests ExitDialog under Robolectric. setUp initialises utilcode and the 4399 provider, sets a
 * flow unit id and builds two games that share a bundled icon; the second game has an empty url.
 * show() builds the dialog, shows it and idles the main looper so the flow ad's posted load has
 * run. The tests then check the ad width, the description and its coloured span, the list layout,
 * and the cancel and close buttons. They also check the rounded row icon, the download request a
 * tap queues, and the launch of an installed game.
 */
package com.lanrenia.smsdk.widget;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.lanrenia.smsdk.api.R;
import com.lanrenia.smsdk.api.data.AppInfo;
import com.lanrenia.smsdk.api.params.CommonAdParams;
import com.lanrenia.smsdk.api.params.SMGParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.util.List;

import app.ad.m4399.M4399AdProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitDialogTest {
    private final CommonAdParams params = new CommonAdParams();
    private Activity activity;
    private List<AppInfo> apps;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.init(activity.getApplication());
        SMGParams smgParams = new SMGParams();
        smgParams.commonAppInitParams.m4399AppId = "4399-app";
        new M4399AdProvider().initSdk(activity.getApplication(), smgParams);
        params.m4399_flowAdCodeId = "flow-unit";
        // Going through a URI turns the resource url into a plain file path, with any escaped
        // characters decoded.
        String icon = new File(getClass().getResource("/icon.png").toURI()).getPath();
        apps = asList(app("Game A", "com.example.a", "https://example.com/a.apk", icon),
                app("Game B", "com.example.b", "", icon));
    }

    @After
    public void tearDown() {
        // Glide keeps a singleton, and tearing it down lets the next test start with a fresh one
        // for its new application.
        Glide.tearDown();
    }

    private static AppInfo app(String name, String packageName, String url, String icon) {
        AppInfo app = new AppInfo();
        app.apkname = name;
        app.packageName = packageName;
        app.url = url;
        app.icon_url = icon;
        app.app_des = name + " description";
        return app;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ExitDialog show(boolean showList) {
        ExitDialog dialog = new ExitDialog(activity, params, apps, showList);
        dialog.show();
        idle();
        return dialog;
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void exitDialogShowsTheFlowAdAndTheAppList() {
        ExitDialog dialog = show(true);
        // The back press must leave the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        ViewGroup ad = dialog.findViewById(R.id.ad_container);
        assertEquals(1, ad.getChildCount());
        // The expected width is truncated: a 480 px-wide display gives 384.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8),
                ad.getChildAt(0).getLayoutParams().width);
        Spanned desc = (Spanned) ((TextView) dialog.findViewById(R.id.desc)).getText();
        assertEquals("90%的玩家还会玩这些游戏：", desc.toString());
        ForegroundColorSpan[] spans = desc.getSpans(0, desc.length(), ForegroundColorSpan.class);
        assertEquals(Color.parseColor("#C70C00"), spans[0].getForegroundColor());
        // The span ends at index 3, so only "90%" is coloured.
        assertEquals(3, desc.getSpanEnd(spans[0]));
        RecyclerView list = dialog.findViewById(R.id.recycler);
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void withoutTheListCancelAndCloseDismiss() {
        ExitDialog dialog = show(false);
        // Without the list the recycler gets no adapter and the desc shows the plain exit_desc
        // string.
        assertNull(((RecyclerView) dialog.findViewById(R.id.recycler)).getAdapter());
        assertEquals(activity.getString(R.string.exit_desc), ((TextView) dialog.findViewById(R.id.desc)).getText());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // The dialog is shown again so the close button is tested on its own.
        dialog.show();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rowShowsRoundedIconAndNameAndDownloadsOnTap() throws InterruptedException {
        RecyclerView list = show(true).findViewById(R.id.recycler);
        ImageView icon = list.getChildAt(0).findViewById(R.id.icon);
        // Glide decodes off the main thread, so the test polls up to 100 times at 20 ms each,
        // about two seconds, idling to deliver the result.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        // The corner pixel is transparent because rounding cut it away, while a point further in
        // stays opaque.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
        assertEquals(255, Color.alpha(bitmap.getPixel(8, 8)));
        assertEquals("Game A", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText());
        list.getChildAt(0).performClick();
        // The newest request is the one the tap queued.
        DownloadManager.Request request = downloads().getRequest(downloads().getRequestCount() - 1);
        assertEquals("https://example.com/a.apk", shadowOf(request).getUri().toString());
        assertEquals("Game A", shadowOf(request).getTitle());
        assertEquals("Game A description", shadowOf(request).getDescription());
    }

    @Test
    public void rowWithEmptyUrlDownloadsNothing() {
        RecyclerView list = show(true).findViewById(R.id.recycler);
        list.getChildAt(1).performClick();
        // A row with an empty url must queue no download.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void rowOfInstalledAppLaunchesIt() {
        ComponentName main = new ComponentName("com.example.b", "com.example.b.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher activity is registered for com.example.b, so that package counts as installed
        // and the tap must start it.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
        RecyclerView list = show(true).findViewById(R.id.recycler);
        list.getChildAt(1).performClick();
        assertEquals(main, shadowOf(activity.getApplication()).getNextStartedActivity().getComponent());
    }
}
