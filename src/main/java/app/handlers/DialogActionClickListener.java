/*
 * Handles a dialog button according to kind. Kind 0 sends an AnimationsActivity owner to
 * UpgradeActivity with an empty list. Any other kind takes a VideosActivity owner, opens
 * AppSettings.returnUrl when it is set, and then closes that activity.
 */
package app.handlers;

import android.content.DialogInterface;

import base.BaseActivity;
import settings.AppSettings;
import info.belnolor.horror_movies.view.activities.AnimationsActivity;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;
import info.belnolor.horror_movies.view.activities.VideosActivity;

import java.util.ArrayList;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity owner;
    public final int kind;

    public DialogActionClickListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {

            case 0: {
                // owner must be an AnimationsActivity when kind is 0, or this cast throws
                // ClassCastException.
                AnimationsActivity animationsActivity = (AnimationsActivity) owner;
                animationsActivity.openActivity(UpgradeActivity.class, new ArrayList<>());
                return;
            }
            default: {
                VideosActivity videosActivity = (VideosActivity) owner;
                // An empty returnUrl skips only the open step, and finish runs either way;
                // returnUrl must not be null, or length() throws.
                if (AppSettings.returnUrl.length() > 0) {
                    videosActivity.openUrl(AppSettings.returnUrl);
                }
                videosActivity.finish();
                return;
            }
        }
    }
}
