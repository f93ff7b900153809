// Stands in for outside code: the ad step (interstitial) of the ads library shown to free users.
// No ad network is reachable here, so it shows no ad.
package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.util.Log;

public final class k2_2 {
    private k2_2() {
    }

    public static void a(Activity activity) {
        Log.d("k2_2", "ad step skipped for " + activity.getLocalClassName());
    }
}
