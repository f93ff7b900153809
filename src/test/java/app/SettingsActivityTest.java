/*
 * Reaches SettingsActivity by tapping the Settings card on the front screen. Tests click rows of
 * its view binding and check the stored preferences, the row labels, the global AppSettings and
 * the next started activity. The fields s and b are set by open() and used by opens() and the
 * asserts, so open() must run first in each test. The static pick clicks a row of the newest
 * AlertDialog list.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import base.BaseActivity;
import com.jaredrummler.cyanea.Cyanea;
import databinding.SettingsBinding;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.*;
import java.util.*;
import model.MovieEntry;
import org.junit.Test;
import org.robolectric.shadows.*;
import settings.*;
import util.WatchList;

/** Settings screen: each row from the front screen. */
public class SettingsActivityTest extends ScreenTest {
    /**
     * One entry reused for the watch list, the saved latest cards and the hand-off to the player.
     */
    private static final MovieEntry M = new MovieEntry("Dracula", "http://h/d.mp4", "Dracula", "Classics");
    private SettingsActivity s;
    private SettingsBinding b;

    /**
     * Any screen behind a front-screen card can be reached this way, as the Seasons check shows.
     */
    private <T extends BaseActivity> T open(String card, Class<T> cls) {
        FrontActivity f = front();
        tap(f.getCardViews(), card);
        return follow(f, cls);
    }

    private void open() {
        s = open("Settings", SettingsActivity.class);
        b = s.binding;
    }

    /**
     * Clicks a row, asserts the class of the started activity and returns its _TITLE. The title is
     * what tells the message rows apart.
     */
    private String opens(View v, Class<?> cls) {
        v.performClick();
        return next(s, cls).getStringExtra("_TITLE");
    }

    private static String t(View v) {
        // The trailing "|" keeps several labels apart when they are joined into a single expected
        // string.
        return ((TextView) v).getText() + "|";
    }

    private static void pick(int row) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, 0);
    }

    @Test
    public void rowsShowTheStoredState() {
        open();
        // A free user sees none of the pro rows but does see Activate Manually, which is why the
        // joined text ends in 0, the value of View.VISIBLE.
        for (View v : new View[]{b.codeFontStyleSetting, b.darkModeSetting, b.copySetting, b.syntaxSetting, b.takeNotes})
            assertEquals(View.GONE, v.getVisibility());
        assertEquals("Create Playlist|Disable Intro Screen|Enable Grid Colors|0",
                t(b.bookmarkSetting) + t(b.introScreenSetting) + t(b.gridColors) + b.activateManuallySetting.getVisibility());
        // Being subscribed hides Activate Manually. A black theme colour makes the index-latest
        // text use cardBackground. A new screen is started because this state is read when the
        // screen is built.
        AppSettings.isSubscribed = true;
        Cyanea.instance(s).setThemeColor(0xFF000000);
        b = start(SettingsActivity.class, null).binding;
        assertEquals(View.GONE, b.activateManuallySetting.getVisibility());
        assertEquals(s.getColor(R.color.cardBackground), b.indexLatestSetting.getCurrentTextColor());
    }

    @Test
    public void togglesStoreAndRelabel() {
        open();
        var p = prefs();
        // Each toggle flips its stored preference and switches its label to the opposite verb. The
        // intro starts enabled and the grid colours start disabled.
        b.introScreenSetting.performClick();
        b.gridColors.performClick();
        assertEquals("Enable Intro Screen|Disable Grid Colors|", t(b.introScreenSetting) + t(b.gridColors));
        assertTrue(!p.introEnabled() && p.gridColorsEnabled());
        // With grid colours on, card 1 of the Seasons screen is styled with entry 1 of
        // common_colors.
        var c = open("Seasons", FrontChannelActivity.class);
        assertEquals(s.getResources().getIntArray(R.array.common_colors)[1], c.cardViews.get(1).card.getSuperManager().style.color);
        AppSettings.isFullEdition = true;
        // With the full edition, the three toggles turn on dark mode, syntax and copy. The global
        // flags are copied and reset before the assert, so a failure cannot leak them.
        for (View v : new View[]{b.darkModeSetting, b.syntaxSetting, b.copySetting}) v.performClick();
        boolean on = AppSettings.darkTheme && AppSettings.customThemeEnabled;
        AppSettings.darkTheme = AppSettings.customThemeEnabled = false;
        assertTrue(on && p.getDarkTheme() && p.getSyntaxEnabled() && p.getCopyEnabled());
    }

    @Test
    public void messageRowsAndBookmarks() {
        open();
        var m = MessageActivity.class;
        // Each message row opens MessageActivity titled for its action. The bookmark row shows the
        // Favorites message while the watch list is empty. With one entry, it opens the listing
        // with that entry first.
        assertEquals("Clear Cached Data", opens(b.clearOfflineData, m));
        assertEquals("Change App Theme", opens(b.appThemeSetting, m));
        assertEquals("Activate Manually", opens(b.activateManuallySetting, m));
        assertEquals("Favorites", opens(b.bookmarkSetting, m));
        WatchList.add(s, M);
        b.bookmarkSetting.performClick();
        assertEquals(M, follow(s, ListingActivity.class).items.get(0));
    }

    @Test
    public void restoreDefaultBackground() {
        // The background is set before open because it is read at creation. Restoring empties both
        // the preference and the global, paints bgColor and confirms with a message.
        AppSettings.background = "flip_page";
        open();
        assertEquals(R.drawable.flip_page, shadowOf(b.bg.getBackground()).getCreatedFromResId());
        b.restoreDefaultBg.performClick();
        assertEquals("|", prefs().getBackground() + "|" + AppSettings.background);
        assertEquals(s.getColor(R.color.bgColor), ((ColorDrawable) b.bg.getBackground()).getColor());
        awaitMessage(text(R.string.successfully_restored_bg));
    }

    @Test
    public void proRowsUpgradeFreeUsers() {
        open();
        // Each pro row sends a free user to the upgrade screen. next consumes each intent, so
        // every row is checked on its own.
        for (View v : new View[]{b.searchSetting, b.indexLatestSetting, b.takeNotes, b.syntaxSetting, b.codeFontStyleSetting, b.copySetting, b.readerTypeSetting, b.darkModeSetting})
            opens(v, UpgradeActivity.class);
    }

    @Test
    public void proRowsWorkForPaidUsers() {
        open();
        AppSettings.isFullEdition = true;
        b.takeNotes.performClick();
        // The notes row opens the listing in NOTE mode. The latest row shows the none message
        // while nothing is saved under latestKey. Once one card is saved there, it opens the
        // videos screen.
        assertEquals("[NOTE]", BaseActivity.getReceivedParams(next(s, ListingActivity.class)).toString());
        b.indexLatestSetting.performClick();
        awaitMessage(text(R.string.none_at_the_moment_msg));
        BaseActivity.saveCards(AppSettings.latestKey, new ArrayList<>(List.of(M)), true);
        opens(b.indexLatestSetting, VideosActivity.class);
        WatchList.add(s, M);
        // Search lists the watch list, and picking row 0 hands the entry to the player through the
        // static pending field.
        b.searchSetting.performClick();
        pick(0);
        next(s, PlayerActivity.class);
        assertEquals(M, PlayerActivity.pending);
        b.codeFontStyleSetting.performClick();
        assertEquals("Serif", ShadowToast.getTextOfLatestToast());
        // Reader type row 2 is stored as "Tabs Only", and the row label ends with that choice.
        b.readerTypeSetting.performClick();
        pick(2);
        assertEquals("Tabs Only", prefs().getReaderType());
        assertTrue(t(b.readerTypeSetting).endsWith("Tabs Only|"));
    }
}
