// Stand-in for the StartApp SDK's start-up call: no ad service is started.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    /**
     * All four arguments are ignored here, while the real init registers these ids with the SDK.
     */
    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
