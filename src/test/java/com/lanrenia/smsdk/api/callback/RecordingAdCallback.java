/*
 * Records every AdCallback event as one bar-joined string, kept in call order, so tests compare
 * the whole sequence with assertEquals. For example, onAdClicked("4399", "banner") becomes
 * "onAdClicked|4399|banner".
 */
package com.lanrenia.smsdk.api.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: keeps each event as "event|unitId|msg..." in order, and prints it when asked.
 */
public class RecordingAdCallback implements AdCallback {
    /**
     * Public and mutable, so tests read it directly and clear it between rounds.
     */
    public final List<String> events = new ArrayList<>();
    private final boolean print;

    public RecordingAdCallback(boolean print) {
        this.print = print;
    }

    private void add(String... parts) {
        // String.join writes null parts as "null", and a part that holds a bar makes later
        // splitting ambiguous.
        String event = String.join("|", parts);
        events.add(event);
        if (print) {
            System.out.println("AdCallback " + event);
        }
    }

    @Override
    public void onAdShowFailed(String unitId, String msg) {
        add("onAdShowFailed", unitId, msg);
    }

    @Override
    public void onError(String unitId, String sendPoint, String code, String msg) {
        add("onError", unitId, sendPoint, code, msg);
    }

    @Override
    public void onAdLoadSuccess(String unitId, String msg) {
        add("onAdLoadSuccess", unitId, msg);
    }

    @Override
    public void onAdShow(String unitId, String msg) {
        add("onAdShow", unitId, msg);
    }

    @Override
    public void onAdClose(String unitId, String msg) {
        add("onAdClose", unitId, msg);
    }

    @Override
    public void onAdClicked(String unitId, String msg) {
        add("onAdClicked", unitId, msg);
    }

    @Override
    public void onAdCompleted(String unitId, String msg) {
        add("onAdCompleted", unitId, msg);
    }

    @Override
    public void onAdSkippedVideo(String unitId, String msg) {
        add("onAdSkippedVideo", unitId, msg);
    }
}
