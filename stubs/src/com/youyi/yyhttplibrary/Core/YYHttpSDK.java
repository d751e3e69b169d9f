package com.youyi.yyhttplibrary.Core;

import android.content.Context;

/**
 * Stand-in for the yyhttp library: keeps the app's version and device id that its calls carry.
 */
public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();
    private Context mContext;
    private String mVersion;
    private String mDeviceId;

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context, String version, String deviceId) {
        mContext = context;
        mVersion = version;
        mDeviceId = deviceId;
    }
}
