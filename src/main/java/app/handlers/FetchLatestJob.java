/*
 * Adapts the suspend function loadLatestVideos to a coroutine lambda that Java code can launch.
 * invoke forwards the activity, the channel reference and the continuation it receives.
 */
package app.handlers;

import info.belnolor.horror_movies.view.activities.VideosActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body of the Videos toolbar action: fetches the channel's latest videos through
 * loadLatestVideos.
 */
public final class FetchLatestJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideosActivity activity;
    public final Ref.ObjectRef<String> channel;

    public FetchLatestJob(VideosActivity videosActivity, Ref.ObjectRef<String> channelRef, Continuation<?> completion) {
        this.activity = videosActivity;
        this.channel = channelRef;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The Ref itself is passed rather than its string, so loadLatestVideos reads element only
        // when the coroutine runs.
        return LatestVideosKt.loadLatestVideos(activity, channel, continuation);
    }
}
