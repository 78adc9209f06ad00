/*
 * Shows an exit prompt that cannot be cancelled, can list other apps in a horizontal row, and
 * requests an information-flow ad from SMGameAPI into a container. The public constructor inflates
 * the layout and binds the views. It then optionally sets up the list and headline, wires the
 * three buttons to onClick, records the owner activity and finally requests the ad. Cancel and
 * close only dismiss the dialog; confirm sends the user to the home screen and ends the process.
 */
package com.lanrenia.smsdk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lanrenia.smsdk.api.R;
import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.callback.AdCallback;
import com.lanrenia.smsdk.api.data.AppInfo;
import com.lanrenia.smsdk.api.params.CommonAdParams;

import app.exit.list.AppListAdapter;

import java.util.List;

public class ExitDialog extends Dialog implements View.OnClickListener {
    private FrameLayout adContainer;
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private TextView descText;
    private TextView cancelButton;
    private TextView confirmButton;
    private AppListAdapter adapter;

    /**
     * Private, so outside code has to use the public constructor, which fixes the theme and builds
     * the content.
     */
    private ExitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void showFlowAd(CommonAdParams adParams) {
        adParams.flowAdContainer = adContainer;
        // The ad width is 80% of the app screen width, truncated by the int cast: a 1080 px screen
        // gives 864 and a 1079 px screen gives 863.
        adParams.flowAdWPx = (int) (ScreenUtils.getAppScreenWidth() * 0.8);
        // The public constructor sets the owner when the dialog's context is an Activity.
        SMGameAPI.getInstance().showInformationFlowAd(getOwnerActivity(), adParams, new AdCallback() {
            // The listener only logs or ignores events, so no ad outcome changes the dialog's
            // state.
            @Override
            public void onAdShowFailed(String unitId, String msg) {
                Log.i("ExitDialog", "onAdShowFailed: ");
            }

            @Override
            public void onError(String unitId, String sendPoint, String code, String msg) {
                Log.i("ExitDialog", "onError: ");
            }

            @Override
            public void onAdLoadSuccess(String unitId, String msg) {
                Log.i("ExitDialog", "onAdLoadSuccess: ");
            }

            @Override
            public void onAdShow(String unitId, String msg) {
                Log.i("ExitDialog", "onAdShow: ");
            }

            @Override
            public void onAdClose(String unitId, String msg) {
                Log.i("ExitDialog", "onAdClose: ");
            }

            @Override
            public void onAdClicked(String unitId, String msg) {
            }

            @Override
            public void onAdCompleted(String unitId, String msg) {
            }

            @Override
            public void onAdSkippedVideo(String unitId, String msg) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.confirm) {
            // FLAG_ACTIVITY_NEW_TASK is required when the starting context may not be an Activity.
            // Home is launched before System.exit so the user lands on the launcher when the
            // process ends.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            getContext().startActivity(home);
            System.exit(0);
        } else if (v.getId() == R.id.close) {
            this.dismiss();
        }
    }

    public ExitDialog(@NonNull Context context, CommonAdParams adParams, List<AppInfo> appInfoList, boolean showList) {
        this(context, R.style.SDK_NoTitleDialog);
        // setContentView must run before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.dialog_exit);
        // With this off, back presses and outside touches do nothing; only the cancel and close
        // buttons dismiss the dialog.
        setCancelable(false);
        adContainer = findViewById(R.id.ad_container);
        recyclerView = findViewById(R.id.recycler);
        closeButton = findViewById(R.id.close);
        descText = findViewById(R.id.desc);
        cancelButton = findViewById(R.id.cancel);
        confirmButton = findViewById(R.id.confirm);
        // When showList is false, appInfoList is unused, and the list and description keep
        // whatever the layout gives them.
        if (showList) {
            //加载游戏列表
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            this.adapter = new AppListAdapter(getContext(), appInfoList);
            recyclerView.setAdapter(adapter);

            SpannableString spannableString = new SpannableString("90%的玩家还会玩这些游戏：");
            // The span covers characters 0 up to 3 exclusive, which is "90%", so only that prefix
            // turns red.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#C70C00")), 0, 3,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            descText.setText(spannableString);
        }

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // This must come before showFlowAd, which reads the owner; with a non-Activity context the
        // owner stays unset and getOwnerActivity returns null.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        showFlowAd(adParams);
    }
}
