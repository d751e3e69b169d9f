package com.youyi.yyhttplibrary.Core;

import android.content.Context;

/**
 * Stand-in for the yyhttp library: the app only initialises it, and no call of it is made.
 */
public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context, String version, String deviceId) {
    }
}
