/*
 * Checks the playlist path end to end: opening the Classic Playlists card fetches the served file
 * and caches it, and the chooser is then rebuilt from that cache.
 */
package app;

import static org.junit.Assert.assertEquals;

import base.BaseActivity;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import java.util.*;
import model.MovieEntry;
import org.junit.Test;

/** Shared foundation: a served playlist fetched, parsed, cached and read back. */
public class FoundationTest extends ScreenTest {
    private List<CharSequence> chooser() {
        tap(front().getCardViews(), "Classic Playlists");
        BottomMenu m = menu();
        m.dismiss();
        // Waiting until the menu leaves the running list lets the next chooser call pick up a new
        // menu.
        idleUntil(() -> !BaseDialog.getRunningDialogList().contains(m));
        return m.getMenuList();
    }

    @Test
    public void playlistIsFetchedCachedAndReadBack() {
        String url = "http://127.0.0.1:8765/playlists/classics.txt";
        chooser();
        ArrayList<MovieEntry> cached = BaseActivity.loadCards(url);
        assertEquals(15, cached.size());
        assertEquals(new MovieEntry("Dracula", "http://127.0.0.1:8765/media/dracula.mp4", "Dracula", "Classics"), cached.get(2));
        // Replacing the cache with two entries and reopening the chooser shows that it reads the
        // cache rather than the server.
        BaseActivity.saveCards(url, new ArrayList<>(cached.subList(2, 4)), true);
        assertEquals(List.of("Dracula", "The Mummy"), chooser());
    }
}
