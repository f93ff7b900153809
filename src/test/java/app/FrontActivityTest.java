/*
 * Exercises the front screen: its title and cards, what it loads at launch, the rating and close
 * prompts, and the playlist, year, settings and upgrade cards. It also checks how purchases,
 * restores, subscriptions and price details change stored and in-memory state. Billing events are
 * fed in through s_2, and the tests then use idleUntil to wait for AppSettings or the stored
 * preferences to change.
 */
package app;

import static org.junit.Assert.*;

import android.view.View;
import androidx.core.widget.ImageViewCompat;
import com.kongzue.dialogx.dialogs.BottomMenu;
import hotchemi.android.rate.AppRate;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.*;
import io.paperdb.Paper;
import java.text.SimpleDateFormat;
import java.util.*;
import k8.s_2;
import model.MovieEntry;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import settings.AppSettings;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FrontActivityTest extends ScreenTest {
    private static List<String> visibleCardTitles(FrontActivity activity) {
        List<String> titles = new ArrayList<>();
        // Only cards left VISIBLE count, so hidden cards such as Upgrade in the full edition drop
        // out.
        for (base.BaseActivity.AnimationCard card : activity.getCardViews()) {
            if (card.card.getVisibility() == View.VISIBLE) titles.add(card.textView.getText().toString());
        }
        return titles;
    }

    @Test
    public void launchShowsTitleAndCards() {
        FrontActivity activity = Robolectric.buildActivity(FrontActivity.class).setup().get();
        // A condition that never holds makes idleUntil run its whole wait, which lets launch work
        // settle.
        idleUntil(() -> false);
        String title = activity.binding.titleTV.getText().toString();
        List<String> cards = visibleCardTitles(activity);
        // Setting the app.start system property prints what the front screen shows.
        if (Boolean.getBoolean("app.start")) {
            System.out.println("Front screen: " + title);
            for (String card : cards) System.out.println("  card: " + card);
        }
        assertEquals("Horror Movies", title);
        assertEquals(List.of("Animations", "Categories", "Classic Playlists", "Movies by Year", "Seasons", "Settings", "Upgrade"), cards);
    }

    private static void awaitPro(FrontActivity a) {
        idleUntil(() -> a.binding.titleTV.getText().toString().endsWith("(PRO)"));
        assertEquals("Horror Movies (PRO)", a.binding.titleTV.getText().toString());
    }

    private static ArrayList<String> list(String... items) {
        return new ArrayList<>(List.of(items));
    }

    @Test
    public void launchLoadsStoredState() {
        // A stored full edition, price list and owned SKUs must reach AppSettings and make the
        // title end in (PRO) without any purchase.
        prefs().saveEdition("full_edition");
        prefs().setPriceList(list("id-->full_edition;title-->Full"));
        prefs().setOwnedSkus(list("full_edition"));
        // A key written to the default Paper book must be gone after launch.
        Paper.book().write("stale", "x");
        FrontActivity a = front();
        awaitPro(a);
        assertEquals(List.of("Animations", "Categories", "Classic Playlists", "Movies by Year", "Seasons", "Settings"), visibleCardTitles(a));
        assertEquals(prefs().getPriceList(), AppSettings.priceList);
        assertEquals(List.of("full_edition"), AppSettings.ownedSkus);
        assertFalse(Paper.book().contains("stale"));
        int tint = ImageViewCompat.getImageTintList(a.binding.closeImg).getDefaultColor();
        // The close icon must be tinted with one of the activity's commonColors.
        assertTrue(Arrays.stream(a.commonColors).anyMatch(c -> c == tint));
        String now = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Of the two update entries, only the one with the old date is treated as outdated; the
        // one dated today is not.
        Paper.book().write("updates", new HashMap<>(Map.of("old", "2020-01-31", "new", now)));
        front();
        idleUntil(() -> AppSettings.outdatedUrls.contains("old"));
        assertEquals(List.of("old"), AppSettings.outdatedUrls);
    }

    @Test
    public void ratingPromptOnThirdLaunch() {
        // Clearing the rating library's settings restarts its launch count, so the prompt shows on
        // the third launch and not before.
        AppRate.with(RuntimeEnvironment.getApplication()).clearSettingsParam();
        front();
        front();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        front();
        awaitMessage(text(R.string.rate_us_message));
    }

    @Test
    public void backAndCloseIconAskToClose() {
        FrontActivity a = front();
        a.onBackPressed();
        awaitMessage(text(R.string.close_app_message));
        // -2 (BUTTON_NEGATIVE) keeps the app open; the close icon asks the same question, and -1
        // closes the app.
        press(-2);
        assertFalse(a.isFinishing());
        a.binding.closeImg.performClick();
        press(-1);
        assertTrue(a.isFinishing());
    }

    @Test
    public void playlistCardChooserAndSearch() {
        FrontActivity a = front();
        tap(a.getCardViews(), "Classic Playlists");
        BottomMenu m = menu();
        // The served playlist gives fourteen menu entries, and picking one opens the player with
        // that entry pending.
        assertEquals(14, m.getMenuList().size());
        pick("Dracula");
        next(a, PlayerActivity.class);
        assertEquals("Dracula", PlayerActivity.pending.name);
        tap(a.getCardViews(), "Classic Playlists");
        // The menu's positive button opens the title search; wolf matches one entry, and clicking
        // it opens the player.
        menu().getDialogImpl().btnSelectPositive.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof searchdialog.SearchDialog);
        searchdialog.SearchDialog<?> search = (searchdialog.SearchDialog<?>) ShadowDialog.getLatestDialog();
        search.getSearchBox().setText("wolf");
        assertEquals(1, search.getListView().getCount());
        search.getListView().performItemClick(null, 0, 0);
        next(a, PlayerActivity.class);
        assertEquals("The Wolf Man", PlayerActivity.pending.name);
    }

    @Test
    public void failedFetchesShowWhoops() {
        String base = text(R.string.playlist_base_url);
        // Both cards point at files the stub server does not have, so each tap ends in the
        // not-found message.
        AppSettings.cards.add(new base.BaseActivity.CardItem(0, "Lost", 0, "lost", "", 0, list(), new HashMap<>(), base + "lost.txt", ""));
        AppSettings.cards.add(new base.BaseActivity.CardItem(1, "Years", 0, "YEARS", "", 0, list("1999"), new HashMap<>(), base, ""));
        FrontActivity a = front();
        tap(a.getCardViews(), "Lost");
        awaitMessage(text(R.string.error_not_found));
        // Resetting the dialogs means the second wait sees only the new message.
        ShadowDialog.reset();
        tap(a.getCardViews(), "Years");
        pick("1999");
        awaitMessage(text(R.string.error_not_found));
    }

    private static String year(FrontActivity a, String year) {
        tap(a.getCardViews(), "Movies by Year");
        pick(year);
        next(a, VideosActivity.class);
        return AppSettings.videos.size() + " " + AppSettings.videos.get(0).name;
    }

    @Test
    public void yearPickOpensVideos() {
        String cached = text(R.string.playlist_base_url) + "years/2023.txt";
        // The cached 2023 playlist is used instead of a fetch: the picks give 3 served entries for
        // 2022 and the single cached one for 2023.
        base.BaseActivity.saveCards(cached, new ArrayList<>(List.of(new MovieEntry("Cached", "c", "Cached", "c"))), true);
        FrontActivity a = front();
        assertEquals("3 Horror 2022 Part 1", year(a, "2022"));
        assertEquals("1 Cached", year(a, "2023"));
        s_2.deliverPurchase(buy("full_edition", 1));
        idleUntil(() -> AppSettings.isFullEdition);
        assertEquals("1 Horror 2024 Extended Cut", year(a, "2024"));
    }

    @Test
    public void settingsAndUpgradeCards() {
        FrontActivity a = front();
        tap(a.getCardViews(), "Settings");
        next(a, SettingsActivity.class);
        tap(a.getCardViews(), "Upgrade");
        next(a, UpgradeActivity.class);
    }

    @Test
    public void fullEditionPurchaseAndRestore() {
        FrontActivity a = front();
        s_2.deliverPurchase(buy("full_edition", 1));
        awaitPro(a);
        assertFalse(visibleCardTitles(a).contains("Upgrade"));
        assertEquals("full_edition", prefs().loadEdition());
        // A restore in state 0 takes the full edition away and stores free_edition; a restore in
        // state 1 grants it again.
        s_2.deliverRestored(buy("full_edition", 0));
        idleUntil(() -> !AppSettings.isFullEdition);
        assertEquals("free_edition", prefs().loadEdition());
        s_2.deliverRestored(buy("full_edition", 1));
        idleUntil(() -> AppSettings.isFullEdition);
        // After a purchase and two restores, the history holds a single entry, which records
        // purchase state 1.
        assertEquals(1, prefs().getPurchaseHistory().size());
        assertTrue(prefs().getPurchaseHistory().get(0).contains("PURCHASE STATE: 1"));
    }

    @Test
    public void subscriptionAndPriceUpdates() {
        // The in-memory list starts empty, so the wait below sees the two stored entries being
        // loaded.
        AppSettings.priceList = list();
        prefs().setPriceList(list("id-->monthly;title-->Old", "id-->full_edition;title-->Keep"));
        FrontActivity a = front();
        idleUntil(() -> AppSettings.priceList.size() == 2);
        s_2.deliverSubscription(buy("monthly", 1));
        awaitPro(a);
        assertTrue(AppSettings.isPremium);
        assertEquals("monthly", prefs().getSubscriptionType());
        // New details for monthly replace its stored entry with title, price, currency and
        // description, and drop the (App) suffix from the title. The full_edition entry stays as
        // it was, and the order does not change.
        s_2.deliverProductDetails(Map.of("monthly", List.of(new k8.k_2("Monthly (App)", "d", "$1", "USD"))));
        idleUntil(() -> prefs().getPriceList().get(0).contains("$1"));
        assertEquals(list("id-->monthly;title-->Monthly;price-->$1;currency-->USD;description-->d", "id-->full_edition;title-->Keep"),
                prefs().getPriceList());
    }

    @Test
    public void ownedSkusStartFromStoredList() {
        prefs().setOwnedSkus(list("ads_blocked"));
        front();
        // A restored full edition is added after the stored ads_blocked, not in its place.
        s_2.deliverRestored(buy("full_edition", 1));
        idleUntil(() -> prefs().getOwnedSkus().size() == 2);
        assertEquals(list("ads_blocked", "full_edition"), prefs().getOwnedSkus());
    }
}
