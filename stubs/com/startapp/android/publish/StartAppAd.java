// Stand-in for the StartApp ad object: an ad service is not rebuilt here, and it shows no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void onResume() {
    }
}
