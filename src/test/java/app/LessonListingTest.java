/*
 * Drives the lesson, listing and topic screens under Robolectric by starting each one with an
 * intent that carries a params list, a markdown body and a path. Each test then checks what the
 * screen renders and which activity or dialog its taps and links lead to. All tests share the
 * global state in AppSettings and Constants. Some flags are put back inside a test, before its
 * asserts, so that later tests still see the defaults. The helpers open a screen, read the newest
 * list dialog and pick a row from the toolbar action menu.
 */
package app;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import base.BaseActivity;
import common.Constants;
import info.belnolor.horror_movies.R;
import info.belnolor.horror_movies.view.activities.*;
import java.util.*;
import model.*;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import settings.AppSettings;

/** Lesson, listing and topic screens started by intent. */
public class LessonListingTest extends ScreenTest {
    /**
     * Two entries in different groups. Entry a is put into videos so that the list-link test can
     * expect it back, and b is the row picked on the listing screen.
     */
    private final MovieEntry a = new MovieEntry("Dracula", "http://h/d.mp4", "Dracula", "Classics"),
            b = new MovieEntry("Scream", "http://h/s.mp4", "Scream", "Slashers");

    private <T extends BaseActivity> T open(Class<T> c, String... params) {
        AppSettings.card = new BaseActivity.CardItem(0, "", 0, "", "", 0, new ArrayList<>(), new HashMap<>(), "http://h/list/", "");
        // Params travel as a string ArrayList under BaseActivity.PARAMS. Every screen also gets
        // the "# Hi" body and its path, and the lesson quick actions later reuse that path.
        return start(c, new Intent(RuntimeEnvironment.getApplication(), c).putStringArrayListExtra(BaseActivity.PARAMS, new ArrayList<>(List.of(params)))
                .putExtra("_CONTENT", "# Hi").putExtra("_PATH", "http://h/l.md"));
    }

    private static ListView list() {
        // The cast holds only when the newest dialog is an AppCompat AlertDialog. A missing dialog
        // makes this throw, which fails the test.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    /**
     * Taps the toolbar action, which must open a list dialog, and then clicks the given row by
     * position only, with no view and an id of 0.
     */
    private static void pick(BaseActivity s, int row) {
        s.findViewById(R.id.toolbarAction).performClick();
        list().performItemClick(null, row, 0);
    }

    @Test
    public void lessonShowsContentAndOpensLinks() throws Exception {
        var l = open(LessonActivity.class);
        WebView w = l.binding.markdownView;
        // The markdown "# Hi" must reach the WebView as HTML with an h1 heading, loaded together
        // with a base URL.
        assertTrue(shadowOf(w).getLastLoadDataWithBaseURL().data.contains("<h1>Hi</h1>"));
        var c = shadowOf(w).getWebViewClient();
        // The client callbacks are called directly instead of loading a page. Page start must show
        // and animate the light view, and page finish must hide it.
        c.onPageStarted(w, "u", null);
        assertTrue(l.binding.light.isShown() && l.binding.light.isAnimating());
        // With the custom and dark themes on, finishing the page injects the dark highlight
        // stylesheet as Base64 inside the loaded URL. The test therefore encodes the same asset
        // itself and searches for that text.
        AppSettings.customThemeEnabled = AppSettings.darkTheme = true;
        c.onPageFinished(w, "u");
        assertEquals(View.GONE, l.binding.light.getVisibility());
        String css = Base64.encodeToString(l.getAssets().open("themes/atom_one_dark.min.css").readAllBytes(), 2);
        assertTrue(shadowOf(w).getLastLoadedUrl().contains(css));
        AppSettings.styleMarkdown = true;
        c.onPageFinished(w, "u");
        // The flags are cleared before the assert so that a failure cannot leak them. The
        // styleMarkdown pass is recognised by its white text colour rule.
        AppSettings.customThemeEnabled = AppSettings.darkTheme = AppSettings.styleMarkdown = false;
        assertTrue(shadowOf(w).getLastLoadedUrl().contains("color: #FFFFFF"));
        // The error-log text and an entry in videos are set up before the links that read them.
        // The error link must wrap a SENDTO intent carrying the log as its text.
        AppSettings.errorLog = "log";
        AppSettings.videos.add(a);
        c.shouldOverrideUrlLoading(w, "https://app.example/upgrade");
        next(l, UpgradeActivity.class);
        c.shouldOverrideUrlLoading(w, "https://app.example/app_loading_error");
        Intent mail = shadowOf(l).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO + "log", mail.getAction() + mail.getStringExtra(Intent.EXTRA_TEXT));
        // A link under the card's list URL asks for confirmation first. Accepting it opens
        // ListingActivity with selectedMovies narrowed to just a.
        c.shouldOverrideUrlLoading(w, "http://h/list/x/d.html#top");
        press(BUTTON_POSITIVE);
        next(l, ListingActivity.class);
        assertEquals(List.of(a), AppSettings.selectedMovies);
        // Links inside the list prefix but with another name, and links outside it, also ask
        // first. They then start an intent whose data is exactly the link.
        for (String u : new String[]{"http://h/list/x/o.html", "http://o/p"}) {
            c.shouldOverrideUrlLoading(w, u);
            press(BUTTON_POSITIVE);
            assertEquals(u, shadowOf(l).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void lessonQuickActions() {
        var l = open(LessonActivity.class);
        pick(l, 0);
        // The first quick action opens ListingActivity whose only param is NOTE.
        assertEquals("[NOTE]", BaseActivity.getReceivedParams(next(l, ListingActivity.class)).toString());
        // With both settings on, the menu grows to four rows, and row 0 starts an intent whose
        // data is the lesson path. The settings are reset before the asserts.
        AppSettings.githubEnabled = true;
        Constants.compilerLanguage = "Java";
        pick(l, 0);
        AppSettings.githubEnabled = false;
        Constants.compilerLanguage = "";
        assertEquals(4, list().getCount());
        assertEquals("http://h/l.md", shadowOf(l).getNextStartedActivity().getDataString());
    }

    @Test
    public void listingToolbarByMode() {
        // In ONE mode the list shows every selected movie. A free user's toolbar tap goes to the
        // upgrade screen. With the full edition, row 1 plus confirm puts only b into videos and
        // opens VideosActivity.
        AppSettings.selectedMovies = List.of(a, b);
        var li = open(ListingActivity.class, "ONE");
        assertEquals(2, ((ListView) li.findViewById(R.id.listView)).getCount());
        li.findViewById(R.id.toolbarAction).performClick();
        next(li, UpgradeActivity.class);
        AppSettings.isFullEdition = true;
        pick(li, 1);
        press(BUTTON_POSITIVE);
        next(li, VideosActivity.class);
        assertEquals(List.of(b), AppSettings.videos);
        // In NOTE mode, confirming the toolbar dialog stores exactly one empty note.
        li = open(ListingActivity.class, "NOTE");
        li.findViewById(R.id.toolbarAction).performClick();
        press(BUTTON_POSITIVE);
        assertEquals(List.of(""), prefs().getNotes());
        li = open(ListingActivity.class, "FAQ");
        li.findViewById(R.id.toolbarAction).performClick();
        assertEquals(text(R.string.contact_us_header), next(li, MessageActivity.class).getStringExtra("_TITLE"));
    }

    @Test
    public void topicSearchOpensThePickedLesson() {
        // lessons becomes a mutable list holding one title item. The search row 0 must hand its
        // URL on as the lesson's _PATH.
        AppSettings.lessons = new ArrayList<>(List.of(new TitleItem("Intro", "http://h/i.md")));
        var t = open(TopicActivity.class);
        pick(t, 0);
        assertEquals("http://h/i.md", next(t, LessonActivity.class).getStringExtra("_PATH"));
    }
}
