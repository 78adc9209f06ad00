package com.mob4399.adunion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.mob4399.adunion.listener.OnAuInitListener;

/**
 * Stand-in for the 4399 AdUnion SDK (see README). No ad is fetched: every ad is a placeholder
 * view, a solid colour with the word 广告, and a tap on it is the click. Loads fail when the SDK
 * was not initialised or the unit id is empty; their results are posted to the main looper.
 */
public final class AdUnionSDK {
    private static boolean initialised;

    private AdUnionSDK() {
    }

    public static void init(Context context, String appId, OnAuInitListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onFailed("AdUnionSDK: the app id is empty");
            return;
        }
        initialised = true;
        listener.onSucceed();
    }

    /**
     * Posts the outcome of a load of unitId: failed with the reason, or loaded.
     */
    static void load(String unitId, final Failure failed, final Runnable loaded) {
        final String reason = !initialised ? "AdUnionSDK: not initialised"
                : unitId == null || unitId.isEmpty() ? "AdUnionSDK: the unit id is empty" : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reason == null) {
                loaded.run();
            } else {
                failed.on(reason);
            }
        });
    }

    static TextView placeholder(Context context, Runnable click) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(18);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.parseColor("#FFB300"));
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(v -> click.run());
        return view;
    }

    /**
     * Shows a full-screen ad: the placeholder in a dialog over the activity.
     */
    static Dialog showDialog(Activity activity, Runnable click, DialogInterface.OnDismissListener closed) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder(activity, click));
        dialog.setOnDismissListener(closed);
        dialog.show();
        return dialog;
    }

    interface Failure {
        void on(String reason);
    }
}
