/*
 * Routes a dialog button press to one of three activity actions, chosen by the kind given at
 * construction: confirming exit on the front screen, opening the upgrade screen from the player,
 * or leaving the videos screen for the front screen. The stored activity is cast to the type its
 * kind expects, so pairing a kind with another activity type fails with ClassCastException on
 * click.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import ads.AdStep;

import base.BaseActivity;
import info.belnolor.horror_movies.view.activities.FrontActivity;
import info.belnolor.horror_movies.view.activities.PlayerActivity;
import info.belnolor.horror_movies.view.activities.UpgradeActivity;
import info.belnolor.horror_movies.view.activities.VideosActivity;

import java.util.ArrayList;

public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public ActivityDialogListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any kind other than 0 or 1 takes the videos path.
        switch (kind) {
            case 0:
                FrontActivity.onExitConfirmed((FrontActivity) activity, dialogInterface);
                return;
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) activity;
                playerActivity.openActivity(UpgradeActivity.class, new ArrayList());
                return;
            default:
                VideosActivity videosActivity = (VideosActivity) activity;
                dialogInterface.dismiss();
                videosActivity.finish();
                Intent intent = new Intent(videosActivity, FrontActivity.class);
                // CLEAR_TOP brings an existing FrontActivity in the task forward and removes the
                // activities above it; the RELOAD extra is set to true for the front screen to
                // read.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("RELOAD", true);
                videosActivity.startActivity(intent);
                AdStep.show(videosActivity);
                return;
        }
    }
}
