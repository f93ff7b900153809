/*
 * Moves the videos screen's pager to one end of the list when run: kind 0 jumps to the last page,
 * and any other kind to the first. The activity's binding is read at run time, so it must be set
 * by then, or the run throws UninitializedPropertyAccessException.
 */
package app.handlers;

import binding.VideosViews;
import info.belnolor.horror_movies.view.activities.VideosActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PagerScrollRunnable implements Runnable {
    public final int kind;
    public final VideosActivity activity;

    public PagerScrollRunnable(VideosActivity videosActivity, int i) {
        this.kind = i;
        this.activity = videosActivity;
    }

    @Override
    public final void run() {
        int position;
        switch (kind) {
            case 0:
                VideosViews videosViews = activity.binding;
                if (videosViews != null) {
                    // The last index is size minus one, so 12 videos select page 11; an empty list
                    // yields -1.
                    position = activity.videos.size() - 1;
                    videosViews.pager.setCurrentItem(position);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                VideosViews videosViews2 = activity.binding;
                if (videosViews2 != null) {
                    position = 0;
                    videosViews2.pager.setCurrentItem(position);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
