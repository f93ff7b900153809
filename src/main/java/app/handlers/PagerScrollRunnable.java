package app.handlers;

import binding.VideosViews;
import info.belnolor.horror_movies.view.activities.VideosActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Moves the VideosActivity pager: kind 0 goes to the last video and any other kind goes to the
 * first.
 */
public final class PagerScrollRunnable implements Runnable {
    public final int kind;
    public final VideosActivity activity;

    public PagerScrollRunnable(VideosActivity videosActivity, int i) {
        this.kind = i;
        this.activity = videosActivity;
    }

    @Override
    public final void run() {
        int i;
        int i2 = this.kind;
        VideosActivity videosActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = VideosActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(videosActivity, "this$0");
                VideosViews videosViews = videosActivity.binding;
                if (videosViews != null) {
                    // With 5 videos this is index 4. An empty list gives -1, which is passed to
                    // setCurrentItem unchanged.
                    i = videosActivity.videos.size() - 1;
                    videosViews.pager.setCurrentItem(i);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(videosActivity, "this$0");
                VideosViews videosViews2 = videosActivity.binding;
                if (videosViews2 != null) {
                    i = 0;
                    videosViews2.pager.setCurrentItem(i);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
        }
    }
}
