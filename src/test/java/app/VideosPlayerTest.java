/*
 * Reaches the videos screen through the Seasons card and then the 2022 channel card. It checks
 * paging, the player's video URI, the toolbar branches and back with a return URL. The player
 * screen is also started on its own after the static PlayerActivity.pending field is set. The
 * flags changed here are global AppSettings fields.
 */
package app;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.viewpager.widget.ViewPager;
import base.BaseActivity;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.*;
import java.time.Duration;
import org.junit.Test;
import settings.AppSettings;

/** Videos and player screens from the front screen. */
public class VideosPlayerTest extends ScreenTest {
    /**
     * One entry handed to the player and then expected as the first favourite.
     */
    private static final model.MovieEntry M = new model.MovieEntry("Dracula", "http://h/d.mp4", "Dracula", "Classics");
    private VideosActivity v;

    private void openVideos() {
        FrontActivity f = front();
        tap(f.getCardViews(), "Seasons");
        var c = follow(f, FrontChannelActivity.class);
        tap(c.cardViews, "2022");
        v = follow(c, VideosActivity.class);
    }

    /**
     * Sends a horizontal drag at y 100 starting at x 150, in five moves of dx each. With dx 40 the
     * finger travels 200 pixels. Two seconds of looper time let the settle animation run, and
     * computeScroll applies the final position.
     */
    private static void pull(View p, int dx) {
        p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 100, 0));
        for (int i = 1; i < 6; i++) p.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 150 + i * dx, 100, 0));
        p.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 150 + 5 * dx, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        p.computeScroll();
    }

    @Test
    public void pagesPlayAndWrap() {
        openVideos();
        ViewPager p = v.binding.pager;
        assertEquals(2, p.getAdapter().getCount());
        ViewGroup page = (ViewGroup) p.getChildAt(0);
        // The screen has two pages, and the first one is labelled "Episode 1". Tapping it opens
        // the player on the local media path for season 2022, episode 1.
        assertEquals("Episode 1", "" + ((TextView) page.getChildAt(0)).getText());
        page.performClick();
        var a = follow(v, PlayerActivity.class);
        assertEquals("http://127.0.0.1:8765/media/s2022e1.mp4", shadowOf((VideoView) a.findViewById(R.id.videoView)).getVideoURIString());
        // A rightward drag from the first page lands on page 1, the last page. A leftward drag
        // from there returns to page 0, so paging wraps in both directions.
        pull(p, 40);
        assertEquals(1, p.getCurrentItem());
        pull(p, -40);
        assertEquals(0, p.getCurrentItem());
    }

    @Test
    public void toolbarFetchesLatest() {
        openVideos();
        // For a full-edition user, the toolbar fetches the latest cards and saves them under
        // latestKey. Confirming returns to the front screen with RELOAD and finishes this one.
        AppSettings.isFullEdition = true;
        v.binding.toolbarAction.performClick();
        awaitMessage(text(R.string.fetched_latest));
        assertFalse(BaseActivity.loadCards(AppSettings.latestKey).isEmpty());
        press(BUTTON_POSITIVE);
        assertTrue(next(v, FrontActivity.class).getBooleanExtra("RELOAD", false) && v.isFinishing());
    }

    @Test
    public void toolbarBranches() {
        openVideos();
        // A free user goes to the upgrade screen. For a paid user, an empty channel gives the
        // null-channel message and a missing channel file gives the not-found text.
        v.binding.toolbarAction.performClick();
        next(v, UpgradeActivity.class);
        AppSettings.isFullEdition = true;
        AppSettings.channel = "";
        v.binding.toolbarAction.performClick();
        awaitMessage("Current Channel seems to be null, please email us we fix this.");
        AppSettings.channel = "http://127.0.0.1:8765/none.txt";
        v.binding.toolbarAction.performClick();
        awaitMessage(text(R.string.error_not_found));
    }

    @Test
    public void backOpensReturnUrl() {
        openVideos();
        // With a return URL set, back asks first, then opens that URL and finishes. The URL is
        // cleared before the asserts.
        AppSettings.returnUrl = "http://h/b";
        v.onBackPressed();
        press(BUTTON_POSITIVE);
        AppSettings.returnUrl = "";
        assertEquals("http://h/b", shadowOf(v).getNextStartedActivity().getDataString());
        assertTrue(v.isFinishing());
    }

    @Test
    public void playerAddsToWatchList() {
        // pending is set before start because the player reads it when created. For a free user, a
        // confirmed toolbar tap goes to the upgrade screen. For a full-edition user, the same tap
        // adds the entry to the favourites.
        PlayerActivity.pending = M;
        var a = start(PlayerActivity.class, null);
        View t = a.findViewById(R.id.toolbarAction);
        t.performClick();
        press(BUTTON_POSITIVE);
        next(a, UpgradeActivity.class);
        AppSettings.isFullEdition = true;
        t.performClick();
        assertEquals(M, prefs().favorites().get(0));
    }
}
