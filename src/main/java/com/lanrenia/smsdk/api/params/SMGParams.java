package com.lanrenia.smsdk.api.params;

/**
 * Parameters of the SDK init.
 */
public class SMGParams {
    public CommonAppInitParams commonAppInitParams = new CommonAppInitParams();
}
