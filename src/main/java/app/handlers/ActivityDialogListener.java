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

import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler shared by three activities. Each kind casts activity to a different type, so
 * kind 0 needs a FrontActivity, kind 1 a PlayerActivity and any other kind a VideosActivity; a
 * mismatch throws ClassCastException.
 */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public ActivityDialogListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i3 = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i3) {
            case 0:
                FrontActivity.onExitConfirmed((FrontActivity) baseActivity, dialogInterface);
                return;
            case 1:
                PlayerActivity playerActivity = (PlayerActivity) baseActivity;
                int i4 = PlayerActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                playerActivity.openActivity(UpgradeActivity.class, new ArrayList());
                return;
            // Finishing VideosActivity and starting FrontActivity with FLAG_ACTIVITY_CLEAR_TOP
            // returns to an existing FrontActivity instead of stacking a second one, and RELOAD is
            // passed as true.
            default:
                VideosActivity videosActivity = (VideosActivity) baseActivity;
                dialogInterface.dismiss();
                videosActivity.finish();
                Intent intent = new Intent(videosActivity, FrontActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(67108864);
                intent.putExtra("RELOAD", true);
                videosActivity.startActivity(intent);
                AdStep.show(videosActivity);
                return;
        }
    }
}
