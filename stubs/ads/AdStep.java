// Stands in for outside code: the ad step (interstitial) of the ads library shown to free users.
// No ad network is reachable here, so it shows no ad.
package ads;

import android.app.Activity;
import android.util.Log;

public final class AdStep {
    private AdStep() {
    }

    public static void show(Activity activity) {
        Log.d("AdStep", "ad step skipped for " + activity.getLocalClassName());
    }
}
