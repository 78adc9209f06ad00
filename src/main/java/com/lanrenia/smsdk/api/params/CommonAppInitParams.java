package com.lanrenia.smsdk.api.params;

/**
 * The app ids the ad SDKs are initialised with.
 */
public class CommonAppInitParams {
    public String m4399AppId;
}
